/*
 * Notifications a display of food rows receives after its data changes, such as row and food
 * insertions or removals, single-food changes, checkbox refreshes, expand-all toggling and
 * reloads; FoodInventoryAdapter implements them.
 */
package com.sysato.icebox.ui.adapter;

public interface RowChangeListener {
    void insertRow(int rowPosition);
    void removeRow(int rowPosition);
    void insertFood(int rowPosition, int position);
    void removeFood(int rowPosition, int offset);
    void refreshAll();
    void changeFood(int rowPosition, int position);
    void toggleExpandAll();
    void refreshCheckbox(int rowPosition, int position);
    void reloadRows();
}
