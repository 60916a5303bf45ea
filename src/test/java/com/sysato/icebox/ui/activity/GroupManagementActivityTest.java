/*
 * Tests the family-group screens against the HostApp backend, with accounts logged in by SMS from
 * fresh mobiles through the GroupTestSupport helpers. The invite screen's QR code is decoded with
 * ZXing and compared with the invite text built for the same group, and scans on the inventory
 * screen are fed that text or other text. Native graphics mode is set because the QR must be a
 * real bitmap whose pixels can be read back. Transfer, leave and remove go through the group
 * screen's submit button and list cells. Each test then waits for the backend's toast and rereads
 * groups().
 */
package com.sysato.icebox.ui.activity;

import static com.sysato.icebox.ui.activity.GroupTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.icebox.core.bean.UserGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubs.host.HostApp;

/** Family groups: the group screen, the invite QR and joining by scanning it on the inventory screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupManagementActivityTest {

    private static GroupManagementActivity groupScreen() {
        // The screen loads its members asynchronously, so the helper returns only once the list
        // has an adapter and at least one child view.
        GroupManagementActivity screen = Robolectric.buildActivity(GroupManagementActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestSupport.until(() -> list.getAdapter() != null && list.getChildCount() > 0, 15000);
        return screen;
    }

    @Test
    public void ownerSeesTheGroupAndInvitesWithAQr() throws Exception {
        // The account's own group exists right after login, before the screen is opened.
        String mobile = freshMobile();
        String account = loginBySms(mobile);
        UserGroup group = groups().get(0);

        GroupManagementActivity screen = groupScreen();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount()); // the owner and the add button
        View owner = list.getChildAt(0);
        // The default name is 用户 plus the last four digits: for 13712345678, substring(7) gives
        // 5678.
        assertEquals("用户" + mobile.substring(7), ((TextView) owner.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, owner.findViewById(R.id.tv_admin).getVisibility());
        Button submit = screen.findViewById(R.id.bt_submit);
        assertEquals("转让", submit.getText().toString());
        // With only the owner in the group, transfer stays disabled.
        assertFalse(submit.isEnabled()); // nobody to hand the group to

        list.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InviteMemberActivity.class.getName(), next.getComponent().getClassName());
        InviteMemberActivity invite = Robolectric.buildActivity(InviteMemberActivity.class, next).setup().visible().get();
        TestSupport.idle(200);
        ImageView qr = invite.findViewById(R.id.iv_invite_qrcode);
        // The QR is drawn asynchronously; the wait ends once the ImageView holds a bitmap
        // drawable.
        TestSupport.until(() -> qr.getDrawable() instanceof BitmapDrawable, 5000);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The decoded text must equal the invite built from the group code, the owner's account
        // and the owner's display name.
        assertEquals(invite(group.getGroupCode(), account, "用户" + mobile.substring(7)), read(bitmap));
    }

    /** Reads the shown QR as a scanner would; ZXing's finder misses a few of these perfectly sharp codes without the pure-barcode hint. */
    private static String read(Bitmap qr) throws Exception {
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        // The pixels are read as ARGB ints, row stride w, which is the format RGBLuminanceSource
        // expects.
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void scanningAnInviteSendsTheJoinRequest() {
        String ownerMobile = freshMobile();
        String owner = loginBySms(ownerMobile);
        String groupCode = groups().get(0).getGroupCode();
        // Logging in as the joiner last makes the joiner's session the current one, so the scan
        // acts as a second account.
        String joiner = loginBySms(freshMobile());

        PhoneMainActivity main = inventoryScreen();
        scan(main, invite(groupCode, owner, "用户" + ownerMobile.substring(7)));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_positive).performClick();
        // Both the server-side join request and the success toast are awaited, each for up to
        // 10000 ms.
        TestSupport.until(() -> HostApp.backend().hasJoinRequest(groupCode, joiner), 10000);
        TestSupport.until(() -> main.getString(R.string.join_group_success).equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void scanRefusesWhatIsNotAnotherAccountsInvite() {
        String mobile = freshMobile();
        String account = loginBySms(mobile);
        String groupCode = groups().get(0).getGroupCode();
        PhoneMainActivity main = inventoryScreen();

        // Text that is not an invite is refused with a toast and opens no dialog.
        scan(main, "https://example.com/not/an/invite");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // An invite from the logged-in account itself is also refused.
        scan(main, invite(groupCode, account, "me"));
        assertEquals("同一账号无法执行此操作！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ownerHandsTheGroupOverThenLeaves() {
        // The array's element 2 is used below as the joiner's account name, and element 1 is
        // compared with the group code after leaving.
        String[] family = family();
        GroupManagementActivity screen = groupScreen();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The four cells are the owner, the joiner, add and delete.
        TestSupport.until(() -> list.getAdapter().getItemCount() == 4, 10000); // owner, joiner, add, delete
        Button submit = screen.findViewById(R.id.bt_submit);
        assertEquals("转让", submit.getText().toString());
        submit.performClick(); // transfer mode
        TestSupport.idle(100);
        assertEquals("完成", submit.getText().toString());
        assertFalse(submit.isEnabled()); // nobody picked yet
        // Cell 1 is the joiner; picking them enables the finish button.
        list.getChildAt(1).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        TestSupport.until(() -> "转让群组成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        TestSupport.idle(100);
        // After the transfer the joiner sorts first among the members, and the button turns into
        // leave.
        assertEquals(family[2], groups().get(0).getSortedGroupMembers().get(0).getAccountName());
        assertEquals("退出群组", submit.getText().toString()); // now an ordinary member

        submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.until(() -> "退出群组成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        TestSupport.idle(100);
        // Leaving puts the former owner alone in a new group with a different code.
        assertEquals(1, groups().get(0).getMembers().size()); // back in a group of one's own
        assertFalse(family[1].equals(groups().get(0).getGroupCode()));
    }

    @Test
    public void ownerRemovesAMember() {
        family();
        GroupManagementActivity screen = groupScreen();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestSupport.until(() -> list.getAdapter().getItemCount() == 4, 10000);
        // Cell 3 is the delete button, which switches the list into remove mode before the
        // joiner's cell is tapped.
        list.getChildAt(3).performClick(); // the delete button
        TestSupport.idle(100);
        list.getChildAt(1).performClick(); // the joiner
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        TestSupport.idle(100);
        // With the joiner gone, the delete cell is hidden again, leaving the owner and the add
        // button.
        assertEquals(2, list.getAdapter().getItemCount()); // the owner and the add button
        assertEquals(1, groups().get(0).getMembers().size());
    }
}
