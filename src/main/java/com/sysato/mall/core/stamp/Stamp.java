/*
 * Declares a long value that can be read and written behind an interface.
 */
package com.sysato.mall.core.stamp;

public interface Stamp {
    long getValue();

    void setValue(long value);
}
