package com.zeus.gmc.sdk.mobileads.mintmediation.adapters.columbus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.zeus.gmc.sdk.mobileads.mintmediation.adapters.columbus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100402;
  public static final String VERSION_NAME = "1.3.7.5_3";
  public static final String LIBRARY_PACKAGE_NAME = "com.zeus.gmc.sdk.mobileads.mintmediation.adapters.columbus";
}
