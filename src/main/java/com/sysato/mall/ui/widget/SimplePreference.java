/*
 * A settings-style row that inflates a layout holding a title, a description, a mark image and a
 * divider, and configures them from XML attributes. The constructors read the attributes into
 * fields, but the values are pushed to the views only in onAttachedToWindow. Title, description,
 * mark and divider setters store the value and update the view only while attached, so anything
 * set earlier is applied on attach. Colors and sizes use -1 as "not set", which keeps the layout's
 * own styling.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.mall.R;

public class SimplePreference extends RelativeLayout {

    private Drawable mark;

    private String title;

    private String desc;

    private int titleColor;

    private int descColor;

    private int titleSize;

    private int descSize;

    private boolean dividerVisible;

    protected TextView titleView;

    protected TextView descView;

    protected ImageView markView;

    protected View divider;

    private View rootView;

    public SimplePreference(@NonNull Context context) {
        this(context, null);
    }

    public SimplePreference(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, with null attributes and style 0 when created from code.
     */
    public SimplePreference(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        // Must follow initAttributes, which is where rootView is inflated.
        addView(rootView);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated with attachToRoot false, so the parent's layout params are applied but the view
        // is added by hand in the constructor.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.simple_preference, this, false);
        initViews(rootView);

        final TypedArray a = context
            .obtainStyledAttributes(attrs, R.styleable.SimplePreference, defStyleAttr, 0);
        title = a.getString(R.styleable.SimplePreference_title);
        // -1 means unset; a color that resolves to opaque white, whose int value is also -1, is
        // treated as unset too.
        titleColor = a.getColor(R.styleable.SimplePreference_titleTextColor, -1);
        titleSize = a.getDimensionPixelSize(R.styleable.SimplePreference_titleTextSize, -1);
        desc = a.getString(R.styleable.SimplePreference_desc);
        descColor = a.getColor(R.styleable.SimplePreference_descTextColor, -1);
        descSize = a.getDimensionPixelSize(R.styleable.SimplePreference_descTextSize, -1);
        mark = a.getDrawable(R.styleable.SimplePreference_mark);
        dividerVisible = a.getBoolean(R.styleable.SimplePreference_dividerLine, false);
        // The TypedArray must be recycled after reading; no attribute is read after this point.
        a.recycle();
    }

    private void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.tv_title);
        descView = rootView.findViewById(R.id.tv_desc);
        markView = rootView.findViewById(R.id.iv_mark);
        divider = rootView.findViewById(R.id.view_divider);
    }

    public String getDesc() {
        return desc;
    }

    public int getDescColor() {
        // Returns -1 while detached, even when a color was configured.
        return isAttachedToWindow() ? descView.getCurrentTextColor() : -1;
    }

    public Drawable getMark() {
        return mark;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return isAttachedToWindow() ? titleView.getCurrentTextColor() : -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An empty or missing title leaves the layout's own text in place, and the same applies to
        // the description below.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (titleColor != -1) {
            titleView.setTextColor(titleColor);
        }
        if (titleSize != -1) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }
        if (descColor != -1) {
            descView.setTextColor(descColor);
        }
        if (descSize != -1) {
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
        }
        if (mark != null) {
            markView.setImageDrawable(mark);
            markView.setVisibility(VISIBLE);
        } else {
            markView.setVisibility(GONE);
        }

        // INVISIBLE rather than GONE, so the row keeps the divider's space either way.
        divider.setVisibility(dividerVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Copies this view's width and height params onto the inflated root, so match_parent,
        // wrap_content or a fixed size given in XML also applies to the content.
        ViewGroup.LayoutParams rootView = getLayoutParams();
        ViewGroup.LayoutParams view = this.rootView.getLayoutParams();
        view.width = rootView.width;
        view.height = rootView.height;
        this.rootView.setLayoutParams(view);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (isAttachedToWindow()) {
            descView.setText(desc);
        }
    }

    /**
     * Applies immediately and does not touch descColor, so a later attach re-applies the XML color
     * if one was given; setTitleColor behaves the same way.
     */
    public void setDescColor(int color) {
        descView.setTextColor(color);
    }

    public void setMark(Drawable mark) {
        this.mark = mark;
        if (isAttachedToWindow()) {
            markView.setImageDrawable(mark);
            // A null mark hides the image view instead of leaving an empty slot.
            markView.setVisibility(mark == null ? GONE : VISIBLE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (isAttachedToWindow()) {
            titleView.setText(title);
        }
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setViewDivider(boolean visible) {
        dividerVisible = visible;
        if (isAttachedToWindow()) {
            divider.setVisibility(dividerVisible ? VISIBLE : INVISIBLE);
        }
    }
}
