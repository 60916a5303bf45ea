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

import skin.support.b.a.d;
import skin.support.widget.g;

/**
 * EasyNavigationBar that reapplies its background color through the skin library whenever l() is
 * called.
 */
public class SkinEasyNavigationBar extends EasyNavigationBar implements g {
    private int backgroundRes = 0;
    public SkinEasyNavigationBar(Context context) {
        super(context);
    }

    public SkinEasyNavigationBar(Context context, @Nullable AttributeSet attrs) {
        // Only this constructor reads the background attribute. The single-argument constructor
        // starts at 0 until g(res) is called.
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasyNavigationBar);
        backgroundRes = typedArray.getResourceId(R.styleable.EasyNavigationBar_Easy_navigationBackground,0);
        typedArray.recycle();
        applyBackground();
    }

    /**
     * backgroundRes is replaced by what c.b returns for it, so each later call starts from that
     * result. A result of 0 skips the color change.
     */
    private void applyBackground() {
        backgroundRes = skin.support.widget.c.b(backgroundRes);
        if(backgroundRes != 0){
            int color = d.a(getContext(),backgroundRes);
            a.setBackgroundColor(color);
        }
    }


    @Override
    public EasyNavigationBar F(int fl) {
        // fl is converted once and used as the bottom margin of every layout in h before super.F
        // runs. Each layout must carry RelativeLayout.LayoutParams for the cast.
        int shift = com.next.easynavigation.b.a_2.a(getContext(),fl);
        if(AppUtils.isNotEmpty(h)){
            for(LinearLayout layout : h){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.bottomMargin = shift;
                layout.setLayoutParams(layoutParams);
            }
        }
        return super.F(fl);
    }

    @Override
    public void a() {
        // The background is applied again after super.a().
        super.a();
        l();
    }

    @Override
    public EasyNavigationBar g(int res) {
        // The res is stored and applied before super.g runs.
        this.backgroundRes = res;
        applyBackground();
        return super.g(res);
    }

    @Override
    public EasyNavigationBar i(int fontSp) {
        return super.i(fontSp);
    }

    @Override
    public void l() {
        applyBackground();
    }

    @Override
    public EasyNavigationBar w(int fl) {
        // Width and height get the same converted size, keeping the icons square. Each icon must
        // carry LinearLayout.LayoutParams.
        int size = com.next.easynavigation.b.a_2.a(getContext(),fl);
        if(AppUtils.isNotEmpty(b)) {
            for (ImageView imageView : b) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = size;
                layoutParams.height = size;
                imageView.setLayoutParams(layoutParams);
            }
        }
        return super.w(fl);
    }
}
