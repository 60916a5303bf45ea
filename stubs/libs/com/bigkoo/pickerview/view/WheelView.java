// Stand-in for Android-PickerView's wheel: a vertical, cyclic wheel of numbers min..max drawn around a
// centre row (centre/outer colours, visible rows, line spacing, x offset, label at the centre row or
// after every row); dragging turns it and it snaps to a whole row.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

class WheelView extends View {
    int min, max, value, centerColor, outColor, visibleCount, xOffset;
    float spacing;
    String label;
    boolean centerLabel;
    Runnable onChange;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offset, lastY;

    WheelView(Context context, int textSizeSp) {
        super(context);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float itemHeight() {
        return (paint.descent() - paint.ascent()) * spacing;
    }

    void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    /**
     * Values here always wrap past max or min. The library's time wheels loop only after
     * setCyclic(true).
     */
    private int wrap(int v) {
        int n = max - min + 1;
        return min + ((v - min) % n + n) % n;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float width = paint.measureText(String.valueOf(max)) * 2 + (label == null ? 0 : paint.measureText(label) * 2);
        setMeasuredDimension(resolveSize((int) width, widthSpec), resolveSize((int) (itemHeight() * visibleCount), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike the library's wheel, this one draws no divider lines around the centre row.
        float h = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f + xOffset;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = -visibleCount / 2; i <= visibleCount / 2; i++) {
            float y = cy + i * h + offset;
            boolean center = Math.abs(y - cy) < h / 2;
            paint.setColor(center ? centerColor : outColor);
            String text = String.format("%02d", wrap(value + i));
            canvas.drawText(text + (centerLabel || label == null ? "" : label), cx, y + baseline, paint);
        }
        paint.setColor(centerColor);
        if (centerLabel && label != null) canvas.drawText(label, cx + paint.measureText("00") / 2 + paint.measureText(label) / 2 + 4, cy + baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float h = itemHeight();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += e.getY() - lastY;
                lastY = e.getY();
                while (offset > h / 2) { offset -= h; value = wrap(value - 1); }
                while (offset < -h / 2) { offset += h; value = wrap(value + 1); }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go drops the offset at once, with no fling. The library's wheel flings
                // and then glides to a row.
                offset = 0;
                invalidate();
                if (onChange != null) onChange.run();
                return true;
        }
        return super.onTouchEvent(e);
    }
}
