/*
 * Carries no fields; instances differ only by identity, so receivers match on class.
 */
package com.sysato.common.core.event;

/**
 * 只用作标识符的消息类，无数据
 *
 */

public class EmptyHolder {
    public EmptyHolder() {
    }
}
