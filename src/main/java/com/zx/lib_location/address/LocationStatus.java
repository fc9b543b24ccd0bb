/*
 * Declares an enum type with no constants, so no value of it exists besides null.
 */
package com.zx.lib_location.address;

public enum LocationStatus {

}
