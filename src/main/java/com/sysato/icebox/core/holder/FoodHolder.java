/*
 * Wraps one Food reference that can be swapped through the setter; a null food is accepted
 * unchecked.
 */
package com.sysato.icebox.core.holder;

import com.sysato.icebox.core.bean.Food;

public class FoodHolder {
    private Food food;

    public FoodHolder(Food food) {
        this.food = food;
    }

    public Food getFood() {
        return food;
    }

    public void setFood(Food food) {
        this.food = food;
    }
}
