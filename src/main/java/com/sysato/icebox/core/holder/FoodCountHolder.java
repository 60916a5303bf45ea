/*
 * Pairs a FoodClassify with an int count, both replaceable through setters; the count is stored as
 * given, with no range check, so zero or negative values are kept unchanged.
 */
package com.sysato.icebox.core.holder;

import com.sysato.icebox.core.bean.FoodClassify;

public class FoodCountHolder {
    private FoodClassify classify;
    private int count;

    public FoodCountHolder(FoodClassify classify, int count) {
        this.classify = classify;
        this.count = count;
    }

    public FoodClassify getClassify() {
        return classify;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setClassify(FoodClassify classify) {
        this.classify = classify;
    }

    public int getCount() {
        return count;
    }
}
