/*
 * Wraps one FoodClassify reference that can be replaced through the setter; the wrapped value may
 * be null, since neither the constructor nor the setter checks it.
 */
package com.sysato.icebox.core.holder;

import com.sysato.icebox.core.bean.FoodClassify;

public class FoodClassifyHolder {
    private FoodClassify classify;

    public FoodClassifyHolder(FoodClassify classify) {
        this.classify = classify;
    }

    public FoodClassify getClassify() {
        return classify;
    }

    public void setClassify(FoodClassify classify) {
        this.classify = classify;
    }
}
