/*
 * Binds a phone number to a WeChat login and then finishes that login. The WechatLoginParams come
 * from the intent. An SMS code is sent for the entered number, and on commit the number and code
 * are copied into those params before mpLogin is called. The returned auth info is kept in
 * authInfo and saved, then the user profile is fetched and turned into a UserInfo, and its avatar
 * is cached when there is one. onBindSuccess then stores the result and posts a UserInfoHolder on
 * RxBus. Each request is added to the presenter's disposables, and AuthCodeTimer locks the code
 * button for 60 seconds after a successful send.
 */
package com.sysato.common.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.bus.RxBus;
import com.sysato.common.contract.ProductContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.core.bean.WechatLoginParams;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.presenter.CachePresenter;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * 绑定手机号码
 */
public class BindMobileActivity extends BaseActivity<CachePresenter> implements View.OnClickListener, ProductContract.ProductView {
	protected TextView titleView;

	protected EditText phoneEditText;
	protected ImageView deletePhoneButton;
	protected EditText authCodeEditText;
	protected TextView getAuthCodeView;
	protected Button commitButton;

	@Inject
	UserRepository dataManager;

	/**
	 * Stays null when initData returns early because the params are missing, which is why
	 * onDestroy checks for null.
	 */
	private AuthCodeTimer countDownTimer;
	/**
	 * Commit fills this with the entered number and SMS code before mpLogin sends it.
	 */
	private WechatLoginParams loginParams;
	/**
	 * Set inside the login flatMap before the profile is requested, so saveMallUserInfo can read
	 * the user id from it.
	 */
	private UserAuthInfo authInfo;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_bind_mobile;
	}


	@Override
	protected void initData() {
		loginParams = getIntent().getParcelableExtra("wechat_login_params");
		// Without login params there is nothing to bind; the return also skips creating the timer.
		if (loginParams == null) {
			showToast("不合法的参数");
			finish();
			return;
		}

		// Runs 60 seconds in total and ticks every 200 ms, so the seconds label changes soon after
		// each whole second passes.
		countDownTimer = new AuthCodeTimer(60000, 200);
	}


	@Override
	protected void initView() {
		initViews();
		titleView.setText(R.string.bind_mobile_title);
	}


	@Override
	protected void onDestroy() {
		// Cancelling stops ticks that would otherwise keep writing to the code button after the
		// screen is destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	private void initViews() {
		titleView = findViewById(R.id.toolbar_title);

		phoneEditText = findViewById(R.id.et_phone_number);
		deletePhoneButton = findViewById(R.id.iv_delete_phone_number);
		deletePhoneButton.setOnClickListener(this);
		authCodeEditText = findViewById(R.id.et_auth_code);
		getAuthCodeView = findViewById(R.id.tv_get_auth_code);
		getAuthCodeView.setOnClickListener(this);
		commitButton = findViewById(R.id.bt_commit);
		commitButton.setOnClickListener(this);
	}


	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_delete_phone_number) {
			phoneEditText.setText("");
		} else if (view.getId() == R.id.tv_get_auth_code) {
			// The number is checked before any request is made; the timer starts only on a
			// successful response, so a failed send leaves the button usable.
			if (!AppUtils.isPhoneNumber(phoneEditText.getText().toString().trim())) {
				showToast("请输入正确的电话号码");
				return;
			}

			presenter.addDisposable(dataManager
					.sendSmsCode(phoneEditText.getText().toString().trim(), 3)
					.compose(RxTransformers.ioMainSingleTransformer())
					.subscribeWith(new io.reactivex.observers.DisposableObserver() {
						public void handleAuthCodeResponse(Response<String> response) {
							if (response.isSuccessful()) {
								countDownTimer.start();
							} else {
								showToast(AppUtils.getResponseErrorMessage(response, "获取验证码失败"));
							}
						}

						@Override
						public void onComplete() {

						}

						@Override
						public void onError(Throwable throwable) {
							showToast(AppUtils.getErrorMessage(throwable, "获取验证码失败"));
						}

						@Override
						public void onNext(Object o) {
							handleAuthCodeResponse((Response<String>) o);
						}
					}));
		} else if (view.getId() == R.id.bt_commit) {
			if (!AppUtils.isPhoneNumber(phoneEditText.getText().toString().trim())) {
				showToast("请输入正确的电话号码");
				return;
			} else if (!AppUtils.isZipCode(authCodeEditText.getText().toString())) {
				showToast("请输入正确的验证码");
				return;
			}

			loginParams.setMobile(phoneEditText.getText().toString().trim());
			loginParams.setSmsVerifyCode(authCodeEditText.getText().toString());

			// Login runs on io; the flatMap runs on the main thread to store the auth info and
			// then moves the profile request back onto io.
			presenter.addDisposable(dataManager.mpLogin(loginParams)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.flatMap(userAuthInfo -> {
						authInfo = userAuthInfo;
						presenter.saveAuthInfo(userAuthInfo);
						return dataManager.getUserInfo().subscribeOn(Schedulers.io());
					})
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
							showToast(AppUtils.getErrorMessage(throwable, "绑定失败"));
							// A failure in either the login or the profile request clears the
							// stored auth info, so no auth info is left behind without a saved
							// profile.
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
		// Account name and id both come from the login's user id, not from the fetched profile.
		userInfo.setAccountName(authInfo.getUserId());
		userInfo.setInvitationCode(mallUserInfo.getInvitationCode());
		userInfo.setFlag(mallUserInfo.getFlag());
		userInfo.setId(authInfo.getUserId());

		// When an avatar URL exists, the bind is reported only after the download finishes or
		// fails.
		if (!TextUtils.isEmpty(userInfo.getAvatar())) {
			presenter.addDisposable(dataManager.downloadFile(userInfo.getAvatar(), AppUtils.getCacheFilePath(userInfo.getAccountName()))
					.compose(RxTransformers.ioMainSingleTransformer())
					.subscribeWith(new io.reactivex.observers.DisposableObserver() {
						public void handleAvatarFile(File file) {
							Logger.info("头像文件下载成功" + file.getAbsolutePath());
							onBindSuccess(userInfo);
						}

						@Override
						public void onComplete() {

						}

						@Override
						public void onError(Throwable e) {
							Logger.error("头像文件下载失败" + Log.getStackTraceString(e));
							// A failed download may leave a partial file at the cache path, so it
							// is deleted; the bind still succeeds without an avatar.
							File cacheFile = new File(AppUtils.getCacheFilePath(userInfo.getAccountName()));
							if (cacheFile.exists()) {
								cacheFile.delete();
							}
							onBindSuccess(userInfo);
						}

						@Override
						public void onNext(Object o) {
							handleAvatarFile((File) o);
						}
					}));
		} else {
			onBindSuccess(userInfo);
		}
	}


	private void onBindSuccess(UserInfo userInfo) {
		Logger.info("绑定成功：" + userInfo);
		presenter.setLoginStatus(true);
		presenter.setAccount(userInfo.getAccountName());

		presenter.saveUserInfo(userInfo);

		showToast("绑定成功");
		RxBus.getInstance().post(new UserInfoHolder(userInfo));

		// The invitation code screen opens only when the profile needs one; this screen finishes
		// in both cases.
		if (userInfo.needBindInvitationCode()) {
			navigateTo(BindInvitationCodeActivity.class);
		}

		finish();
	}


	/**
	 * 获取验证码计时器
	 */
	class AuthCodeTimer extends CountDownTimer {

		/**
		 * The button is disabled on every tick and enabled again only in onFinish.
		 */
		public AuthCodeTimer(long millisInFuture, long countDownInterval) {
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
			// Whole seconds left, truncated: with 59800 ms remaining the label shows 59.
			getAuthCodeView.setText(millisUntilFinished / 1000 + "秒后重试");
		}
	}
}
