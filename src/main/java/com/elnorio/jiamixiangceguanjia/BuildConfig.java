package com.elnorio.jiamixiangceguanjia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elnorio.jiamixiangceguanjia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "示例用户_加密相册管理_oppo";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.0.7";
}
