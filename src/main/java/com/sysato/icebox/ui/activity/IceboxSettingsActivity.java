package com.sysato.icebox.ui.activity;

import com.peiqifresh.icebox.R;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.presenter.IceboxSettingsPresenter;
import com.sysato.icebox.ui.fragment.MainSettingsFragment;

/**
 * Settings of the fridge tablet (home screen "personal" tile): hosts MainSettingsFragment, whose
 * sub pages replace it in fl_settings_container.
 */
public class IceboxSettingsActivity extends FridgeBaseActivity<IceboxSettingsPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icebox_settings;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_settings_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_settings_container, new MainSettingsFragment(), "mainSettings").commit();
        }
    }
}
