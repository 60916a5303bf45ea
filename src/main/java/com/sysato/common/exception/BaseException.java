/*
 * Checked base exception for app errors, carrying only a detail message.
 */
package com.sysato.common.exception;

public class BaseException extends Exception {
  public BaseException(String detailMessage) {
    super(detailMessage);
  }
}
