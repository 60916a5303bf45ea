// Stand-in for XPopup's XPopupUtils: window size and capping a popup's content size.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.ViewGroup;

public class XPopupUtils {
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Caps the content's laid-out size at maxWidth / maxHeight (0 = no cap). */
    public static void applyPopupSize(ViewGroup content, int maxWidth, int maxHeight) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) params.width = maxWidth;
        if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) params.height = maxHeight;
        content.setLayoutParams(params);
    }
}
