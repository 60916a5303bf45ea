/*
 * Runs phone-and-SMS-code login. Tapping the code link checks the phone number and requests a
 * code, and a successful response starts a 60-second countdown that keeps the link unclickable.
 * Submitting checks both inputs and calls the login endpoint. The returned auth info is then
 * stored in the authInfo field and through the presenter, and the mall profile is fetched and
 * mapped to a UserInfo. If the profile has an avatar, it is downloaded to a per-account cache file
 * first. Finishing saves login state through the presenter, leaves the screen, posts the user on
 * RxBus and opens password binding for new registrations.
 */
package com.sysato.common.ui.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.common.bus.RxBus;
import com.sysato.common.contract.CategoryContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserAuthParams;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.presenter.ReportPresenter;
import com.sysato.common.ui.activity.BindPwdActivity;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.activity.WebActivity;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The host activity must be a DirectLoginActivity for the WeChat button's cast to work, and its
 * layout must contain the fragment_container that the password-login button replaces.
 */
public class AuthCodeLoginFragment extends BaseFragment<ReportPresenter> implements View.OnClickListener, CategoryContract.CategoryView {

    private EditText phoneInput;

    private EditText authCodeInput;

    private TextView getAuthCodeView;

    /**
     * Created in initData and cancelled in onDestroyView. One instance is reused for every code
     * request, so each successful request restarts the same 60-second window.
     */
    private CodeCountDownTimer countDownTimer;

    private TextView toolbarTitle;

    private Button pwdLoginButton;

    private Button wechatLoginButton;

    private Button loginButton;

    private TextView protocolView;

    @Inject
    UserRepository authRepository;

    /**
     * Set only by fetchUserInfo, inside the login chain. handleMallUserInfo and onLoginSuccess
     * read it for the user id and the new-registration flag, so they depend on that step having
     * run first.
     */
    private UserAuthInfo authInfo;

    /**
     * Runs in the login chain's flatMap on the main thread, because an observeOn comes just before
     * it. It records the auth info locally and through the presenter before starting the profile
     * request, and subscribes that request on the io scheduler.
     */
    private ObservableSource<MallUserInfo> fetchUserInfo(UserAuthInfo authInfo) throws Exception {
        this.authInfo = authInfo;
        presenter.saveAuthInfo(authInfo);
        return authRepository.getUserInfo().subscribeOn(Schedulers.io());
    }

    /**
     * State is saved through the presenter before the screen is closed and before the
     * UserInfoHolder event is posted. BindPwdActivity is opened afterwards, and only when the auth
     * info marks a new registration.
     */
    private void onLoginSuccess(UserInfo userInfo) {
        Logger.d("登录成功：" + userInfo);
        presenter.setLoginStatus(true);
        presenter.setAccount(userInfo.getAccountName());
        presenter.saveUserInfo(userInfo);
        showToast("登录成功");
        activity.onBackPressed();
        RxBus.getInstance().post(new UserInfoHolder(userInfo));
        //新注册的跳到绑定密码界面
        if (authInfo.isNewRegister()) {
            openActivity(BindPwdActivity.class);
        }
    }

    /**
     * 提交登录
     */

