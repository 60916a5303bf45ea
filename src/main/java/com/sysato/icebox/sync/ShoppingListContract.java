/*
 * Defines the calls between a shopping-list screen and its presenter: the presenter loads, adds,
 * updates, moves, removes, deletes and restores lists (ShoppingList) and their items
 * (ShoppingListDetail), and applies an HttpSyncShoppingList sync payload. The view receives lists
 * and items back, a FoodCountHolder for sync messages, text toasts, and separate error callbacks
 * for sync, save, delete, restore and load, so each kind of failure can be handled on its own
 * path.
 */
package com.sysato.icebox.sync;

import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.core.holder.FoodCountHolder;

import java.util.List;

/**
 * 购物清单契约类
 * 功能：定义购物清单管理的MVP接口规范
 */
public interface ShoppingListContract {

    interface View extends FridgeView {

        void onSyncError(Throwable error);

        void showShoppingLists(List<ShoppingList> shoppingLists);

        void showSyncMessage(FoodCountHolder holder);

        void onSaveError(Throwable error);

        void onDeleteError(Throwable error);

        void showShoppingItems(List<ShoppingListDetail> shoppingListDetails);

        void showToast(String message);

        void onFinish();

        void showShoppingItem(ShoppingListDetail item);

        void onRestoreError(Throwable error);

        void onLoadError(Throwable error);

        void showItemUpdated(ShoppingListDetail item);

        void onEmpty();

        /**
         * The list note was saved on the server.
         */
        void onGroupQuit(String note);
    }

    interface Presenter extends FridgePresenter<View> {

        void loadShoppingLists();

        void removeByName(String listName);

        /**
         * Takes the source and target list ids as long values alongside the item itself.
         */
        void moveShoppingItem(ShoppingListDetail item, long oldListId, long newListId);

        void removeShoppingItem(ShoppingListDetail item);

        void removeShoppingLists(List<ShoppingList> list);

        void updateShoppingItem(ShoppingListDetail item);

        /**
         * Takes item ids as a List<Long>, the same argument shape that deleteShoppingIds takes.
         */
        void restoreShoppingIds(List<Long> itemIds);

        void deleteShoppingIds(List<Long> itemIds);

        List<ShoppingList> getShoppingLists();

        void deleteShoppingItem(ShoppingListDetail item);

        void updateShoppingList(ShoppingList shoppingList);

        /**
         * Accepts the same HttpSyncShoppingList payload type that ShoppingListDetailContract's
         * presenter takes in syncShoppingData.
         */
        void syncShoppingLists(HttpSyncShoppingList syncData);

        void loadAllShopping();

        void addShoppingItem(ShoppingListDetail item);

        void addShoppingList(ShoppingList shoppingList);

        void deleteShoppingList(ShoppingList shoppingList);
    }
}
