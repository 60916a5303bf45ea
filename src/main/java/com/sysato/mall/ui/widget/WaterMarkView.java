/*
 * Draws a stamp: a stroked circle fitted into the padded area, and a text label rotated 45 degrees
 * counter-clockwise about the circle's center, both in the same fixed opaque color. The paints are
 * built once in the constructor, and onDraw lays out the circle and text from the current size and
 * padding.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.common.util.AppUtils;

public class WaterMarkView extends View {

  private Paint circlePaint = null;
  private Paint textPaint = null;
  /**
   * In dp. This is both the stroke width and the amount taken off the diameter when the radius is
   * computed.
   */
  private final int margin = 2;
  private String text = "已领取";

  public WaterMarkView(Context context) {
    this(context, null);
  }

  public WaterMarkView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WaterMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  private void initPaints() {
    circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    circlePaint.setColor(0xfffff879);
    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setStrokeWidth(AppUtils.dpToPx(getContext(), margin));

    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(0xfffff879);
    textPaint.setTextSize(AppUtils.dpToPx(getContext(), 10));
    textPaint.setFakeBoldText(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    // This does not invalidate, so the new text appears only on the next redraw.
    this.text = text;
  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int centerX = (int) (getPaddingStart() + (getWidth() - getPaddingStart() - getPaddingEnd()) / 2.0f);
    int centerY = (int) (getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f);
    // The stroke straddles the circle's path, so taking one stroke width off the diameter keeps
    // the stroke's outer edge inside the padding. For example, with 100 px of content and a 4 px
    // stroke, the radius is 48 px and the outer edge reaches 50 px.
    int radius = (int) (Math.min((getWidth()
        - getPaddingStart()
        - getPaddingEnd() - AppUtils.dpToPx(getContext(), margin)
    ) / 2.0f, (getHeight()
            - getPaddingTop()
            - getPaddingBottom() - AppUtils.dpToPx(getContext(), margin)
        ) / 2.0f)
    );

    canvas.drawCircle(centerX, centerY, radius, circlePaint);
    // The save and restore pair confines the rotation to the text, leaving the canvas unrotated
    // for anything drawn afterwards.
    canvas.save();
    float rotation = -45.0f;
    canvas.rotate(rotation, centerX, centerY);
    Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
    // baseline that centres the text vertically on centerY
    int baseline = centerY + (fm.bottom - fm.top) / 2 - fm.bottom;
    canvas.drawText(text, centerX, baseline, textPaint);
    canvas.restore();
  }
}
