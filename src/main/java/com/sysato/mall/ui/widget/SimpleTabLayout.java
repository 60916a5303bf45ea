/*
 * Wraps a TabLayout, inflated from a layout into this frame, and gives every added tab a custom
 * view with a text line and an indicator bar. Sizes, colors, the tab mode and width limits are
 * read once from XML attributes before the TabLayout exists, then applied to each tab view as
 * addTab creates it. On selection, a listener registered in init recolors every tab's text and
 * shows the indicator only on the selected one. setupWithViewPager adds a second listener that
 * moves a ViewPager and repeats the same recoloring through the shared custom view list.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysato.mall.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SimpleTabLayout extends FrameLayout {

    /**
     * The has* flags record which colors were set; the selection code substitutes black for an
     * unset text color.
     */
    private boolean hasIndicatorColor, hasTextColor, hasSelectedTextColor;
    /**
     * The sizes are in pixels, and 0 means keep the size from the item layout. The colors are only
     * meaningful when the matching has* flag is true.
     */
    private int indicatorColor, textColor, selectedTextColor,
            textHeight, textWidth, indicatorHeight, indicatorWidth;
    /**
     * Pixels, since createTabView applies it with COMPLEX_UNIT_PX. The attribute default of 12 is
     * therefore 12 px, not sp.
     */
    private int textSize;
    /**
     * 1 selects MODE_FIXED; any other value, including the default 2, selects MODE_SCROLLABLE.
     */
    private int tabMode;
    /**
     * -1 means the attribute was not given, and addTab then skips it.
     */
    private int maxWidth,minWidth;

    private TabLayout tabLayout;
    /**
     * Both lists grow by one entry per addTab, in the same order as the tabs, so list index equals
     * tab position.
     */
    private List<String> tabTitles;
    private List<View> customViews;


    public SimpleTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public SimpleTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SimpleTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The result is not attached to any parent. A size of 0 or less leaves that dimension as the
     * item layout declares it.
     */
    public static View createTabView(Context context, String text, int textSize, int textWidth, int textHeight,
                                     int indicatorWidth, int indicatorHeight) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_simple_tab_layout, null);
        TextView textView = view.findViewById(R.id.tab_item_text);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        if (textWidth > 0) params.width = textWidth;
        if (textHeight > 0) params.height = textHeight;
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        View indicatorView = view.findViewById(R.id.tab_item_indicator);
        params = indicatorView.getLayoutParams();
        if (indicatorWidth > 0) params.width = indicatorWidth;
        if (indicatorHeight > 0) params.height = indicatorHeight;
        indicatorView.setLayoutParams(params);
        return view;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleTabLayout);

        // Unset colors read as -1; the has* flags, which the selection code checks before choosing
        // colors or showing the indicator, record which were set.
        indicatorColor = typedArray.getColor(R.styleable.SimpleTabLayout_tabIndicatorColor, -1);
        textColor = typedArray.getColor(R.styleable.SimpleTabLayout_tabTextColor, -1);
        selectedTextColor = typedArray.getColor(R.styleable.SimpleTabLayout_tabSelectTextColor, -1);
        // hasValue is needed because -1 is also the int value of opaque white, so a color read as
        // -1 cannot tell an unset attribute from white.
        hasIndicatorColor = typedArray.hasValue(R.styleable.SimpleTabLayout_tabIndicatorColor);
        hasTextColor = typedArray.hasValue(R.styleable.SimpleTabLayout_tabTextColor);
        hasSelectedTextColor = typedArray.hasValue(R.styleable.SimpleTabLayout_tabSelectTextColor);

        textHeight = typedArray.getDimensionPixelSize(R.styleable.SimpleTabLayout_tabTextHeight, 0);
        textWidth = typedArray.getDimensionPixelSize(R.styleable.SimpleTabLayout_tabTextWidth, 0);
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.SimpleTabLayout_tabIndicatorHeight, 0);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.SimpleTabLayout_tabIndicatorWidth, 0);

        // getDimensionPixelSize already converts dp or sp attributes to whole pixels.
        textSize = typedArray.getDimensionPixelSize(R.styleable.SimpleTabLayout_tabTextSize, 12);
        maxWidth = typedArray.getDimensionPixelSize(R.styleable.SimpleTabLayout_tabMaxWidth, -1);
        minWidth = typedArray.getDimensionPixelSize(R.styleable.SimpleTabLayout_tabMinWidth, -1);

        tabMode = typedArray.getInt(R.styleable.SimpleTabLayout_tab_Mode, 2);

        // Every attribute is copied into fields before recycle, because the TypedArray must not be
        // read afterwards.
        typedArray.recycle();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // This must run first, because the tab mode applied below and the sizes used by addTab
        // come from these fields.
        readAttributes(context, attrs);

        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();


        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the inflated TabLayout becomes a child of this frame, which
        // findViewById relies on next.
        inflater.inflate(R.layout.simple_tab_layout, this, true);

        tabLayout = findViewById(R.id.simple_tab_view);

        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int num = 0; num < tabLayout.getTabCount(); num++) {

                    View view = tabLayout.getTabAt(num).getCustomView();
                    // A tab without a custom view ends the whole loop, so tabs after it keep their
                    // old colors.
                    if (view == null) return;
                    TextView tabItemText = view.findViewById(R.id.tab_item_text);
                    View tabItemIndicator = view.findViewById(R.id.tab_item_indicator);
                    int position = tab.getPosition();
                    int visible;
                    // For example, with three tabs and position 1 selected, tab 1 gets the
                    // selected text color and, if an indicator color was set, a visible colored
                    // bar. Tabs 0 and 2 get the normal text color and a hidden bar. Without an
                    // indicator color, no bar is ever shown.
                    if (num == position) {
                        tabItemText.setTextColor(!hasSelectedTextColor ? Color.parseColor("#000000") : selectedTextColor);
                        tabItemIndicator.setBackgroundColor(!hasIndicatorColor ? Color.parseColor("#000000") : indicatorColor);
                        visible = !hasIndicatorColor ? View.INVISIBLE : View.VISIBLE;
                    } else {
                        tabItemText.setTextColor(!hasTextColor ? Color.parseColor("#000000") : textColor);
                        visible = View.INVISIBLE;
                    }
                    tabItemIndicator.setVisibility(visible);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }

    /**
     * Listeners added here run alongside the internal recoloring listener, not instead of it.
     */
    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener _OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(_OnTabSelectedListener);
    }

    public void addTab(String title) {
        tabTitles.add(title);

        View view = createTabView(getContext(), title, textSize, textWidth, textHeight, indicatorWidth, indicatorHeight);
        // Both limits call setMinimumWidth, so when both are set, the minWidth call runs last and
        // decides the value.
        if (maxWidth!=-1) view.setMinimumWidth(maxWidth);
        if (minWidth!=-1) view.setMinimumWidth(minWidth);
        customViews.add(view);
        // The custom view is attached when the tab is created, so the selection listeners always
        // find the text and indicator views on tabs added here.
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    public List<View> getCustomViewList() {
        // This returns the live list, so adding or removing entries breaks the index-to-position
        // match that ViewPagerTabListener depends on.
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Only tab selection drives the pager here; no listener is registered on the ViewPager. A
        // null pager still gets the recoloring.
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {

        private final ViewPager viewPager;
        /**
         * The layout is held weakly and the pager strongly. Once the layout is gone, selection
         * only moves the pager.
         */
        private final WeakReference<SimpleTabLayout> parentRef;

        public ViewPagerTabListener(ViewPager viewPager, SimpleTabLayout simpleTabLayout) {
            this.viewPager = viewPager;
            this.parentRef = new WeakReference<>(simpleTabLayout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (viewPager != null) viewPager.setCurrentItem(tab.getPosition());
            SimpleTabLayout parent = parentRef.get();

            if (parent!=null) {
                List<View> customViewList = parent.getCustomViewList();

                // With no tabs added yet, there is nothing to recolor.
                if (customViewList==null || customViewList.size()==0) return;
                // Relies on the list index matching tab.getPosition(), which holds because addTab keeps both
                // in the same order.
                for (int num = 0; num < customViewList.size(); num++) {

                    View view = customViewList.get(num);
                    // As in the internal listener, a null entry stops the loop and leaves the
                    // remaining tabs unchanged.
                    if (view == null) return;
                    TextView tabItemText = view.findViewById(R.id.tab_item_text);
                    View tabItemIndicator = view.findViewById(R.id.tab_item_indicator);
                    int position = tab.getPosition();
                    int visible;
                    if (num == position) {
                        tabItemText.setTextColor(!parent.hasSelectedTextColor ? Color.parseColor("#000000") : parent.selectedTextColor);
                        tabItemIndicator.setBackgroundColor(!parent.hasIndicatorColor ? Color.parseColor("#000000") : parent.indicatorColor);
                        visible = !parent.hasIndicatorColor ? View.INVISIBLE : View.VISIBLE;
                    } else {
                        tabItemText.setTextColor(!parent.hasTextColor ? Color.parseColor("#000000") : parent.textColor);
                        visible = View.INVISIBLE;
                    }
                    tabItemIndicator.setVisibility(visible);
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }


}
