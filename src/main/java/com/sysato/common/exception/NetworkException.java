/*
 * Checked network-failure exception built on BaseException, with a static default message.
 */
package com.sysato.common.exception;

public class NetworkException extends BaseException {
  public NetworkException(String detailMessage) {
    super(detailMessage);
  }

  public static String defaultMessage() {
      return "";
  }
}
