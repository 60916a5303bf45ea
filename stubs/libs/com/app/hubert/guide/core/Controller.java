// Stand-in for NewbieGuide's Controller: shows a guide's pages one after another in an overlay on the
// activity's window (a shade with the page's highlights cut out and the page layout on top), and removes it
// after the last page.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Only remove() is public in this stub, while the library's Controller also lets callers move
 * between pages (showPage, showPreviewPage) and reset a label's count (resetLabel). The shade here
 * is always one fixed color, while the library draws each page's own background color, set with
 * GuidePage.setBackgroundColor.
 */
public class Controller {
    private final Builder builder;
    private final Activity activity;
    private final SharedPreferences prefs;
    private FrameLayout overlay;
    private int current = -1;
    private boolean leaving;

    Controller(Builder builder) {
        this.builder = builder;
        activity = builder.fragment.getActivity();
        prefs = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
    }

    void show() {
        int shown = prefs.getInt(builder.label, 0);
        if (builder.guidePages.isEmpty() || (!builder.alwaysShow && shown >= builder.showCounts)) return;
        prefs.edit().putInt(builder.label, shown + 1).apply();
        overlay = new FrameLayout(activity) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                setWillNotDraw(false);
                setClickable(true);
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            protected void onDraw(Canvas canvas) {
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(0xB2000000);
                for (HighLight h : builder.guidePages.get(current).highLights) {
                    RectF r = h.getRectF(this);
                    if (h.getShape() == HighLight.Shape.CIRCLE) canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                    else canvas.drawRect(r, clear);
                }
                canvas.restoreToCount(layer);
            }
        };
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
        showPage(0);
    }

    private void showPage(int index) {
        current = index;
        GuidePage page = builder.guidePages.get(index);
        overlay.removeAllViews();
        View view = LayoutInflater.from(activity).inflate(page.layoutRes, overlay, false);
        overlay.addView(view);
        for (int id : page.clickToDismissIds) {
            View target = view.findViewById(id);
            if (target != null) target.setOnClickListener(v -> next());
        }
        overlay.setOnClickListener(page.everywhereCancelable ? v -> next() : null);
        if (page.enterAnimation != null) overlay.startAnimation(page.enterAnimation);
        leaving = false;
        if (builder.onPageChangedListener != null) builder.onPageChangedListener.onPageChanged(index);
        overlay.invalidate();
    }

    /** Plays the page's exit animation, then shows the next page or, after the last, removes the guide. */
    private void next() {
        if (leaving) return;
        leaving = true;
        GuidePage page = builder.guidePages.get(current);
        Runnable go = () -> {
            if (current + 1 < builder.guidePages.size()) showPage(current + 1);
            else remove();
        };
        if (page.exitAnimation == null) {
            go.run();
        } else {
            overlay.startAnimation(page.exitAnimation);
            overlay.postDelayed(go, page.exitAnimation.getDuration());
        }
    }

    public void remove() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }
}
