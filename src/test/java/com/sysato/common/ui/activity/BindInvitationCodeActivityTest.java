/*
 * Checks redeeming invitation codes in BindInvitationCodeActivity. One user logs in through
 * TestSupport.login to supply an inviter code, then a fresh SMS user does the redeeming. Empty and
 * own codes are refused with toasts while the screen stays open; a padded valid code is accepted,
 * the flag becomes 1, and a reopened screen shows the bound code read-only. Skipping through the
 * toolbar button instead leads to flag 2, with the main screen alive.
 */
package com.sysato.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;

import com.sysato.icebox.ui.activity.PhoneMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Binding an invitation code: the code typed goes to the server and its answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class BindInvitationCodeActivityTest {
    private static void redeem(BindInvitationCodeActivity a, String code) {
        ((EditText) a.findViewById(R.id.et_promo_code)).setText(code);
        a.findViewById(R.id.bt_redeem).performClick();
    }

    @Test
    public void bindsAnotherUsersCodeAndRefusesEmptyAndOwnCode() {
        String inviterCode = TestSupport.login().getSavedUserInfo().getInvitationCode();
        // The second login replaces the first, so the fresh user is the one redeeming, and
        // inviterCode belongs to someone else.
        String ownCode = AccountFlows.smsLogin(AccountFlows.freshPhone()).getSavedUserInfo().getInvitationCode();
        BindInvitationCodeActivity a = Robolectric.buildActivity(BindInvitationCodeActivity.class).setup().get();
        // Half a second of idle lets the screen's startup work finish before the field's enabled
        // state is read.
        TestSupport.idle(500);
        assertTrue(a.findViewById(R.id.et_promo_code).isEnabled());

        // The empty-code toast is read at once without polling, so this check happens before any
        // request.
        redeem(a, "");
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        redeem(a, ownCode);
        TestSupport.until(() -> "不能绑定自己的邀请码".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertFalse(a.isFinishing());

        // The spaces around the valid code must not stop it from being accepted.
        redeem(a, " " + inviterCode + " ");
        TestSupport.until(a::isFinishing, 15000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // blockingFirst reads the user synchronously; flag 1 follows a successful bind.
        assertEquals(1, TestSupport.repository().getUserInfo().blockingFirst().getFlag());

        EditText bound = Robolectric.buildActivity(BindInvitationCodeActivity.class).setup().get().findViewById(R.id.et_promo_code);
        TestSupport.until(() -> ("已绑定邀请码:" + inviterCode).equals(bound.getText().toString()), 15000);
        assertFalse(bound.isEnabled());
    }

    @Test
    public void skipMarksTheInvitationIgnoredThroughTheMainScreen() {
        AccountFlows.smsLogin(AccountFlows.freshPhone());
        // The main screen is created before the invitation screen's skip is pressed.
        Robolectric.buildActivity(PhoneMainActivity.class).setup();
        ActivityController<BindInvitationCodeActivity> c = Robolectric.buildActivity(BindInvitationCodeActivity.class).setup();
        c.get().findViewById(R.id.toolbar_action_button).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        // The flag change to 2 is asynchronous, so it is polled after the screen has been torn
        // down.
        TestSupport.until(() -> TestSupport.repository().getUserInfo().blockingFirst().getFlag() == 2, 15000);
    }
}
