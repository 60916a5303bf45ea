// Stand-in for NewbieGuide's HighLight: an area left uncovered by a guide page's shade, given by a view
// (measured when drawn) or a fixed rectangle, cut out as a rectangle or a circle.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape { CIRCLE, RECTANGLE }

    final View view;
    final RectF rect;
    final Shape shape;

    HighLight(View view, RectF rect, Shape shape) {
        this.view = view;
        this.rect = rect;
        this.shape = shape;
    }

    /** The area in the coordinates of `overlay`. */
    public RectF getRectF(View overlay) {
        if (view == null) return rect;
        int[] at = new int[2], base = new int[2];
        view.getLocationInWindow(at);
        overlay.getLocationInWindow(base);
        return new RectF(at[0] - base[0], at[1] - base[1], at[0] - base[0] + view.getWidth(), at[1] - base[1] + view.getHeight());
    }

    public Shape getShape() {
        return shape;
    }
}
