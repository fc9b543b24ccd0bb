/*
 * Holds the app's custom broadcast permission name inside a nested permission class.
 */
package com.garsaria.prl_app;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.garsaria.prl_app.permission.KW_SDK_BROADCAST";
  }
}
