/*
 * Wraps one mutable boolean, so several holders of the same object see one shared flag and any
 * change to it.
 */
package com.sysato.icebox.core.holder;

public class BooleanHolder {
    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
