/*
 * Lets the user enter a redeem code by typing it or by scanning it through CaptureActivity with
 * request code 1, then sends a non-empty code to the presenter. A successful scan writes the code
 * into the input field. The presenter's view callbacks report back through toasts.
 */
package com.sysato.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.AccountSecurityContract;
import com.sysato.mall.presenter.ConfirmPresenter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class RedeemCouponActivity extends MallBaseActivity<ConfirmPresenter> implements View.OnClickListener, AccountSecurityContract.View {
    protected TextView toolbarTitle;
    protected MaskableImageView scanQrButton;
    protected EditText promoCodeInput;
    protected Button redeemButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redeem_coupon;
    }

    private void initViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        scanQrButton = findViewById(R.id.iv_scan_qr_code);
        // The activity is the click listener for both the scan and redeem buttons, and onClick
        // tells them apart by view id.
        scanQrButton.setOnClickListener(this);
        promoCodeInput = findViewById(R.id.et_promo_code);
        redeemButton = findViewById(R.id.bt_redeem);
        redeemButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {}

    @Override
    protected void initView() {
        // 初始化控件
        initViews();
        // 设置标题
        toolbarTitle.setText(R.string.redeem_coupons);
    }

    @Override
    public void showSecurityTip(String message) {
        showToast(message);
    }

    @Override
    public void showSecurityStart() {
        showToast("兑换成功，请前往优惠券界面查看");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果（在界面上显示）
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only results for request code 1 with RESULT_OK are handled, and a cancelled scan
            // changes nothing.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The input is filled only when result_type is 1 and the string is non-empty, and
                // any other result type is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (!TextUtils.isEmpty(result)){
                        promoCodeInput.setText(result);
                        // Moves the cursor to the end of the scanned code so the user can keep
                        // editing it.
                        promoCodeInput.setSelection(promoCodeInput.getText().length());
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_scan_qr_code) {
            //打开扫描界面扫描条形码或二维码
            Intent openCameraIntent = new Intent(RedeemCouponActivity.this, CaptureActivity.class);
            // Request code 1 must match the check in onActivityResult, or the scan result is
            // dropped.
            startActivityForResult(openCameraIntent, 1);
        } else if (v.getId() == R.id.bt_redeem) {
            // 对应兑换码的事项就是发起指定请求
            String redeemCode = promoCodeInput.getText().toString();
            // An empty field only shows a hint toast and sends no request. Input of only spaces is
            // not empty, so it is still sent.
            if (TextUtils.isEmpty(redeemCode)){
                // 提示用户输入兑换码
                showToast("请输入兑换码或扫码获得兑换码");
                return;
            }
            presenter.verifyPassword(redeemCode);
        }
    }
}
