/*
 * Text field that shows a clear icon at its right edge whenever it holds text, and empties itself
 * when that icon is tapped. Every text change runs updateClearIcon through a TextWatcher, which
 * swaps only the right compound drawable. When the finger lifts, onTouchEvent works out the icon's
 * area from the right padding and calls setText(""), which fires the watcher again and hides the
 * icon.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sysato.common.R;

/**
 * 带清除按钮的EditText
 * 根据EditText是否有输入值，自动显示/隐藏文本清除按钮
 */
public class ClearableEditText extends AppCompatEditText {

    private Context context;

    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Must run after super(). Text applied from XML during the super constructor fires no watcher
     * because none is attached yet, so the final updateClearIcon call sets the initial icon state.
     */
    private void init() {
        // 加载清除图标
        clearIcon = context.getResources().getDrawable(R.drawable.ic_delete_text);

        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });

        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable leftDrawable;
        Drawable topDrawable;
        Drawable rightDrawable;
        Drawable bottomDrawable;
        // Empty text removes the right drawable and any text puts clearIcon there. The left, top
        // and bottom drawables are read back and kept, so icons set on those sides survive each
        // update.
        if (length() < 1) {
            leftDrawable = getCompoundDrawables()[0];
            topDrawable = getCompoundDrawables()[1];
            rightDrawable = null;
            bottomDrawable = getCompoundDrawables()[3];
        } else {
            leftDrawable = getCompoundDrawables()[0];
            topDrawable = getCompoundDrawables()[1];
            rightDrawable = clearIcon;
            bottomDrawable = getCompoundDrawables()[3];
        }
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable,
                rightDrawable, bottomDrawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon != null) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                Rect rect = new Rect();
                // Example: with rect right 300, scroll 0, total right padding 60 (icon width plus
                // paddings) and right padding 10, the hit area spans x 240 to 290, bounded above
                // and below by the top and bottom padding.
                getLocalVisibleRect(rect);
                // 计算右侧清除图标所在的区域
                rect.left = rect.right - getTotalPaddingRight() - getScrollX();
                rect.right = rect.right - getPaddingRight() - getScrollX();
                rect.top = rect.top + getPaddingTop() - getScrollY();
                rect.bottom = rect.bottom - getPaddingBottom() - getScrollY();
                if (rect.contains(x, y)) {
                    // Clearing the text triggers afterTextChanged, which removes the icon. The
                    // event still goes on to super, so normal cursor handling runs.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

}
