/*
 * Holds no fields; every instance is equivalent, so only its type carries meaning.
 */
package com.sysato.common.core.event;

/**
 * 只用作占位唯一标识符的消息类，无数据
 *
 */
public class Placeholder {
    public Placeholder() {
    }
}
