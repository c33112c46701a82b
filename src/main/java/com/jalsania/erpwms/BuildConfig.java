package com.jalsania.erpwms;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.jalsania.erpwms";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 2026051401;
  public static final String VERSION_NAME = "1.3.0";
  public static final int ENV_TYPE = 3;
  public static final boolean IS_DEBUG = Boolean.parseBoolean("false");
  public static final boolean USE_CANARY = Boolean.parseBoolean("false");
}
