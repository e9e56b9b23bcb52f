package com.belvaro.tool;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvaro.tool";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1234567901;
  public static final String VERSION_NAME = "10.0.3";
  public static final String HD_ASSET_VERSION_NAME = "9.9.64";
  public static final int HD_ASSET_VERSION_CODE = 1234568013;

  public static final String AI_ASSET_VERSION_NAME = "7.0.1";

  public static final int AI_ASSET_VERSION_CODE = 71;

  public static final String CJ_ASSET_VERSION_NAME = "1.0.14";

  public static final int CJ_ASSET_VERSION_CODE = 15;

  public static final String PLUGIN_ENTRY_BYTES = "hd.apk:40168960,ylads.apk:99420672,cj.apk:152373248,";
}
