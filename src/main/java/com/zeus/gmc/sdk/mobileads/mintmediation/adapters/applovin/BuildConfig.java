package com.zeus.gmc.sdk.mobileads.mintmediation.adapters.applovin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  @Deprecated
  public static final String APPLICATION_ID = "com.zeus.gmc.sdk.mobileads.mintmediation.adapters.applovin";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100402;
  public static final String VERSION_NAME = "9.14.1_2";
  public static final String LIBRARY_PACKAGE_NAME = "com.zeus.gmc.sdk.mobileads.mintmediation.adapters.applovin";
}
