/*
 * Badge view that draws a filled circle with a count centered in it, red with bold white text
 * until setBackgroundColor changes the circle color. setCount stores the value and invalidates.
 * onDraw draws nothing for zero or negative counts and shows "99+" above 99. Unless a dimension is
 * EXACTLY, onMeasure sizes it from the "99+" text bounds, so the circle is sized for the widest
 * label.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.common.util.AppUtils;

public class MessageCountIndicator extends View {

    public MessageCountIndicator(Context context) {
        this(context,null);
    }

    public MessageCountIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private Paint circlePaint = null;
    private Paint textPaint = null;
    private int count;

    public MessageCountIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    private void initPaints(){
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.RED);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(AppUtils.dpToPx(getContext(),6));
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(count <= 0){
            return;
        }
        // The circle center is the middle of the padded content area, and the radius is half its
        // shorter side.
        int radiusCenterX =(int) ((getWidth()- getPaddingStart() - getPaddingEnd())/2f + getPaddingStart());
        int radiusCenterY = (int)((getHeight() - getPaddingTop() - getPaddingBottom())/2f + getPaddingTop());
        //计算半径
        int radius = (int)Math.min((getWidth() - getPaddingStart() - getPaddingEnd())/2f,(getHeight() - getPaddingTop() - getPaddingBottom())/2f);

        canvas.drawCircle(radiusCenterX,radiusCenterY,radius,circlePaint);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Moves the baseline so the text's top-to-bottom span sits on the circle center. With top
        // -10 and bottom 3, the baseline is the center plus 13 / 2 - 3 = 3 pixels.
        int baseLine = radiusCenterY + (fontMetricsInt.bottom - fontMetricsInt.top)/2 - fontMetricsInt.bottom;
        String message = count > 99 ? "99+" :String.valueOf(count);
        canvas.drawText(message,radiusCenterX,baseLine,textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        Rect rect = new Rect();
        textPaint.getTextBounds("99+",0,"99+".length(),rect);
        // The larger side of the "99+" bounds makes a square. With bounds 20 x 8 and 2 px padding
        // on each side, the view measures 24 x 24.
        int maxEdge = Math.max(rect.width(),rect.height());
        int minWidth = (int) (maxEdge + getPaddingLeft() + getPaddingRight());
        int minHeight = (int ) (maxEdge + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : minWidth,heightMode == MeasureSpec.EXACTLY ? height : minHeight);
    }

    @Override
    public synchronized void setBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public synchronized void setCount(int count) {
        this.count = count;
        invalidate();
    }
}
