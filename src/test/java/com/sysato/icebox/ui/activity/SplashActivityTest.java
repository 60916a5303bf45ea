/*
 * Drives the splash screen under Robolectric through three first-run paths: accepting the consent
 * dialog, declining it, and accepting while a merchant session is already stored. Each test builds
 * SplashActivity, reaches its dialog through TestSupport.dialogOf and clicks a button. It then
 * waits with TestSupport.until for the activity to finish or to start its next screen, and reads
 * that intent from the shadow. Seeding is judged by counting rows in the greenDAO classify table,
 * and the first-run flags are read from the UserRepository that TestSupport returns.
 */
package com.sysato.icebox.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.core.UserRepository;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.icebox.app.App;
import com.sysato.icebox.app.Constants;
import com.sysato.mall.ui.activity.MallMerchantOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** First run: splash countdown, privacy consent, seeding the food classifies, where the app goes next. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest {

    /**
     * Counts the classify rows through the app's greenDAO session: 0 before consent, and 50 once
     * the bundled file has been seeded.
     */
    private static long classifies() {
        return ((App) App.getInstance()).initGreenDao().getClassifyDao().count();
    }

    @Test
    public void firstRunAcceptSeedsClassifiesAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is fetched right after setup, so the countdown has already reached 0s by the
        // time setup returns.
        Dialog dialog = TestSupport.dialogOf(splash);
        // The consent comes once the countdown has run out.
        assertEquals("0s", ((TextView) splash.findViewById(R.id.tv_countdown)).getText().toString());
        assertEquals(splash.getString(R.string.protocol_and_privacy_policy),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Nothing is seeded before consent, so the later count of 50 can only come from the accept
        // path.
        assertEquals(0, classifies());
        dialog.findViewById(R.id.bt_positive).performClick();
        // Seeding and unpacking finish asynchronously, so the test polls for up to 20 seconds for
        // the splash to finish instead of checking right after the click.
        TestSupport.until(splash::isFinishing, 20000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PhoneMainActivity.class.getName(), next.getComponent().getClassName());
        // GoodsClassify.json holds 50 classifies; classifyIcon.zip unpacks into the pictures folder.
        assertEquals(50, classifies());
        // One icon path inside the unpacked folder stands for the whole zip having been extracted
        // into Constants.PICTURE_DIR.
        assertTrue(new File(Constants.PICTURE_DIR, "其他/果汁.png").isFile());
        UserRepository repo = TestSupport.repository();
        assertFalse(repo.isFirstRun());
        assertFalse(repo.isResourceUpdateNeeded());

        // The next start neither asks again nor seeds again: it goes straight on.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The shown-dialog count is taken before this second start, so an unchanged count
        // afterwards proves that no consent dialog was raised.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.until(again::isFinishing, 10000);
        assertEquals(PhoneMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void declineLeavesWithoutSeeding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.dialogOf(splash).findViewById(R.id.bt_negative).performClick();
        // Declining finishes the splash at once with no next screen, so no wait is needed, and the
        // first-run flag stays set so that consent is asked again on the next start.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, classifies());
        assertTrue(TestSupport.repository().isFirstRun());
    }

    @Test
    public void merchantSessionGoesToMerchantOrders() {
        UserRepository repo = TestSupport.repository();
        // The merchant session is created through the real login screen, which is why its
        // controller is kept: it is torn down before the splash starts.
        ActivityController<DirectLoginActivity> c = Robolectric.buildActivity(DirectLoginActivity.class).setup();
        DirectLoginActivity login = c.get();
        TestSupport.idle(100);
        login.findViewById(R.id.bt_pwd_login).performClick();
        TestSupport.idle(100);
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        login.findViewById(R.id.bt_merchant_entrance).performClick();
        // The login goes to the server, so the test polls for the repository to report a merchant
        // session before going on.
        TestSupport.until(repo::isLoginMerchant, 20000);
        // peekNextStartedActivity leaves the intent queued; the drain loop below removes it
        // together with any others.
        TestSupport.until(() -> shadowOf(login).peekNextStartedActivity() != null, 10000);
        c.pause().stop().destroy();
        // The started-activity queue read through the shadows is shared, so draining it here keeps
        // the splash's check below from picking up an intent the login screen started.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // drops what the login screen started (it opens the merchant orders itself)
        }

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.dialogOf(splash).findViewById(R.id.bt_positive).performClick();
        // With a stored merchant session the splash starts its next screen after consent, so the
        // test waits for a started intent rather than for the activity to finish.
        TestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // A merchant session leads to the merchant order list instead of PhoneMainActivity.
        assertEquals(MallMerchantOrderActivity.class.getName(), next.getComponent().getClassName());
    }
}
