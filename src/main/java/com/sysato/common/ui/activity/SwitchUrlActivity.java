/*
 * Screen for changing the host the app talks to. initData shows the presenter's current host as
 * the input hint and wires up two buttons. Confirm passes the typed host to presenter.loadProfile,
 * and reset calls presenter.requestCode. Both paths then log out through BaseApplication and close
 * the screen.
 */
package com.sysato.common.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.contract.LoginContract;
import com.sysato.common.presenter.SessionPresenter;
import com.sysato.common.ui.widget.ClearableEditText;

public class SwitchUrlActivity extends BaseActivity<SessionPresenter> implements LoginContract.LoginView {

    protected TextView toolbarTitle;

    protected ClearableEditText hostInput;
    protected Button confirmButton;
    protected Button resetButton;
    protected LinearLayout loginPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_url;
    }

    @Override
    protected void initData() {
        // The hint is set only when getPhoneNumber returns a non-empty value; TextUtils.isEmpty
        // treats both null and "" as empty, so in those cases the hint is left unchanged.
        String host = presenter.getPhoneNumber();
        if (!TextUtils.isEmpty(host)) {
            hostInput.setHint("当前域名:" + host);
        }

        confirmButton.setOnClickListener(this::onConfirmClicked);

        resetButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void initView() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        hostInput = (ClearableEditText) findViewById(R.id.et_host);
        confirmButton = (Button) findViewById(R.id.bt_confirm);
        resetButton = (Button) findViewById(R.id.bt_reset);
        loginPanel = (LinearLayout) findViewById(R.id.ll_login_panel);
        toolbarTitle.setText("更改主机");
    }

    /**
     * Reset and confirm both end with logout and finish, so on either path the user leaves this
     * screen without a session.
     */
    private void onBackClicked(View v) {
        presenter.requestCode();
        BaseApplication.getInstance().logout();
        showToast("重置成功");
        finish();
    }

    private void onConfirmClicked(View v) {
        String host = hostInput.getText().toString();
        // isEmpty checks length only, so a host of " " passes this check and reaches loadProfile
        // unchanged.
        if (host.isEmpty()) {
            showToast("主机名不能为空");
            return;
        }

        presenter.loadProfile(host);
        showToast("更改成功");
        BaseApplication.getInstance().logout();
        finish();
    }

}
