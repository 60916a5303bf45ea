/*
 * Hosts the login screen. It adds an auth-code login fragment, sets up the WeChat API, and handles
 * a "wechat_auth_code" extra whether it comes on launch or in a new intent. For that extra, a
 * reactive chain checks the WeChat registration, then either logs in or sends the user to mobile
 * binding, then stores the auth info and fetches the mall profile. The profile is turned into a
 * UserInfo, the avatar is downloaded, and onLoginSuccess persists the user and posts a
 * UserInfoHolder on RxBus, which this activity's own subscription answers by closing the screen.
 * On destroy, auth data left without a user profile is cleared.
 */
package com.sysato.common.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.bus.RxBus;
import com.sysato.common.contract.ShareContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.bean.WechatLoginParams;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.presenter.ShopPresenter;
import com.sysato.common.ui.fragment.AuthCodeLoginFragment;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;

import javax.inject.Inject;

/**
 * Opened through the ARouter path below. The presenter is the store for auth data, login status,
 * account and user info used across the whole flow.
 */
@Route(path = "/common/login")
public class DirectLoginActivity extends BaseActivity<ShopPresenter> implements ShareContract.ShareView {
    /**
     * Created in initData; requestWechatAuth dereferences it, so it must not be called before
     * initData has run.
     */
    private IWXAPI wxApi;
    /**
     * Registered in initData and unregistered in onDestroy, so the two must stay paired.
     */
    private BroadcastReceiver wxRegisterReceiver;

    /**
     * Injected source of the WeChat check, login, profile and avatar download requests.
     */
    @Inject
    UserRepository userRepository;

    /**
     * Written by handleAuthInfo and read later by downloadAvatarAndLogin for the account name and
     * id. It stays null until the chain reaches the auth step.
     */
    private UserAuthInfo userAuthInfo;

    /**
     * Second flatMap step, run on an io scheduler. It keeps the auth info for the later UserInfo
     * mapping and persists it through the presenter before returning the profile request, so each
     * auth result turns into the mall profile emissions.
     */
    private ObservableSource<MallUserInfo> handleAuthInfo(UserAuthInfo authInfo) throws Exception {
        this.userAuthInfo = authInfo;
        // 存储用户认证密钥数据
        presenter.saveAuthInfo(authInfo);

        // 获取用户信息
        return userRepository.getUserInfo();
    }

    /**
     * First flatMap step, observed on the main thread because the unbound branch starts an
     * activity. An isBindMobile value of 1 logs in with the params; any other value opens the
     * binding screen and returns an empty Observable, so the chain completes without onNext.
     * Loading is hidden here because the subscriber's onNext, which normally hides it, never runs
     * in that case.
     */
    private ObservableSource<UserAuthInfo> handleWechatParams(WechatLoginParams params) throws Exception {
        if (params.getIsBindMobile() == 1) {
            // 绑定过商城账号,使用授权码登录
            return userRepository.mpLogin(params).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        } else {
            // 未绑定过商城账号，跳转:绑定手机号界面
            Intent intent = new Intent(this, BindMobileActivity.class);
            // The WeChat params travel to the binding screen under this key.
            intent.putExtra("wechat_login_params", params);
            hideLoading();
            startActivity(intent);
            return Observable.empty();
        }
    }

