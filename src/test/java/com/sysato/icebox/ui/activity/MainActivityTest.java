/*
 * Robolectric tests of the tablet home screen on a landscape 1280x800 configuration.
 * AMapLocationClient is swapped for the LocationDevice shadow, so a test can push location fixes
 * straight into the screen on its own thread. The only state the tests share is the static
 * listener that the shadow captures. setUp clears that listener before each test, so a null value
 * proves that the screen registered nothing in that test. The three tests cover the date and
 * weather, the city shown after a location fix, and the tiles that start other screens.
 */
package com.sysato.icebox.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.AppConstants;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.di.component.AppComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import retrofit2.converter.gson.GsonConverterFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The fridge tablet's home screen: date, lunar date, fridge name, weather, city and its tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = MainActivityTest.LocationDevice.class)
public class MainActivityTest {

    /** The location device: keeps the listener the app registers and hands it the fixes a test makes. */
    @Implements(AMapLocationClient.class)
    public static class LocationDevice {
        /**
         * Filled in by setLocationListener. It is static so that a test can reach it without
         * holding the client instance the activity created. It stays null when the activity never
         * registers a listener, and in that case fix throws a NullPointerException.
         */
        static AMapLocationListener listener;

        /**
         * An empty __constructor__ replaces the real constructor body, so building a client in a
         * test starts no location service.
         */
        @Implementation
        protected void __constructor__(android.content.Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            listener = l;
        }

        /**
         * This body is empty, and so are the start, stop and destroy bodies below. The activity's
         * calls to them succeed and do nothing; only the listener matters to the tests.
         */
        @Implementation
        protected void setLocationOption(com.amap.api.location.AMapLocationClientOption option) {
        }

        @Implementation
        protected void startLocation() {
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }

        /**
         * Builds one AMapLocation with the given error code and city and delivers it synchronously
         * to the captured listener. The screen has already reacted when fix returns, so a test can
         * assert straight after the call. The tests pass 0 for a fix the screen accepts and a
         * failure code with a null city for one it must ignore.
         */
        static void fix(int errorCode, String city) {
            AMapLocation location = new AMapLocation("lbs");
            location.setErrorCode(errorCode);
            location.setCity(city);
            listener.onLocationChanged(location);
        }
    }

    @Before
    public void setUp() {
        // The static field outlives each test, so it has to be cleared here or a listener from an
        // earlier test would be seen.
        LocationDevice.listener = null;
    }

    /**
     * Casts the view to TextView, so it throws a ClassCastException when the id names any other
     * kind of view.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsDateFridgeNameAndTheWeatherFromTheServer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The expected value is today's date formatted the same way, so the screen must show the
        // current date in this format.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), text(activity, R.id.tv_date));
        assertTrue(text(activity, R.id.tv_weekday).startsWith("星期"));
        assertTrue(text(activity, R.id.tv_lunar_date).contains("月"));
        // the clock's broadcasts redraw the date
        ((TextView) activity.findViewById(R.id.tv_date)).setText("");
        // The date is cleared first, so only a redraw caused by this broadcast can put it back.
        activity.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // Idling gives the main looper time to deliver the broadcast to the activity's receiver.
        TestSupport.idle(100);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), text(activity, R.id.tv_date));
        assertEquals("我的冰箱", text(activity, R.id.tv_icebox_name));

        // The weather comes back asynchronously over the network, so the test waits until the text
        // is non-empty before it compares.
        TestSupport.until(() -> text(activity, R.id.tv_weather).length() > 0, 20000);
        // the stand-in's first city (北京): 晴, 15 to 26 degrees, icon "qing"
        assertEquals(activity.getString(R.string.temperature_range, "晴", "15", "26"), text(activity, R.id.tv_weather));
        // Checks the icon by the resource id its drawable was created from, which the Robolectric
        // drawable shadow records.
        assertEquals(R.drawable.ic_qing, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.iv_weather))
                .getDrawable()).getCreatedFromResId());
        // the weather and the shop APIs each read replies with their own converters
        AppComponent app = BaseApplication.getInstance().getAppComponent();
        // Retrofit puts its built-in converter at index 0, so index 1 is the first factory the app
        // added. The upload client reads with Gson and the main client with something else.
        assertTrue(app.getUploadRetrofit().converterFactories().get(1) instanceof GsonConverterFactory);
        assertFalse(app.getRetrofit().converterFactories().get(1) instanceof GsonConverterFactory);
    }

    @Test
    public void cityFollowsTheLocationFixOnceLocationIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Without a location permission the screen must not register a listener at all.
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(LocationDevice.listener);
        denied.finish();

        // Permissions are granted before a new activity is built, because the check happens while
        // the screen is created.
        shadowOf(app).grantPermissions(AppConstants.LOCATION_PERMISSIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(LocationDevice.listener);
        LocationDevice.fix(0, "上海市");
        // No idling is needed here, because fix delivers the location synchronously.
        assertEquals("上海市", text(activity, R.id.tv_location));
        // a failed fix keeps the last city
        LocationDevice.fix(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, null);
        assertEquals("上海市", text(activity, R.id.tv_location));
    }

    /** Home tiles: fridge (inventory, whose bar leads on to the shopping list and messages), settings, launcher. */
    @Test
    public void tilesOpenInventoryShoppingListMessagesAndSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Each getNextStartedActivity call removes the intent from the shadow's queue, so the
        // three calls see the three clicks in order.
        activity.findViewById(R.id.iv_icebox).performClick();
        TestSupport.idle(100);
        Intent inventory = shadow.getNextStartedActivity();
        assertEquals(InventoryManagementActivity.class.getName(), inventory.getComponent().getClassName());
        activity.findViewById(R.id.iv_personal).performClick();
        TestSupport.idle(100);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(IceboxSettingsActivity.class.getName(), settings.getComponent().getClassName());
        activity.findViewById(R.id.iv_home).performClick();
        TestSupport.idle(100);
        // The home tile's intent is checked only by its target package, not by a class.
        assertEquals("com.android.launcher3", shadow.getNextStartedActivity().getComponent().getPackageName());

        // The captured intents are used to build the target screens, so those screens receive
        // exactly what the tiles sent.
        IceboxSettingsActivity settingsScreen = Robolectric.buildActivity(IceboxSettingsActivity.class, settings).setup().get();
        assertNotNull(settingsScreen.getSupportFragmentManager().findFragmentById(R.id.fl_settings_container));
        InventoryManagementActivity inventoryScreen = Robolectric.buildActivity(InventoryManagementActivity.class, inventory).setup().get();
        // The longer idle lets the inventory finish loading before its toolbar buttons are
        // clicked.
        TestSupport.idle(500);
        inventoryScreen.findViewById(R.id.iv_shopping_cart).performClick();
        TestSupport.idle(100);
        assertEquals(ShoppingListActivity.class.getName(),
                shadowOf(inventoryScreen).getNextStartedActivity().getComponent().getClassName());
        inventoryScreen.findViewById(R.id.toolbar_logo).performClick();
        TestSupport.idle(100);
        assertEquals(MessageManagementActivity.class.getName(),
                shadowOf(inventoryScreen).getNextStartedActivity().getComponent().getClassName());
    }
}
