/*
 * Base fragment that inflates a layout chosen by the subclass, binds its views with ButterKnife,
 * and keeps the host Activity for later calls. The Android lifecycle fixes the order: onAttach
 * stores the activity, onCreateView inflates getLayoutId, binds, then calls initView,
 * onActivityCreated calls initData, and onDestroyView releases the binding.
 */
package com.sysato.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class AbstractSimpleFragment extends Fragment {

    /**
     * Set in onAttach by casting the context, so it is null before attach and the host context
     * must be an Activity or the cast fails.
     */
    protected Activity activity;

    /**
     * Holds the binding made in onCreateView; it is set to null after unbinding, so a second
     * onDestroyView does nothing.
     */
    private Unbinder unbinder;

    /**
     * The stored activity is the Intent's source, so this needs the fragment to be attached.
     */
    protected void openActivity(Class clazz) {
        startActivity(new Intent(activity, clazz));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views and called initView, so initData can use
        // them.
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        //加载布局资源
        View view = inflater.inflate(getLayoutId(), container, false);

        //绑定View
        unbinder = ButterKnife.bind(this, view);

        //初始化View
        initView(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped because it has nothing to release.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 获取布局Id
     *
     * @return 布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param view 当前Fragment视图
     */
    protected void initView(View view) {
    }

    /**
     * 初始化数据初始化
     */
    protected abstract void initData();

}
