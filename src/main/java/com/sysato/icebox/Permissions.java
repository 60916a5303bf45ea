package com.sysato.icebox;

/**
 * Permissions defined by the app
 */
public final class Permissions {

  public static final class PushPermissions {
    /**
     * Built on the PACKAGE_NAME application id, not on this source package.
     */
    public static final String JPUSH_MESSAGE = "com.peiqifresh.icebox.permission.JPUSH_MESSAGE";
  }
}
