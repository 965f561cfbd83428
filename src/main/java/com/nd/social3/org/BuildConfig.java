package com.nd.social3.org;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nd.social3.org";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";

  //Repository:
  public static final String mSdpBuildBranch = "unknown";
  public static final String mGitHeadSha = "bc50ec3f7199a96e34f4e3839efed769b745485b";
  public static final String mGitHeadShortSha = "bc50ec3";
  public static final String mGitRevision = "334";
  public static final String mPomVersion = "60";
  public static final String mVersionName = "0.6.1.1";
}
