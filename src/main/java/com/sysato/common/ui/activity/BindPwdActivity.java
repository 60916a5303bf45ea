/*
 * Lets a signed-in user set a login password, with the stored phone number shown as a hint. The
 * toolbar action button checks the two entries and passes the password to SetPasswordPresenter
 * through loadItems. It then shows a loading state, which showSetPasswordError or
 * showSetPasswordSuccess hides when the presenter reports back. Skip and success both finish the
 * screen, and onDestroy then opens the invitation code screen.
 */
package com.sysato.common.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.contract.RegisterContract;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.presenter.SetPasswordPresenter;
import com.sysato.common.ui.widget.ClearableEditText;
import com.sysato.common.util.AppUtils;

/**
 * 设置登录密码
 */
public class BindPwdActivity extends BaseActivity<SetPasswordPresenter> implements RegisterContract.RegisterView, View.OnClickListener {
	protected TextView titleView;
	protected Button actionButton;

	protected TextView mobileView;
	protected ClearableEditText newPwdEditText;
	protected ClearableEditText repeatPwdEditText;
	protected TextView skipView;


	@Override
	public void showSetPasswordError(String message) {
		hideLoading();
		showToast(message);
	}


	@Override
	public void showSetPasswordSuccess() {
		hideLoading();
		showToast("设置密码成功");
		finish();
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_pwd;
	}


	@Override
	protected void initData() {
		// mobileView is assigned in initViews, so this needs initView to have run first; with no
		// stored user the hint stays empty.
		UserInfo userInfo = presenter.getUserInfo();
		if (userInfo != null) {
			mobileView.setHint(userInfo.getTel());
		}
	}


	@Override
	protected void initView() {
		initViews();

		actionButton.setTextColor(getResources().getColor(R.color.colorAccent));
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText("完成");
		// The action button gets its click listener here, not in initViews, so clicks reach
		// onClick only after this setup.
		actionButton.setOnClickListener(this);

		titleView.setText(R.string.change_pwd_title);
	}

	private void initViews() {
		titleView = findViewById(R.id.toolbar_title);
		actionButton = findViewById(R.id.toolbar_action_button);

		mobileView = findViewById(R.id.et_mobile);
		newPwdEditText = findViewById(R.id.et_new_pwd);
		repeatPwdEditText = findViewById(R.id.et_repeat_pwd);
		skipView = findViewById(R.id.tv_skip);
		skipView.setOnClickListener(this);
	}


	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.tv_skip) {
			finish();
		} else if (view.getId() == R.id.toolbar_action_button) {
			submitNewPassword();
		}
	}


	/**
	 * 提交新密码
	 */
	private void submitNewPassword() {
		String newPwd = newPwdEditText.getText().toString().trim();
		String repeatPwd = repeatPwdEditText.getText().toString().trim();
		hideKeyboard(getWindow());

		// Both entries are trimmed before the checks, so leading or trailing spaces never count;
		// the format check runs before the match check.
		if (!AppUtils.isValidPassword(newPwd)) {
			showToast("密码必须为8-16为字母和数字的组合");
			return;
		} else if (!newPwd.equals(repeatPwd)) {
			showToast("两次输入的密码不相同");
			return;
		}

		// Loading is shown after the request is issued; whichever presenter callback answers hides
		// it again.
		presenter.loadItems(newPwd);
		showLoading();
	}


	@Override
	protected void onDestroy() {
		// Every way out of this screen opens BindInvitationCodeActivity: skip, success or back. A
		// rotation recreates this screen and is no way out.
		if (!isChangingConfigurations())
			navigateTo(BindInvitationCodeActivity.class);

		super.onDestroy();
	}
}
