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
import com.lxj.xpopup.util.XPopupUtils;

/**
 * CenterPopupView whose implementation layout is inflated and centered by initPopupContent(), with max width and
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
    protected void initPopupContent() {
        //1. 添加具体弹窗的实现布局
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        // The cast requires centerPopupContainer to produce FrameLayout.LayoutParams when used as the inflation
        // parent; otherwise this throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(contentView, params);
        getPopupContentView().setTranslationX(popupInfo.offsetX);
        getPopupContentView().setTranslationY(popupInfo.offsetY);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight());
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
