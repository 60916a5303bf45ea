/*
 * Implements Stamp by keeping the long in one field, which starts at 0.
 */
package com.sysato.mall.core.stamp;

public class StampImpl implements Stamp {

    private long value;

    @Override
    public long getValue() {
        return this.value;
    }

    @Override
    public void setValue(long value) {
        this.value = value;
    }
}
