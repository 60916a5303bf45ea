/*
 * Password reset form: a throttled click on the commit button checks the two password fields and
 * asks ResetPasswordPresenter to change the password. The presenter's stored password is passed as
 * the old value and the typed one as the new value. onChangeStarted opens a loading dialog;
 * onPasswordChanged and showEmpty call hideLoading and drop the reference, and success also pops
 * this fragment off the back stack.
 */
package com.sysato.icebox.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.peiqifresh.icebox.R;
import com.sysato.common.util.LoadingDialogs;
import com.sysato.icebox.base.fragment.FridgeBaseFragment;
import com.sysato.icebox.contract.PasswordContract;
import com.sysato.icebox.presenter.ResetPasswordPresenter;
import com.sysato.icebox.util.CollectionUtils;

import java.util.concurrent.TimeUnit;

/**
 * 重设登录密码
 */
@Deprecated
public class RetrievePasswordFragment extends FridgeBaseFragment<ResetPasswordPresenter> implements PasswordContract.View2{
    @BindView(R.id.et_telephone)
    EditText et_telephone;
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;
    @BindView(R.id.tv_get_auth_code)
    TextView tv_get_auth_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_repeat)
    EditText et_pwd_repeat;
    @BindView(R.id.bt_commit)
    Button bt_commit;
    /**
     * Loading dialog opened by onChangeStarted; its dismiss listener hides the keyboard.
     */
    private Dialog loadingDialog;

    private void onDialogDismissed(DialogInterface dialog){
        CollectionUtils.hideSoftInput(activity.getWindow());
    }

    /**
     * Both fields must be non-empty and equal as typed; they are not trimmed, so a space counts as
     * a character, and "abc" with "abc " is rejected as different. Only when both checks pass does
     * it show loading and send the change.
     */
    private void submitNewPassword(Object o) throws Exception {
        CharSequence password = et_pwd.getText();
        CharSequence passwordRepeat = et_pwd_repeat.getText();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordRepeat)){
            showToast("密码为空");
            return;
        }
        if (!password.toString().equals(passwordRepeat.toString())){
            showToast("密码不一致，请重新输入");
            return;
        }
        showLoading();
        presenter.changePassword(presenter.getPassword(), password.toString());
    }

    private boolean hasPresenter(Object o) throws Exception {
        return presenter != null;
    }

    /**
     * Clicks within 1 second of an accepted one are dropped, and clicks are ignored while no
     * presenter is attached.
     */
    private void bindCommitClick(){
        presenter.addDisposable(RxView.clicks(bt_commit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .filter(click -> hasPresenter(click))
                .subscribe(click ->submitNewPassword(click)));
    }

    @Override
    public void onChangeStarted() {
        loadingDialog = LoadingDialogs.showLoadingDialog(activity, getString(R.string.committing));

        loadingDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retrieve_password;
    }

    @Override
    protected void initData() {
        bindCommitClick();
    }

    /**
     * Pops back to the previous fragment before showing the success toast.
     */
    @Override
    public void onPasswordChanged() {
        hideLoading();
        loadingDialog = null;
        getFragmentManager().popBackStack();
        showToast(getString(R.string.password_reset_success));
    }

    @Override
    public void showEmpty() {
        hideLoading();
        loadingDialog = null;
    }

    /**
     * Puts the cursor in the phone field each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        et_telephone.requestFocus();
    }
}
