/*
 * Custom view that strokes a two-segment chevron across its width. A settable angle moves the
 * middle point down, or up for a negative angle. Paint and path are built once in the constructor.
 * setAngle stores the angle and triggers a redraw, and onDraw rebuilds the path from the current
 * size and angle.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.common.util.AppUtils;

public class AutoTransformArrowView extends View {
    /**
     * Upper bound in degrees that setAngle accepts. There is no lower bound.
     */
    private final float maxAngle;
    private float angle;
    private Paint paint;
    private Path path;

    public AutoTransformArrowView(Context context) {
        this(context, null);
    }

    public AutoTransformArrowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTransformArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        maxAngle = 60;

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(AppUtils.dpToPx(context, 2f));
        paint.setStyle(Paint.Style.STROKE);

        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAngle(float angle) {
        // An angle above 60 is dropped rather than clamped, so the previous shape stays. An
        // unchanged angle skips invalidate() and avoids a redundant redraw.
        if (angle <= maxAngle && this.angle != angle) {
            this.angle = angle;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float topOffset = AppUtils.dpToPx(getContext(), 2f);
        float bottomOffset = AppUtils.dpToPx(getContext(), 5f);
        // Stroke span after a 2dp inset on each side. The path starts 5dp below the top.
        float width = getWidth() - topOffset * 2;

        // Two strokes meeting in the middle; the middle point drops by the current angle
        path.reset();
        path.moveTo(topOffset, bottomOffset);
        // The middle point sits half the span times tan(angle) below the ends. For example, with a
        // 40px span at 45 degrees it is 20px lower, and at 0 the stroke is a straight line.
        path.lineTo(topOffset + width / 2, bottomOffset + (float) ((width / 2) * Math.tan(Math.toRadians(angle))));
        path.lineTo(topOffset + width, bottomOffset);
        canvas.drawPath(path, paint);
    }
}
