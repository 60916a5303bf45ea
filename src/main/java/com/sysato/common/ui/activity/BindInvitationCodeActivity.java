/*
 * A screen for entering an invitation code. On start it shows a loading state and asks the
 * presenter to refresh. If showError then receives a non-empty value, the code field displays it
 * and is locked. Redeem sends the trimmed code to the presenter. The toolbar's skip button only
 * closes the screen. When the screen is destroyed it posts a Stub event on RxBus, unless a bind
 * succeeded first.
 */
package com.sysato.common.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.bus.RxBus;
import com.sysato.common.contract.OrderContract;
import com.sysato.common.core.event.Stub;
import com.sysato.common.presenter.InviteCodePresenter;
import com.sysato.common.ui.widget.MaskableImageView;

public class BindInvitationCodeActivity extends BaseActivity<InviteCodePresenter>
        implements View.OnClickListener, OrderContract.OrderView {

    protected TextView toolbarTitle;
    protected MaskableImageView scanQrImage;
    protected EditText promoCodeInput;
    protected Button redeemButton;
    protected Button skipButton;


    /**
     * Starts true and is cleared only by showBindSuccess, so leaving by skip, by back, or in any
     * other way still posts the Stub.
     */
    private boolean notifyOnDestroy = true;

    private void bindViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        scanQrImage = findViewById(R.id.iv_scan_qr_code);
        promoCodeInput = findViewById(R.id.et_promo_code);
        redeemButton = findViewById(R.id.bt_redeem);
        redeemButton.setOnClickListener(this);
        // Reuses the toolbar's action button as a visible skip button.
        skipButton = findViewById(R.id.toolbar_action_button);
        skipButton.setText("跳过");
        skipButton.setVisibility(View.VISIBLE);
        skipButton.setOnClickListener(this);
    }

    @Override
    public void showBindSuccess() {
        showToast("提交成功");
        // The flag must be cleared before finish, so that onDestroy sees it and posts nothing
        // after a successful bind.
        notifyOnDestroy = false;
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_invitation_code;
    }

    @Override
    public void showBindError(String message) {
        showToast(message);
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.refreshOrders();
    }

    @Override
    public void showError(String err) {  //显示已绑定邀请码
        hideLoading();
        // An empty or null value only ends the loading state; the input stays editable.
        if (!TextUtils.isEmpty(err)) {
            promoCodeInput.setText("已绑定邀请码:"+err);
            promoCodeInput.setEnabled(false);
            promoCodeInput.setCursorVisible(false);
        }
    }


    @Override
    protected void initView() {
        bindViews();
        toolbarTitle.setText(R.string.bind_invitation_code_activity_title);
    }


    @Override
    public void showEmpty(String err) {
        hideLoading();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_redeem) {
            // Empty input shows a toast and returns before the presenter is called.
            if (promoCodeInput.getText().toString().isEmpty()) {
                showToast("邀请码不能为空");
                return;
            }

            presenter.loadOrders(promoCodeInput.getText().toString().trim());
        } else if (view.getId() == R.id.toolbar_action_button) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, while the activity is still tearing down, so subscribers
        // hear that the screen closed without a successful bind.
        if (notifyOnDestroy) {
            RxBus.getInstance().post(new Stub());
        }
        super.onDestroy();
    }
}
