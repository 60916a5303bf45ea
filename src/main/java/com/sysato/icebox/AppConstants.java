/*
 * Fixed build values: the package name, version name and code, a release build type with debug
 * off, and the channel.
 */
package com.sysato.icebox;

public final class AppConstants {

    public static final String PACKAGE_NAME = "com.peiqifresh.icebox";

    public static final String VERSION_NAME = "1.1.15";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;

    public static final String CHANNEL = "official";
}
