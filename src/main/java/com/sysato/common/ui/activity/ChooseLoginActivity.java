/*
 * Login choice screen that offers WeChat authorization or a direct login screen, and is marked
 * deprecated. The WeChat result comes back as a "wechat_auth_code" intent extra, handled both at
 * creation and in onNewIntent. The code is checked with the server, and the returned params either
 * go straight to mpLogin or, when no phone is bound yet, to BindMobileActivity. After login the
 * auth info is stored, the profile is fetched and turned into a UserInfo, its avatar is cached,
 * and onLoginSuccess posts a UserInfoHolder on RxBus. This screen finishes on any UserInfoHolder
 * event, whether it comes from its own login or from BindMobileActivity.
 */
package com.sysato.common.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.bus.RxBus;
import com.sysato.common.contract.ShopContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.bean.WechatLoginParams;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.presenter.ThemePresenter;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

@Deprecated
public class ChooseLoginActivity extends BaseActivity<ThemePresenter> implements View.OnClickListener, ShopContract.ShopView {

	protected TextView titleView;

	protected FrameLayout weixinLoginView;
	protected TextView directLoginView;
	protected TextView protocolView;

	@Inject
	UserRepository dataManager;

	private IWXAPI wxApi;
	/**
	 * Registered in initData and unregistered in onDestroy; on the WeChat refresh broadcast it
	 * registers the app with the WeChat API again.
	 */
	private BroadcastReceiver wxRefreshReceiver;
	/**
	 * Written by loadAuthUserInfo before the profile request and read for the user id by
	 * saveMallUserInfo.
	 */
	private UserAuthInfo authInfo;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_login;
	}


	@Override
	protected void initData() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxRefreshReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				wxApi.registerApp("YOUR_WECHAT_APP_ID");
			}
		};
		registerReceiver(wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

		// The login path never calls finish itself; this subscription closes the screen once any
		// login or bind posts its user info.
		RxBus.getInstance().toObservable(this, UserInfoHolder.class).subscribe(userInfoHolder -> {
			onLoginEvent(userInfoHolder);
		});

		// Covers an activity created with an auth code already in its starting intent.
		handleWechatAuthCode();
	}


	@Override
	protected void initView() {
		initViews();
		titleView.setText(R.string.account_login);
	}

	private void initViews() {
		titleView = findViewById(R.id.toolbar_title);

		weixinLoginView = findViewById(R.id.fl_weixin_login);
		directLoginView = findViewById(R.id.bt_direct_login);
		protocolView = findViewById(R.id.tv_protocol);

		weixinLoginView.setOnClickListener(this);
		directLoginView.setOnClickListener(this);

		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append("您已认真阅读理解和同意《星禾果蔬会员服务协议》《星禾隐私权政策》《微信平台服务协议》《法律声明及隐私权政策》" +
				"，如您不是消费者，或者不同意本协议或任何条款约定，您应立即停止注册使用本软件及服务。您接受免除或限制责任、诉讼管辖等粗体或下划线条款，" +
				"愿同步创建微信帐号");
		// Offsets are character indices. The lead-in before the first bracketed title is 11
		// characters, so the first title with its brackets spans 11 to 23 (12 characters) and the
		// second spans 23 to 32 (9 characters). Each range gets a colour span plus a clickable
		// span that opens a page in WebActivity.
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0090FF")), 11, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				WebActivity.start(ChooseLoginActivity.this, "https://www.shop.example/UserAgreement.html");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// The clickable span sets its own text colour and turns off the default link
				// underline for its range.
				ds.setColor(Color.parseColor("#FFFF9100"));
				ds.setUnderlineText(false);
			}
		}, 11, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0090FF")), 23, 32, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				WebActivity.start(ChooseLoginActivity.this, "https://www.shop.example/PrivacyPolicy.html");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor("#FFFF9100"));
				ds.setUnderlineText(false);
			}
		}, 23, 32, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		protocolView.setText(builder);
		// LinkMovementMethod makes the clickable spans react to taps; the transparent highlight
		// hides the background shown while a link is pressed.
		protocolView.setHighlightColor(Color.TRANSPARENT);
		protocolView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 微信授权登录
	 */
	public void startWechatAuth() {
		// Without the WeChat app there is nothing to send the request to, so only a toast is
		// shown.
		if (!wxApi.isWXAppInstalled()) {
			showToast("您还未安装微信客户端");
			return;
		}

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "app_wx_login";
		// The result does not come back here; it arrives later as an intent carrying the auth
		// code.
		wxApi.sendReq(req);
	}


	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.fl_weixin_login) {
			startWechatAuth();
		} else if (view.getId() == R.id.bt_direct_login) {
			navigateTo(DirectLoginActivity.class);
		}
	}


	private void onLoginEvent(UserInfoHolder userInfoHolder) throws Exception {
		finish();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent in handleWechatAuthCode read the new extras instead of those
		// the activity started with.
		setIntent(intent);

		handleWechatAuthCode();
	}


	private void handleWechatAuthCode() {
		String authCode = getIntent().getStringExtra("wechat_auth_code");
		// With an empty or missing code nothing happens, as on a normal launch.
		if (!TextUtils.isEmpty(authCode)) {
			presenter.addDisposable(dataManager.checkWxRegister(authCode)
					.subscribeOn(Schedulers.io())
					.compose(RxTransformers.plainHttpResponseTransformer())
					.observeOn(AndroidSchedulers.mainThread())
					.flatMap(wechatLoginParams -> loginWithWechat(wechatLoginParams))
					.observeOn(Schedulers.io())
					.flatMap(userAuthInfo -> loadAuthUserInfo(userAuthInfo))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(new io.reactivex.observers.DisposableObserver() {
						public void handleMallUserInfo(MallUserInfo mallUserInfo) {
							saveMallUserInfo(mallUserInfo);
						}

						@Override
						public void onComplete() {

						}

						@Override
						public void onError(Throwable throwable) {
							showToast(AppUtils.getErrorMessage(throwable, "登录失败"));
							// A failure anywhere along the chain clears the stored auth info.
							presenter.clearUserAuthInfo();
						}

						@Override
						public void onNext(Object o) {
							handleMallUserInfo((MallUserInfo) o);
						}
					}));
		}
	}


	private void saveMallUserInfo(MallUserInfo mallUserInfo) {
		final UserInfo userInfo = new UserInfo();
		userInfo.setAvatar(mallUserInfo.getPic());
		userInfo.setEmail(mallUserInfo.getUserMail());
		userInfo.setNickname(mallUserInfo.getNickName());
		userInfo.setRealName(mallUserInfo.getRealName());
		// Only "F" maps to 1; any other value, null included, maps to 0.
		userInfo.setSex("F".equals(mallUserInfo.getSex()) ? 1 : 0);
		userInfo.setTel(mallUserInfo.getUserMobile());
		userInfo.setUserMemo(mallUserInfo.getUserMemo());
		userInfo.setAccountName(authInfo.getUserId());
		userInfo.setInvitationCode(mallUserInfo.getInvitationCode());
		userInfo.setFlag(mallUserInfo.getFlag());
		userInfo.setId(authInfo.getUserId());

		if (!TextUtils.isEmpty(userInfo.getAvatar())) {
			presenter.addDisposable(dataManager.downloadFile(userInfo.getAvatar(), AppUtils.getCacheFilePath(userInfo.getAccountName()))
					.compose(RxTransformers.ioMainSingleTransformer())
					.subscribeWith(new io.reactivex.observers.DisposableObserver() {
						public void handleAvatarFile(File file) {
							Logger.info("头像文件下载成功" + file.getAbsolutePath());
							onLoginSuccess(userInfo);
						}

						@Override
						public void onComplete() {

						}

						@Override
						public void onError(Throwable e) {
							Logger.error("头像文件下载失败" + Log.getStackTraceString(e));
							// A partial avatar file is deleted; the login still completes without
							// it.
							File cacheFile = new File(AppUtils.getCacheFilePath(userInfo.getAccountName()));
							if (cacheFile.exists()) {
								cacheFile.delete();
							}
							onLoginSuccess(userInfo);
						}

						@Override
						public void onNext(Object o) {
							handleAvatarFile((File) o);
						}
					}));
		} else {
			onLoginSuccess(userInfo);
		}
	}


	private void onLoginSuccess(UserInfo userInfo) {
		Logger.info("登录成功：" + userInfo);
		presenter.setLoginStatus(true);
		presenter.setAccount(userInfo.getAccountName());

		presenter.saveUserInfo(userInfo);

		showToast("登录成功");
		// No finish here: the posted event reaches the subscription made in initData, which
		// finishes the screen.
		RxBus.getInstance().post(new UserInfoHolder(userInfo));
	}


	private ObservableSource<UserAuthInfo> loginWithWechat(WechatLoginParams params) throws Exception {
		// An isBindMobile of 1 logs in directly; any other value hands the params to
		// BindMobileActivity, which runs mpLogin after the phone is bound.
		if (params.getIsBindMobile() == 1) {
			return dataManager.mpLogin(params).subscribeOn(Schedulers.io());
		} else {
			Intent intent = new Intent(ChooseLoginActivity.this, BindMobileActivity.class);
			intent.putExtra("wechat_login_params", params);
			startActivity(intent);
			return Observable.empty();
		}
	}


	private ObservableSource<MallUserInfo> loadAuthUserInfo(UserAuthInfo userAuthInfo) throws Exception {
		// Kept in the field and saved through the presenter before the profile is requested.
		authInfo = userAuthInfo;
		presenter.saveAuthInfo(userAuthInfo);
		return dataManager.getUserInfo();
	}


	@Override
	protected void onDestroy() {
		// User data is cleared only when isLoginMerchant is false, an auth info object is still
		// stored, and no user info was saved.
		if (!presenter.isLoginMerchant() && presenter.getAuthInfo() != null && presenter.getUserInfo() == null) {
			presenter.clearUserAuthInfo();
		}
		// Pairs with the registerReceiver call in initData.
		unregisterReceiver(wxRefreshReceiver);

		super.onDestroy();
	}

}
