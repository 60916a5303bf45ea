/*
 * Settings row built as a FrameLayout around an inflated layout with a title, description,
 * summary, tag, leading icon, trailing mark and divider. init reads the XML attributes into fields
 * and applies the title size and both colors at once. onAttachedToWindow copies the remaining
 * fields into the views and sets their visibility. Each setter stores its field and touches the
 * view only while attached, so values set earlier take effect on attach. onMeasure copies this
 * view's width and height params onto the inflated root before measuring.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.common.R;
import com.sysato.common.util.AppUtils;

public class Preference extends FrameLayout {

    private View rootView;
    private TextView titleView ;
    private TextView descView;
    private TextView summaryView;
    private TextView tagView;
    private ImageView iconView;
    private ImageView markView;
    private ViewGroup tagLayout;
    private View divider;

    /**
     * These values come from XML or the setters. They are kept across detach and pushed into the
     * views again on each attach.
     */
    private CharSequence title;
    private String summary;
    private String desc;
    private String titleTag;
    private Drawable icon;
    private Drawable mark;
    private boolean  titleBolder;
    private boolean showDivider;
    private int descColor;
    private int titleColor;
    private int titleSize;

    public Preference(@NonNull Context context) {
        this(context,null);
    }

    public Preference(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public Preference(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        // Inflating with this as parent, but without attaching, gives the root FrameLayout-style
        // layout params, which onMeasure later overwrites. The root is added at the end of init.
        rootView = LayoutInflater.from(context).inflate(R.layout.preference, this, false);
        titleView = rootView.findViewById(R.id.tv_title);
        descView =  rootView.findViewById(R.id.tv_desc);
        summaryView =  rootView.findViewById(R.id.tv_summary);
        tagView =  rootView.findViewById(R.id.tv_tag);
        iconView =  rootView.findViewById(R.id.iv_icon);
        markView = rootView.findViewById(R.id.iv_mark);
        tagLayout = rootView.findViewById(R.id.rc_layout);
        divider = rootView.findViewById(R.id.divider);
        // With no attrs, each read falls back to its default: divider shown, title not bold, and
        // title size 12 dp in pixels as returned by AppUtils.dpToPx.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Preference,defStyle,0);
        title = typedArray.getString(R.styleable.Preference_title);
        desc = typedArray.getString(R.styleable.Preference_desc);
        summary = typedArray.getString(R.styleable.Preference_summary);
        titleTag = typedArray.getString(R.styleable.Preference_title_tag);
        icon = typedArray.getDrawable(R.styleable.Preference_icon);
        mark = typedArray.getDrawable(R.styleable.Preference_mark);
        titleBolder = typedArray.getBoolean(R.styleable.Preference_title_bolder,false);
        descColor = typedArray.getColor(R.styleable.Preference_desc_color,0xff969696);
        titleColor = typedArray.getColor(R.styleable.Preference_title_color,0xff323232);
        showDivider = typedArray.getBoolean(R.styleable.Preference_show_divider,true);
        titleSize = typedArray.getDimensionPixelSize(R.styleable.Preference_title_size, AppUtils.dpToPx(context,12));
        // The size is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid being
        // scaled again.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);
        titleView.setTextColor(titleColor);
        descView.setTextColor(descColor);

        // Posted so the hit rect is read later, once the mark sits in its parent and has bounds.
        markView.post(this::expandTouchArea);

        typedArray.recycle();
        addView(rootView);
    }

    /**
     * Grows the mark's touch area by 12 pixels per side, not dp, through a TouchDelegate on its
     * parent. A mark at 100,40 to 124,64 then answers touches from 88,28 to 136,76. A view holds
     * one TouchDelegate, so this replaces any set earlier on that parent.
     */
    private void expandTouchArea(){
        View parent = (View) markView.getParent();
        if(parent != null){
            Rect bounds = new Rect();
            markView.getHitRect(bounds);
            bounds.left -= 12;
            bounds.right += 12;
            bounds.top -= 12;
            bounds.bottom += 12;
            parent.setTouchDelegate(new TouchDelegate(bounds,markView));
        }
    }

    public boolean isTitleBolder() {
        return titleBolder;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public String getDesc() {
        return desc;
    }

    public int getDesc_color() {
        return descColor;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getMark() {
        return mark;
    }

    public String getSummary() {
        return summary;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getTitle_color() {
        return titleColor;
    }

    public int getTitle_size() {
        return titleSize;
    }

    public String getTitle_tag() {
        return titleTag;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An empty title or desc leaves whatever text the layout already holds.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(titleBolder){
            titleView.getPaint().setFakeBoldText(true);
        }
        if(!TextUtils.isEmpty(desc)){
            descView.setText(desc);
        }
        // Summary, tag, icon and mark are hidden when empty or null, so their space collapses.
        if(!TextUtils.isEmpty(summary)){
            summaryView.setText(summary);
            summaryView.setVisibility(VISIBLE);
        }else{
            summaryView.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(titleTag)){
            tagLayout.setVisibility(VISIBLE);
            tagView.setText(titleTag);
        }else{
            tagLayout.setVisibility(GONE);
        }
        if(icon != null){
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon);
        }else{
            iconView.setVisibility(GONE);
        }
        if(mark != null){
            markView.setVisibility(VISIBLE);
            markView.setImageDrawable(mark);
        }else{
            markView.setVisibility(GONE);
        }
        // The divider is shown unless show_divider is false, and the default is true.
        divider.setVisibility(showDivider ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Copying the params makes the root follow this view's own width and height, such as
        // match_parent or a fixed size. This needs getLayoutParams to be non-null, which holds
        // once this view is in a parent.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        ViewGroup.LayoutParams vLayoutParams = rootView.getLayoutParams();
        vLayoutParams.width = layoutParams.width;
        vLayoutParams.height = layoutParams.height;
        rootView.setLayoutParams(vLayoutParams);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDesc(String desc) {
        // Before attachment only the field changes, and onAttachedToWindow applies it.
        this.desc = desc;
        if(isAttachedToWindow()){
            descView.setText(desc);
        }
    }

    public void setDesc_color(int descColor) {
        this.descColor = descColor;
        if(isAttachedToWindow()){
            descView.setTextColor(descColor);
        }
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if(isAttachedToWindow()){
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon == null ? GONE : VISIBLE);
        }
    }

    public void setMark(Drawable mark) {
        this.mark = mark;
        if(isAttachedToWindow()) {
            markView.setImageDrawable(mark);
            markView.setVisibility(mark == null ? GONE : VISIBLE);
        }
    }

    /**
     * Goes straight to the view, so it works before attachment too.
     */
    public void setOnMarkClickListener(OnClickListener clickListener){
        this.markView.setOnClickListener(clickListener);
    }

    public void setShow_divider(boolean showDivider) {
        this.showDivider = showDivider;
        if(isAttachedToWindow()){
            divider.setVisibility(showDivider ? VISIBLE : GONE);
        }
    }


    public void setSummary(String summary) {
        this.summary = summary;
        if(isAttachedToWindow()){
            summaryView.setText(summary);
            // While attached, a null or empty summary hides the summary view.
            summaryView.setVisibility(TextUtils.isEmpty(summary) ? GONE : VISIBLE);
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if(isAttachedToWindow()) {
            titleView.setText(title);
        }
    }

    public void setTitleBolder(boolean titleBolder){
        // The bold flag is applied to the title paint at once, attached or not, and only when it
        // changes.
        if(this.titleBolder != titleBolder){
            this.titleBolder = titleBolder;
            titleView.getPaint().setFakeBoldText(titleBolder);
        }
    }

    public void setTitle_color(int titleColor) {
        this.titleColor = titleColor;
        if(isAttachedToWindow()){
            titleView.setTextColor(titleColor);
        }
    }

    /**
     * titleSize is in pixels, like the value read from XML.
     */
    public void setTitle_size(int titleSize) {
        this.titleSize = titleSize;
        if(isAttachedToWindow()) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
    }

    public void setTitle_tag(String titleTag) {
        this.titleTag = titleTag;
        if(isAttachedToWindow()) {
            tagView.setText(titleTag);
            // The whole tag container is hidden for an empty tag, not just the text.
            tagLayout.setVisibility(TextUtils.isEmpty(titleTag) ? GONE : VISIBLE);
        }
    }
}