    private void submitLogin() {
        hideSoftInput(activity.getWindow());
        // The phone number is trimmed both for checking and for sending. The code is checked and
        // sent exactly as typed, so any spaces around it reach isZipCode and the request.
        if (!AppUtils.isPhoneNumber(phoneInput.getText().toString().trim())) {
            showToast("请输入正确的电话号码");
            return;
        }
        if (!AppUtils.isZipCode(authCodeInput.getText().toString())) {
            showToast("请输入正确的验证码");
            return;
        }
        // Only the principal and the SMS code are set. In the chain below, the first observeOn
        // makes fetchUserInfo run on the main thread, and the second brings the io-bound profile
        // result back to the main thread for onNext.
        UserAuthParams userAuthParams = new UserAuthParams();
        userAuthParams.setPrincipal(phoneInput.getText().toString().trim());
        userAuthParams.setSmsVerifyCode(authCodeInput.getText().toString());
        //调用登陆接口
        presenter.addDisposable(authRepository.appLogin(userAuthParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.plainHttpResponseTransformer())
                .flatMap(this::fetchUserInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MallUserInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures from the login call, the response transformer or the profile
                        // request all end here. Clearing the auth info drops whatever
                        // fetchUserInfo saved before a profile request that failed.
                        showToast(AppUtils.getErrorMessage(e, "登录失败"));
                        presenter.clearUserAuthInfo();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(MallUserInfo mallUserInfo) {
                        handleMallUserInfo(mallUserInfo);

                    }

                    public void handleMallUserInfo(MallUserInfo mallUserInfo) {
                        //构造userInfo
                        UserInfo userInfo = new UserInfo();
                        userInfo.setAvatar(mallUserInfo.getPic());
                        userInfo.setEmail(mallUserInfo.getUserMail());
                        userInfo.setNickname(mallUserInfo.getNickName());
                        userInfo.setRealName(mallUserInfo.getRealName());
                        // Only the exact string "F" maps to 1. Any other value, including null,
                        // maps to 0: "M" gives 0 and "f" also gives 0.
                        userInfo.setSex("F".equals(mallUserInfo.getSex()) ? 1 : 0);
                        userInfo.setTel(mallUserInfo.getUserMobile());
                        userInfo.setUserMemo(mallUserInfo.getUserMemo());
                        // Both the account name and the id come from the auth info's user id, not
                        // from the profile. The account name also names the avatar cache file
                        // below.
                        userInfo.setAccountName(authInfo.getUserId());
                        userInfo.setInvitationCode(mallUserInfo.getInvitationCode());
                        userInfo.setFlag(mallUserInfo.getFlag());
                        userInfo.setId(authInfo.getUserId());
                        // With no avatar URL, login completes at once. Otherwise it completes only
                        // after the download ends, whether it succeeds or fails.
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            //登录成功后拉取用户头像
                            presenter.addDisposable(authRepository.downloadFile(userInfo.getAvatar(),
                                    AppUtils.getCacheFilePath(userInfo.getAccountName()))
                                    .compose(RxTransformers.ioMainSingleTransformer())
                                    .subscribeWith(new DisposableObserver<File>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            Logger.e("头像文件下载失败" + Log.getStackTraceString(e));
                                            // After a failed download, any file at the cache path
                                            // is removed and login still completes, so an avatar
                                            // failure never stops login.
                                            File avatar = new File(AppUtils.getCacheFilePath(userInfo.getAccountName()));
                                            if (avatar.exists()) {
                                                avatar.delete();
                                            }
                                            onLoginSuccess(userInfo);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                        @Override
                                        public void onNext(File file) {
                                            Logger.d("头像文件下载成功" + file.getAbsolutePath());
                                            onLoginSuccess(userInfo);
                                        }
                                    }));
                        } else {
                            onLoginSuccess(userInfo);
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authcode_login;
    }

    /**
     * Every tick disables the code link and shows the whole seconds left. onFinish restores the
     * label and makes the link clickable again.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getAuthCodeView.setText("获取验证码");
            getAuthCodeView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getAuthCodeView.setClickable(false);
            // Integer division floors the remainder: 59800 ms shows 59, and 800 ms shows 0 just
            // before onFinish.
            getAuthCodeView.setText(millisUntilFinished / 1000 + "秒后重试");
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        phoneInput = rootView.findViewById(R.id.et_telephone);
        authCodeInput = rootView.findViewById(R.id.et_auth_code);
        getAuthCodeView = rootView.findViewById(R.id.tv_get_auth_code);
        toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        pwdLoginButton = rootView.findViewById(R.id.bt_pwd_login);
        wechatLoginButton = rootView.findViewById(R.id.bt_wechat_login);
        protocolView = rootView.findViewById(R.id.tv_protocol);
        getAuthCodeView.setOnClickListener(this);
        pwdLoginButton.setOnClickListener(this);
        wechatLoginButton.setOnClickListener(this);
        loginButton = rootView.findViewById(R.id.bt_login);
        loginButton.setOnClickListener(this);
        rootView.findViewById(R.id.toolbar_logo)
                .setOnClickListener(this);
        toolbarTitle.setText(R.string.account_login);

        // s1 is 33 characters long. It holds an 11-character lead-in, then the first bracketed
        // title at indexes 11 to 22, a separator at 23 and the second title at 24 to 32. The
        // end-exclusive span ranges 11–23 and 24–33 therefore each cover one whole title, brackets
        // included. Editing s1 means recomputing these indexes.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String s1 = "您已认真阅读理解和同意《禾悦优品会员服务协议》、《禾悦隐私权政策》";
        String s2 = "，如您不是消费者，或者不同意本协议或任何条款约定，您应立即停止注册使用本软件及服务。您接受免除或限制责任、诉讼管辖等粗体或下划线条款，愿同步创建微信帐号";
        builder.append(s1 + s2);
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF0090FF")),
                11, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Clicking the first title opens the user agreement page in WebActivity. updateDrawState
        // draws the text in its own colour with no underline.
        builder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.start(activity, "https://www.shop.example/UserAgreement.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FFFF9100"));
                        ds.setUnderlineText(false);
                    }
                },
                11, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF0090FF")),
                24, 33, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same setup for the second title, which opens the privacy policy page instead.
        builder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.start(activity, "https://www.shop.example/PrivacyPolicy.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FFFF9100"));
                        ds.setUnderlineText(false);
                    }
                },
                24, 33, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolView.setText(builder);
        // The transparent highlight hides the press background on the spans. LinkMovementMethod is
        // what delivers taps to the ClickableSpans, and without it the titles cannot be clicked.
        protocolView.setHighlightColor(Color.TRANSPARENT);
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // 60000 ms in total with a 200 ms tick interval. The timer is only started after a
        // successful code request.
        countDownTimer = new CodeCountDownTimer(60000, 200);
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps onTick and onFinish from touching views after the view is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_auth_code) {
            if (!AppUtils.isPhoneNumber(phoneInput.getText().toString().trim())) {
                showToast("请输入正确的电话号码");
                return;
            }
            //调发送验证码接口
            presenter.addDisposable(authRepository.sendSmsCode(phoneInput.getText().toString().trim(), 0)
                    .compose(RxTransformers.ioMainSingleTransformer())
                    .subscribeWith(new DisposableObserver<Response<String>>() {
                        @Override
                        public void onError(Throwable e) {
                            Logger.d("onError:" + e);
                            showToast(AppUtils.getErrorMessage(e, "获取验证码失败"));
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(Response<String> response) {
                            onCodeResponse(response);
                        }

                        public void onCodeResponse(Response<String> response) {
                            // The countdown starts only on a successful HTTP response. An
                            // unsuccessful response shows the response's error message and leaves
                            // the link clickable. Transport errors go to onError instead.
                            if (response.isSuccessful()) {
                                countDownTimer.start();
                            } else {
                                showToast(AppUtils.getResponseErrorMessage(response, "获取验证码失败"));
                            }
                        }

                    }));
        } else if (v.getId() == R.id.bt_login) {
            submitLogin();
        } else if (v.getId() == R.id.toolbar_logo) {
            activity.onBackPressed();
        } else if (v.getId() == R.id.bt_pwd_login) {
            // The back-stack entry lets back return to this code-login screen from password login.
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new DirectUserLoginFragment())
                    .addToBackStack(null)
                    .commit();
        } else if (v.getId() == R.id.bt_wechat_login) {
            ((DirectLoginActivity) activity).requestWechatAuth();
        }
    }
}
