/*
 * Registration screen. One button requests an SMS code for the typed phone and, on success, starts
 * a 60-second countdown that locks the code button; the register button validates phone, code and
 * the password pair, then submits them and pops back on success. Both buttons build a request and
 * its observer in onClick and share one subscription point at the end, registered with the
 * presenter's disposables. The countdown timer is created in initData and cancelled in
 * onDestroyView.
 */
package com.sysato.common.ui.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.sysato.common.R;
import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.common.contract.WalletContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.ReminderPresenter;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.common.ui.widget.MaskableImageView;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

public class RegisterFragment extends BaseFragment<ReminderPresenter> implements View.OnClickListener, WalletContract.WalletView{
    protected View rootView;
    protected TextView titleView;
    protected EditText telephoneEdit;
    protected EditText authCodeEdit;
    protected TextView authCodeButton;
    protected EditText accountEdit;
    protected EditText passwordEdit;
    protected EditText passwordRepeatEdit;
    protected Button registerButton;
    protected MaskableImageView logoImage;
    @Inject
    UserRepository dataManager;
    /**
     * Created in initData; started only after a successful code request.
     */
    private RegisterCodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        telephoneEdit = (EditText) rootView.findViewById(R.id.et_telephone);
        authCodeEdit = (EditText) rootView.findViewById(R.id.et_auth_code);
        authCodeButton = (TextView) rootView.findViewById(R.id.tv_get_auth_code);
        authCodeButton.setOnClickListener(this);
        accountEdit = (EditText) rootView.findViewById(R.id.et_account);
        passwordEdit = (EditText) rootView.findViewById(R.id.et_pwd);
        passwordRepeatEdit = (EditText) rootView.findViewById(R.id.et_pwd_repeat);
        registerButton = (Button) rootView.findViewById(R.id.bt_regist);
        registerButton.setOnClickListener(this);
        // 获取验证码按钮点击防抖
        RxView.clicks(authCodeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.observers.DefaultObserver<Object>() {
            @Override
            public void onNext(Object o) {
                onClick(authCodeButton);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        titleView.setText(R.string.account_regist);
        logoImage = (MaskableImageView) rootView.findViewById(R.id.toolbar_logo);
        logoImage.setOnClickListener(this);

        telephoneEdit.requestFocus();
    }

    @Override
    protected void initData() {
        // 60000 ms in total, ticking every 200 ms.
        codeTimer = new RegisterCodeTimer(60 * 1000, 200);
    }

    @Override
    public void onDestroyView() {
        // Cancel so ticks stop writing to the button once the view is gone; the null check covers
        // a view destroyed before initData ran.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Each branch that continues fills send and obs; every other branch returns early, so the
        // shared subscribe at the end always has both.
        Observable<Response<String>> send;
        DisposableObserver<Response<String>> obs;
        String hint;
        if (v.getId() == R.id.tv_get_auth_code) {
            if (!AppUtils.isPhoneNumber(telephoneEdit.getText().toString().trim())) {
                hint = "请输入正确的电话号码";
                showToast(hint);
                return;
            }
            // Code type 2 is sent here; the reset screen sends 1 to the same call.
            send = dataManager.sendSmsCode(telephoneEdit.getText().toString().trim(), 2)
                    .compose(RxTransformers.ioMainSingleTransformer());
            obs = new DisposableObserver<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    handleSendCodeResponse(response);
                }

                void handleSendCodeResponse(Response<String> response) {
                    if (response.isSuccessful()) {
                        // The countdown starts only on a successful HTTP response; on failure the
                        // button stays usable.
                        codeTimer.start();
                    } else {
                        showToast(AppUtils.getResponseErrorMessage(response, "获取验证码失败"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.info("onError:" + e);
                    showToast(AppUtils.getErrorMessage(e, "获取验证码失败"));
                }

                @Override
                public void onComplete() {

                }
            };
        } else if (v.getId() == R.id.bt_regist) {
            // The keyboard is hidden before validation, so it is gone even when a toast rejects
            // the input.
            hideSoftInput(activity.getWindow());
            if (!AppUtils.isPhoneNumber(telephoneEdit.getText().toString().trim())) {
                hint = "请输入正确的电话号码";
                showToast(hint);
                return;
            }

            // The code must pass AppUtils.isZipCode; the phone is trimmed, but the code and
            // passwords are sent as typed.
            if (!AppUtils.isZipCode(authCodeEdit.getText().toString())) {
                hint = "请输入正确的验证码";
                showToast(hint);
                return;
            }

            // The rule itself lives in AppUtils.isValidPassword; the toast only describes it to
            // the user.
            if (!AppUtils.isValidPassword(passwordEdit.getText().toString())) {
                hint = "密码必须为8-16为字母和数字的组合";
                showToast(hint);
                return;
            }

            // Checked only after the first password passed the rule, so a mismatch toast implies a
            // valid first entry.
            if (!passwordEdit.getText().toString().equals(passwordRepeatEdit.getText().toString())) {
                hint = "两次输入的密码不相同";
                showToast(hint);
                return;
            }
            send = dataManager.register(passwordEdit.getText().toString(),
                    telephoneEdit.getText().toString().trim(),
                    authCodeEdit.getText().toString()).compose(RxTransformers.ioMainSingleTransformer());
            obs = new DisposableObserver<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    handleRegisterResponse(response);
                }

                void handleRegisterResponse(Response<String> response) {
                    if (response.isSuccessful()) {
                        showToast("注册成功");
                        response.body();
                        // Success returns to whatever pushed this screen on the back stack, such
                        // as the login fragment.
                        getFragmentManager().popBackStack();
                    } else {
                        showToast(AppUtils.getResponseErrorMessage(response, "注册失败"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    showToast(AppUtils.getErrorMessage(e, "注册失败"));
                }

                @Override
                public void onComplete() {

                }
            };
        } else if (v.getId() == R.id.toolbar_logo) {
            activity.onBackPressed();
            return;
        } else {
            return;
        }
        // The single subscription for either request, added to the presenter so it is disposed
        // along with the presenter's others.
        presenter.addDisposable(send.subscribeWith(obs));
    }

    /**
     * Inner class so it can update authCodeButton directly.
     */
    class RegisterCodeTimer extends CountDownTimer {

        public RegisterCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            authCodeButton.setClickable(false);
            // Whole seconds by integer division, e.g. 59800 ms shows 59; the button stays
            // unclickable for the whole run.
            authCodeButton.setText((millisUntilFinished / 1000) + "秒后重试");
        }

        @Override
        public void onFinish() {
            // Restore label and clickability so a new code can be requested.
            authCodeButton.setText("获取验证码");
            authCodeButton.setClickable(true);
        }
    }
}
