package com.sysato.icebox.ui.activity;

import static com.sysato.icebox.ui.activity.InventoryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.bus.RxBus;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.ui.fragment.FoodSpecificFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Adding food: root categories → a category's foods (tabs, grids) ⇄ search; custom foods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FoodTypeOptionActivityTest {

    @After
    public void tearDown() {
        RxBus.getInstance().resetInstance();
    }

    @Test
    public void tileOpensCategoryWithSubCategoryTabs() {
        startPhone();
        Intent add = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD").setClass(RuntimeEnvironment.getApplication(), FoodTypeOptionActivity.class);
        Activity type = open(add);
        type.findViewById(R.id.vegetables).performClick();
        Intent spec = shadowOf(type).getNextStartedActivity();
        assertEquals(3, spec.getIntExtra("root_classify_id", -1));
        Activity specific = open(spec);
        assertEquals("蔬菜", ((android.widget.TextView) specific.findViewById(R.id.toolbar_title)).getText().toString());
        android.support.design.widget.TabLayout tabs = specific.findViewById(R.id.tableLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("叶菜", tabs.getTabAt(0).getText().toString());
        assertEquals("根茎", tabs.getTabAt(1).getText().toString());
        tapFood(specific, "土豆");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_positive).performClick();
        assertEquals(1, shadowOf(specific).getResultCode());
        FoodClassify chosen = shadowOf(specific).getResultIntent().getParcelableExtra("new_food");
        assertEquals("土豆", chosen.getName());
        shadowOf(type).receiveResult(spec, 1, shadowOf(specific).getResultIntent());
        assertTrue(type.isFinishing());
        assertEquals(1, shadowOf(type).getResultCode());
    }
}
