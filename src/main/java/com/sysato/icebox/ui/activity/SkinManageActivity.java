/*
 * Lists the available skins, one inflated row per thumbnail, each with a button that is selected
 * only for the skin currently in use. The current index is read from the presenter when the data
 * is set up. Tapping another row's button asks SkinCompatManager to load that skin; only when
 * loading succeeds are the old and new buttons swapped, the index saved through the presenter and
 * the new index posted on RxBus in a ValueHolder. The default skin also forces a white toolbar,
 * both right after switching and on every resume.
 */
package com.sysato.icebox.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.event.ValueHolder;
import com.sysato.common.util.Logger;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.contract.EmptyContract;
import com.sysato.icebox.presenter.FeedbackPresenter;

import com.next.easynavigation.utils.NavigationUtil;

import skin.support.SkinCompatManager;

/**
 * 皮肤管理
 */

public class SkinManageActivity extends FridgeBaseActivity<FeedbackPresenter>
        implements View.OnClickListener , EmptyContract.View2 {

    /**
     * Display names from skin_name_array, indexed in step with skinThumbs.
     */
    private String[] skinNames;

    /**
     * Skin names passed to loadSkin, read from skin_res_array at the same index as the row.
     */
    private String[] skinResources;

    /**
     * The row count comes from this array, so both string arrays need at least eight entries or
     * indexing by row throws.
     */
    private int[] skinThumbs = {
            R.drawable.theme_default_display,
            R.drawable.theme_children_display,
            R.drawable.theme_chinese_display,
            R.drawable.theme_candy_display,
            R.drawable.theme_desert_display,
            R.drawable.theme_dog_display,
            R.drawable.theme_fruit_display,
            R.drawable.theme_insect_display
    };

    /**
     * Index of the skin in use; rows are added to skin_layout_container in the same order, so it
     * also serves as a child index.
     */
    private int currentSkinIndex;

    @BindView(R.id.skin_layout_container)
    LinearLayout skin_layout_container;

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;

    @BindView(R.id.toolbar_menu)
    ImageView toolbar_menu;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skin_manage;
    }


    @Override
    protected void initView() {
        toolbar_logo.setImageResource(R.drawable.ic_back);
        toolbar_title.setText(R.string.toobar_title_skin_manage);
    }

    @Override
    protected void initData() {
        skinNames = getResources().getStringArray(R.array.skin_name_array);
        skinResources= getResources().getStringArray(R.array.skin_res_array);

        // Read before the rows are built so the matching row's button starts selected with the
        // in-use label.
        currentSkinIndex= presenter.getSkinIndex();

        for (int i = 0; i < skinThumbs.length; i++) {
            View view= LayoutInflater.from(this).inflate(R.layout.item_skin_selector,skin_layout_container,false);
            ((ImageView)view.findViewById(R.id.iv_skin_thumb)).setImageResource(skinThumbs[i]);
            ((TextView)view.findViewById(R.id.tv_skin_name)).setText(skinNames[i]);
            Button button = view.findViewById(R.id.bt_skin_use_state);
            button.setOnClickListener(this);
            // The tag carries the row index back to onClick.
            button.setTag(i);
            button.setSelected(currentSkinIndex==i);
            button.setText(currentSkinIndex==i?"已使用":"立即使用");
            skin_layout_container.addView(view);
            // Only the last row gets an extra 8 dp bottom margin, converted to pixels by dip2px.
            if(i==skinThumbs.length-1){
                ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.bottomMargin= NavigationUtil.dip2px(this,8.0F);
                view.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bt_skin_use_state){
            // The tag was stored as an Integer and is unboxed here; tapping the skin already in
            // use does nothing.
            int position= (int) v.getTag();
            if(position==currentSkinIndex)
                return;
            SkinCompatManager.getInstance().loadSkin(skinResources[position], new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailed(String msg) {
                    Logger.e("切换皮肤失败："+msg);
                }

                // On success the old row's button is found through currentSkinIndex before that
                // index is overwritten, so these steps must stay in this order; a failed load only
                // logs and leaves the buttons and index unchanged.
                @Override
                public void onSuccess() {
                    ((Button)skin_layout_container.getChildAt(currentSkinIndex).findViewById(R.id.bt_skin_use_state)).setText("立即使用");
                    ((Button)skin_layout_container.getChildAt(currentSkinIndex).findViewById(R.id.bt_skin_use_state)).setSelected(false);
                    currentSkinIndex=position;
                    ((Button)v).setText("已使用");
                    ((Button)v).setSelected(true);
                    // Saves the choice and posts the new index on RxBus for any subscribers.
                    presenter.setSkinIndex(position);
                    RxBus.getInstance().post(new ValueHolder(position));
                    // Index 0 is treated as the default skin and gets an opaque white toolbar.
                    if (position==0){
                        toolbar.setBackgroundColor(0xFFFFFFFF);
                    }
                }
            },1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the white toolbar each time the screen resumes while the default skin is
        // active.
        if (isDefaultSkin()){
            toolbar.setBackgroundColor(0xFFFFFFFF);
        }
    }
}
