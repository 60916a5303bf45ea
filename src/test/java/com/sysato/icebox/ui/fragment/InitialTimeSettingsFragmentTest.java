/*
 * Exercises the default shelf-life screen that opens from the settings activity's time-setting
 * entry. Before each test the root classifies from the bundled GoodsClassify.json are written to
 * the classify table, and their shelf lives are kept by id in bundled; one child classify is added
 * under root 1. The tests open the screen, edit or reset rows through dialogs, and compare what
 * the list shows with what stored() reads back from the database. One test logs in and toggles the
 * shadowed network state, checking that an offline edit stays local and that reopening the screen
 * online reloads the server's value.
 */
package com.sysato.icebox.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.BaseApplication;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.data2.FoodRepository;
import com.sysato.icebox.ui.activity.IceboxSettingsActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings hub → default shelf life of each root classify: edit one, or reset them all. */
@RunWith(RobolectricTestRunner.class)
public class InitialTimeSettingsFragmentTest {
    /**
     * Assigned by each test through open(); shownDays and edit read it, so it must be set before
     * either is called.
     */
    private RecyclerView list;

    /** Shelf life of each root classify as the bundled classify file holds it, by id. */
    private final Map<Long, Integer> bundled = new HashMap<>();

    /** The root classifies as the bundled classify file holds them, and one child of the first. */
    @Before
    public void storeClassifies() throws Exception {
        // The same asset the app seeds from, read as UTF-8, so the expected values always match
        // whatever that file holds.
        try (Reader in = new InputStreamReader(App.getInstance().getAssets().open("GoodsClassify.json"), "UTF-8")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                // Only entries with parentId 0 are roots; children in the file are skipped,
                // leaving the five roots that the list is asserted to show.
                if (c.get("parentId").getAsLong() != 0) continue;
                // The shelf life is recorded before the insert, and insertOrReplace lets an id
                // already present in the table be overwritten rather than fail.
                bundled.put(c.get("id").getAsLong(), c.get("shelfLife").getAsInt());
                ((App) App.getInstance()).initGreenDao().getClassifyDao().insertOrReplace(new FoodClassify(
                        c.get("id").getAsLong(), c.get("name").getAsString(), c.get("shelfLife").getAsInt(), 0, 0, -1, true, ""));
            }
        }
        ((App) App.getInstance()).initGreenDao().getClassifyDao()
                .insertOrReplace(new FoodClassify(12000L, "肉类", 3, 1, 1, -1, true, ""));
    }

    private RecyclerView open() {
        IceboxSettingsActivity activity = Robolectric.buildActivity(IceboxSettingsActivity.class).setup().get();
        // The fragment is shown after a click, so the main looper is idled for 300 ms before the
        // fragment is looked up by its tag.
        activity.findViewById(R.id.fl_time_setting).performClick();
        TestSupport.idle(300);
        return activity.getSupportFragmentManager().findFragmentByTag("initialTimeSettings").getView()
                .findViewById(R.id.rv_initial_time_settings_list);
    }

    private String shownDays(int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_initial_time_days)).getText().toString();
    }

    /** Opens an item's dialog, types the days and confirms; returns the dialog. */
    private Dialog edit(int position, String days) {
        // Tapping a row opens its edit dialog, which ShadowDialog then reports as the latest
        // dialog.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_shelf_life)).setText(days);
        dialog.findViewById(R.id.bt_confirm).performClick();
        TestSupport.idle(300);
        // The dialog is returned unchecked: a closed dialog means the value was accepted, and one
        // still showing means it was refused.
        return dialog;
    }

    /** Stored shelf life by classify id, read afresh from the database. */
    private static Map<Long, Integer> stored() {
        FoodRepository store = new FoodRepository();
        // The repository's cache is cleared first, and the values are then read through loadAll
        // straight from the classify DAO rather than from the screen.
        store.clearCache();
        Map<Long, Integer> days = new HashMap<>();
        for (FoodClassify c : ((App) App.getInstance()).initGreenDao().getClassifyDao().loadAll()) {
            days.put(c.getId(), c.getShelfLife());
        }
        return days;
    }

    @Test
    public void editedShelfLifeIsShownAndStoredForTheWholeClassify() {
        list = open();
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 0 holds root 1, whose bundled shelf life is 3; the zero-days test also expects 3
        // stored for id 1.
        assertEquals("3", shownDays(0));

        assertFalse(edit(0, "10").isShowing());

        assertEquals("10", shownDays(0));
        // An edit of a root reaches its children: child 12000 takes the new 10 along with root 1,
        // while root 2 keeps its bundled value.
        assertEquals(Integer.valueOf(10), stored().get(1L));
        assertEquals(Integer.valueOf(10), stored().get(12000L));
        assertEquals(bundled.get(2L), stored().get(2L));
    }

    @Test
    public void resetRestoresTheDefaults() {
        list = open();
        // Row 1 (root 2) is changed to 12 first, so that the reset has something to undo.
        edit(1, "12");
        list.getRootView().findViewById(R.id.bt_reset_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(300);

        // Each root gets back the shelf life the app starts with.
        Map<Long, Integer> days = stored();
        // Row i is taken to hold root id i + 1, so the loop checks ids 1 to 5 both in the table
        // and on screen against the bundled values.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals(bundled.get(i + 1L), days.get(i + 1L));
            assertEquals(String.valueOf(bundled.get(i + 1L)), shownDays(i));
        }
    }

    @Test
    public void zeroOrNonNumericDaysAreRefused() {
        list = open();
        Dialog dialog = edit(0, "0");
        assertEquals("日期不能为0！", ShadowToast.getTextOfLatestToast());
        // After the zero-days toast the dialog stays open, so the same dialog is reused for the
        // non-numeric try.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_shelf_life)).setText("x");
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入合法的数字！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Neither refused input reached the database: root 1 still has its bundled 3.
        assertEquals(Integer.valueOf(3), stored().get(1L));
    }

    @Test
    public void loggedInShelfLifeIsKeptOnTheServerAndLoadedBack() {
        TestSupport.login();
        list = open();
        edit(1, "12");
        // The upload has reached the server once the app's HTTP client is idle.
        okhttp3.Dispatcher http = ((okhttp3.OkHttpClient) BaseApplication.getInstance().getAppComponent().getRetrofit().callFactory()).dispatcher();
        // The app's Retrofit call factory is an OkHttpClient, and zero running calls on its
        // dispatcher means the upload of 12 has completed.
        TestSupport.until(() -> http.runningCallsCount() == 0, 15000);

        // Offline the edit stays on this device; back online, opening the screen loads the
        // account's value from the server.
        ConnectivityManager cm = App.getInstance().getSystemService(ConnectivityManager.class);
        // The current network info is kept so that it can be restored; setting the active network
        // to null makes the app see itself as offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        edit(1, "8");
        // Offline, the edit to 8 is written to the local table only.
        assertEquals(Integer.valueOf(8), stored().get(2L));
        shadowOf(cm).setActiveNetworkInfo(online);
        list = open();
        // Reopening the screen online pulls the account's 12 from the server over the local 8; the
        // test polls the table for it, then checks the row.
        TestSupport.until(() -> stored().get(2L) == 12, 15000);
        assertEquals("12", shownDays(1));
    }
}
