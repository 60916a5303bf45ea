/*
 * Lazy-loading base for tab fragments: loadLazyData runs only after both onActivityCreated and a
 * visible user hint have happened, in either order. Each event sets its own flag and calls
 * showOptions, which loads when both flags are true. After onViewCreated it calls setupViews and,
 * if the layout has a toolbar_logo view, routes clicks on it to onLayoutReady.
 */
package com.sysato.common.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sysato.common.R;
import com.sysato.common.base.presenter.Presenter;

public abstract class BaseMainFragment<T extends Presenter> extends BaseFragment<T> {

    private boolean activityCreated;
    private boolean userVisible;

    public BaseMainFragment() {
        activityCreated = false;
        userVisible = false;
    }

    @Override
    protected void initData() {

    }

    public void onTabSelected(int position) {

    }

    private void onToolbarLogoClick(View v) {
        onLayoutReady(v);
    }

    protected void onLayoutReady(View v) {

    }

    /**
     * With this default of false, showOptions clears both flags after loading, so a later visible
     * hint alone does not load again; both events must occur again.
     */
    protected boolean isDataLoaded() {
        return false;
    }

    /**
     * Whether lazy loading is enabled.
     */
    public boolean isLazyLoadEnabled() {
        return true;
    }

    protected void loadLazyData() {
    }

    public boolean needsRefresh() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (isLazyLoadEnabled()) {
            showOptions();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();

        // getView() returns the view just created; a layout without toolbar_logo gets no listener.
        View toolbar = getView().findViewById(R.id.toolbar_logo);
        if (toolbar != null) {
            toolbar.setOnClickListener(v -> onToolbarLogoClick(v));
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isLazyLoadEnabled() && userVisible) {
            showOptions();
        }
    }

    protected abstract void setupViews();

    // 界面已创建且对用户可见时才加载数据
    private void showOptions() {
        if (activityCreated && userVisible) {
            loadLazyData();

            // If a subclass returns true, both flags stay set, so every later
            // setUserVisibleHint(true) calls loadLazyData again.
            if (!isDataLoaded()) {
                activityCreated = false;
                userVisible = false;
            }

        }
    }
}
