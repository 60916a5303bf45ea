/*
 * Wraps an int that is fixed at construction and has no setter.
 */
package com.sysato.icebox.core.holder;

public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
