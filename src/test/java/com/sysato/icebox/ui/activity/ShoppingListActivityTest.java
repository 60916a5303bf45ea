package com.sysato.icebox.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.icebox.core.bean.ShoppingListDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.*;

/** The fridge tablet's shopping list: add through the food picker, mark bought and delete from the edit bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShoppingListActivityTest {

    @After
    public void closeAll() {
        closeOpened();
    }

    /** Signs in on a first start and opens the list from the inventory's cart button. */
    private static ShoppingListActivity openFromInventory() {
        firstStartAndLogin();
        InventoryManagementActivity inventory = open(InventoryManagementActivity.class, null);
        inventory.findViewById(R.id.iv_shopping_cart).performClick();
        ShoppingListActivity list = open(ShoppingListActivity.class, shadowOf(inventory).getNextStartedActivity());
        TestSupport.idle(1000);
        return list;
    }

    @Test
    public void addMarkBoughtAndDelete() {
        ShoppingListActivity list = openFromInventory();

        // add: the same picker and count dialog as on the phone
        ShoppingListDetail item = addItem(list, R.id.meat_eggs_fresh, 0, 4);
        RecyclerView rows = list.findViewById(R.id.recyclerview_buy_list);
        assertTrue(texts(rows).stream().anyMatch(t -> t.contains(item.getFoodName())));

        // edit bar: check the item, "bought"
        ((ActionMenuView) list.findViewById(R.id.action_menu_view)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        TestSupport.idle(300);
        PopupWindow bar = shadowOf(list.getApplication()).getLatestPopupWindow();
        assertTrue(bar.isShowing());
        checkOf(rows, item).performClick();
        bar.getContentView().findViewById(R.id.bt_buy_all).performClick();
        TestSupport.until(() -> detail(item.getServerId()).isBought(), 5000);

        // delete it, then a fresh sync shows the server no longer has it
        bar.getContentView().findViewById(R.id.bt_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        assertNull(detail(item.getServerId()));
        freshSync(list, item.getOwnerAccount());
        assertNull(detail(item.getServerId()));
    }

    @Test
    public void storingTheCheckedItemsDisablesTheBarButtons() {
        ShoppingListActivity list = openFromInventory();
        ShoppingListDetail item = addItem(list, R.id.fruit, 0, 1);
        RecyclerView rows = list.findViewById(R.id.recyclerview_buy_list);

        ((ActionMenuView) list.findViewById(R.id.action_menu_view)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        TestSupport.idle(300);
        View bar = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        checkOf(rows, item).performClick();
        assertTrue(bar.findViewById(R.id.bt_store_all).isEnabled());
        bar.findViewById(R.id.bt_store_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);

        assertFalse(bar.findViewById(R.id.bt_delete).isEnabled());
        assertFalse(bar.findViewById(R.id.bt_store_all).isEnabled());
        assertFalse(bar.findViewById(R.id.bt_buy_all).isEnabled());
    }

    @Test
    public void twoQuickAddsEachKeepTheirServerId() throws InterruptedException {
        ShoppingListActivity list = openFromInventory();
        Dialog first = pickFood(list, R.id.fruit, 0);
        Dialog second = pickFood(list, R.id.fruit, 1);
        ((EditText) first.findViewById(R.id.et_count)).setText("1");
        ((EditText) second.findViewById(R.id.et_count)).setText("2");
        // both confirmed before either reply is handed to the screen; the pause keeps the server's
        // time for the first item off the second item's local time, which keys its row
        first.findViewById(R.id.bt_positive).performClick();
        Thread.sleep(100);
        second.findViewById(R.id.bt_positive).performClick();
        TestSupport.until(() -> mine().size() == 2 && mine().stream().allMatch(d -> d.getServerId() > 0), 15000);
        assertNotEquals(mine().get(0).getServerId(), mine().get(1).getServerId());
    }
}
