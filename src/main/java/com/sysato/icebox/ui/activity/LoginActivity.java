/*
 * Runs a login screen. Login taps pass through an RxView stream that keeps at most one tap per
 * second and then calls presenter.submit. The register and forgot-password controls swap a
 * fragment into the container, hide the login panel and push a back stack entry. A back stack
 * listener restores the panel and title once the stack is empty again. The presenter drives the
 * loading dialog through showProgress, setProgressTip, showEmpty and onLoginSuccess.
 */
package com.sysato.icebox.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.peiqifresh.icebox.R;
import com.sysato.common.util.LoadingDialogs;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.contract.GroupContract;
import com.sysato.icebox.presenter.LoginPresenter;
import com.sysato.icebox.ui.fragment.RegistFragment;
import com.sysato.icebox.ui.fragment.RetrievePasswordFragment;
import com.sysato.icebox.util.CollectionUtils;

import java.util.concurrent.TimeUnit;

@Deprecated
public class LoginActivity extends FridgeBaseActivity<LoginPresenter> implements View.OnClickListener, GroupContract.View2 {
    @BindView(R.id.common_toolbar)
    Toolbar common_toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ib_show_pwd)
    ImageButton ib_show_pwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.bt_regist)
    Button bt_regist;

    @BindView(R.id.ll_login_panel)
    LinearLayout ll_login_panel;

    private Dialog loadingDialog;

    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        // Every push or pop made by the two show methods fires this listener, which is how the
        // login panel comes back.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                LoginActivity.this.onBackStackChanged();
            }
        });
        bindLoginButton();
    }

    private void bindLoginButton() {
        // throttleFirst lets the first tap through and drops the rest for 1000 ms: taps at 0, 400
        // and 1200 ms submit twice, at 0 and 1200. The filter drops taps while presenter is null,
        // and the subscription goes to presenter.addDisposable rather than being kept here.
        presenter.addDisposable(RxView.clicks(bt_login).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter((Object o) -> isPresenterReady(o))
                .subscribe(o -> submitLogin(o)));
    }

    private void submitLogin(Object o) throws Exception {
        // Both fields are trimmed, so spaces at either end of the password are not sent; the third
        // argument is always the fixed string "tel".
        presenter.submit(et_account.getText().toString().trim(), et_pwd.getText().toString().trim(), "tel");
    }

    private boolean isPresenterReady(Object o) throws Exception {
        return presenter != null;
    }

    @Override
    protected void initView() {
        toolbar_title.setText(R.string.account_login);
    }

    @OnClick({R.id.bt_regist, R.id.tv_forget_pwd, R.id.ib_show_pwd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_regist:
                showRegistFragment();
                break;
            case R.id.tv_forget_pwd:
                showResetPasswordFragment();
                break;
            case R.id.ib_show_pwd:
                //show or hide pwd
                int selection = et_pwd.getSelectionStart();
                int inputType = et_pwd.getInputType();
                // Only these two exact combinations are toggled: a plain password becomes visible
                // with the display icon, and a visible one becomes plain with the hide icon. Any
                // other input type leaves the field and the icon as they are, though the caret is
                // still restored.
                if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ib_show_pwd.setImageDrawable(getResources().getDrawable(R.drawable.ic_display_pwd));
                } else if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ib_show_pwd.setImageDrawable(getResources().getDrawable(R.drawable.ic_hide_pwd));
                }
                et_pwd.setSelection(selection);
                break;
        }
    }


    private void showRegistFragment() {
        // INVISIBLE keeps the panel's space in the layout; onBackStackChanged makes it visible
        // again.
        ll_login_panel.setVisibility(View.INVISIBLE);
        toolbar_title.setText(R.string.account_regist);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_fragment_container, Fragment.instantiate(this, RegistFragment.class.getCanonicalName()), getString(R.string.account_regist));
        // The back stack entry lets Back undo the replace, which empties the stack and restores
        // the login panel and title.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showResetPasswordFragment() {
        ll_login_panel.setVisibility(View.INVISIBLE);
        toolbar_title.setText(R.string.reset_password);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_fragment_container, Fragment.instantiate(this, RetrievePasswordFragment.class.getCanonicalName()), getString(R.string.reset_password));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void onBackStackChanged() {
        // Only an empty stack restores the login view; popping one of several entries leaves the
        // panel hidden.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            ll_login_panel.setVisibility(View.VISIBLE);
            toolbar_title.setText(R.string.account_login);
        }
    }

    @Override
    public void showEmpty() {
        // Ends the loading state: the dialog is dismissed and the reference dropped, so a later
        // showProgress starts fresh.
        LoadingDialogs.dismissDialog(loadingDialog);
        loadingDialog = null;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and overwrites loadingDialog. However the dialog is
        // dismissed, the soft keyboard is then hidden.
        loadingDialog = LoadingDialogs.showLoadingDialog(this, getString(R.string.logging));
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onLoadingDismissed(dialog);
            }
        });
    }

    private void onLoadingDismissed(DialogInterface dialog) {
        CollectionUtils.hideSoftInput(getWindow());
    }

    @Override
    public void onLoginSuccess() {
        LoadingDialogs.dismissDialog(loadingDialog);
        loadingDialog = null;
        showToast(getString(R.string.login_success));
        // Leaves the screen after the toast; if a fragment is still on the back stack, Back pops
        // it instead.
        onBackPressed();
    }

    @Override
    public void setProgressTip(String message) {
        LoadingDialogs.setDialogTip(loadingDialog, message);
    }
}
