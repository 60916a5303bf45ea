package com.sysato.icebox.base.view;

import com.sysato.common.base.view.BaseView;
import com.sysato.icebox.core.bean.UserGroup;

import java.util.List;

/**
 * Interface used for being discerned from general BaseView
 */
public interface FridgeView extends BaseView {
    /**
     * Receives the user groups loaded by the presenter.
     */
    void showGroups(List<UserGroup> data);

    /**
     * Receives failures such as a failed group load.
     */
    void showError(Throwable throwable);
}
