package com.sysato.mall.core.event;

/**
 * Posted on the RxBus after an address was saved, changed or deleted; address lists reload on it.
 */
public class AddressChangedEvent {
}
