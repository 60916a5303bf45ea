/*
 * Checks the invite screen from both sides. A first fresh account is created and its invitation
 * code and user id are read, a second fresh account binds that code through the repository, and
 * then the first account logs back in and opens the screen. The test checks the code text, the
 * masked phone of the invitee, copying the code to the clipboard, claiming the reward coupon, and
 * the shared link ending with the inviter's user id.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.core.bean.CouponListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Inviting others: my code, the invitees who bound it, the reward, copying the code and sharing the link. */
@RunWith(RobolectricTestRunner.class)
public class InviteOtherActivityTest {

    @Test
    public void inviteeListedRewardReceivedCodeCopiedAndLinkShared() {
        String inviter = BuyFlows.freshBuyer();
        // These repository reads happen while the inviter is the current account, so code and
        // userId belong to the inviter.
        String code = TestSupport.repository().getSavedUserInfo().getInvitationCode();
        String userId = TestSupport.repository().getUserAuthInfo().getUserId();
        String invitee = BuyFlows.freshBuyer();
        // The bind runs as the account that the second freshBuyer just logged in, and 200 is the
        // response code expected for success.
        assertEquals(200, TestSupport.repository().bindInvitationCode(code).blockingFirst().code());
        // Switching back to the inviter lets the screen list whoever bound their code.
        AccountFlows.smsLogin(inviter);

        InviteOtherActivity activity = Robolectric.buildActivity(InviteOtherActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_invite_others);
        // An enabled reward button is the signal that the screen's data has arrived, so it is
        // awaited before the code and list are read.
        TestSupport.until(() -> activity.findViewById(R.id.invitation_reward).isEnabled(), 15000);
        assertEquals("我的邀请码：" + code, ((TextView) activity.findViewById(R.id.tv_my_invitation_code)).getText().toString());
        // The phone is masked as three digits, four asterisks, then everything from index 7; an
        // 11-digit 13812345678 becomes 138****5678.
        assertEquals("已邀请：" + invitee.substring(0, 3) + "****" + invitee.substring(7),
                ((TextView) BuyFlows.row(list, 0).findViewById(R.id.tv_invitee)).getText().toString());

        activity.findViewById(R.id.tv_copy_invitation_code).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.invitation_reward).performClick();
        // The claim is asynchronous, so the test polls on the latest toast and only then reads the
        // buyer's first coupon page through the core API.
        TestSupport.until(() -> "领取奖励成功，请到我的优惠券中查看".equals(ShadowToast.getTextOfLatestToast()), 15000);
        CouponListResponse mine = BuyFlows.core().getCoupons(1L, 1L, 10L).blockingFirst();
        assertEquals("邀请奖励满40减8", mine.getRecords().get(0).getCouponName());

        // Called before the click, as before other clicks in these tests, so that index 0 of the
        // list read afterwards is the share intent.
        AccountFlows.started();
        activity.findViewById(R.id.bt_share_ohters).performClick();
        Intent share = AccountFlows.started().get(0);
        // The started intent is a chooser, and the actual send intent travels in its EXTRA_INTENT
        // extra.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("invite.html?c_id=2&f_id=" + userId));
    }
}
