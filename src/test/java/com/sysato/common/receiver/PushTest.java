/*
 * Feeds JPush broadcasts to the app and checks what they leave behind. push sends an Intent
 * carrying the JSON in JPushInterface.EXTRA_EXTRA, then idles so the receiver runs; applications
 * reads the GroupApplication rows back from GreenDao. A received USER_APPLY_FOR_GROUP notice with
 * status 200 stores a row, and an opened notice starts a screen chosen by its type. A delivery
 * notice or the failed status -1 opens PhoneMainActivity.
 */
package com.sysato.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.peiqifresh.icebox.TestSupport;
import com.sysato.icebox.app.App;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.ui.activity.MessageManagementActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push reaches the app as the push SDK delivers it: a broadcast to JPushReceiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A successful group-application notice; its data fields become the stored GroupApplication,
     * as the first test checks.
     */
    private static final String APPLY = "{\"status\":200,\"type\":\"USER_APPLY_FOR_GROUP\",\"msg\":\"x\","
            + "\"data\":{\"accountName\":\"push-applicant\",\"nickname\":\"Ann\",\"applyTime\":1700000000000,"
            + "\"groupCode\":\"12345678\",\"disposeResult\":0}}";

    private static void push(String action, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The action decides the path: NOTIFICATION_RECEIVED leads to storing, NOTIFICATION_OPENED
        // to starting a screen, both from the same extras.
        app.sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // 200 ms of idle lets the broadcast reach the receiver and its work finish before results
        // are read.
        TestSupport.idle(200);
    }

    private static List<GroupApplication> applications() {
        return ((App) RuntimeEnvironment.getApplication()).initGreenDao().getGroupApplicationDao().loadAll();
    }

    @Test
    public void groupApplicationNoticeIsStoredAndOpensMessages() {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, APPLY);
        List<GroupApplication> stored = applications();
        // Exactly one row is expected, so nothing is stored before this test's broadcast.
        assertEquals(1, stored.size());
        assertEquals("push-applicant", stored.get(0).getAccountName());
        assertEquals("12345678", stored.get(0).getGroupCode());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, APPLY);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MessageManagementActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void orderDeliveredNoticeOpensTheStore() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"status\":200,\"type\":\"NOTICE_USER_ORDER_HAS_BEEN_DELIVERY\",\"msg\":\"x\",\"data\":{}}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PhoneMainActivity.class.getName(), next.getComponent().getClassName());
        // The delivery notice must set the boolean extra "store" to true on the main-screen
        // intent.
        assertTrue(next.getBooleanExtra("store", false));
    }

    @Test
    public void failedStatusStoresNothingAndOpensHome() {
        // Status -1 with a valid type and data: nothing may be stored, and opening leads to the
        // home screen instead of the messages screen.
        String failed = "{\"status\":-1,\"type\":\"USER_APPLY_FOR_GROUP\",\"msg\":\"x\",\"data\":{\"accountName\":\"a\"}}";
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, failed);
        assertEquals(0, applications().size());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, failed);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PhoneMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
