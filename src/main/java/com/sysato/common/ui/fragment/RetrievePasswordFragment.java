/*
 * Password reset screen: requests an SMS code for a phone, then submits the new password with that
 * code and pops back on success. It follows the registration flow, with the request and observer
 * built in onClick, a 60-second countdown that locks the code button, and the timer cancelled in
 * onDestroyView. When opened with a valid "telephone" argument it fills the phone field and
 * requests a code straight away.
 */
package com.sysato.common.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.common.contract.FeedbackContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.presenter.BlacklistPresenter;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.RxTransformers;
import com.sysato.common.ui.widget.MaskableImageView;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import retrofit2.Response;

public class RetrievePasswordFragment extends BaseFragment<BlacklistPresenter> implements View.OnClickListener, FeedbackContract.FeedbackView {
    protected View rootView;
    protected TextView titleView;
    protected EditText telephoneEdit;
    protected EditText authCodeEdit;
    protected TextView authCodeButton;
    protected EditText passwordEdit;
    protected EditText passwordRepeatEdit;
    protected Button commitButton;
    protected MaskableImageView logoImage;
    /**
     * Injected repository used for the SMS and reset calls; the presenter only holds
     * subscriptions.
     */
    @Inject
    UserRepository dataManager;
    /**
     * Created in initData before any automatic click, because a successful code response starts
     * it.
     */
    private RetrievePasswordCodeTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retrieve_password;
    }

    @Override
    protected void initView(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        telephoneEdit = (EditText) rootView.findViewById(R.id.et_telephone);
        authCodeEdit = (EditText) rootView.findViewById(R.id.et_auth_code);
        authCodeButton = (TextView) rootView.findViewById(R.id.tv_get_auth_code);
        authCodeButton.setOnClickListener(this);
        passwordEdit = (EditText) rootView.findViewById(R.id.et_pwd);
        passwordRepeatEdit = (EditText) rootView.findViewById(R.id.et_pwd_repeat);
        commitButton = (Button) rootView.findViewById(R.id.bt_commit);
        commitButton.setOnClickListener(this);
        titleView.setText(R.string.reset_password);
        logoImage = (MaskableImageView) rootView.findViewById(R.id.toolbar_logo);
        logoImage.setOnClickListener(this);

        telephoneEdit.requestFocus();
    }

    @Override
    protected void initData() {
        // Must precede performClick below, since that request's success handler calls
        // codeTimer.start().
        codeTimer = new RetrievePasswordCodeTimer(60 * 1000, 200);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String telNumber = bundle.getString("telephone");
            // Empty or invalid numbers are ignored: the field stays blank and no request is sent.
            if (!TextUtils.isEmpty(telNumber) && AppUtils.isPhoneNumber(telNumber)) {
                telephoneEdit.setText(telNumber);
                // Puts the cursor after the last digit.
                telephoneEdit.setSelection(telNumber.length());
                // performClick goes through the listener set in initView, so the automatic request
                // runs the same phone check as a user tap.
                authCodeButton.performClick();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each continuing branch fills send and obs; the others return early, so the subscribe at
        // the end always has both.
        Observable<Response<String>> send;
        DisposableObserver<Response<String>> obs;
        String hint;
        if (v.getId() == R.id.tv_get_auth_code) {
            if (!AppUtils.isPhoneNumber(telephoneEdit.getText().toString().trim())) {
                hint = "请输入正确的电话号码";
                showToast(hint);
                return;
            }
            // Code type 1 here, where registration sends 2.
            send = dataManager.sendSmsCode(telephoneEdit.getText().toString().trim(), 1)
                    .compose(RxTransformers.ioMainSingleTransformer());
            obs = new DisposableObserver<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    handleSendCodeResponse(response);
                }

                @Override
                public void onError(Throwable e) {
                    showToast(AppUtils.getErrorMessage(e, "获取验证码失败"));
                }

                @Override
                public void onComplete() {
                }

                void handleSendCodeResponse(Response<String> response) {
                    if (response.isSuccessful()) {
                        // The countdown starts only on a successful HTTP response.
                        codeTimer.start();
                    } else {
                        showToast(AppUtils.getResponseErrorMessage(response, "获取验证码失败"));
                    }
                }
            };
        } else if (v.getId() == R.id.bt_commit) {
            // Same checks in the same order as registration: phone, code via AppUtils.isZipCode,
            // password rule, then repeat match; the first failure shows a toast and stops.
            if (!AppUtils.isPhoneNumber(telephoneEdit.getText().toString().trim())) {
                hint = "请输入正确的电话号码";
                showToast(hint);
                return;
            }

            if (!AppUtils.isZipCode(authCodeEdit.getText().toString())) {
                hint = "请输入正确的验证码";
                showToast(hint);
                return;
            }

            if (!AppUtils.isValidPassword(passwordEdit.getText().toString())) {
                hint = "密码必须为8-16为字母和数字的组合";
                showToast(hint);
                return;
            }

            if (!passwordEdit.getText().toString().equals(passwordRepeatEdit.getText().toString())) {
                hint = "两次输入的密码不相同";
                showToast(hint);
                return;
            }
            // forgetPassword takes the new password first, then the trimmed phone, then the code
            // as typed.
            send = dataManager.forgetPassword(passwordEdit.getText().toString(),
                    telephoneEdit.getText().toString().trim(),
                    authCodeEdit.getText().toString()).compose(RxTransformers.ioMainSingleTransformer());
            obs = new DisposableObserver<Response<String>>() {
                @Override
                public void onNext(Response<String> response) {
                    handleResetResponse(response);
                }

                @Override
                public void onError(Throwable e) {
                    showToast(AppUtils.getErrorMessage(e, "修改密码失败"));
                }

                @Override
                public void onComplete() {

                }

                void handleResetResponse(Response<String> response) {
                    if (response.isSuccessful()) {
                        showToast("修改密码成功");
                        response.body();
                        // Success returns to the screen that pushed this one.
                        getFragmentManager().popBackStack();
                    } else {
                        showToast(AppUtils.getResponseErrorMessage(response, "修改密码失败"));
                    }
                }
            };
        } else if (v.getId() == R.id.toolbar_logo) {
            activity.onBackPressed();
            return;
        } else {
            return;
        }
        // Added to the presenter's disposables so the request is disposed with the others.
        presenter.addDisposable(send.subscribeWith(obs));
    }

    @Override
    public void onDestroyView() {
        // Stop ticks from writing to the button after the view is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroyView();
    }

    class RetrievePasswordCodeTimer extends CountDownTimer {
        public RetrievePasswordCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            authCodeButton.setClickable(false);
            // Whole seconds by integer division, e.g. 30100 ms shows 30; the button stays locked
            // until onFinish.
            authCodeButton.setText((millisUntilFinished / 1000) + "秒后重试");
        }

        @Override
        public void onFinish() {
            // Restore label and clickability so another code can be requested.
            authCodeButton.setText("获取验证码");
            authCodeButton.setClickable(true);
        }
    }
}
