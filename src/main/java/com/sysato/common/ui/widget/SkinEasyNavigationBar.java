package com.sysato.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.next.easynavigation.view.EasyNavigationBar;
import com.sysato.common.R;
import com.sysato.common.util.AppUtils;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * EasyNavigationBar that reapplies its background color through the skin library whenever applySkin() is
 * called.
 */
public class SkinEasyNavigationBar extends EasyNavigationBar implements SkinCompatSupportable {
    private int backgroundRes = 0;
    public SkinEasyNavigationBar(Context context) {
        super(context);
    }

    public SkinEasyNavigationBar(Context context, @Nullable AttributeSet attrs) {
        // Only this constructor reads the background attribute. The single-argument constructor
        // starts at 0 until navigationBackground(res) is called.
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyNavigationBar);
        backgroundRes = typedArray.getResourceId(R.styleable.EasyNavigationBar_Easy_navigationBackground,0);
        typedArray.recycle();
        applyBackground();
    }

    /**
     * backgroundRes is replaced by what checkResourceId returns for it, so each later call starts from that
     * result. A result of 0 skips the color change.
     */
    private void applyBackground() {
        backgroundRes = SkinCompatHelper.checkResourceId(backgroundRes);
        if(backgroundRes != 0){
            int color = SkinCompatResources.getColor(getContext(),backgroundRes);
            navigationLayout.setBackgroundColor(color);
        }
    }


    @Override
    public EasyNavigationBar tabMarginBottom(int fl) {
        // fl is converted once and used as the bottom margin of every layout in tabList before super
        // runs. Each layout must carry RelativeLayout.LayoutParams for the cast.
        int shift = com.next.easynavigation.utils.NavigationUtil.dip2px(getContext(),fl);
        if(AppUtils.isNotEmpty(tabList)){
            for(LinearLayout layout : tabList){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.bottomMargin = shift;
                layout.setLayoutParams(layoutParams);
            }
        }
        return super.tabMarginBottom(fl);
    }

    @Override
    public void build() {
        // The background is applied again after super.build().
        super.build();
        applySkin();
    }

    @Override
    public EasyNavigationBar navigationBackground(int res) {
        // The res is stored and applied before super runs.
        this.backgroundRes = res;
        applyBackground();
        return super.navigationBackground(res);
    }

    @Override
    public EasyNavigationBar tabTextSize(int fontSp) {
        return super.tabTextSize(fontSp);
    }

    @Override
    public void applySkin() {
        applyBackground();
    }

    @Override
    public EasyNavigationBar iconSize(int fl) {
        // Width and height get the same converted size, keeping the icons square. Each icon must
        // carry LinearLayout.LayoutParams.
        int size = com.next.easynavigation.utils.NavigationUtil.dip2px(getContext(),fl);
        if(AppUtils.isNotEmpty(imageViewList)) {
            for (ImageView imageView : imageViewList) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = size;
                layoutParams.height = size;
                imageView.setLayoutParams(layoutParams);
            }
        }
        return super.iconSize(fl);
    }
}
