/*
 * Declares a second view and presenter pair over the same ShoppingList and ShoppingListDetail
 * types as ShoppingListContract, with a similar set of list and item operations (add, update,
 * move, rename, remove, delete by ids or by name, clear) and the same HttpSyncShoppingList sync
 * entry. The view gets lists, single items, a FoodCountHolder on state change, text messages and
 * error callbacks for save, sync, delete and load.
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
 * 购物清单详情契约类
 * 功能：定义购物清单详情的MVP接口规范
 */
public interface ShoppingListDetailContract {

    interface View extends FridgeView {

        void onSaveError(Throwable error);

        void showMessage(String message);

        void showLists(List<ShoppingList> shoppingLists);

        void showItem(ShoppingListDetail sent, ShoppingListDetail item);

        void onSyncError(Throwable error);

        void showItemChanged(ShoppingListDetail item);

        void onDeleteError(Throwable error);

        void onLoadError(Throwable error);

        void onStateChanged(FoodCountHolder holder);

        /**
         * The list note was saved on the server.
         */
        void onGroupQuit(String note);
    }

    interface Presenter extends FridgePresenter<View> {

        void loadLists();

        void deleteByIds(List<Long> ids);

        /**
         * Returns the lists to the caller, whereas loadLists is void and hands nothing back
         * directly.
         */
        List<ShoppingList> getLists();

        void deleteByName(String name);

        void removeList(ShoppingList shoppingList);

        void removeItem(ShoppingListDetail item);

        /**
         * Names the source and target lists by long id next to the item being moved.
         */
        void moveItem(ShoppingListDetail item, long fromId, long toId);

        void renameList(ShoppingList shoppingList);

        void deleteItem(ShoppingListDetail item);

        void updateItem(ShoppingListDetail item);

        void deleteLists(List<ShoppingList> lists);

        void addItem(ShoppingListDetail item);

        void clearShoppingList();

        void syncShoppingData(HttpSyncShoppingList syncData);

        void addList(ShoppingList shoppingList);
    }
}
