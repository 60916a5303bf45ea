/*
 * Swipe-to-refresh container that stops intercepting a touch gesture once it turns horizontal.
 * Horizontally scrolling children then keep the gesture, while vertical pulls still go to the
 * normal refresh handling. The down position and a per-gesture flag are kept across calls.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MallMainSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downY;
    private float downX;
    /**
     * Stays true for the rest of one gesture once it is judged horizontal. It is cleared on down,
     * up and cancel.
     */
    private boolean isHorizontalDrag;
    private final int touchSlop;
    public MallMainSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Device-scaled distance in pixels that a finger must travel before a move counts as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                // falls through to reset the drag flag
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(isHorizontalDrag){
                    return false;
                }
                float gap = event.getY() - downY;
                float xGap = Math.abs(event.getX() - downX);
                float yGap = Math.abs(gap);
                // Leave horizontal swipes to the children
                boolean isX = xGap > touchSlop && xGap > yGap;
                if(isX){
                    isHorizontalDrag = true;
                    return false;
                }
                break;
        }
        // Down, up, cancel and non-horizontal moves all reach super, so the pull-to-refresh
        // detection still sees the whole gesture.
        return super.onInterceptTouchEvent(event);
    }
}
