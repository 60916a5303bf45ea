// Stand-in for NiceImageView: an ImageView clipped to a circle (is_circle) or rounded corners
// (corner_radius) with a border (border_width, border_color). The attributes are read by name from the
// layout, so the app declares them in its own attrs.
package com.shehuan.niv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NiceImageView extends AppCompatImageView {
    private boolean isCircle;
    private float cornerRadius, borderWidth;
    private int borderColor = 0xFFFFFFFF;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    /**
     * Only is_circle, corner_radius, border_width and border_color are read, so the library's
     * inner border, per-corner radii and mask colour attributes have no effect in this stub.
     */
    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i), value = attrs.getAttributeValue(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("is_circle".equals(name)) isCircle = attrs.getAttributeBooleanValue(i, false);
            else if ("corner_radius".equals(name)) cornerRadius = res != 0 ? getResources().getDimension(res) : dimension(value);
            else if ("border_width".equals(name)) borderWidth = res != 0 ? getResources().getDimension(res) : dimension(value);
            else if ("border_color".equals(name) && res != 0) borderColor = getResources().getColor(res, context.getTheme());
            else if ("border_color".equals(name) && value != null && value.startsWith("#")) borderColor = (int) Long.parseLong(value.substring(1), 16) | (value.length() <= 7 ? 0xFF000000 : 0);
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private float dimension(String value) {
        Matcher m = value == null ? null : Pattern.compile("([-\\d.]+)(dip|dp|px|sp)").matcher(value);
        if (m == null || !m.matches()) return 0;
        int unit = m.group(2).equals("px") ? TypedValue.COMPLEX_UNIT_PX : m.group(2).equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, Float.parseFloat(m.group(1)), getResources().getDisplayMetrics());
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = borderWidth / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = isCircle ? Math.min(bounds.width(), bounds.height()) / 2 : cornerRadius;
        clip.reset();
        if (isCircle) clip.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        else clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        if (isCircle || cornerRadius > 0) canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(clip, borderPaint);
        }
    }
}
