package cc.quanebex.tuku;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cc.quanebex.tuku";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "majiassc";
  public static final int VERSION_CODE = 133;
  public static final String VERSION_NAME = "1.0.3";
  public static final String APP_NAME = "九龙图库";
  public static final String hostAppId = "";
}