    /**
     * Builds the local UserInfo from the mall profile and then completes the login. Both the
     * account name and the id come from userAuthInfo's user id, not from the profile.
     * onLoginSuccess runs exactly once on each path: after the download succeeds, after it fails,
     * or straight away when the avatar URL is empty.
     */
    private void downloadAvatarAndLogin(MallUserInfo mallUserInfo) {
        UserInfo userInfo = new UserInfo();
        userInfo.setAvatar(mallUserInfo.getPic());
        userInfo.setEmail(mallUserInfo.getUserMail());
        userInfo.setNickname(mallUserInfo.getNickName());
        userInfo.setRealName(mallUserInfo.getRealName());
        // Only the exact string "F" maps to 1; any other value, null included, maps to 0.
        userInfo.setSex("F".equals(mallUserInfo.getSex()) ? 1 : 0);
        userInfo.setTel(mallUserInfo.getUserMobile());
        userInfo.setUserMemo(mallUserInfo.getUserMemo());
        userInfo.setAccountName(userAuthInfo.getUserId());
        userInfo.setInvitationCode(mallUserInfo.getInvitationCode());
        userInfo.setFlag(mallUserInfo.getFlag());
        userInfo.setId(userAuthInfo.getUserId());

        // 下载用户头像
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            // The avatar is saved at the cache path keyed by account name. PersonalInfoActivity
            // reloads that same path after an avatar upload, using the account set in
            // onLoginSuccess.
            presenter.addDisposable(userRepository.downloadFile(userInfo.getAvatar(), AppUtils.getCacheFilePath(userInfo.getAccountName()))
                    .compose(RxTransformers.ioMainSingleTransformer())
                    .subscribeWith(new io.reactivex.observers.DisposableObserver<File>() {
                        @Override
                        public void onNext(File file) {
                            Logger.info("头像文件下载成功" + file.getAbsolutePath());
                            onLoginSuccess(userInfo);
                        }

                        @Override
                        public void onError(Throwable t) {
                            Logger.e("头像文件下载失败" + Log.getStackTraceString(t));
                            // A failed download may leave a partial file at the cache path; it is
                            // removed so later loads of that path do not show a broken image.
                            File avatarFile = new File(AppUtils.getCacheFilePath(userInfo.getAccountName()));
                            if (avatarFile.exists()) {
                                avatarFile.delete();
                            }
                            // 头像下载失败，不影响登录功能
                            onLoginSuccess(userInfo);
                        }

                        @Override
                        public void onComplete() {
                        }
                    })
            );
        } else {
            onLoginSuccess(userInfo);
        }
    }

    /**
     * Login status, account and user info are stored before the event is posted, so anything
     * reacting to UserInfoHolder sees the saved state.
     */
    private void onLoginSuccess(UserInfo userInfo) {
        Logger.info("登录成功：" + userInfo);

        presenter.setLoginStatus(true);

        presenter.setAccount(userInfo.getAccountName());

        // 存储用户信息到本地
        presenter.saveUserInfo(userInfo);

        // 显示登录成功
        showToast("登录成功");

        // The invitation screen is started before the event below finishes this activity, so it
        // opens on top of whatever lies beneath.
        if (userInfo.needBindInvitationCode()) {
            navigateTo(BindInvitationCodeActivity.class);
        }

        // 消息分发
        RxBus.getInstance().post(new UserInfoHolder(userInfo));
    }

    /**
     * Runs for every UserInfoHolder posted on RxBus while subscribed, including the one from
     * onLoginSuccess, and closes the screen.
     */
    private void onLoginEvent(UserInfoHolder userInfoHolder) throws Exception {
        // 登录成功，关闭键盘、回退
        hideKeyboard(getWindow());
        finish();
    }

    /**
     * Does nothing when the extra is missing or empty. On error it shows a message and clears
     * stored auth info, so a half-finished login does not leave credentials behind.
     */
    private void loginByAuthCode() {
        String authCode = getIntent().getStringExtra("wechat_auth_code");
        if (!TextUtils.isEmpty(authCode)) {
            showLoading();
            // Thread hops: the registration check runs on io, handleWechatParams on main (it may
            // start an activity), handleAuthInfo on io (storage and the profile request), and the
            // observer on main for UI work.
            presenter.addDisposable(userRepository.checkWxRegister(authCode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(RxTransformers.plainHttpResponseTransformer())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(this::handleWechatParams)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap(this::handleAuthInfo)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.observers.DisposableObserver<MallUserInfo>() {
                        @Override
                        public void onNext(MallUserInfo mallUserInfo) {
                            hideLoading();
                            downloadAvatarAndLogin(mallUserInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            showToast(AppUtils.getErrorMessage(e,"登录失败"));
                            // 登录发生异常，清除数据
                            presenter.clearUserAuthInfo();
                        }

                        @Override
                        public void onComplete() {
                            // nothing to do
                        }
                    }));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_login;
    }

    @Override
    protected void initView() {
        // nothing to do
    }

    @Override
    protected void initData() {
        // Fills ARouter-injected fields before the rest of setup uses them.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        // The fragment is added only when the container is empty. After recreation the restored
        // fragment is kept instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new AuthCodeLoginFragment())
                .commit();
        }

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 将应用的appid注册到微信
        wxRegisterReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        // Each refresh broadcast registers the app id with WeChat again.
        registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        // Subscribed before loginByAuthCode starts the chain, so the event that onLoginSuccess
        // posts reaches onLoginEvent.
        RxBus.getInstance().toObservable(this, UserInfoHolder.class)
            .subscribe(this::onLoginEvent);

        loginByAuthCode();
    }

    /**
     * Shows a toast and stops when the WeChat client is not installed; otherwise sends an
     * authorization request for the user-info scope with a fixed state value.
     */
    public void requestWechatAuth() {
        if (!wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = "sysato_wx_login";
        wxApi.sendReq(request);
    }

    @Override
    protected void onDestroy() {
        // 如果auth user数据不为空，但是有没有user info信息，则认为登陆认证失败，清除数据
        if (!presenter.isLoginMerchant() && presenter.getAuthInfo() != null && presenter.getUserInfo() == null) {
            presenter.clearUserAuthInfo();
        }
        unregisterReceiver(wxRegisterReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes loginByAuthCode read the new auth code instead of the one
        // from the original launch.
        setIntent(intent);
        loginByAuthCode();
    }
}
