/*
 * A fragment stub bound to ItemPresenter that implements ReminderContract.View2 with empty
 * callbacks; its layout id is 0 and initData does nothing, so it shows no groups and ignores
 * errors.
 */
package com.sysato.icebox.ui.fragment;

import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.misc.ReminderContract;
import com.sysato.icebox.presenter.ItemPresenter;

import java.util.List;

public class UserLoginFragment extends BaseFragment<ItemPresenter> implements ReminderContract.View2 {
    @Override
    public void showGroups(List<UserGroup> groups) {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(Throwable throwable) {

    }
}
