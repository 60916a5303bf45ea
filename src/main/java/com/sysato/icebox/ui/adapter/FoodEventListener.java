/*
 * Declares callback signatures for removing rows and foods, clicks on row and food icons, food
 * actions, refreshing, reloading, expanding all, and data changes.
 */
package com.sysato.icebox.ui.adapter;

import android.view.View;

public interface FoodEventListener {
    void onRowRemoved(int rowPosition);
    void onFoodRemoved(int rowPosition, int position);
    void onIconClick(View parent, int position);
    void onFoodIconClick(View parent, int rowPosition, int position);
    void onRefresh();
    void onFoodAction(View parent, int rowPosition, int position);
    void onExpandAll();
    void onReload();
    void onDataChanged();
}
