/*
 * Tests the add-food flow that starts from the main screen's floating button. That button opens
 * the category chooser, whose tiles open the per-category screen with sub-category tabs, and whose
 * toolbar menu opens search. Robolectric does not start activities, so each intent is opened
 * through the InventoryScreens helpers. A pick comes back as result code 1 with a "new_food"
 * classify, and the test relays it to the chooser with receiveResult. tearDown idles the main
 * looper and resets RxBus so pending work and subscriptions do not reach the next test.
 */
package com.sysato.icebox.ui.activity;

import static com.sysato.icebox.ui.activity.InventoryScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.bus.RxBus;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.data2.FoodRepository;
import com.sysato.icebox.ui.fragment.FoodSpecificFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding food: root categories → a category's foods (tabs, grids) ⇄ search; custom foods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FoodTypeOptionActivityTest {

    @After
    public void tearDown() {
        // Idling first lets queued main-thread tasks finish before the bus they may post to is
        // reset.
        shadowOf(Looper.getMainLooper()).idle();
        RxBus.getInstance().resetInstance();
    }

    @Test
    public void tileOpensCategoryWithSubCategoryTabsThenFrequentFoods() {
        PhoneMainActivity main = startPhone();
        tap(main.findViewById(R.id.iv_float_add_food));
        Activity type = open(shadowOf(main).getNextStartedActivity());
        tap(type.findViewById(R.id.vegetables));
        Intent spec = shadowOf(type).getNextStartedActivity();
        // The vegetable tile passes its root classify id, 3, in the intent.
        assertEquals(3, spec.getIntExtra("root_classify_id", -1));
        Activity specific = open(spec);
        assertEquals("蔬菜", ((TextView) specific.findViewById(R.id.toolbar_title)).getText().toString());
        // On a first visit only the two sub-category tabs exist.
        assertEquals(List.of("叶菜", "根茎"), tabs(specific));
        tapFood(specific, "土豆");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        // The specific screen finishes with result code 1 only after the confirm dialog's positive
        // button.
        assertEquals(1, shadowOf(specific).getResultCode());
        FoodClassify chosen = shadowOf(specific).getResultIntent().getParcelableExtra("new_food");
        assertEquals("土豆", chosen.getName());
        // When the chooser receives the result, it finishes as well and passes code 1 on to the
        // main screen.
        shadowOf(type).receiveResult(spec, 1, shadowOf(specific).getResultIntent());
        assertTrue(type.isFinishing());
        assertEquals(1, shadowOf(type).getResultCode());

        // Next time the category opens on the foods added before.
        tap(main.findViewById(R.id.iv_float_add_food));
        // The second visit expects a leading frequent tab, whose first entry is the potato just
        // added.
        type = open(shadowOf(main).getNextStartedActivity());
        tap(type.findViewById(R.id.vegetables));
        specific = open(shadowOf(type).getNextStartedActivity());
        assertEquals(List.of("常用", "叶菜", "根茎"), tabs(specific));
        ViewPager pager = specific.findViewById(R.id.viewPager);
        // instantiateItem on position 0 returns the page fragment for the first tab, which holds
        // the foods added before.
        assertEquals("土豆", ((FoodSpecificFragment) pager.getAdapter().instantiateItem(pager, 0)).getFoods().get(0).getName());
    }

    private static List<String> tabs(Activity specific) {
        // The tab texts are collected in display order, so the list comparisons above also check
        // tab order.
        TabLayout tabs = specific.findViewById(R.id.tableLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(tabs.getTabAt(i).getText().toString());
        return out;
    }

    @Test
    public void searchFindsFoodsByNameAndAddsThePickedOne() {
        PhoneMainActivity main = startPhone();
        tap(main.findViewById(R.id.iv_float_add_food));
        Activity type = open(shadowOf(main).getNextStartedActivity());
        tap(type.findViewById(R.id.toolbar_menu));
        Intent searchIntent = shadowOf(type).getNextStartedActivity();
        Activity search = open(searchIntent);
        assertEquals(SearchClassifyActivity.class, search.getClass());
        EditText keyword = search.findViewById(R.id.search_et);
        RecyclerView results = search.findViewById(R.id.recyclerview_food_select);

        // A keyword with no match must show the empty view.
        keyword.setText("xyz");
        tap(search.findViewById(R.id.bt_search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_empty).getVisibility());
        keyword.setText("萝卜");
        tap(search.findViewById(R.id.bt_search));
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_empty).getVisibility());
        // The RecyclerView is not laid out by itself here. Measuring to 1080 wide and at most 2000
        // high and laying it out creates view holders for positions 0 and 1.
        TestSupport.idle(200);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        results.layout(0, 0, 1080, 2000);
        // Both entries contain the keyword, and the longer name is expected first.
        assertEquals("胡萝卜", ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.food_name)).getText().toString());
        assertEquals("萝卜", ((TextView) results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.food_name)).getText().toString());
        RecyclerView history = search.findViewById(R.id.rv_history);
        // The history holds both searches, the unmatched one included.
        assertEquals(2, history.getAdapter().getItemCount());

        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        assertEquals(1, shadowOf(search).getResultCode());
        shadowOf(type).receiveResult(searchIntent, 1, shadowOf(search).getResultIntent());
        assertTrue(type.isFinishing());
        // stored() is read after the chooser finishes; the picked radish must be the only food,
        // with its 14-day shelf life.
        assertEquals(1, stored().size());
        assertEquals("萝卜", stored().get(0).getName());
        assertEquals(14, stored().get(0).getRemainShelflife());
    }

    @Test
    public void customFoodNeedsPictureNameAndShelfLife() throws Exception {
        // As on a device, the app's external files live under the external storage the file provider shares.
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath().getParent().getParent().getParent().getParent());
        // The storage root set just above is four parents up from the app's external files dir,
        // the root of the Android/data/package/files layout, so picture files the test writes
        // under it fall inside the file provider's shared paths.
        TestSupport.login();
        PhoneMainActivity main = startPhone();
        // Granting camera and storage permissions up front keeps the gallery button from stopping
        // on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.iv_float_add_food));
        Activity type = open(shadowOf(main).getNextStartedActivity());
        tap(type.findViewById(R.id.other));
        Activity specific = open(shadowOf(type).getNextStartedActivity());
        ViewPager pager = specific.findViewById(R.id.viewPager);
        FoodSpecificFragment page = (FoodSpecificFragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView grid = page.getView().findViewById(R.id.recyclerview_food_select);
        int foods = page.getFoods().size();
        // The grid shows every food on the page plus one trailing add tile, so position foods is
        // that tile.
        assertEquals(foods + 1, grid.getAdapter().getItemCount()); // the foods and the add tile
        grid.findViewHolderForAdapterPosition(foods).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("调味", ((TextView) dialog.findViewById(R.id.et_type)).getText().toString());

        dialog.findViewById(R.id.bt_confirm).performClick();
        // Validation runs in a fixed order: picture, then name, then shelf life, then a duplicate
        // name; each confirm below fixes one step.
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());

        // The picture: picked from the gallery, then cropped, as those apps hand them back.
        dialog.findViewById(R.id.ib_choose_from_gallery).performClick();
        // The pause lets the gallery request be issued before the queue is read.
        TestSupport.idle(200);
        Intent gallery = shadowOf(specific).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "Pictures/sauce.png");
        writePng(picked);
        shadowOf(specific).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(specific).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The app names the crop's output file through EXTRA_OUTPUT; the test writes a PNG there
        // as a crop app would.
        writePng(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(specific).receiveResult(crop, Activity.RESULT_OK, new Intent());

        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("酱油");
        ((EditText) dialog.findViewById(R.id.et_count)).setText("0");
        // A shelf life of 0 is refused.
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals("保质期不能小于0！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_count)).setText("45");
        dialog.findViewById(R.id.bt_confirm).performClick();
        // 酱油 is refused as a duplicate name, so a new name is needed to pass.
        assertEquals("已存在相同名称的食材！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("辣酱");
        dialog.findViewById(R.id.bt_confirm).performClick();
        TestSupport.idle(300);
        // The dialog closes only after every check passes.
        assertTrue(!dialog.isShowing());

        // The custom food is appended after the page's existing foods, at index foods.
        FoodClassify sauce = page.getFoods().get(foods);
        assertEquals("辣酱", sauce.getName());
        assertEquals(45, sauce.getShelfLife());
        assertTrue(new File(sauce.getIconPath()).isFile());
        // Stored here, and on the server, whose id comes back.
        TestSupport.until(() -> new FoodRepository().findClassify(sauce.getId()) != null
                && new FoodRepository().findClassify(sauce.getId()).getServerId() > 0, 20000);

        // Adding the custom food uses the same confirm flow as built-in foods; its 45-day shelf
        // life carries over.
        tapFood(specific, "辣酱");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);
        // The food is expected to reach the server as well, shown by a non-zero server id.
        TestSupport.until(() -> stored().size() == 1 && stored().get(0).getServerId() > 0, 20000);
        assertEquals("辣酱", stored().get(0).getName());
        assertEquals(45, stored().get(0).getRemainShelflife());
    }

    private static void writePng(File file) throws Exception {
        // Parent directories are created because the gallery and crop paths may not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
