package com.sysato.mall.core.event;

/**
 * 占位事件类
 */
public class PlaceholderEvent {
}
