// Stand-in for EasyNavigationBar (the app's support-library build): a bottom tab bar over a ViewPager of the
// tab fragments. Setters store the configuration; build() fills the pager and makes one tab per title (icon +
// title, in a RelativeLayout cell, with a message badge). Selecting a tab (tap, swipe when canScroll, or
// selectTab) shows its fragment, swaps icon and text style, plays the icon animation and tells the
// OnTabSelectListener. Sizes are in dp, text size in sp.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.utils.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    protected final LinearLayout navigationLayout;
    protected List<ImageView> imageViewList = new ArrayList<>();
    protected List<TextView> textViewList = new ArrayList<>();
    protected List<LinearLayout> tabList = new ArrayList<>();
    protected List<TextView> msgPointList = new ArrayList<>();
    private final ViewPager mViewPager;
    private String[] titleItems = new String[0];
    private int[] normalIconItems, selectIconItems;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private boolean canScroll, smoothScroll;
    private int mode, iconSize = 20, msgPointLeft = -10, msgPointTop = -12, hintPointSize = 6, msgPointSize = 18;
    private int navigationBackground, normalTextStyle, selectTextStyle, tabTextSize = 12, tabMarginBottom;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private Anim anim;
    private OnTabSelectListener onTabSelectListener;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return canScroll && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return canScroll && super.onTouchEvent(ev);
            }
        };
        mViewPager.setId(View.generateViewId());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { onSelected(position); }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        navigationLayout = new LinearLayout(context);
        addView(navigationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float v) {
        return NavigationUtil.dip2px(getContext(), v);
    }

    public EasyNavigationBar titleItems(String[] titleItems) { this.titleItems = titleItems; return this; }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) { this.normalIconItems = normalIconItems; return this; }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) { this.selectIconItems = selectIconItems; return this; }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) { this.fragmentList = fragmentList; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; return this; }

    /** Whether the pages can also be changed by swiping. */
    public EasyNavigationBar canScroll(boolean canScroll) { this.canScroll = canScroll; return this; }

    /** Whether a tab change scrolls the pager smoothly. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) { this.smoothScroll = smoothScroll; return this; }

    /** 0: plain tabs. */
    public EasyNavigationBar mode(int mode) { this.mode = mode; return this; }

    public EasyNavigationBar iconSize(int iconSize) { this.iconSize = iconSize; return this; }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) { this.scaleType = scaleType; return this; }

    public EasyNavigationBar anim(Anim anim) { this.anim = anim; return this; }

    /** Offset of the message badge from the icon's top-right corner. */
    public EasyNavigationBar msgPointLeft(int msgPointLeft) { this.msgPointLeft = msgPointLeft; return this; }

    public EasyNavigationBar msgPointTop(int msgPointTop) { this.msgPointTop = msgPointTop; return this; }

    /** Size of the plain dot shown for a negative count. */
    public EasyNavigationBar hintPointSize(int hintPointSize) { this.hintPointSize = hintPointSize; return this; }

    /** Size of the numbered badge. */
    public EasyNavigationBar msgPointSize(int msgPointSize) { this.msgPointSize = msgPointSize; return this; }

    /** Background of the tab bar (a drawable or colour resource), applied by build(). */
    public EasyNavigationBar navigationBackground(int navigationBackground) { this.navigationBackground = navigationBackground; return this; }

    /** Text appearance (style resource) of unselected / selected titles. */
    public EasyNavigationBar normalTextStyle(int normalTextStyle) { this.normalTextStyle = normalTextStyle; return this; }

    public EasyNavigationBar selectTextStyle(int selectTextStyle) { this.selectTextStyle = selectTextStyle; return this; }

    public EasyNavigationBar tabTextSize(int tabTextSize) { this.tabTextSize = tabTextSize; return this; }

    /** Space below each tab's icon and title. */
    public EasyNavigationBar tabMarginBottom(int tabMarginBottom) { this.tabMarginBottom = tabMarginBottom; return this; }

    public EasyNavigationBar setOnTabSelectListener(OnTabSelectListener listener) { onTabSelectListener = listener; return this; }

    /**
     * The mode setting is never read, so only plain tabs are built, unlike the library's bar,
     * which also has modes with a centre add button.
     */
    public void build() {
        imageViewList.clear();
        textViewList.clear();
        tabList.clear();
        msgPointList.clear();
        navigationLayout.removeAllViews();
        mViewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) { return fragmentList.get(position); }

            @Override
            public int getCount() { return fragmentList.size(); }
        });
        if (navigationBackground != 0) navigationLayout.setBackgroundResource(navigationBackground);
        for (int i = 0; i < titleItems.length; i++) {
            RelativeLayout cell = new RelativeLayout(getContext());
            cell.setClipChildren(false);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setId(View.generateViewId());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tabParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tabParams.bottomMargin = dp(tabMarginBottom);
            cell.addView(tab, tabParams);
            TextView point = new TextView(getContext());
            point.setTextColor(0xFFFFFFFF);
            point.setTextSize(9);
            point.setGravity(Gravity.CENTER);
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFFF0000);
            point.setBackground(red);
            point.setVisibility(GONE);
            RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pointParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pointParams.addRule(RelativeLayout.ALIGN_TOP, tab.getId());
            cell.addView(point, pointParams);
            final int position = i;
            cell.setOnClickListener(v -> selectTab(position));
            navigationLayout.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            imageViewList.add(icon);
            textViewList.add(title);
            tabList.add(tab);
            msgPointList.add(point);
        }
        updateTabs(0);
    }

    public void selectTab(int position) {
        if (position < 0 || position >= fragmentList.size()) return;
        if (mViewPager.getCurrentItem() == position) onSelected(position);
        else mViewPager.setCurrentItem(position, smoothScroll);
    }

    private void onSelected(int position) {
        updateTabs(position);
        // Only ZoomIn is handled, as a plain 0.7-to-1 scale, where the library's Anim offers many
        // icon effects.
        if (anim == Anim.ZoomIn) {
            ScaleAnimation zoom = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            zoom.setDuration(300);
            imageViewList.get(position).startAnimation(zoom);
        }
        if (onTabSelectListener != null) onTabSelectListener.onTabSelect(fragmentList.get(position), position);
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < imageViewList.size(); i++) {
            int[] icons = i == selected ? selectIconItems : normalIconItems;
            if (icons != null && i < icons.length) imageViewList.get(i).setImageResource(icons[i]);
            TextView title = textViewList.get(i);
            int style = i == selected ? selectTextStyle : normalTextStyle;
            if (style != 0) title.setTextAppearance(style);
            title.setTextSize(tabTextSize);
        }
    }

    /** A positive count shows a numbered badge on the tab, a negative one a plain dot, 0 hides it. */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= msgPointList.size()) return;
        TextView point = msgPointList.get(position);
        int size = dp(count < 0 ? hintPointSize : msgPointSize);
        point.setText(count > 99 ? "99+" : count > 0 ? String.valueOf(count) : "");
        point.setMinWidth(size);
        point.setMinHeight(size);
        point.setTranslationX(dp(iconSize) / 2f + dp(msgPointLeft) + size / 2f);
        point.setTranslationY(dp(msgPointTop) + size / 2f);
        point.setVisibility(count == 0 ? GONE : VISIBLE);
    }

    /** Height of the tab bar in pixels. */
    public float getNavigationHeight() {
        return navigationLayout.getHeight();
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public interface OnTabSelectListener {
        void onTabSelect(Fragment fragment, int position);
    }
}
