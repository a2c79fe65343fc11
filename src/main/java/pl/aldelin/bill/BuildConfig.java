package pl.aldelin.bill;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "pl.aldelin.bill";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "one";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.15";
}
