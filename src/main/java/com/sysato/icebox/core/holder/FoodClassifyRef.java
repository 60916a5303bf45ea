/*
 * Wraps one replaceable FoodClassify reference; it has the same shape as FoodClassifyHolder but is
 * a distinct type, so it cannot stand in for one.
 */
package com.sysato.icebox.core.holder;

import com.sysato.icebox.core.bean.FoodClassify;

public class FoodClassifyRef {
    private FoodClassify classify;

    public FoodClassifyRef(FoodClassify classify) {
        this.classify = classify;
    }

    public FoodClassify getClassify() {
        return classify;
    }

    public void setClassify(FoodClassify classify) {
        this.classify = classify;
    }
}
