/*
 * Its only member is a no-argument constructor; receivers distinguish it by class alone.
 */
package com.sysato.common.core.event;

/**
 * 只用作标识符的消息类，无数据
 *
 */

public class Marker {
    public Marker() {
    }
}
