/*
 * Drives the tablet inventory screen as a person would: each test runs the first start, opens the
 * inventory from the home's fridge button, adds foods through the shared InventoryScreens steps,
 * and then checks the rows shown as "days:food" strings, the stored foods and the number of
 * scheduled expiry alarms.
 */
package com.sysato.icebox.ui.activity;

import static com.sysato.icebox.ui.activity.InventoryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.view.View;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.bus.RxBus;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The fridge tablet's inventory screen: see, add, edit and delete foods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InventoryManagementActivityTest {
    /**
     * Set by start(); every test calls start() first, and the helpers below read it.
     */
    private InventoryManagementActivity inventory;

    @After
    public void tearDown() {
        // Runs work still posted to the main looper before the bus is reset, so that work does not
        // reach the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // RxBus is reached through getInstance, so its state would otherwise carry over to the
        // next test.
        RxBus.getInstance().resetInstance();
    }

    /** Categories seeded by the first start; the tablet home's fridge button opens the inventory. */
    private void start() {
        firstStart();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home.findViewById(R.id.iv_icebox));
        // The fridge tap only records the started intent; open() resolves it and builds the
        // activity it names.
        inventory = (InventoryManagementActivity) open(shadowOf(home).getNextStartedActivity());
    }

    private void add(int tile, String name) {
        tap(inventory.findViewById(R.id.iv_add));
        // Passing true makes addFood hand each screen's result back, so the inventory receives the
        // new food as it would from a finished add flow.
        addFood(inventory, shadowOf(inventory).getNextStartedActivity(), tile, name, true);
    }

    private List<String> rows() {
        return InventoryScreens.rows((RecyclerView) inventory.findViewById(R.id.recyclerview));
    }

    @Test
    public void addedFoodsAreGroupedByShelfLife() {
        start();
        add(R.id.vegetables, "白菜");
        add(R.id.fruit, "苹果");
        add(R.id.frozen, "饺子");
        // Rows come out ordered by days, one food per row: vegetables at 3, fruit at 7, frozen at
        // 90.
        assertEquals(List.of("3:白菜", "7:苹果", "90:饺子"), rows());
        assertEquals(3, stored().size());
        assertEquals(3, alarms());
    }

    @Test
    public void editShelfLifeAndDeleteSelected() {
        start();
        add(R.id.vegetables, "白菜");
        add(R.id.fruit, "苹果");
        // At this point the rows are 3:白菜 and 7:苹果, so position 1 is 苹果; tapping its icon opens
        // the shelf-life dialog.
        cell((RecyclerView) inventory.findViewById(R.id.recyclerview), 1, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_shelf_life)).setText("2");
        // Typing 2 and then one decrease leaves a shelf life of 1, so 苹果 moves to a "1:" row ahead
        // of 白菜.
        dialog.findViewById(R.id.bt_decrease).performClick();
        dialog.findViewById(R.id.bt_confirm).performClick();
        TestSupport.idle(300);
        assertEquals(List.of("1:苹果", "3:白菜"), rows());

        // After the edit, position 1 holds 白菜; the long press shows the popup that holds the
        // delete button.
        longPress(cell((RecyclerView) inventory.findViewById(R.id.recyclerview), 1, 0));
        View delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_delete);
        cell((RecyclerView) inventory.findViewById(R.id.recyclerview), 1, 0).performClick(); // checks it
        delete.performClick();
        // Confirming deletes the checked 白菜, which leaves one stored food and one alarm.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        assertEquals(List.of("1:苹果"), rows());
        assertEquals(1, stored().size());
        assertEquals(1, alarms());
    }

    @Test
    public void scannedCategoryLabelOpensItsChooser() {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(inventory.findViewById(R.id.toolbar_menu));
        Intent capture = shadowOf(inventory).getNextStartedActivity();
        Bundle result = new Bundle();
        result.putInt("result_type", 1);
        result.putString("result_string", "vegetables_3");
        shadowOf(inventory).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtras(result));
        Intent chooser = shadowOf(inventory).getNextStartedActivity();
        // The scanned text "vegetables_3" starts a chooser with root_classify_id 3.
        assertEquals(3, chooser.getIntExtra("root_classify_id", -1));
        Activity specific = open(chooser);
        tapFood(specific, "胡萝卜");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        // Hands the chooser's result back to the inventory by hand, as addFood does, because the
        // test built the chooser itself.
        shadowOf(inventory).receiveResult(chooser, shadowOf(specific).getResultCode(), shadowOf(specific).getResultIntent());
        TestSupport.idle(300);
        assertEquals(List.of("14:胡萝卜"), rows());
    }
}
