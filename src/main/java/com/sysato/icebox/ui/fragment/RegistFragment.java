/*
 * Registration form: a throttled click on the register button reads the five text fields and hands
 * them to RegisterPresenter. onRegisterStarted opens a loading dialog, and onRegisterSuccess or
 * showEmpty close it; success also pops this fragment off the back stack.
 */
package com.sysato.icebox.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.peiqifresh.icebox.R;
import com.sysato.common.util.LoadingDialogs;
import com.sysato.icebox.base.fragment.FridgeBaseFragment;
import com.sysato.icebox.contract.RegisterContract;
import com.sysato.icebox.presenter.RegisterPresenter;
import com.sysato.icebox.util.CollectionUtils;

import java.util.concurrent.TimeUnit;

/**
 * 注册
 */
@Deprecated
public class RegistFragment extends FridgeBaseFragment<RegisterPresenter> implements View.OnClickListener,
        RegisterContract.View2 {
    @BindView(R.id.et_telephone)
    EditText et_telephone;
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;
    @BindView(R.id.tv_get_auth_code)
    TextView tv_get_auth_code;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_repeat)
    EditText et_pwd_repeat;
    @BindView(R.id.bt_regist)
    Button bt_regist;
    /**
     * Loading dialog created by onRegisterStarted and cleared by onRegisterSuccess or showEmpty.
     */
    private Dialog loadingDialog;

    @OnClick({R.id.tv_get_auth_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_auth_code://获取验证码
                break;
        }
    }

    /**
     * Hides the soft keyboard whenever the loading dialog closes.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        CollectionUtils.hideSoftInput(activity.getWindow());
    }

    /**
     * Every field is trimmed, so whitespace-only input arrives as an empty string; no checks
     * happen here, and the presenter gets the trimmed values with the literal "tel" last.
     */
    private void submitRegister(Object o) throws Exception {
        String telephone = et_telephone.getText().toString().trim();
        String account = et_account.getText().toString().trim();
        String authCode = et_auth_code.getText().toString().trim();
        String password = et_pwd.getText().toString().trim();
        String passwordRepeat = et_pwd_repeat.getText().toString().trim();
        presenter.register(telephone, account, authCode, password, passwordRepeat, "tel");
    }

    /**
     * Filter step that drops clicks while no presenter is attached.
     */
    private boolean hasPresenter(Object o) throws Exception {
        return presenter != null;
    }

    /**
     * The first click passes and others within 1 second are dropped; the subscription is handed to
     * presenter.addDisposable.
     */
    private void bindRegisterClick() {
        presenter.addDisposable(RxView.clicks(bt_regist)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .filter(click -> hasPresenter(click))
                .subscribe(click -> submitRegister(click)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist;
    }

    @Override
    protected void initData() {
        bindRegisterClick();
    }

    @Override
    public void onRegisterSuccess() {
        LoadingDialogs.dismissDialog(loadingDialog);
        loadingDialog = null;
        getFragmentManager().popBackStack();
        showToast(getString(R.string.regist_success));
    }

    @Override
    public void showEmpty() {
        LoadingDialogs.dismissDialog(loadingDialog);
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

    /**
     * The dismiss listener is attached right after creation so the keyboard hides however the
     * dialog is closed.
     */
    @Override
    public void onRegisterStarted() {
        loadingDialog = LoadingDialogs.showLoadingDialog(activity, getString(R.string.registering));

        loadingDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));

    }
}
