/*
 * Image view whose drawing is clipped to a rectangle with rounded corners, each with its own
 * radius in pixels. Only the two-argument constructor reads the attributes, and any corner left at
 * 0 takes the shared radius value. onDraw builds the path from the four radii on each draw and
 * clips before the image is drawn, skipping the clip when the radii don't fit the size.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.sysato.common.R;

public class RoundCornerImageView extends AppCompatImageView {
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    private int radius;
    /**
     * Default for every radius attribute, and the value that marks a corner as taking radius.
     */
    private int defaultRadius = 0;

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Canvas.clipPath is not supported with hardware acceleration before API 18, so older
        // devices draw this view in software.
        if (Build.VERSION.SDK_INT < 18) {
            //不使用硬件加速
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        radius = array.getDimensionPixelOffset(R.styleable.RoundCornerImageView_radius, defaultRadius);
        leftTopRadius = array.getDimensionPixelOffset(R.styleable.RoundCornerImageView_left_top_radius, defaultRadius);
        rightTopRadius = array.getDimensionPixelOffset(R.styleable.RoundCornerImageView_right_top_radius, defaultRadius);
        rightBottomRadius = array.getDimensionPixelOffset(R.styleable.RoundCornerImageView_right_bottom_radius, defaultRadius);
        leftBottomRadius = array.getDimensionPixelOffset(R.styleable.RoundCornerImageView_left_bottom_radius, defaultRadius);
        // With radius 8 and left_top_radius unset or 0, the left top corner gets 8. A nonzero
        // corner value is kept.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        array.recycle();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int mostWidth = Math.max(leftTopRadius + rightTopRadius, leftBottomRadius + rightBottomRadius);
        int mostHeight = Math.max(leftTopRadius + leftBottomRadius, rightTopRadius + rightBottomRadius);
        int w = getWidth();
        int h = getHeight();
        // Clips only when the radii fit. At 100 x 60 with all radii 20, both sums are 40, so it
        // clips; at height 40 it draws unclipped.
        if (w >= mostWidth && h > mostHeight) {
            Path path = new Path();
            // Each corner is a quadratic curve with its control point at the rectangle corner, so
            // it forms a rounded bend rather than a circular arc.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(w - rightTopRadius, 0);
            path.quadTo(w, 0, w, rightTopRadius);//第一个点是控制点，第二个点是结束点。
            path.lineTo(w, h - rightBottomRadius);
            path.quadTo(w, h, w - rightBottomRadius, h);
            path.lineTo(leftBottomRadius, h);
            path.quadTo(0, h, 0, h - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
