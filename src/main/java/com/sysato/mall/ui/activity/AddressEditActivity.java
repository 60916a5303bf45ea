/*
 * Edits a shipping address in one of two modes, picked from the launching intent's action:
 * creating a new address, or changing an existing one passed in as a parcelable extra. Both modes
 * are inner classes that share the activity's views. The activity hands clicks, back presses and
 * map-picker results to the current mode. Saving first runs the base mode's field checks, then the
 * subclass copies the fields into its ShippingAddress and asks the presenter to save, update or
 * delete it. The success callbacks post an AddressChangedEvent on RxBus and finish the activity.
 */
package com.sysato.mall.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.dialog.CenterDialogBuilder;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.LoadingDialogs;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.ShippingAddressContract;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.core.event.AddressChangedEvent;
import com.sysato.mall.presenter.ShippingAddressPresenter;

import java.util.concurrent.TimeUnit;

public class AddressEditActivity extends MallBaseActivity<ShippingAddressPresenter> implements
    View.OnClickListener, ShippingAddressContract.View {

  protected TextView toolbarTitle;
  protected TextView addressText;
  protected RelativeLayout addressLayout;
  protected EditText doorplateEdit;
  protected EditText receiverEdit;
  protected EditText mobileEdit;
  protected RadioButton homeTagRadio;
  protected RadioButton companyTagRadio;
  protected RadioButton parentTagRadio;
  protected RadioGroup tagRadioGroup;
  protected Button saveButton;
  protected Button actionButton;
  /**
   * Discard-confirmation dialog, kept so that a second copy is not stacked while one is still
   * showing.
   */
  private CenterDialogBuilder dialog;
  /**
   * Assigned only in initViews from the intent action; every address click, save, back press and
   * map result is delegated to it.
   */
  private AddressEditMode mode;

  /**
   * Bridges the throttled save-click stream into onClick, so save taps follow the same dispatch as
   * other clicks.
   */
  private void onSaveClicked(Object v) throws Exception {
    onClick(saveButton);
  }

  // Shows the cursor once the field is touched; the touch is not consumed
  private static boolean onEditTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      ((EditText) view).setCursorVisible(true);
    }
    // Returning false leaves the touch unconsumed, so the EditText still takes focus and places
    // the cursor as usual.
    return false;
  }

  /**
   * Filter predicate that drops save taps while the presenter is still null.
   */
  private boolean isPresenterReady(Object o) throws Exception {
    return presenter != null;
  }

  private void initViews() {
    String action = getIntent().getAction();
    // The screen cannot choose a mode without an action, so it refuses to start.
    if (TextUtils.isEmpty(action)) {
      throw new IllegalStateException("请通过action启动此activity");
    }
    switch (action) {
      case "com.sysato.mall.intent.action.NEW_DELIVERY_ADDRESS" -> mode = new NewAddressMode();
      case "com.sysato.mall.intent.action.EDIT_DELIVERY_ADDRESS" -> {
        // The existing address arrives under the "shipping_address" extra, the same key the map
        // screen's result uses.
        ShippingAddress address = getIntent().getParcelableExtra("shipping_address");
        mode = new ExistingAddressMode(address);
      }
    }
    toolbarTitle = findViewById(R.id.toolbar_title);
    addressText = findViewById(R.id.tv_address);
    addressLayout = findViewById(R.id.rl_address);
    addressLayout.setOnClickListener(this);
    doorplateEdit = findViewById(R.id.et_doorplate);
    receiverEdit = findViewById(R.id.et_receiver);
    mobileEdit = findViewById(R.id.et_mobile);

    homeTagRadio = findViewById(R.id.rb_tag_home);
    companyTagRadio = findViewById(R.id.rb_tag_company);
    parentTagRadio = findViewById(R.id.rb_tag_parent);
    tagRadioGroup = findViewById(R.id.radio_group);
    saveButton = findViewById(R.id.bt_save);
    // The save button gets no plain click listener, so taps reach it only through this stream.
    // throttleFirst keeps the first tap in each one-second window: taps at 0.0s, 0.4s and 1.2s
    // trigger saves only at 0.0s and 1.2s. The subscription is registered with the presenter
    // through addDisposable.
    this.presenter.addDisposable(
            com.jakewharton.rxbinding2.view.RxView.clicks(saveButton)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .filter(this::isPresenterReady)
                    .subscribe(this::onSaveClicked));
    actionButton = findViewById(R.id.toolbar_action_button);
    View.OnTouchListener touchListener = (view, event) -> AddressEditActivity.onEditTouch(view, event);
    doorplateEdit.setOnTouchListener(touchListener);
    receiverEdit.setOnTouchListener(touchListener);
    mobileEdit.setOnTouchListener(touchListener);
    // Runs after every view is bound, because populate writes into those views.
    toolbarTitle.setText(this.mode.getTitle());
    this.mode.populate();
  }

  private void showDiscardDialog() {
    // Ignores repeat requests while the dialog is visible.
    if (dialog != null && dialog.isShowing()) {
      return;
    }
    dialog = new CenterDialogBuilder(this);
    dialog.cancelable(true).layout(R.layout.common_dialog).gravity(Gravity.CENTER);
    dialog.show();
    ((TextView)dialog.findViewById(R.id.dialog_title)).setText("放弃编辑");
    ((TextView)dialog.findViewById(R.id.dialog_content)).setText("地址信息未保存，确定现在离开吗？");
    // Both buttons go to the activity's onClick: negative only dismisses, positive dismisses and
    // finishes without saving.
    dialog.findViewById(R.id.bt_negative).setOnClickListener(this);
    dialog.findViewById(R.id.bt_positive).setOnClickListener(this);
  }

  @Override
  public void showSaveSuccess() {
    // Tells RxBus subscribers that the address set changed before this screen closes.
    RxBus.getInstance().post(new AddressChangedEvent());
    showToast("地址保存成功");
    finish();
  }

  @Override
  public void showSaveError(Throwable error) {
    showToast("地址保存失败");
  }

  @Override
  public void showUpdateSuccess() {
    RxBus.getInstance().post(new AddressChangedEvent());
    showToast("删除地址成功");
    finish();
  }

  @Override
  public void showUpdateError(Throwable error) {
    showToast(AppUtils.getErrorMessage(error, "删除地址失败"));
  }

  @Override
  protected void initData() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_address_edit;
  }

  @Override
  protected void initView() {
    initViews();
  }

  /**
   * Maps a stored tag label back to its radio button id. Null or any other label gives -1, the
   * same value RadioGroup reports when nothing is checked.
   */
  public int getTagRadioId(String tag) {
    if (tag == null) return -1;
    switch (tag) {
      case "公司" -> {
        return R.id.rb_tag_company;
      }
      case "家" -> {
        return R.id.rb_tag_home;
      }
      case "父母家" -> {
        return R.id.rb_tag_parent;
      }
    }
    return -1;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the one both modes use when opening the map screen. The picked address
    // replaces the mode's address object and the shown address text.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      mode.setAddress(data.getParcelableExtra("shipping_address"));
    }
  }

  @Override
  public void onBackPressed() {
    // True means the mode consumed the press, by showing a dialog. False falls through to the
    // default handling, which closes the screen.
    if (mode.handleBack()) return;
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.rl_address) {
      mode.openMap();
    }
    else if (v.getId() == R.id.bt_save) {
      mode.validateAndSave();
    } else if (v.getId() == R.id.bt_negative) {
      LoadingDialogs.dismissDialog(dialog);
    } else if (v.getId() == R.id.bt_positive) {
      LoadingDialogs.dismissDialog(dialog);
      finish();
    }
  }

  /**
   * Strategy for the two modes. The base class supplies the shared field checks and the default
   * back behaviour.
   */
  private abstract class AddressEditMode {
    public abstract String getTitle();
    public abstract void setAddress(ShippingAddress address);
    public abstract void openMap();
    public abstract void populate();
    /**
     * The default always asks before leaving, whatever the form holds.
     */
    public boolean handleBack() {
      showDiscardDialog();
      return true;
    }

    // Returns true when the input is invalid and saving must stop
    public boolean validateAndSave() {
      if (TextUtils.isEmpty(addressText.getText())
          || addressText.getText().toString().trim().isEmpty()) {
        showToast("请选择收货地址");
        return true;
      }
      if (TextUtils.isEmpty(doorplateEdit.getText())
          || doorplateEdit.getText().toString().trim().isEmpty()) {
        showToast("请补充收货地址");
        return true;
      }
      if (TextUtils.isEmpty(receiverEdit.getText())
          || receiverEdit.getText().toString().trim().isEmpty()) {
        showToast("联系人至少输入一个字");
        return true;
      }

      if (TextUtils.isEmpty(mobileEdit.getText())
          || !com.sysato.mall.util.AppUtils.isMobileNumber(mobileEdit.getText().toString())) {
        showToast("请填写正确的电话号码");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Focus is requested first, since showSoftInput acts on the focused view.
        mobileEdit.requestFocus();
        imm.viewClicked(mobileEdit);
        imm.showSoftInput(mobileEdit, 0);

        return true;
      }
      return false;
    }
  }

  /**
   * Starts from an empty ShippingAddress. A map result replaces it wholesale, and the typed fields
   * are copied in only at save time.
   */
  private class NewAddressMode extends AddressEditMode {
    private ShippingAddress address;

    private NewAddressMode() {
      address = new ShippingAddress();
    }

    @Override
    public String getTitle() {
      return getString(R.string.shipping_address_add_title);
    }

    @Override
    public void setAddress(ShippingAddress newAddress) {
      address = newAddress;
      addressText.setText(address.getAddr());
    }

    @Override
    public void populate() {
    }

    @Override
    public boolean validateAndSave() {
      // The base check returned true, meaning the input is invalid, so nothing is sent.
      if (super.validateAndSave()) return true;
      address.setDoorplate(doorplateEdit.getText().toString().trim());
      address.setReceiver(receiverEdit.getText().toString().trim());
      address.setMobile(mobileEdit.getText().toString().trim());
      int rbId = tagRadioGroup.getCheckedRadioButtonId();
      // The tag is the checked radio's label text, or an empty string when none is checked.
      // getTagRadioId maps these labels back to ids.
      address.setTag(rbId != -1 ? ((RadioButton) findViewById(rbId)).getText().toString() : "");
      ((ShippingAddressPresenter) presenter).saveAddress(address);
      // Always true; onClick does not use the result.
      return true;
    }

    @Override
    public void openMap() {
      // No address extra is sent, so the map screen opens without a current location.
      navigateForResult(SwitchAddressMapActivity.class, 1);
    }
  }

  /**
   * Keeps the untouched original for comparison, plus an edited object that receives form values.
   * Its own dialog field and OnClickListener serve the delete confirmation, so those dialog
   * buttons reach this class's onClick rather than the activity's.
   */
  private class ExistingAddressMode extends AddressEditMode implements View.OnClickListener {
    private ShippingAddress originalAddress;
    private ShippingAddress editedAddress;
    private CenterDialogBuilder dialog;

    private ExistingAddressMode(ShippingAddress originalAddress) {
      this.originalAddress = originalAddress;
      // editedAddress starts as a separate object built from the original. Save and back both
      // compare it with originalAddress using equals.
      editedAddress = new ShippingAddress(originalAddress);
    }

    @Override
    public String getTitle() {
      return getString(R.string.shipping_address_eidt_title);
    }

    @Override
    public void setAddress(ShippingAddress address) {
      // A map result replaces the edited object entirely, so the later equals comparison also
      // covers the newly picked location.
      editedAddress = address;
      addressText.setText(address.getAddr());
    }

    @Override
    public void populate() {
      addressText.setText(originalAddress.getAddr());
      doorplateEdit.setText(originalAddress.getDoorplate());
      receiverEdit.setText(originalAddress.getReceiver());
      mobileEdit.setText(originalAddress.getMobile());
      // An unknown or null tag leaves every radio unchecked.
      int rbId = getTagRadioId(originalAddress.getTag());
      if (rbId != -1) tagRadioGroup.check(rbId);
      // The toolbar action button appears only in this mode, where it serves as the delete
      // trigger.
      actionButton.setVisibility(View.VISIBLE);
      actionButton.setText("删除");
      actionButton.setTextColor(getResources().getColor(R.color.colorPrimary));
      actionButton.setOnClickListener(this);
    }

    @Override
    public boolean validateAndSave() {
      if (super.validateAndSave()) return true;
      editedAddress.setDoorplate(doorplateEdit.getText().toString().trim());
      editedAddress.setReceiver(receiverEdit.getText().toString().trim());
      editedAddress.setMobile(mobileEdit.getText().toString().trim());
      int rbId = tagRadioGroup.getCheckedRadioButtonId();
      editedAddress.setTag(rbId != -1 ? ((RadioButton) findViewById(rbId)).getText().toString() : "");
      // When equals finds no change, no request is sent. showSaveSuccess still posts the event and
      // closes the screen.
      if (editedAddress.equals(originalAddress)) {
        showSaveSuccess();
      } else {
        ((ShippingAddressPresenter) presenter).updateAddress(editedAddress);
      }
      return true;
    }

    // Leaves without asking when nothing was changed
    @Override
    public boolean handleBack() {
      // Copies the current form into editedAddress before comparing. It changes editedAddress
      // itself, which a later save then overwrites with the same values.
      editedAddress.setDoorplate(doorplateEdit.getText().toString().trim());
      editedAddress.setReceiver(receiverEdit.getText().toString().trim());
      editedAddress.setMobile(mobileEdit.getText().toString().trim());
      int rbId = tagRadioGroup.getCheckedRadioButtonId();
      editedAddress.setTag(rbId != -1 ? ((RadioButton) findViewById(rbId)).getText().toString() : "");
      if (editedAddress.equals(originalAddress)) {
        // Unchanged, so the press falls through to the default back handling with no dialog.
        return false;
      }
      return super.handleBack();
    }

    @Override
    public void openMap() {
      Intent intent = new Intent(AddressEditActivity.this, SwitchAddressMapActivity.class);
      // Passes the edited address to the map screen so it can start from the current choice.
      intent.putExtra("shipping_address", editedAddress);
      startActivityForResult(intent, 1);
    }

    private void showDeleteDialog() {
      if (dialog != null && dialog.isShowing()) {
        return;
      }
      dialog = new CenterDialogBuilder(AddressEditActivity.this);
      dialog.cancelable(true).layout(R.layout.common_dialog).gravity(Gravity.CENTER);
      dialog.show();
      ((TextView)dialog.findViewById(R.id.dialog_title)).setText("温馨提示");
      ((TextView)dialog.findViewById(R.id.dialog_content)).setText("确认删除收货地址？");
      // These buttons route to this mode's onClick: negative only dismisses, positive dismisses
      // and requests deletion.
      dialog.findViewById(R.id.bt_negative).setOnClickListener(this);
      dialog.findViewById(R.id.bt_positive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.toolbar_action_button) {
        showDeleteDialog();
      } else if (v.getId() == R.id.bt_negative) {
        LoadingDialogs.dismissDialog(dialog);
      } else if (v.getId() == R.id.bt_positive) {
        LoadingDialogs.dismissDialog(dialog);
        ((ShippingAddressPresenter) presenter).deleteAddress(editedAddress.getAddrId() + "");
      }
    }
  }
}
