package com.sysato.common.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.d.c;

/**
 * CenterPopupView whose implementation layout is inflated and centered by a(), with max width and
 * height applied after the first layout.
 */
public class RepairedCenterPopupView extends CenterPopupView {
    public RepairedCenterPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Adds the implementation layout centered in the container and applies the
     * maximum size once the first layout pass has finished.
     */
    @Override
    protected void a() {
        //1. 添加具体弹窗的实现布局
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), a, false);
        // The cast requires a to produce FrameLayout.LayoutParams when used as the inflation
        // parent; otherwise this throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        a.addView(contentView, params);
        getPopupContentView().setTranslationX(k_3.s);
        getPopupContentView().setTranslationY(k_3.t);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                c.a((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight());
                // Removing itself limits the max-size step to the first layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Kept as a field rather than a local because the listener must refer to itself to unregister.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
