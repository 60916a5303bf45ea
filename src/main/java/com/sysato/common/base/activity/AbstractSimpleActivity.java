/*
 * Base activity that fixes the setup order for every screen: onCreate sets the layout from
 * getLayoutId, styles the status bar, binds views with ButterKnife, then calls the subclass hooks
 * attachPresenter, initView and initData in that order. onDestroy releases the ButterKnife
 * binding, and onResume adjusts the window through AppUtils each time the activity resumes.
 * Helpers for back navigation, explicit-intent navigation and window flags are left for subclasses
 * to call.
 */
package com.sysato.common.base.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysato.common.util.AppUtils;

public abstract class AbstractSimpleActivity extends AppCompatActivity {

    /** [ButterKnife]的解除繫結物件 */
    protected Unbinder unbinder;

    /**
     * 建立Layout並繫結
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it,
        // and before initView or any other hook touches a view.
        setContentView(getLayoutId());
        // 設定透明狀態列
        setTransparentStatusBar();
        // 繫結檢視ButterKnife
        unbinder = ButterKnife.bind(this);
        // 關聯P層Presenter
        attachPresenter();
        // 初始化元件
        initView();
        // 初始化事件
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.adjustWindow(getWindow());
    }

    /**
     * 解除資料繫結
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            /**
             * [Unbinder.EMPTY]
             *  單例的空繫結佔位符
             */
            unbinder.unbind();
            // Nulled so the check above skips unbinding on any later call.
            unbinder = null;
        }
    }

    /**
     * 獲取LayoutId
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化元件
     */
    protected abstract void initView();

    /**
     * 初始化Event
     */
    protected abstract void initData();

    /**
     * 關聯P層 @see Presenter
     */
    protected abstract void attachPresenter();
    protected void onBackClick(View view) {
        onBackPressed();
    }
    protected void navigateTo(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void navigateForResult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * 設定透明狀態列
     */
    protected void setTransparentStatusBar() {

        // Below API 19 the window is left unchanged. From API 21 the translucent flag is cleared
        // and the window draws the bar background itself, while API 19 and 20 only get the
        // translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //添加flag
            } else {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    protected void setImmersiveMode() {
        // onCreate does not call this. The flags hide the navigation bar in immersive mode and lay
        // content out as if the bar were hidden, with a stable layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            View decorView = getWindow().getDecorView();
            // 沉浸式顯示並隱藏底部虛擬導航鍵
            int uiOptions =  View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                           | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                           | View.SYSTEM_UI_FLAG_IMMERSIVE
                           | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
            // 導航列透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }

    public void setContentFitsWindow(boolean enable) {
        // The first child of the content frame is the root of the layout set in onCreate, so this
        // must run after setContentView, when that child exists.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        viewGroup.getChildAt(0).setFitsSystemWindows(enable);
    }
    private void addTopMargin() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        View childView = decorView.getChildAt(0);
        if (childView != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            int sbHeight = 30;
            lp.topMargin += sbHeight;
            childView.setLayoutParams(lp);
        }
    }
}
