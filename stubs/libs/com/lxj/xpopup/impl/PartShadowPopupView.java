// Stand-in for XPopup's PartShadowPopupView: opens against the anchor view (XPopup.Builder.atView),
// below it when the anchor is in the upper half of the window and above it otherwise; only the part of
// the window on that side is shaded.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
        attachPopupContainer = createContainer();
        addView(attachPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected FrameLayout.LayoutParams getWindowLayoutParams(ViewGroup decor) {
        FrameLayout.LayoutParams params = super.getWindowLayoutParams(decor);
        View anchor = popupInfo.atView;
        if (anchor == null) return params;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        boolean below = location[1] + anchor.getHeight() / 2 < decor.getHeight() / 2;
        if (below) params.topMargin = location[1] + anchor.getHeight();
        else params.bottomMargin = decor.getHeight() - location[1];
        ((FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams()).gravity = below ? Gravity.TOP : Gravity.BOTTOM;
        return params;
    }
}
