/*
 * Drives the phone main screen's shopping list tab end to end under Robolectric, starting each
 * test with a first start through the splash and a login. Results are checked in the greenDAO
 * tables and, after freshSync wipes those tables and pulls to refresh, in what the backend sends
 * back. Every screen is started through open, which records its controller in the static OPENED
 * list; the @After method closeAll tears them down in reverse order. A newly added item is found
 * by comparing createTime values with a snapshot taken before the add, then waiting for a new row
 * whose server id is above 0. Rows are located by their food name text, so the helpers lay each
 * RecyclerView out at a fixed size before searching it.
 */
package com.sysato.icebox.ui.fragment.phone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.peiqifresh.icebox.greendao.DaoSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.ui.activity.FoodSpecificOptionActivity;
import com.sysato.icebox.ui.activity.FoodTypeOptionActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.activity.SplashActivity;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.ui.activity.ShoppingCartActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.host.HostApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The phone shopping list tab: add through the food picker and count dialog, note, bought, stored, delete, sync, cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneShoppingListFragmentTest {

    @Test
    public void addItemThroughPickerAndCountDialog() {
        PhoneMainActivity main = openShoppingTab();
        // The createTime values present before the add; afterwards, any row whose createTime is
        // not in this list is the new item.
        List<Long> before = new ArrayList<>();
        mine().forEach(d -> before.add(d.getCreateTime()));
        Dialog count = pickFood(main, R.id.fruit, 0);
        ((EditText) count.findViewById(R.id.et_count)).setText("0");
        // A count of 0 must be rejected: the dialog shows its error toast and stays open instead
        // of adding an item.
        count.findViewById(R.id.bt_positive).performClick();
        assertEquals("请输入大于0数字！", ShadowToast.getTextOfLatestToast());
        assertTrue(count.isShowing());

        ((EditText) count.findViewById(R.id.et_count)).setText("3");
        count.findViewById(R.id.bt_positive).performClick();
        // Waits up to 15 s for a new row with a server id above 0, so the local row has received
        // the server's id and not merely been inserted.
        TestSupport.until(() -> mine().stream().anyMatch(d -> d.getServerId() > 0 && !before.contains(d.getCreateTime())), 15000);
        ShoppingListDetail added = mine().stream().filter(d -> !before.contains(d.getCreateTime())).findFirst().get();
        assertEquals(3, added.getCount());
        // The new item's name must also appear in some TextView under the list, since texts walks
        // every descendant.
        assertTrue(texts(main.findViewById(R.id.recyclerview_buy_list)).stream().anyMatch(t -> t.contains(added.getFoodName())));
    }

    @Test
    public void noteAndBoughtReachTheServer() {
        PhoneMainActivity main = openShoppingTab();
        // Adds the first food of the vegetables tile with a count of 2 and returns its stored row.
        ShoppingListDetail item = addItem(main, R.id.vegetables, 0, 2);
        RecyclerView list = main.findViewById(R.id.recyclerview_buy_list);
        // nanoTime makes the note unique, so the equality after the fresh sync shows that this
        // save reached the server.
        String note = "note " + System.nanoTime();
        ((EditText) list.findViewById(R.id.et_note)).setText(note);
        list.findViewById(R.id.bt_save_note).performClick();
        TestSupport.until(() -> "更新购物描述成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Tapping the row's food icon marks the item bought; the wait polls the database until the
        // flag is true.
        iconOf(list, item).performClick();
        TestSupport.until(() -> detail(item.getServerId()).isBought(), 5000);

        // Local tables are wiped and refilled from the server, so the asserts below read only what
        // the server kept.
        freshSync(main, item.getOwnerAccount());
        assertTrue(detail(item.getServerId()).isBought());
        // The note lives on the shopping list row keyed by the owner account, not on the detail
        // row.
        assertEquals(note, dao().getShoppingListDao().load(item.getOwnerAccount()).getNote());
    }

    @Test
    public void storedAndDeletedItemsLeaveTheServerList() {
        PhoneMainActivity main = openShoppingTab();
        ShoppingListDetail stored = addItem(main, R.id.dairy_snacks, 0, 1);
        ShoppingListDetail deleted = addItem(main, R.id.frozen, 0, 1);
        RecyclerView list = main.findViewById(R.id.recyclerview_buy_list);

        iconOf(list, stored).performLongClick();     // a long press stores the item in the fridge
        // Storing must create a food record with the item's name and remove the detail row, so the
        // next line finds no row.
        TestSupport.until(() -> dao().getFoodDao().loadAll().stream().anyMatch(f -> f.getName().equals(stored.getFoodName())), 5000);
        assertNull(detail(stored.getServerId()));
        TestSupport.idle(1000);                        // the list's change animation ends

        // Checking the row selects it for the edit mode's bulk actions; the delete button then
        // asks for confirmation in a dialog.
        checkOf(list, deleted).performClick();
        TestSupport.idle(100);
        main.findViewById(R.id.bt_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        assertNull(detail(deleted.getServerId()));

        // Neither item may come back from the server after the local tables are rebuilt.
        freshSync(main, stored.getOwnerAccount());
        assertNull(detail(stored.getServerId()));
        assertNull(detail(deleted.getServerId()));
    }

    @Test
    public void storingAnItemWithoutALocalFoodStillStoresTheOtherCheckedItems() throws IOException {
        PhoneMainActivity main = openShoppingTab();
        // Added on another device, with no food class this phone knows.
        String unknown = "杂货" + System.nanoTime();
        // Creates an item straight on the backend with the logged-in user's Authorization header,
        // under a name no local food class matches.
        Request.Builder create = new Request.Builder().url("http://127.0.0.1:" + HostApp.backend().getPort() + "/apis/p/shopping/create")
                .header("Authorization", TestSupport.repository().getUserAuthInfo().getAuthHeader())
                .post(new FormBody.Builder().add("goodName", unknown).add("goodCount", "1").build());
        // Try-with-resources closes the response; only the status code is checked.
        try (Response response = new OkHttpClient().newCall(create.build()).execute()) {
            assertEquals(200, response.code());
        }
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The pull-to-refresh copies the server-created item into the local table.
        TestSupport.until(() -> mine().stream().anyMatch(d -> d.getFoodName().equals(unknown)), 10000);
        ShoppingListDetail other = mine().stream().filter(d -> d.getFoodName().equals(unknown)).findFirst().get();
        ShoppingListDetail known = addItem(main, R.id.dairy_snacks, 0, 1);
        RecyclerView list = main.findViewById(R.id.recyclerview_buy_list);

        // Both rows are checked, then store-all is confirmed; the known item must still reach the
        // food table although the other has no local food.
        checkOf(list, other).performClick();
        checkOf(list, known).performClick();
        TestSupport.idle(100);
        main.findViewById(R.id.bt_store_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(1000);
        assertTrue(dao().getFoodDao().loadAll().stream().anyMatch(f -> f.getName().equals(known.getFoodName())));
        // Both names must be gone from the list after the bulk store.
        assertFalse(texts(list).stream().anyMatch(t -> t.contains(known.getFoodName()) || t.contains(unknown)));

        freshSync(main, known.getOwnerAccount());
        assertNull(detail(known.getServerId()));
        assertNull(detail(other.getServerId()));
    }

    @Test
    public void moveToCartReportsWhatTheShopLacksAndOpensTheCart() {
        PhoneMainActivity main = openShoppingTab();
        addItem(main, R.id.fruit, 0, 2);                // 苹果: the shop sells apples
        addItem(main, R.id.other, 0, 1);                // not in the shop
        main.findViewById(R.id.bt_select_all).performClick();
        TestSupport.idle(100);
        main.findViewById(R.id.bt_buy_all).performClick();
        // With no shop chosen yet, buying only shows the toast asking for a new address.
        assertEquals("附近未获取到店铺，请重新选择地址！", ShadowToast.getTextOfLatestToast());

        chooseShop(main);
        // chooseShop leaves the mall tab (index 2) selected, so the shopping tab (index 1) is
        // selected again.
        main.getNavigationBar().selectTab(1);
        TestSupport.idle(300);
        main.findViewById(R.id.bt_buy_all).performClick();
        // A partial-success toast is expected because the second item has no product in the shop.
        TestSupport.until(() -> "部分商品商城不存在".equals(ShadowToast.getTextOfLatestToast()), 10000);

        main.findViewById(R.id.fl_push_product_shopping_cart).performClick();
        // The cart button starts the cart screen; the intent is taken and reopened through open,
        // so closeAll also ends it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, intent);
        // The cart must list the shop's apple product within 10 s.
        TestSupport.until(() -> texts(cart.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("红富士苹果")), 10000);
    }

    // ------------------------------------------------------------------ the app's own way there

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts a screen; {@link #closeAll} ends it after the test. */
    public static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume; visible attaches the window so views can be
        // measured and clicked.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup().visible();
        OPENED.add(c);
        return c.get();
    }

    /** Ends the screens a test started, so their presenters leave the app's (process-wide) event bus. */
    @After
    public void closeAll() {
        closeOpened();
    }

    public static void closeOpened() {
        // Screens are ended newest first, the reverse of their start order.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                // A RuntimeException here is swallowed so one finished screen does not stop the
                // rest from closing.
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished itself
            }
        }
        // OPENED is static, so it is cleared for the next test.
        OPENED.clear();
    }

    /** First start: the splash (accept the protocol; it seeds the food classes), then log in; returns the splash's next screen. */
    public static Intent firstStartAndLogin() {
        SplashActivity splash = open(SplashActivity.class, null);
        // The positive button of the splash's first dialog accepts the protocol.
        TestSupport.dialogOf(splash).findViewById(R.id.bt_positive).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it after login.
        TestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        TestSupport.login();
        return shadowOf(splash).getNextStartedActivity();
    }

    /** First start, log in, phone main screen → shopping list tab. */
    public static PhoneMainActivity openShoppingTab() {
        // The intent the splash started becomes PhoneMainActivity's launch intent.
        PhoneMainActivity main = open(PhoneMainActivity.class, firstStartAndLogin());
        TestSupport.idle(300);
        // Tab index 1 is the shopping list; the longer idle gives the list time to load.
        main.getNavigationBar().selectTab(1);
        TestSupport.idle(1500);
        return main;
    }

    /** "Add" → category tile → the food at position in the grid; returns the count dialog. */
    public static Dialog pickFood(android.app.Activity main, int tile, int position) {
        main.findViewById(R.id.bt_add_shopping_item).performClick();
        // Each screen is opened from the intent the previous screen started, as the app's own
        // navigation would.
        FoodTypeOptionActivity type = open(FoodTypeOptionActivity.class, shadowOf(main).getNextStartedActivity());
        type.findViewById(tile).performClick();
        FoodSpecificOptionActivity spec = open(FoodSpecificOptionActivity.class, shadowOf(type).getNextStartedActivity());
        TestSupport.idle(500);
        RecyclerView grid = spec.findViewById(R.id.recyclerview_food_select);
        // Measuring with zero (unspecified) specs and laying the grid out at 1000×2000 makes it
        // create child views; without a layout getChildAt returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // position counts laid-out children, so 0 is the first food shown in the grid.
        grid.getChildAt(position).performClick();
        TestSupport.idle(200);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Same steps as addItemThroughPickerAndCountDialog with a valid count; if several new rows
     * appear, the first one loaded is returned.
     */
    public static ShoppingListDetail addItem(android.app.Activity main, int tile, int position, int count) {
        List<Long> before = new ArrayList<>();
        mine().forEach(d -> before.add(d.getCreateTime()));
        Dialog dialog = pickFood(main, tile, position);
        ((EditText) dialog.findViewById(R.id.et_count)).setText(String.valueOf(count));
        dialog.findViewById(R.id.bt_positive).performClick();
        TestSupport.until(() -> mine().stream().anyMatch(d -> d.getServerId() > 0 && !before.contains(d.getCreateTime())), 15000);
        return mine().stream().filter(d -> !before.contains(d.getCreateTime())).findFirst().get();
    }

    /** The mall tab cannot locate the phone here, so the person picks a delivery address in Beijing. */
    public static void chooseShop(PhoneMainActivity main) {
        // The mall tab is index 2; its location button starts the address picker, whose result is
        // delivered directly below.
        main.getNavigationBar().selectTab(2);
        TestSupport.idle(500);
        main.findViewById(R.id.ib_location).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        ShippingAddress address = new ShippingAddress();
        address.setProvince("北京市");
        address.setCity("北京市");
        address.setArea("东城区");
        address.setAddr("东华门街道");
        address.setLatitude("39.9087");
        address.setLongitude("116.3975");
        // The address is returned under the shipping_address extra, as the picker would send it.
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("shipping_address", address));
        // Mode 0 is MODE_PRIVATE; a current_shopid above 0 means the mall tab has resolved a shop
        // for the address.
        TestSupport.until(() -> main.getSharedPreferences("sysato_preference", 0).getLong("current_shopid", 0) > 0, 10000);
    }

    /** As on a fresh device: nothing kept locally, a pull-to-refresh brings back what the server holds. */
    public static void freshSync(android.app.Activity screen, String account) {
        TestSupport.idle(1000);
        // Detail rows and list rows are both deleted, so nothing local remains for the refresh to
        // keep.
        dao().getShoppingListDetailDao().deleteAll();
        dao().getShoppingListDao().deleteAll();
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.until(() -> {
            // detachAll drops greenDAO's cached entities, so each poll reads the table itself.
            dao().getShoppingListDao().detachAll();
            return dao().getShoppingListDao().load(account) != null;
        }, 10000);
    }

    public static DaoSession dao() {
        return ((App) App.getInstance()).initGreenDao();
    }

    /** The stored shopping items, read from the database (not from greenDAO's object cache). */
    public static List<ShoppingListDetail> mine() {
        dao().getShoppingListDetailDao().detachAll();
        return dao().getShoppingListDetailDao().loadAll();
    }

    public static ShoppingListDetail detail(long serverId) {
        // Returns null when no stored row has that server id; the tests use this to assert
        // removal.
        return mine().stream().filter(d -> d.getServerId() == serverId).findFirst().orElse(null);
    }

    /** The food icon of the item's row (tap: bought, long press: stored). */
    public static View iconOf(RecyclerView list, ShoppingListDetail item) {
        return rowOf(list, item).findViewById(R.id.iv_food_icon);
    }

    /** The item's check box, shown in the list's edit mode. */
    public static View checkOf(RecyclerView list, ShoppingListDetail item) {
        return rowOf(list, item).findViewById(R.id.iv_checked);
    }

    public static View rowOf(RecyclerView list, ShoppingListDetail item) {
        list.measure(0, 0);
        // 720 px is the 360dp width at xhdpi from @Config; the 4000 px height lets every row be
        // bound at once.
        list.layout(0, 0, 720, 4000);
        for (View v : views(list, R.id.tv_food_name)) {
            if (((TextView) v).getText().toString().contains(item.getFoodName())) {
                // The first row whose name text contains the item's name is returned, taken as the
                // name view's parent.
                return (View) v.getParent();
            }
        }
        // The AssertionError fails the calling test.
        throw new AssertionError("no row for " + item);
    }

    public static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        // Depth-first, and v itself is checked before its children.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Subclasses of TextView, such as EditText and Button, are collected too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
