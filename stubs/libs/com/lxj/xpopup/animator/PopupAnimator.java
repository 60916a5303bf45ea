// Stand-in for XPopup's PopupAnimator: what a popup returns from getPopupAnimator() to animate its content
// when it is shown.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public abstract void animateShow(View target);
}
