/*
 * Exercises the delivery address screens under Robolectric by building
 * ShippingAddressManageActivity for one of its intent actions, and AddressEditActivity from the
 * intent the manage screen started. The two screens therefore run side by side within one test.
 * Started intents are read back through AccountFlows.started() and shadowOf, and the map picker's
 * answer is injected with receiveResult. Asynchronous loads are awaited with TestSupport.until.
 * The stored addresses behind BuyFlows.core() are shared by both screens, which is how a save in
 * the edit screen reaches the manage screen's list.
 */
package com.sysato.mall.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peiqifresh.icebox.R;
import com.peiqifresh.icebox.TestSupport;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.mall.BuyFlows;
import com.sysato.mall.core.bean.ShippingAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Delivery addresses: manage (add through the edit screen, edit, delete), the edit screen's checks, choosing the default. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressManageActivityTest {

    private static ShippingAddressManageActivity open(String action) {
        // setClass pins the component, so only the action differs from test to test.
        return Robolectric.buildActivity(ShippingAddressManageActivity.class, new Intent(action)
                .setClass(RuntimeEnvironment.getApplication(), ShippingAddressManageActivity.class)).setup().visible().get();
    }

    private static ShippingAddressManageActivity choose(long addrId) {
        // Like open, but always with the chooser action and an "addrId" extra naming the address
        // the caller had picked.
        return Robolectric.buildActivity(ShippingAddressManageActivity.class, new Intent("com.sysato.mall.intent.action.CHOOSE_DELIVERY_ADDRESS")
                .putExtra("addrId", addrId).setClass(RuntimeEnvironment.getApplication(), ShippingAddressManageActivity.class)).setup().visible().get();
    }

    private static AddressEditActivity edit(Intent intent) {
        // The intent is copied, so its action and extras such as "shipping_address" stay as the
        // sender set them and only the target class changes.
        return Robolectric.buildActivity(AddressEditActivity.class, new Intent(intent)
                .setClass(RuntimeEnvironment.getApplication(), AddressEditActivity.class)).setup().visible().get();
    }

    private static int rows(RecyclerView list) {
        // Zero while no adapter is attached, so waiting conditions can poll before the first load
        // sets one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The place the map screen hands back (SwitchAddressMapActivity, request 1). */
    private static void pickOnMap(AddressEditActivity edit) {
        edit.findViewById(R.id.rl_address).performClick();
        // The started intent is reused as the request when the result is handed back, so the edit
        // screen receives the answer to the request it made.
        Intent map = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(SwitchAddressMapActivity.class.getName(), map.getComponent().getClassName());
        // The fixed place returned by the map; its addr is what tv_address must show afterwards.
        ShippingAddress place = new ShippingAddress();
        place.setProvince("北京市");
        place.setCity("北京市");
        place.setArea("东城区");
        place.setAddr("王府井大街1号");
        place.setLatitude("39.91");
        place.setLongitude("116.41");
        shadowOf(edit).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("shipping_address", place));
    }

    private static void fill(AddressEditActivity edit, String doorplate, String receiver, String mobile) {
        ((EditText) edit.findViewById(R.id.et_doorplate)).setText(doorplate);
        ((EditText) edit.findViewById(R.id.et_receiver)).setText(receiver);
        ((EditText) edit.findViewById(R.id.et_mobile)).setText(mobile);
    }

    @Test
    public void addEditAndDeleteFromTheManageScreen() {
        // The empty-list layout awaited below depends on this buyer having no address yet.
        BuyFlows.freshBuyer();
        ShippingAddressManageActivity manage = open("com.sysato.mall.intent.action.MANAGE_DELIVERY_ADDRESS");
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        TestSupport.until(() -> manage.findViewById(R.id.ll_not_address).getVisibility() == View.VISIBLE, 15000);

        // The result is dropped so that get(0) after the tap is the intent started by the toolbar
        // button.
        AccountFlows.started();
        manage.findViewById(R.id.toolbar_action_button).performClick();
        Intent add = AccountFlows.started().get(0);
        assertEquals("com.sysato.mall.intent.action.NEW_DELIVERY_ADDRESS", add.getAction());
        AddressEditActivity edit = edit(add);
        pickOnMap(edit);
        assertEquals("王府井大街1号", text(edit.getWindow().getDecorView(), R.id.tv_address));
        fill(edit, "3号楼501", "钱一", "13911112222");
        edit.findViewById(R.id.rb_tag_home).performClick();
        edit.findViewById(R.id.bt_save).performClick();
        // The toast is read only once the edit screen has finished, after the save went through.
        TestSupport.until(edit::isFinishing, 15000);
        assertEquals("地址保存成功", ShadowToast.getTextOfLatestToast());
        TestSupport.until(() -> rows(list) == 1, 15000); // the manage screen reloads on the change event
        View row = BuyFlows.row(list, 0);
        // Receiver and mobile are joined with two spaces, the doorplate goes to the subtitle, and
        // the home tag shows as 家.
        assertEquals("钱一  13911112222", text(row, R.id.tv_summary));
        assertEquals("3号楼501", text(row, R.id.tv_sub_title));
        assertEquals("家", text(row, R.id.tv_tag));

        // a tap opens it for editing
        row.performClick();
        // A row tap starts the edit action carrying that row's address, so the edit screen opens
        // pre-filled with receiver 钱一.
        Intent editIntent = AccountFlows.started().get(0);
        assertEquals("com.sysato.mall.intent.action.EDIT_DELIVERY_ADDRESS", editIntent.getAction());
        AddressEditActivity change = edit(editIntent);
        assertEquals("钱一", ((EditText) change.findViewById(R.id.et_receiver)).getText().toString());
        ((EditText) change.findViewById(R.id.et_receiver)).setText("钱二");
        change.findViewById(R.id.bt_save).performClick();
        TestSupport.until(change::isFinishing, 15000);
        // The row is fetched again inside the condition because the reload may rebind or replace
        // the earlier view.
        TestSupport.until(() -> text(BuyFlows.row(list, 0), R.id.tv_summary).startsWith("钱二"), 15000);

        // and deleted from the edit screen
        BuyFlows.row(list, 0).performClick();
        AddressEditActivity delete = edit(AccountFlows.started().get(0));
        // In edit mode the toolbar button asks to delete, and the dialog's positive button carries
        // it out.
        delete.findViewById(R.id.toolbar_action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        TestSupport.until(delete::isFinishing, 15000);
        TestSupport.until(() -> rows(list) == 0, 15000);
        // Reading the stored list shows the delete reached storage, not only the on-screen list.
        assertTrue(BuyFlows.core().getAddresses().blockingFirst().isEmpty());
    }

    @Test
    public void emptyReceiverAndWrongPhoneAreRefused() {
        BuyFlows.freshBuyer();
        // Each step below corrects the previous fault, so the next check's message becomes the
        // latest toast: address, then receiver, then phone.
        AddressEditActivity edit = edit(new Intent("com.sysato.mall.intent.action.NEW_DELIVERY_ADDRESS"));
        edit.findViewById(R.id.bt_save).performClick();
        // Nothing has been picked on the map yet, so the address check fails first.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        pickOnMap(edit);
        TestSupport.idle(1100); // the save button takes one tap a second
        // A receiver made of a single space is refused like an empty one.
        fill(edit, "3号楼501", " ", "13911112222");
        edit.findViewById(R.id.bt_save).performClick();
        assertEquals("联系人至少输入一个字", ShadowToast.getTextOfLatestToast());
        TestSupport.idle(1100);
        // Seven digits fail the phone check.
        fill(edit, "3号楼501", "钱一", "1391111");
        edit.findViewById(R.id.bt_save).performClick();
        assertEquals("请填写正确的电话号码", ShadowToast.getTextOfLatestToast());
        // The pause gives any save that slipped through time to finish the screen before the
        // checks that it stayed open and stored nothing.
        TestSupport.idle(500);
        assertFalse(edit.isFinishing());
        assertTrue(BuyFlows.core().getAddresses().blockingFirst().isEmpty());
    }

    @Test
    public void choosingTheDeliveryAddressForHomeMakesItTheDefault() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("李一"); // the first address is the default
        BuyFlows.addAddress("李二");
        // With the default-chooser action, picking a row both returns it and makes it the default.
        ShippingAddressManageActivity choose = open("com.sysato.mall.intent.action.CHOOSE_DEFAULT_DELIVERY_ADDRESS");
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        TestSupport.until(() -> rows(list) == 2, 15000);
        // Row 0 is 李一, the default from the first addAddress, so its mark holds a drawable.
        assertNotNull(((android.widget.ImageView) BuyFlows.row(list, 0).findViewById(R.id.iv_mark)).getDrawable()); // the default's tick
        // nearby places: AMap's location answers with an error here (no location permission), which the screen lists as one "定位失败" row
        RecyclerView nearby = choose.findViewById(R.id.rv_nearby);
        TestSupport.until(() -> rows(nearby) == 2, 15000); // the row and the "更多地址" footer
        PoiItem failed = (PoiItem) ((BaseQuickAdapter) nearby.getAdapter()).getData().get(0);
        assertEquals("定位失败", failed.getTitle());
        // The "error_address" ad code marks the placeholder row built from the location error.
        assertEquals("error_address", failed.getAdCode());
        BuyFlows.row(list, 1).performClick();
        assertTrue(choose.isFinishing());
        // The chosen address comes back in the result under "shipping_address".
        ShippingAddress picked = shadowOf(choose).getResultIntent().getParcelableExtra("shipping_address");
        assertEquals("李二", picked.getReceiver());
        // The new default is stored after the screen has finished, so this polls until 李二 is first
        // in the stored list with isCommonAddr set.
        TestSupport.until(() -> {
            List<ShippingAddress> all = BuyFlows.core().getAddresses().blockingFirst();
            return "李二".equals(all.get(0).getReceiver()) && all.get(0).isCommonAddr();
        }, 15000);
    }

    @Test
    public void backLeavesTheChooserWhenItsAddressIsNoLongerListed() {
        BuyFlows.freshBuyer();
        BuyFlows.addAddress("李一");
        ShippingAddressManageActivity choose = choose(1L); // an address since deleted
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        TestSupport.until(() -> rows(list) == 1, 15000);
        // The id passed in matches none of the listed rows, and back then finishes the chooser
        // without asking.
        choose.onBackPressed();
        assertTrue(choose.isFinishing());
    }

    @Test
    public void leavingAnUnchangedDeliverableAddressAsksNothing() {
        BuyFlows.freshBuyer();
        AddressEditActivity add = edit(new Intent("com.sysato.mall.intent.action.NEW_DELIVERY_ADDRESS"));
        pickOnMap(add);
        fill(add, "3号楼501", "钱一", "13911112222");
        add.findViewById(R.id.rb_tag_home).performClick();
        add.findViewById(R.id.bt_save).performClick();
        TestSupport.until(add::isFinishing, 15000);

        // the chooser lists it as deliverable from the current shop; its mark opens it for editing
        ShippingAddressManageActivity choose = choose(-1L);
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        TestSupport.until(() -> rows(list) == 1, 15000);
        AccountFlows.started();
        // The mark, not the row itself, starts the edit action, and the address it carries is
        // flagged deliverable.
        BuyFlows.row(list, 0).findViewById(R.id.iv_mark).performClick();
        Intent editIntent = AccountFlows.started().get(0);
        assertTrue(((ShippingAddress) editIntent.getParcelableExtra("shipping_address")).isDeliverable());
        AddressEditActivity change = edit(editIntent);
        // Back on an unchanged, deliverable address finishes at once, with no dialog.
        change.onBackPressed();
        assertTrue(change.isFinishing());
    }
}
