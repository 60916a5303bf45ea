/*
 * Replaces MaterialCheckBox's drawing with a circle sized from the view's smaller side. When
 * unchecked it draws a grey ring. When checked it draws a filled circle in a fixed colour with a
 * white tick path. setChecked forces a redraw so the look follows the state.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 */
public class CircleCheckBox extends MaterialCheckBox {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public CircleCheckBox(Context context) {
        super(context);
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Redraws so onDraw shows the new state at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The radius is inset by one stroke width so the ring stays inside the view: for a 48x48
        // view, stroke is 4 and radius 20, so the outer edge of the ring sits at 22 from the
        // centre.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, stroke = size / 12f, radius = size / 2f - stroke;
        paint.setStrokeWidth(stroke);
        if (isChecked()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FF4CAF50"));
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            tick.reset();
            // The tick points are fractions of the radius, so the tick scales with the view.
            tick.moveTo(cx - radius * 0.5f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            tick.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
