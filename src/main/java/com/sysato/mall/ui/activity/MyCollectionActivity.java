/*
 * Shows a collection list by hosting a MallCommonProductFragment with goods_option 6 in the
 * fl_my_collection container, with a toolbar search button that opens MallSearchProductActivity.
 */
package com.sysato.mall.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.BrandContract;
import com.sysato.mall.presenter.SearchPresenter;
import com.sysato.mall.ui.fragment.MallCommonProductFragment;

public class MyCollectionActivity extends MallBaseActivity<SearchPresenter> implements View.OnClickListener, BrandContract.View {

    protected TextView toolbarTitle;
    protected ImageView toolbarMenu;
    protected FrameLayout collectionContainer;
    private MallCommonProductFragment productFragment;

    private void initViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarMenu = findViewById(R.id.toolbar_menu);
        collectionContainer = findViewById(R.id.fl_my_collection);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initData() {
        // If the container already holds a fragment, as when the fragment manager restores state
        // after the activity is recreated, no second one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_my_collection) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        productFragment = new MallCommonProductFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("goods_option", 6);
        productFragment.setArguments(arguments);
        transaction.add(R.id.fl_my_collection, productFragment).commit();
    }

    @Override
    protected void initView() {
        // Views are looked up first because every following line uses them. The menu icon is shown
        // with the search image and sends its clicks to onClick.
        initViews();
        toolbarTitle.setText(R.string.my_collection_title);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setImageResource(R.mipmap.type_search);
        toolbarMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_menu) {
            navigateTo(MallSearchProductActivity.class);
        }
    }
}
