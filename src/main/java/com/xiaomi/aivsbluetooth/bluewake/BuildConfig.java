package com.xiaomi.aivsbluetooth.bluewake;

public final class BuildConfig {
    public static final String GIT_COMMIT = "183daeb";
    public static final String BUILD_DATA = "2025072109";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1.9-PHONE";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String LIBRARY_PACKAGE_NAME = "com.xiaomi.aivsbluetooth.bluewake";
}
