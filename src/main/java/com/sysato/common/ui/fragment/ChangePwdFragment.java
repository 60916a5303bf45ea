/*
 * Changes the signed-in user's password. The phone number from the presenter's user info is shown
 * as a hint. The toolbar action checks the three inputs and hands the passwords to the presenter,
 * which reports back through clearInput on success or showChangePasswordError on failure. The
 * forgotten-password link asks for confirmation in a popup, then swaps in a
 * RetrievePasswordFragment that receives the same phone number.
 */
package com.sysato.common.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.sysato.common.R;
import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.common.contract.SettingsContract;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.presenter.AccountBindPresenter;
import com.sysato.common.ui.widget.ClearableEditText;
import com.sysato.common.util.AppUtils;

public class ChangePwdFragment extends BaseFragment<AccountBindPresenter> implements View.OnClickListener, SettingsContract.SettingsView {
    protected TextView toolbarTitle;
    private ImageView toolbarLogo;
    protected Button confirmButton;
    protected TextView mobileText;
    protected ClearableEditText oldPwdInput;
    protected ClearableEditText newPwdInput;
    protected ClearableEditText repeatPwdInput;
    protected TextView forgetPwdView;
    protected View contentView;
    private UserInfo userInfo;
    /**
     * Created once in initData and reused each time the forgotten-password popup is confirmed.
     */
    private RetrievePasswordFragment retrievePwdFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    protected void initView(View rootView) {
        toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        toolbarLogo = rootView.findViewById(R.id.toolbar_logo);
        confirmButton = rootView.findViewById(R.id.toolbar_action_button);
        mobileText = rootView.findViewById(R.id.et_mobile);
        oldPwdInput = rootView.findViewById(R.id.et_old_pwd);
        newPwdInput = rootView.findViewById(R.id.et_new_pwd);
        repeatPwdInput = rootView.findViewById(R.id.et_repeat_pwd);
        forgetPwdView = rootView.findViewById(R.id.tv_forget_pwd);
        forgetPwdView.setOnClickListener(this);
        toolbarLogo.setOnClickListener(this);
        confirmButton.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("完成");
        confirmButton.setOnClickListener(this);
        toolbarTitle.setText(R.string.change_pwd_title);
    }

    @Override
    protected void initData() {
        // Requires the presenter to return user info, since a null result fails at getTel below.
        userInfo = presenter.getUserInfo();
        retrievePwdFragment = new RetrievePasswordFragment();
        mobileText.setHint(userInfo.getTel());
    }

    private void submitChange() {
        String oldPwd = oldPwdInput.getText().toString().trim();
        String newPwd = newPwdInput.getText().toString().trim();
        String repeatPwd = repeatPwdInput.getText().toString().trim();
        hideSoftInput(activity.getWindow());
        // Checks run in order and stop at the first failure: an empty old password, then an
        // invalid new one, then a repeat that differs. For example, a valid new password with a
        // different repeat shows only the mismatch toast, and nothing is submitted.
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("原密码不能为空");
        } else {
            if (!AppUtils.isValidPassword(newPwd)) {
                showToast("密码必须为8-16为字母和数字的组合");
            } else {
                if (!newPwd.equals(repeatPwd)) {
                    showToast("两次输入的密码不相同");
                } else {
                    // The presenter takes the new password first and the old password second. The
                    // loading shown here is hidden in clearInput or showChangePasswordError.
                    presenter.submitForm(newPwd, oldPwd);
                    showLoading();
                }
            }
        }
    }


    /**
     * Success callback. It hides the loading shown in submitChange, then finishes the whole host
     * activity, not just this fragment.
     */
    @Override
    public void clearInput() {
        hideLoading();
        showToast("密码修改成功");
        activity.finish();
    }

    @Override
    public void showChangePasswordError(String message) {
        // Failure callback. Nothing is cleared, so the user can correct the inputs and submit
        // again.
        hideLoading();
        showToast(message);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_forget_pwd) {
            hideSoftInput(activity.getWindow());
            // The popup body ends with the user's phone number. Confirming opens the retrieve
            // fragment, and cancelling runs the empty onCancel.
            new XPopup.Builder(activity).asConfirm(
                    "",
                    "你已绑定当前手机号，可以通过短信验证码重置密码，是否发送验证码到" + userInfo.getTel(),
                    "取消",
                    "确定",
                    this::openRetrieveFragment,
                    ChangePwdFragment::onCancel,
                    false
            ).bindLayout(R.layout.default_mall_dialog)
                    .show();
        } else if (view.getId() == R.id.toolbar_action_button) {
            submitChange();
        } else if (view.getId() == R.id.toolbar_logo) {
            activity.onBackPressed();
        }
    }

    /**
     * Empty cancel listener, so dismissing the popup is all that happens.
     */
    private static void onCancel() {
    }

    private void openRetrieveFragment() {
        // The retrieve fragment receives the phone number under the "telephone" key.
        Bundle args = new Bundle();
        args.putString("telephone", userInfo.getTel());
        retrievePwdFragment.setArguments(args);
        // The retrieve fragment replaces fl_container without a back-stack entry, so back does not
        // pop this transaction to return to the form.
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_container, retrievePwdFragment)
                .commit();
    }
}
