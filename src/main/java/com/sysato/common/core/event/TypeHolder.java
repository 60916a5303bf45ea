/*
 * Carries a mutable int type; TYPE_ONE and TYPE_TWO are the two named values, though the
 * constructor and setter accept any int.
 */
package com.sysato.common.core.event;

public class TypeHolder {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    private int type;

    public TypeHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
