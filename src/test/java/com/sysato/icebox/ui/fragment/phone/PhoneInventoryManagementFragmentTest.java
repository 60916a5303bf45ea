/*
 * Runs the phone's inventory tab end to end. start opens the main screen through
 * InventoryScreens.startPhone, then finds the inventory tab fragment and its two pages, telling
 * the fridge from the freezer by getFoodType. Foods are added through the float button and the
 * InventoryScreens add flow, edited through a cell's dialog, deleted through multi-select or a
 * row's delete button, and added or taken out by handing scanner results back to the activity.
 * rows gives each list row as its days and names, while stored() and alarms() from
 * InventoryScreens supply the stored foods and an alarm count. The signed-in test counts sync log
 * lines to know when a sync has finished.
 */
package com.sysato.icebox.ui.fragment.phone;

import static com.sysato.icebox.ui.activity.InventoryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.bus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.ui.activity.InventoryScreens;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.adapter.FoodInventoryAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The phone's inventory tab: fridge and freezer pages, adding, editing and deleting foods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneInventoryManagementFragmentTest {
    private PhoneMainActivity main;
    private PhoneInventoryMainFragment tab;
    private PhoneInventoryManagementFragment fridge, freezer;

    @After
    public void tearDown() {
        // Pending main-looper work is run before the bus is reset, so that nothing posted during
        // the test reaches the fresh instance.
        shadowOf(Looper.getMainLooper()).idle();
        // RxBus is a process-wide singleton; resetting it keeps the subscriptions of this test's
        // fragments out of the next test.
        RxBus.getInstance().resetInstance();
    }

    private void start() {
        main = startPhone();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneInventoryMainFragment) tab = (PhoneInventoryMainFragment) f;
        }
        for (Fragment c : tab.getChildFragmentManager().getFragments()) {
            // Every child fragment of the tab is cast to a page, and any page that is not
            // TYPE_FRIDGE is taken to be the freezer.
            PhoneInventoryManagementFragment page = (PhoneInventoryManagementFragment) c;
            if (page.getFoodType() == PhoneInventoryManagementFragment.TYPE_FRIDGE) fridge = page; else freezer = page;
        }
    }

    /** Taps the add button and picks a food as a person would. */
    private void add(int tile, String name) {
        tap(main.findViewById(R.id.iv_float_add_food));
        // The intent started by the float button is handed to addFood, which opens it and picks
        // the named food from the given tile.
        addFood(main, shadowOf(main).getNextStartedActivity(), tile, name, false);
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerview);
    }

    private static List<String> rows(Fragment page) {
        return InventoryScreens.rows(list(page));
    }

    private static View cell(Fragment page, int row, int index) {
        return InventoryScreens.cell(list(page), row, index);
    }

    @Test
    public void addedFoodsAreGroupedByShelfLifeInTheirCompartment() {
        start();
        // Both pages show their empty view before anything is added.
        assertEquals(View.VISIBLE, fridge.getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, freezer.getView().findViewById(R.id.empty_view).getVisibility());

        add(R.id.fruit, "苹果");
        add(R.id.vegetables, "白菜");
        add(R.id.vegetables, "菠菜");
        add(R.id.frozen, "饺子");

        // Rows are grouped by shelf life in days, and within a row the food added later comes
        // first: spinach, added after cabbage, leads the 3-day row.
        assertEquals(List.of("3:菠菜,白菜", "7:苹果"), rows(fridge));
        assertEquals(List.of("90:饺子"), rows(freezer));
        assertEquals(View.GONE, fridge.getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(4, stored().size());
        // Four foods give four scheduled alarms in the count that alarms() returns.
        assertEquals(4, alarms());
    }

    @Test
    public void editShelfLifeMovesTheFoodToItsRow() {
        start();
        add(R.id.vegetables, "白菜");
        add(R.id.fruit, "苹果");
        // Row 0, cell 0 is the cabbage, shown alone in the 3-day row.
        cell(fridge, 0, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText days = dialog.findViewById(R.id.et_shelf_life);
        assertEquals("3", days.getText().toString());

        days.setText("0");
        dialog.findViewById(R.id.bt_confirm).performClick();
        // A value of 0 and a non-number each get their own toast, and the dialog stays open after
        // both.
        assertEquals("请输入大于0的数字！", ShadowToast.getTextOfLatestToast());
        days.setText("x");
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入合法的数字！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        days.setText("5");
        // Two presses of the increase button raise the typed 5 to 7.
        for (int i = 0; i < 2; i++) dialog.findViewById(R.id.bt_increase).performClick();
        assertEquals("7", days.getText().toString());
        dialog.findViewById(R.id.bt_confirm).performClick();
        TestSupport.idle(300);
        // With 7 days the cabbage moves into the apple's row, so the two rows merge into one, and
        // both stored foods now carry a shelf life of 7.
        assertEquals(List.of("7:白菜,苹果"), rows(fridge));
        for (Food f : stored()) assertEquals(7, f.getShelfLife());

        // Its icon: another food of the same root, chosen on the category screen.
        cell(fridge, 0, 0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.food_icon).performClick();
        Intent chooseIcon = shadowOf(main).getNextStartedActivity();
        // Tapping the icon starts the choose-icon action instead of a named activity; open then
        // builds that screen from the intent.
        assertEquals("com.sysato.icebox.intent.action.CHOOSE_ICON", chooseIcon.getAction());
        Activity specific = open(chooseIcon);
        tapFood(specific, "生菜");
        assertEquals(2, shadowOf(specific).getResultCode());
        // Robolectric does not hand results back between activities, so the chooser's result code
        // 2 and its intent are delivered to the main screen by hand.
        shadowOf(main).receiveResult(chooseIcon, 2, shadowOf(specific).getResultIntent());
        dialog.findViewById(R.id.bt_confirm).performClick();
        TestSupport.idle(300);
        // The chosen icon also replaces the food: the cell becomes lettuce, still in the 7-day
        // row, and the stored names change to match.
        assertEquals(List.of("7:生菜,苹果"), rows(fridge));
        assertEquals(Set.of("生菜", "苹果"), stored().stream().map(Food::getName).collect(Collectors.toSet()));
    }

    @Test
    public void multiSelectDeleteRemovesFoodsAndTheirAlarms() {
        start();
        // The toolbar action button is hidden until a long press puts the page into edit mode.
        assertFalse(tab.getView().findViewById(R.id.toolbar_action_button).isShown());
        add(R.id.vegetables, "白菜");
        add(R.id.fruit, "苹果");
        assertEquals(2, alarms());
        longPress(cell(fridge, 0, 0));
        assertTrue(tab.getView().findViewById(R.id.toolbar_action_button).isShown());
        // The select-all and delete buttons live in the latest popup window the application shows,
        // not in the page's view.
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        bar.getContentView().findViewById(R.id.bt_select_all).performClick();
        bar.getContentView().findViewById(R.id.bt_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);

        // After the confirmed delete the list has no rows, the empty view returns, and both the
        // foods and their alarms are gone.
        assertEquals(0, list(fridge).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fridge.getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, stored().size());
        assertEquals(0, alarms());
    }

    /** Taps the scan button and hands the scanner's result in as the camera screen would. */
    private void scan(String code) {
        tap(tab.getView().findViewById(R.id.toolbar_menu));
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        Bundle result = new Bundle();
        // result_type 1 and result_string are the extras this test feeds back as the scanner's
        // reply, delivered with RESULT_OK.
        result.putInt("result_type", 1);
        result.putString("result_string", code);
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtras(result));
        TestSupport.idle(300);
    }

    @Test
    public void scannedCodesAddTakeOutOrRefuse() {
        start();
        // The camera permission is granted up front, so the scan button starts the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A storage code that carries a classify id and a name adds the food directly, with a
        // success toast and a 3-day row.
        scan("storage:120001;猪肉");
        assertEquals("食材添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("3:猪肉"), rows(fridge));

        scan("storage:3;蔬菜");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // A storage code naming only root 3 opens the food chooser on that root instead of adding
        // anything.
        assertEquals("com.sysato.icebox.intent.action.CHOOSE_FOOD", chooser.getAction());
        assertEquals(3, chooser.getIntExtra("root_classify_id", -1));

        // A category label: the chooser opens on its root; the food picked keeps the label.
        scan("fruits_2");
        chooser = shadowOf(main).getNextStartedActivity();
        // The label's number, 2, becomes the chooser's root classify id; after a food is picked, a
        // confirmation dialog must be accepted before it is added.
        assertEquals(2, chooser.getIntExtra("root_classify_id", -1));
        Activity specific = open(chooser);
        tapFood(specific, "香蕉");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        // The banana lands in a 7-day row below the pork.
        assertEquals(List.of("3:猪肉", "7:香蕉"), rows(fridge));
        // The same label again takes that food out, after a confirmation.
        scan("fruits_2");
        // Scanning a label already in use takes its food out, again after a confirmation, leaving
        // only the pork stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        assertEquals(List.of("3:猪肉"), rows(fridge));
        assertEquals(1, stored().size());

        scan("hello");
        // An unrecognised code only shows the invalid-code toast.
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedTakeOutAfterACancelledRowDeleteRemovesOnlyTheScannedFood() {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan("storage:120001;猪肉");
        scan("fruits_2");
        tapFood(open(shadowOf(main).getNextStartedActivity()), "香蕉");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        assertEquals(List.of("3:猪肉", "7:香蕉"), rows(fridge));

        // The row's delete is started, then cancelled.
        list(fridge).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_delete).performClick();
        // The row delete is cancelled, so the scan below is the only removal, and it must remove
        // only the banana.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_negative).performClick();
        scan("fruits_2");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        // Only the pork remains, both on screen and in the database.
        assertEquals(List.of("3:猪肉"), rows(fridge));
        assertEquals(List.of("猪肉"), stored().stream().map(Food::getName).collect(Collectors.toList()));
    }

    @Test
    public void signedInTheInventorySyncsWithTheServer() {
        TestSupport.login();
        start();
        // Syncs are counted from log lines; each page syncs once on opening, so the count reaches
        // 2.
        TestSupport.until(() -> syncs() == 2, 20000); // both pages sync on opening
        int stored = stored().size();
        add(R.id.frozen, "饺子");
        // A server id of 0 marks a food not yet uploaded, so the wait ends only once the new food
        // is stored and no stored food still has 0.
        TestSupport.until(() -> stored().size() == stored + 1 && !serverIds().contains(0L), 20000);
        Set<Long> before = serverIds();
        add(R.id.vegetables, "萝卜");
        add(R.id.vegetables, "土豆");
        // Two more distinct server ids, with none still 0, show that both vegetables have been
        // uploaded.
        TestSupport.until(() -> serverIds().size() == before.size() + 2 && !serverIds().contains(0L), 20000);
        Set<Long> added = new HashSet<>(serverIds());
        // added keeps just the server ids the two vegetables received.
        added.removeAll(before);

        // A pull to refresh replaces the local list with the server's: both foods are there, and
        // every food of both compartments keeps its alarms.
        int armed = alarms();
        refresh();
        assertTrue(serverIds().containsAll(added));
        // The refresh replaced the local list, yet the alarm count taken before it is unchanged.
        assertEquals(armed, alarms());

        // Deleting one removes it on the server too: the next refresh does not bring it back.
        long gone = added.iterator().next();
        List<LinkedList<Food>> shown = ((FoodInventoryAdapter) list(fridge).getAdapter()).getFoodRows();
        // Both added foods are vegetables, so the food with the chosen server id is on the fridge
        // page; long-pressing its cell enters edit mode with that cell checked.
        for (int row = 0; row < shown.size(); row++)
            for (int i = 0; i < shown.get(row).size(); i++)
                if (shown.get(row).get(i).getServerId() == gone) longPress(cell(fridge, row, i)); // edit mode, and it is checked
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        // A one-second idle gives the delete time to reach the server before the refresh pulls the
        // list again.
        TestSupport.idle(1000);
        refresh();
        added.remove(gone);
        assertTrue(serverIds().containsAll(added));
        assertTrue(serverIds().containsAll(before));
        // The deleted id does not come back with the refresh, while every other known id stays.
        assertFalse(serverIds().contains(gone));
    }

    private static Set<Long> serverIds() {
        // Server ids as a set, so duplicate ids and several not-yet-uploaded zeros collapse into
        // one entry each.
        return stored().stream().map(Food::getServerId).collect(Collectors.toSet());
    }

    /** Syncs the app has finished (it logs each one). */
    private static long syncs() {
        // Counts log lines under the sysato tag whose message begins with the sync-success text.
        // The count only grows, so callers compare it with a value taken earlier.
        return ShadowLog.getLogsForTag("sysato").stream().filter(l -> l.msg.startsWith("同步网络数据成功")).count();
    }

    private void refresh() {
        // The count is taken before the refresh is triggered, so that only a sync finished after
        // autoRefresh can end the wait.
        long done = syncs();
        ((SmartRefreshLayout) fridge.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.until(() -> syncs() > done, 20000);
    }

}
