/*
 * Hosts ChangePwdFragment in fl_container and has no logic of its own beyond adding it.
 */
package com.sysato.common.ui.activity;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.contract.SearchContract;
import com.sysato.common.presenter.WalletPresenter;
import com.sysato.common.ui.fragment.ChangePwdFragment;

/**
 * 修改登录密码
 */
public class ChangePwdActivity extends BaseActivity<WalletPresenter> implements SearchContract.SearchView {

	private ChangePwdFragment changePwdFragment;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_pwd;
	}


	@Override
	protected void initData() {
		// After recreation the fragment manager already holds the fragment, so adding only when
		// the container is empty avoids a second copy; changePwdFragment then stays null.
		if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
			changePwdFragment = new ChangePwdFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.fl_container, changePwdFragment).commit();
		}
	}


	@Override
	protected void initView() {

	}

}
