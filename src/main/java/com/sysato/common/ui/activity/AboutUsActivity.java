/*
 * An about screen. It shows a title and an app version line built by formatting a string resource
 * with a fixed version literal. It also has two preference rows that open the user agreement page
 * or the privacy policy page in WebActivity. initData attaches click listeners to the rows that
 * initView looks up, so initView must run first.
 */
package com.sysato.common.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.contract.AddressContract;
import com.sysato.common.presenter.SettingsPresenter;
import com.sysato.common.ui.widget.Preference;

public class AboutUsActivity extends BaseActivity<SettingsPresenter> implements View.OnClickListener, AddressContract.AddressView {

    private TextView toolbarTitle;

    private Preference privacyPolicyPref;
    private Preference userProtocolPref;
    private TextView versionText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        userProtocolPref.setOnClickListener(this);
        privacyPolicyPref.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        versionText = findViewById(R.id.tv_version);
        userProtocolPref = findViewById(R.id.pr_user_protocol);
        privacyPolicyPref = findViewById(R.id.pr_privacy_policy);
        toolbarTitle.setText(R.string.about_us_title);
        // The version is a literal in code and is not read from the installed package, so it has
        // to be changed here for each release.
        versionText.setText(String.format(getString(R.string.app_version), "1.1.15"));
    }

    @Override
    public void onClick(View view) {
        // The two rows are told apart by view id; a click on any other view does nothing.
        if (view.getId() == R.id.pr_user_protocol) {
            WebActivity.start(this, "https://www.shop.example/UserAgreement.html");
        } else if (view.getId() == R.id.pr_privacy_policy) {
            WebActivity.start(this, "https://www.shop.example/PrivacyPolicy.html");
        }
    }
}
