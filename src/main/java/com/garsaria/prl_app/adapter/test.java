/*
 * Declares an empty public class with no members.
 */
package com.garsaria.prl_app.adapter;

public class test {
}
