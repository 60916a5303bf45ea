/*
 * Text field that, when tapped, takes focus and selects all of its text, so typing replaces the
 * old value in one go.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClickSelectionEditText extends AppCompatEditText {

    public ClickSelectionEditText(Context context) {
        super(context);
    }

    public ClickSelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickSelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化EditText组件
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field starts focusable but not focusable in touch mode, so a press alone does not
        // focus it. Focus is granted only on finger lift in onTouchEvent.
        setSelectAllOnFocus(true);
        setFocusable(true);
        clearFocus();
        setFocusableInTouchMode(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 点击后获取焦点并选中全部文字
                setFocusableInTouchMode(true);
                requestFocus();
                selectAll();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
