/*
 * Robolectric tests of the message list on the phone layout. Join requests come from the server
 * reached through HostApp, and expired-food notices come from the greenDAO store. The phone main
 * screen is kept open on its profile tab for the whole test, and its badge is read again after
 * every change to check that it follows the list. The helpers joinRequest, messages, firstMessage
 * and groups come from GroupTestSupport. The tests check the server state, the group members, the
 * detail screen, the read flags in the database, and deletion through the edit bar.
 */
package com.sysato.icebox.ui.activity;

import static com.sysato.icebox.ui.activity.GroupTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.peiqifresh.icebox.greendao.ExpiredFoodDao;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.mall.ui.fragment.PhoneUserProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.host.HostApp;

/** Messages: join requests (agree / refuse reach the server) and expired-food notices, with the badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageManagementActivityTest {

    /** The phone main screen on its profile tab, whose toolbar carries the message badge. */
    private static ActivityController<PhoneMainActivity> mainScreen() {
        // Idling after setup lets the pager's fragments attach before a tab is selected.
        ActivityController<PhoneMainActivity> c = Robolectric.buildActivity(PhoneMainActivity.class).setup().visible();
        TestSupport.idle(300);
        // Index 4 is the profile tab, which holds the PhoneUserProfileFragment.
        c.get().getNavigationBar().selectTab(4);
        TestSupport.idle(300);
        return c;
    }

    /** The badge count after coming back to the main screen. */
    private static int badge(ActivityController<PhoneMainActivity> main) {
        // Pausing and resuming acts like coming back to the screen. The later asserts rely on this
        // to refresh the count after the list has changed.
        main.pause().resume();
        // Every attached fragment is scanned, because the pager's fragment order is not fixed in
        // the manager's list.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneUserProfileFragment) {
                MessageCountIndicator indicator = f.getView().findViewById(R.id.mci_shopping_cart_count);
                // The indicator's private count field is read by reflection, and the generic
                // return type unboxes it to int.
                return ReflectionHelpers.getField(indicator, "count");
            }
        }
        // Reached only when no profile fragment is attached; the error makes the test fail
        // clearly.
        throw new AssertionError("no profile tab");
    }

    /**
     * After an answer is given, the first row's refuse button shows the outcome. Both tests wait
     * for their text on this button.
     */
    private static String answer(MessageManagementActivity screen) {
        return ((TextView) firstMessage(screen).findViewById(R.id.bt_refuse)).getText().toString();
    }

    @Test
    public void agreeingAJoinRequestAddsTheMember() {
        String[] request = joinRequest();
        ActivityController<PhoneMainActivity> main = mainScreen();
        // One open request gives a badge of 1.
        assertEquals(1, badge(main));

        MessageManagementActivity screen = messages();
        firstMessage(screen).findViewById(R.id.bt_agree).performClick();
        TestSupport.until(() -> "已同意".equals(answer(screen)), 10000);
        // Elements 1 and 2 of the request identify it on the server. After agreeing, the server no
        // longer lists it.
        assertFalse(HostApp.backend().hasJoinRequest(request[1], request[2]));
        // Answering the request takes it out of the badge count.
        assertEquals(0, badge(main));

        GroupManagementActivity group = Robolectric.buildActivity(GroupManagementActivity.class).setup().visible().get();
        RecyclerView members = group.findViewById(R.id.recyclerView);
        // owner, joiner, add, delete
        TestSupport.until(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 4, 10000);
    }

    @Test
    public void refusingAJoinRequestKeepsTheGroup() {
        String[] request = joinRequest();
        MessageManagementActivity screen = messages();
        firstMessage(screen).findViewById(R.id.bt_refuse).performClick();
        TestSupport.until(() -> "已拒绝".equals(answer(screen)), 10000);
        assertFalse(HostApp.backend().hasJoinRequest(request[1], request[2]));
        // Refusing leaves the group with only its single original member.
        assertEquals(1, groups().get(0).getMembers().size());
    }

    @Test
    public void expiredFoodNoticesOpenAndDelete() {
        // initGreenDao returns the session whose expired-food table both the list and the badge
        // read.
        ExpiredFoodDao dao = ((App) RuntimeEnvironment.getApplication()).initGreenDao().getExpiredFoodDao();
        long now = System.currentTimeMillis();
        dao.insert(new ExpiredFood(1L, now, false)); // what the expiry alarm leaves behind
        dao.insert(new ExpiredFood(2L, now, false));
        ActivityController<PhoneMainActivity> main = mainScreen();
        // Two unread notices give a badge of 2.
        assertEquals(2, badge(main));

        MessageManagementActivity screen = messages();
        View notice = firstMessage(screen);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.iv_unread).getVisibility());
        notice.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MessageDetailActivity opened = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        // The detail screen shows the notice's time in yyyy/MM/dd form.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date(now)),
                ((TextView) opened.findViewById(R.id.tv_date)).getText().toString());
        // Idling lets the detail screen save the read flag and lets the list refresh before the
        // checks.
        TestSupport.idle(200);
        // Both rows were inserted with the flag false. Exactly one of them, the opened notice, now
        // has the flag set to true.
        assertEquals(1, dao.queryBuilder().where(ExpiredFoodDao.Properties.expired.eq(true)).count());
        assertEquals(View.GONE, firstMessage(screen).findViewById(R.id.iv_unread).getVisibility()); // list refreshed
        // The badge drops from 2 to 1, because only the unopened notice still counts.
        assertEquals(1, badge(main));

        screen.findViewById(R.id.toolbar_action_button).performClick(); // edit
        TestSupport.idle(100);
        // The edit bar is the latest popup the application showed.
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View delete = bar.getContentView().findViewById(R.id.bt_delete);
        // The delete button starts disabled until something is selected, and select-all enables
        // it.
        bar.getContentView().findViewById(R.id.bt_select_all).performClick();
        assertTrue(delete.isEnabled());
        delete.performClick();
        // Deleting asks for confirmation first; nothing is removed until bt_positive is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.idle(200);
        // After the deletion the table is empty, the empty-state view shows, the edit button is
        // disabled and the badge returns to 0.
        assertEquals(0, dao.count());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_not_message).getVisibility());
        assertFalse(screen.findViewById(R.id.toolbar_action_button).isEnabled());
        assertEquals(0, badge(main));
    }
}
