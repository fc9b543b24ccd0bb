/*
 * Declares an empty class, test, with no fields or methods, in the presenter package.
 */
package com.garsaria.prl_app.presenter;

public class test {
}
