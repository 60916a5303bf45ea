package com.sysato.icebox.base.fragment;

import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.UserGroup;

import java.util.List;

/**
 * Base fragment that is used to handle common operations of ICEBOX.
 */
public abstract class FridgeBaseFragment<T extends FridgePresenter> extends BaseFragment<T> implements FridgeView {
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
