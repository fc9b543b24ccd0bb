/*
 * Empty public class named test with no fields or methods.
 */
package com.garsaria.prl_app.modes;

public class test {
}
