/*
 * No state at all; a public no-argument constructor lets any code create instances.
 */
package com.sysato.common.core.event;

/**
 * 只用作标识符的消息类，无数据
 *
 */

public class Stub {

    public Stub() {
    }
}
