/*
 * An account and security screen that shows the user's phone number and opens ChangePwdActivity
 * when the change-password row is tapped. On start it shows a loading state and fetches a
 * MallUserInfo from UserRepository through the presenter's disposables. It copies the fields into
 * the presenter's cached UserInfo, saves that, and displays the phone number. If the fetch fails,
 * it falls back to whatever UserInfo the presenter already holds.
 */
package com.sysato.common.ui.activity;

import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.contract.CartContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.presenter.ContactPresenter;
import com.sysato.common.ui.widget.Preference;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;

public class AccountAndSecurityActivity extends BaseActivity<ContactPresenter> implements View.OnClickListener, CartContract.CartView {

    @Inject
    UserRepository userService;

    protected TextView toolbarTitle;
    protected Preference mobilePref;
    protected Preference modifyPwdPref;

    /**
     * Both the success path and the error fallback come through here, and each one ends the
     * loading state before filling in the phone row.
     */
    private void showUserInfo(UserInfo userInfo) {
        hideLoading();
        mobilePref.setDesc(userInfo.getTel());
    }

    /**
     * Only the change-password row gets a click listener; the phone row just displays data.
     */
    private void bindViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        mobilePref = findViewById(R.id.pr_mobile);
        modifyPwdPref = findViewById(R.id.pr_modify_pwd);
        modifyPwdPref.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_and_security;
    }

    @Override
    protected void initData() {
        showLoading();
        // Adding the subscription to the presenter's disposables lets the presenter dispose of it
        // together with its other subscriptions. subscribeWith returns the observer itself, which
        // is why it can be passed straight to addDisposable.
        presenter.addDisposable(userService.getUserInfo()
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver() {

                    // A null item changes nothing, so it neither saves nor displays anything.
                    public void handleUserInfo(MallUserInfo r) {
                        if (r != null) {
                            UserInfo userInfo = presenter.getUserInfo();
                            // The cached UserInfo is updated in place when it exists, so any field
                            // the mapping below does not set keeps its earlier value.
                            if (userInfo == null) {
                                userInfo = new UserInfo();
                            }
                            userInfo.setAvatar(r.getPic());
                            userInfo.setEmail(r.getUserMail());
                            userInfo.setNickname(r.getNickName());
                            userInfo.setRealName(r.getRealName());
                            // Maps the text code to a number: "F" becomes 1, and any other value,
                            // null included, becomes 0.
                            userInfo.setSex("F".equals(r.getSex()) ? 1 : 0);
                            userInfo.setTel(r.getUserMobile());
                            userInfo.setUserMemo(r.getUserMemo());
                            userInfo.setInvitationCode(r.getInvitationCode());
                            userInfo.setFlag(r.getFlag());
                            // The merged info is saved before it is shown, so the presenter's
                            // cache matches what is on screen.
                            presenter.saveUserInfo(userInfo);
                            showUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // If no cached info exists, the phone row keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Logger.e("获取用户信息失败：" + e.getMessage());
                        UserInfo userInfo = presenter.getUserInfo();
                        if(userInfo!=null) {
                            showUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((MallUserInfo) o);
                    }
                }));
    }

    @Override
    protected void initView() {
        bindViews();
        toolbarTitle.setText(R.string.account_security_title);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pr_modify_pwd) {
            navigateTo(ChangePwdActivity.class);
        }
    }
}
