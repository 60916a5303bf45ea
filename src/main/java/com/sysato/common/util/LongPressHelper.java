/*
 * Builds a timed long press from raw touch events: ACTION_DOWN posts one Runnable on a main-looper
 * Handler, and leaving the view, lifting or cancelling removes it, so the listener runs only if
 * the finger stays down inside the view for durationMillis. It replaces any touch listener already
 * set on the view.
 */
package com.sysato.common.util;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Long press of a chosen length: the listener fires once the view has been held down that long.
 */
public class LongPressHelper {

    public static void setLongPressListener(final View view, final long durationMillis, final View.OnLongClickListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // One Runnable instance, so removeCallbacks removes exactly what postDelayed queued.
        final Runnable fire = () -> listener.onLongClick(view);
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handler.postDelayed(fire, durationMillis);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Coordinates are relative to the view: x = -3 or x > getWidth() means the
                    // finger has left it.
                    if (event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight()) {
                        handler.removeCallbacks(fire);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(fire);
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own click and pressed
            // handling still run.
            return false;
        });
    }
}
