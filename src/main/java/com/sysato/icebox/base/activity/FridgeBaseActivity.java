package com.sysato.icebox.base.activity;

import com.sysato.common.base.activity.BaseActivity;
import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.UserGroup;

import java.util.List;

/**
 * Base activity that is used to handle basic operations of ICEBOX
 */

public abstract class FridgeBaseActivity<T extends FridgePresenter> extends BaseActivity<T> implements FridgeView {
    /**
     * Empty by default so subclasses override only the callbacks they use.
     */
    @Override
    public void showGroups(List<UserGroup> data) {

    }

    /**
     * Errors are dropped unless a subclass overrides this.
     */
    @Override
    public void showError(Throwable throwable) {

    }
}
