package com.sysato.icebox.ui.activity;

import android.view.View;

import com.peiqifresh.icebox.R;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.presenter.GuidePagePresenter;

/**
 * First-use guide: shows the guide pages one after another. "I know" moves to the next page and
 * closes the guide after the last one.
 */
public class GuidePageActivity extends FridgeBaseActivity<GuidePagePresenter> implements View.OnClickListener {

    private static final int[] PAGES = {R.layout.guide_my_fridge_page1, R.layout.guide_my_fridge_page2,
            R.layout.guide_my_fridge_page3};

    private int page;

    @Override
    protected int getLayoutId() {
        return PAGES[0];
    }

    @Override
    protected void initView() {
        findViewById(R.id.fl_i_know).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (++page < PAGES.length) {
            setContentView(PAGES[page]);
            initView();
        } else {
            finish();
        }
    }
}
