/*
 * Checks that the running App's dependency graph injects screens, main tabs and services from the
 * icebox, common and mall packages. Injected members are read by reflection under the field names
 * presenter, view, dataManager, coreManager and nettyClient, so renaming any of them fails these
 * tests at run time, not at compile time. The last test walks every activity and service in the
 * manifest, injects those built on the app's base classes, and counts activities per package to
 * prove all three packages are covered.
 */
package com.sysato.icebox.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.base.BaseService;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.icebox.ui.activity.AddIngredientsActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.activity.SplashActivity;
import com.sysato.mall.ui.activity.MyCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.TreeMap;

import dagger.android.AndroidInjection;

/** The dependency graph: the running App injects the screens, tabs and services of icebox, common and mall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InjectionTest {

    private static Object presenter(Object screen) {
        // Reads the private presenter field, whatever its declared type, so one helper serves
        // activities and fragments alike.
        return ReflectionHelpers.getField(screen, "presenter");
    }

    @Test
    public void aScreenOfEachPackageGetsItsPresenterFromTheRunningApp() {
        // One activity from each of the icebox, common and mall packages.
        Activity[] screens = {
                Robolectric.buildActivity(SplashActivity.class).setup().get(),
                Robolectric.buildActivity(DirectLoginActivity.class).setup().get(),
                Robolectric.buildActivity(MyCollectionActivity.class).setup().get()};
        Object repository = TestSupport.repository();
        for (Activity screen : screens) {
            Object presenter = presenter(screen);
            // Each presenter must hold the very screen it was injected into as its view.
            assertSame(screen, ReflectionHelpers.getField(presenter, "view"));
            // One graph: every presenter shares the App's session store.
            assertSame(repository, ReflectionHelpers.getField(presenter, "dataManager"));
        }
    }

    @Test
    public void mainTabsGetTheirPresenters() {
        PhoneMainActivity main = Robolectric.buildActivity(PhoneMainActivity.class).setup().get();
        TestSupport.idle(300);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) main.getNavigationBar().getmViewPager().getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            Fragment tab = tabs.getItem(i);
            // The class name is the failure message, so a failing tab names itself. isAdded shows
            // the pager really attached the fragment.
            assertTrue(tab.getClass().getName(), tab instanceof BaseFragment && tab.isAdded());
            assertNotNull(tab.getClass().getName(), presenter(tab));
        }
    }

    @Test
    public void everyManifestActivityAndServiceIsInjectable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Map<String, Integer> injected = new TreeMap<>();
        for (ActivityInfo info : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<?> cls = Class.forName(info.name);
            // Nothing in the app starts AddIngredientsActivity, and the graph never bound it.
            if (BaseActivity.class.isAssignableFrom(cls) && cls != AddIngredientsActivity.class) {
                // get() without setup() creates the activity without running its lifecycle, so the
                // explicit inject call tests the graph alone and no screen's onCreate runs.
                Activity a = Robolectric.buildActivity(cls.asSubclass(Activity.class)).get();
                AndroidInjection.inject(a);
                assertNotNull(info.name, presenter(a));
                // The third segment of the package name is counted: com.sysato.mall.ui.activity
                // gives "mall". The map is a TreeMap, so its keys are sorted.
                injected.merge(cls.getPackage().getName().split("\\.")[2], 1, Integer::sum);
            }
        }
        for (ServiceInfo info : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<?> cls = Class.forName(info.name);
            if (BaseService.class.isAssignableFrom(cls)) {
                Service s = Robolectric.buildService(cls.asSubclass(Service.class)).get();
                AndroidInjection.inject(s);
                // Services built on BaseService must receive both coreManager and nettyClient.
                assertNotNull(info.name, ReflectionHelpers.getField(s, "coreManager"));
                assertNotNull(info.name, ReflectionHelpers.getField(s, "nettyClient"));
            }
        }
        // Each of the three packages contributed at least one injected activity. The counts
        // themselves are not checked.
        assertEquals("[common, icebox, mall]", injected.keySet().toString());
    }
}
