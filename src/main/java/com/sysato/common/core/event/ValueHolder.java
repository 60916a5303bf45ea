/*
 * Carries one int fixed at construction; with no setter it cannot change.
 */
package com.sysato.common.core.event;

public class ValueHolder {
    private final int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
