/*
 * Abstract main-screen fragment base that ties BaseMainFragment to the FridgeView callbacks, with
 * the presenter type bounded to FridgePresenter.
 */
package com.sysato.icebox.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sysato.common.base.fragment.BaseMainFragment;
import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.UserGroup;

import java.util.List;

/**
 * Base main fragment that is used to handle common operations of ICEBOX.
 */

public abstract class FridgeBaseMainFragment<T extends FridgePresenter> extends BaseMainFragment<T> implements FridgeView {
    /**
     * FridgePresenterImpl.loadGroups delivers its list here; it does nothing unless a subclass
     * overrides it.
     */
    @Override
    public void showGroups(List<UserGroup> data) {

    }

    /**
     * Errors from FridgePresenterImpl.loadGroups arrive here and are dropped unless a subclass
     * overrides this.
     */
    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
