package com.garsaria.prl_app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garsaria.prl_app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prl_XiaoMi";
  public static final int VERSION_CODE = 209;
  public static final String VERSION_NAME = "2.0.9";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
}
