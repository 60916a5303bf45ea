/*
 * Lists merchant orders in a paged list, ten per request, with refresh and logout actions.
 * initData wires the views and adapter, asks the presenter for page 1 and shows a loading popup.
 * The presenter answers through showMerchantOrderDetails with a page, or through showMerchantTip
 * with a message. The last page received is kept in orderDetails, and onLoadMoreRequested reads
 * its current and pages values to either ask for the next page or end paging.
 */
package com.sysato.mall.ui.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.sysato.common.base.BaseApplication;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.MerchantOrderDetailsContract;
import com.sysato.mall.core.bean.MerchantOrderDetailsListEntity;
import com.sysato.mall.presenter.MerchantOrderPresenter;
import com.sysato.mall.ui.adapter.MerchantOrderAdapter;

@Route(path = "/mall/merchant/order")
public class MallMerchantOrderActivity extends MallBaseActivity<MerchantOrderPresenter> implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, MerchantOrderDetailsContract.View {

    protected ImageButton logoutButton;
    protected LinearLayout emptyLayout;
    protected TextView refreshButton;
    protected RecyclerView orderList;
    private MerchantOrderAdapter orderAdapter;
    private LoadingPopupView loadingPopup3;//加载弹窗
    /**
     * Last page received; null until the first showMerchantOrderDetails call, and load more reads
     * it.
     */
    private MerchantOrderDetailsListEntity orderDetails;

    @Override//显示商户订单详情
    public void showMerchantOrderDetails(MerchantOrderDetailsListEntity merchantOrderDetailsListEntity) {
        // Visibility depends only on the records of the page just received.
        if (merchantOrderDetailsListEntity.getRecords().isEmpty()) {
            orderList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            orderList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        orderDetails = merchantOrderDetailsListEntity;
        // The first page, also what the refresh button asks for, replaces the items; each later
        // page is appended to them.
        if (merchantOrderDetailsListEntity.getCurrent() == 1) {
            orderAdapter.setNewData(merchantOrderDetailsListEntity.getRecords());
        } else {
            orderAdapter.addData(merchantOrderDetailsListEntity.getRecords());
        }
        // Ends the adapter's pending load more so it can ask again when the list end is reached.
        orderAdapter.loadMoreComplete();
        loadingPopup3.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_order;
    }

    @Override
    protected void initData() {
        orderList = findViewById(R.id.rv_order_details);
        emptyLayout = findViewById(R.id.ll_not_orders);
        refreshButton = findViewById(R.id.tv_refresh);
        refreshButton.setOnClickListener(this);

        // Data starts as null and is filled by setNewData. The third argument is the auth info's
        // resource URL, or an empty string when getRealAuthInfo returns null.
        orderAdapter = new MerchantOrderAdapter(R.layout.merchant_order_details_item, null,
                presenter.getRealAuthInfo() != null ? presenter.getRealAuthInfo().getResourceUrl() : "");
        // Gives each row a dp_5 bottom gap, and also a dp_5 left gap when the row's root view is a
        // RelativeLayout.
        orderList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (view instanceof RelativeLayout) {
                    outRect.left = getResources().getDimensionPixelSize(R.dimen.dp_5);
                }
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_5);
            }
        });
        orderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderList.setAdapter(orderAdapter);
        // Binding to orderList lets the adapter call onLoadMoreRequested when the user scrolls to
        // the end.
        orderAdapter.setOnLoadMoreListener(this, orderList);

        loadingPopup3 = new XPopup.Builder(this)
                .asLoading();

        // Page numbers start at 1, and each request asks for 10 orders.
        presenter.loadMerchantOrderDetails(1L, 10L);
        loadingPopup3.setTitle("正在加载")
                .show();
    }

    @Override
    protected void initView() {
        logoutButton = findViewById(R.id.ib_logout);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void showMerchantTip(String message) {
        // A tip from the presenter hides the list and shows the empty layout when no orders are
        // loaded yet, then ends the pending load more as failed.
        if (orderAdapter.getData().isEmpty()) {
            orderList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        loadingPopup3.setTitle(message)
                .delayDismiss(2000L);
        // Marks the pending load more as failed, so the adapter does not stay in its loading
        // state.
        orderAdapter.loadMoreFail();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ib_logout) {
            new XPopup.Builder(this)
                    .asConfirm("温馨提醒", "是否退出登录？",
                            "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Opens the login screen, closes this one, then logs out
                                    // through the application object.
                                    navigateTo(DirectLoginActivity.class);
                                    finish();
                                    BaseApplication.getInstance().logout();
                                }
                            }, null, false)
                    .bindLayout(R.layout.default_mall_dialog)
                    .show();
        }else if(v.getId() == R.id.tv_refresh){
            // Same request as the first load, so showMerchantOrderDetails replaces the list with
            // page 1.
            presenter.loadMerchantOrderDetails(1L, 10L);
            loadingPopup3.setTitle("正在加载")
                    .show();
        }
    }

    @Override//加载更多
    public void onLoadMoreRequested() {
        // Runs the check 100 ms later on the list's UI thread.
        orderList.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: page 3 of 3 pages ends paging, while page 2 of 5 requests page 3 with
                // size 10.
                if(orderDetails.getCurrent() == orderDetails.getPages()){//已是数据末尾
                    orderAdapter.loadMoreEnd();
                }else{
                    presenter.loadMerchantOrderDetails(orderDetails.getCurrent() + 1L, 10L);
                }
            }
        }, 100);
    }
}
