/*
 * Tests that picking the larger font size moves the check mark at once but posts an IntHolder on
 * RxBus only when the screen is destroyed. Reopening the screen must show the stored choice.
 */
package com.sysato.icebox.ui.activity;

import static org.junit.Assert.*;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.widget.Preference;
import com.sysato.icebox.core.holder.IntHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The font size: kept at once, announced to the food lists when the screen closes. */
import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.open;
import static com.sysato.icebox.ui.fragment.phone.PhoneShoppingListFragmentTest.closeOpened;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FontSizeConfigActivityTest {

    @After
    public void closeAll() {
        // This closes every screen opened through open.
        closeOpened();
    }

    @Test
    public void largerSizeIsKeptAndAnnouncedOnLeaving() {
        // The listener is subscribed before the screen is built and disposed once checked, so it
        // catches only this screen's announcement.
        List<Integer> announced = new ArrayList<>();
        // listens on the app's bus the way the food lists' presenter does
        io.reactivex.disposables.Disposable listener = RxBus.getInstance().toObservable(IntHolder.class).subscribe(h -> announced.add(h.getValue()));
        ActivityController<FontSizeConfigActivity> c = Robolectric.buildActivity(FontSizeConfigActivity.class).setup();
        FontSizeConfigActivity a = c.get();
        assertNotNull(((Preference) a.findViewById(R.id.pr_default_size)).getMark());
        a.findViewById(R.id.pr_larger_size).performClick();
        assertNull(((Preference) a.findViewById(R.id.pr_default_size)).getMark());
        // Nothing is posted while the screen is still open.
        assertTrue(announced.isEmpty());
        // The announcement comes from the lifecycle teardown; 1 is the value the larger size
        // posts.
        c.pause().stop().destroy();
        assertEquals(1, (int) announced.get(0));
        listener.dispose();

        // A new instance must read the saved size, which shows the choice was kept rather than
        // held in the first activity.
        FontSizeConfigActivity again = open(FontSizeConfigActivity.class, null);
        assertNotNull(((Preference) again.findViewById(R.id.pr_larger_size)).getMark());
        assertNull(((Preference) again.findViewById(R.id.pr_default_size)).getMark());
    }
}
