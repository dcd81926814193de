package admin.com.genie_dating_app;

public final class BuildConfig {
  public static final String APPLICATION_ID = "admin.com.genie_dating_app";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final int VERSION_CODE = 207;

  public static final String VERSION_NAME = "10.7";
}
