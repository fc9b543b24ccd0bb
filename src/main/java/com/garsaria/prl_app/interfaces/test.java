/*
 * Declares an empty public class with no fields or methods.
 */
package com.garsaria.prl_app.interfaces;

public class test {
}
