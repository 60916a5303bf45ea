/*
 * Shows the refund details of one order, found by the refund serial number passed in the launching
 * Intent. initData asks the presenter to load the refund. The presenter answers through
 * showRefundInfoDetail, which stores the response and its status code. bindStatusView then picks a
 * RefundState subclass that inflates the header and status views and fills the item list and
 * detail rows. The left toolbar button offers to call the shop after a confirm popup. The right
 * button asks the presenter to cancel the refund, also after a confirm popup.
 */
package com.sysato.mall.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.sysato.common.ui.extra.DividerItemDecoration;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.OrderRefundInfoContract;
import com.sysato.mall.core.bean.OrderRefundInfoResponse;
import com.sysato.mall.presenter.RefundInfoPresenter;
import com.sysato.mall.ui.widget.SimplePreference;
import com.sysato.mall.util.AppUtils;

import java.util.List;

/**
 * 订单退款详情页
 */
public class RefundDetailsActivity extends MallBaseActivity<RefundInfoPresenter> implements View.OnClickListener, OrderRefundInfoContract.View {

    /**
     * Intent extra key under which the caller must put the refund serial number string.
     */
    public static final String EXTRA_REFUND_SN = "refundSn";
    private String refundSn;
    /**
     * Status code copied from getReturnMoneySts on each load; bindStatusView and
     * FailedState.getStatusTitle both read it.
     */
    private int returnMoneyStatus;//页面状态
    /**
     * Last state chosen by bindStatusView, kept so that an unrecognised status code re-renders
     * with the previous state.
     */
    private RefundState state;
    private OrderRefundInfoResponse refundInfo;
    protected FrameLayout headerContainer;
    protected FrameLayout statusContainer;
    protected TextView leftText;
    protected TextView toolbarTitle;
    protected TextView rightText;
    protected SimplePreference infoPreference;
    protected SimplePreference reasonPreference;
    protected SimplePreference amountPreference;
    protected SimplePreference timePreference;
    protected SimplePreference serialPreference;
    private RecyclerView itemsRecycler;
    protected View statusView;
    protected View headerView;
    private View bottomView;
    private Dialog dialog;
    private BasePopupView cancelPopup;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        refundSn = intent.getStringExtra(EXTRA_REFUND_SN);
        // With no serial number, no request is made and the page keeps only what initView set up.
        if (!TextUtils.isEmpty(refundSn)) {
            presenter.loadRefundInfo(refundSn);
        }

    }

    @Override
    protected void initView() {

        initViews();

        // Resets the toolbar texts and gives the right button the bordered cancel-order look;
        // initViews must run first because it assigns these fields.
        toolbarTitle.setText("");
        leftText.setText("");
        rightText.setText("");
        rightText.setTextColor(getResources().getColor(R.color.defaultFontColor));
        rightText.setBackground(getResources().getDrawable(R.drawable.border_btn_cancel_order));
    }

    private void initViews() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        leftText = (TextView) findViewById(R.id.tv_left);
        leftText.setOnClickListener(this);
        rightText = (TextView) findViewById(R.id.tv_right);
        rightText.setOnClickListener(this);

        headerContainer = (FrameLayout) findViewById(R.id.fl_header_content);
        statusContainer = (FrameLayout) findViewById(R.id.fl_refund_status_content);
        infoPreference = (SimplePreference) findViewById(R.id.sp_refund_information);
        itemsRecycler = (RecyclerView) findViewById(R.id.rv_refund_items_details);
        reasonPreference = (SimplePreference) findViewById(R.id.sp_refund_reason);
        amountPreference = (SimplePreference) findViewById(R.id.sp_refund_amount);
        timePreference = (SimplePreference) findViewById(R.id.sp_refund_time);
        serialPreference = (SimplePreference) findViewById(R.id.sp_refund_serial_number);
        bottomView = findViewById(R.id.include_bottom);
    }


    @Override
    public void onClick(View view) {
        // Left button: call the shop; right button: cancel the refund. Both do nothing until
        // refundInfo has been delivered by showRefundInfoDetail.
        if (view.getId() == R.id.tv_left) {
            if (refundInfo == null) {
                return;
            }
            String shopTel = refundInfo.getShopTel();
            // Accepts either a mobile or a landline format as judged by AppUtils; any other value,
            // including null, shows a toast instead of the dialog.
            if (AppUtils.isMobileNumber(shopTel) || AppUtils.isPhoneNumber(shopTel)) {
                showCallDialog(shopTel, view);
            } else {
                Toast.makeText(this, "没有找到正确的商家电话", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.tv_right) {
            // The serial number check matters because cancelRefund sends refundInfo.getRefundSn()
            // without checking it again.
            if (refundInfo == null || TextUtils.isEmpty(refundInfo.getRefundSn())) {
                return;
            }
            showCancelDialog();
        }

    }

    private void showCallDialog(String phone, View view) {

        // The dial happens only on the confirm callback; cancel passes null, so dismissing does
        // nothing.
        new XPopup.Builder(this)
                .asConfirm("是否拨打商家电话?", phone, "", "", () -> {
                    callPhone(phone);
                }, null, false)
                .bindLayout(R.layout.default_mall_dialog).show();

    }

    private void callPhone(String phone) {
        AppUtils.dialPhone(this, phone);
    }

    /**
     * One subclass per group of status codes. Subclasses decide which status view to inflate and
     * what to write into it; this base fills the shared item list and detail rows from the outer
     * refundInfo field.
     */
    abstract class RefundState {
        abstract View createStatusView(Context context, ViewGroup container);

        void bindDetails(OrderRefundInfoResponse details, View statusView, View headerView) {

            // Reads the outer refundInfo rather than the details argument, so refundInfo must be
            // set before this runs, as showRefundInfoDetail does.
            List<OrderRefundInfoResponse.OrderItemsBean> orderItems = refundInfo.getOrderItems();
            itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // A divider is added only when there are at least two items; for example, one item
            // gives no divider and three items get the 2-pixel grey line.
            if (com.sysato.common.util.AppUtils.isNotEmpty(orderItems) && orderItems.size() > 1) {
                itemsRecycler.addItemDecoration(new DividerItemDecoration(2, 0xffe6e6e6));
            }
            itemsRecycler.setAdapter(new RefundItemsAdapter(R.layout.item_refund_details_activity_item, orderItems));

            reasonPreference.setDesc(refundInfo.getBuyerReason());
            // Concatenating with a string turns the numeric amount into text for the row.
            amountPreference.setDesc(refundInfo.getRefundAmount() + "");
            timePreference.setDesc(refundInfo.getApplyTime());
            serialPreference.setDesc(refundInfo.getRefundSn());

        }

        View createHeaderView(Context context, ViewGroup container) {
            // Clearing the container first means a reload replaces the old header instead of
            // stacking a second one. The view is inflated without attaching, so bindStatusView
            // adds it.
            container.removeAllViews();
            return LayoutInflater.from(context)
                    .inflate(R.layout.widget_order_payment_header_layout, container, false);
        }
    }

    /**
     * Extends the raw BaseQuickAdapter, so convert receives Object and casts it; every element of
     * the list must be an OrderItemsBean.
     */
    class RefundItemsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {


        private com.bumptech.glide.request.RequestOptions requestOptions;

        {
            // Built once per adapter in the instance initializer and reused for every row; the
            // same loading drawable serves as placeholder and error image.
            requestOptions = new com.bumptech.glide.request.RequestOptions()
                    .error(R.drawable.ic_loading)
                    .placeholder(R.drawable.ic_loading);
        }


        public RefundItemsAdapter(int layoutResId, @Nullable List<OrderRefundInfoResponse.OrderItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (OrderRefundInfoResponse.OrderItemsBean) item);
        }

        protected void bindItem(BaseViewHolder helper, OrderRefundInfoResponse.OrderItemsBean item) {
            // Loads each item's picture as a bitmap with the shared options, then writes the
            // product name into the row.
            com.bumptech.glide.Glide.with(RefundDetailsActivity.this.getContext())
                    .setDefaultRequestOptions(requestOptions)
                    .asBitmap()
                    .load(item.getPic())
                    .into((ImageView) helper.getView(R.id.iv_refund_goods_pic));

            TextView titleTextView = (TextView) helper.getView(R.id.iv_refund_goods_title);
            titleTextView.setText(item.getProdName());
        }
    }

    private void bindStatusView() {
        // Maps the status code to a state. 1 gives checking; 2 and 5 give succeeded; 3, 4, 6, 7
        // and -1 give failed. For 5, 6, 7 and -1 the cancel button is also hidden, so, for
        // example, status 4 shows the failed view but keeps cancel available.
        RefundState state;
        switch (returnMoneyStatus) {
            case 1:
                state = new CheckingState();
                break;
            case 2:
                state = new SucceededState();
                break;
            case 3:
            case 4:
                state = new FailedState();
                break;
            case 5:
                rightText.setVisibility(View.GONE);
                state = new SucceededState();
                break;
            case 6:
            case 7:
            case -1:
                rightText.setVisibility(View.GONE);
                state = new FailedState();
                break;
            default:
                // 未知状态保留当前的状态
                state = this.state;
        }
        this.state = state;
        // The state stays null when the first status seen is unrecognised, and then nothing is
        // bound.
        if (state != null) {
            headerView = state.createHeaderView(this, headerContainer);
            statusView = state.createStatusView(this, statusContainer);
            // Either view may be null; FailedState returns no status view, so only the header is
            // added for it.
            if (headerView != null) headerContainer.addView(headerView);
            if (statusView != null) statusContainer.addView(statusView);
            state.bindDetails(refundInfo, statusView, headerView);
        }
    }

    /**
     * 退款成功的订单
     */
    public class SucceededState extends RefundState {

        @Override
        View createStatusView(Context context, ViewGroup container) {
            // Same replace-not-stack clearing as the header.
            container.removeAllViews();
            return LayoutInflater.from(context).inflate(R.layout.widget_refund_desc_successed_layout, container, false);
        }

        @Override
        public void bindDetails(OrderRefundInfoResponse details, View statusView, View headerView) {
            super.bindDetails(details, statusView, headerView);
            if (statusView != null) {
                // Fills the status banner with the success background and the handling end time,
                // and fills the header with the amount and payment method.
                statusView.setBackground(getResources().getDrawable(R.drawable.ic_refund_success));
                TextView title = (TextView) statusView.findViewById(R.id.tv_payment_title);
                title.setText("");
                TextView desc = (TextView) statusView.findViewById(R.id.tv_payment_desc);
                desc.setText("处理结束时间:" + refundInfo.getHandelTime());
            }

            if (headerView != null) {
                TextView amount = (TextView) headerView.findViewById(R.id.tv_refund_header_amount);
                // Both amount fields show getRefundAmount through the shopping_amount format
                // string.
                amount.setText(String.format(getResources().getString(R.string.shopping_amount), "" + refundInfo.getRefundAmount()));
                TextView way = (TextView) headerView.findViewById(R.id.tv_refund_header_way);
                way.setText(getPayTypeName(refundInfo.getPayType()));
                TextView realAmount = (TextView) headerView.findViewById(R.id.tv_refund_header_way_amount);
                realAmount.setText(String.format(getResources().getString(R.string.shopping_amount), "" + refundInfo.getRefundAmount()));
            }
            // Only the succeeded state hides the bottom include.
            bottomView.setVisibility(View.GONE);
        }

        private String getPayTypeName(int payType) {
            String name = "";
            // Codes 1 to 4 are mapped; any other pay type returns the initial value.
            switch (payType) {
                case 1:
                    name = "";
                    break;
                case 2:
                    name = "";
                    break;
                case 3:
                    name = "";
                    break;
                case 4:
                    name = "";
                    break;
            }
            return name;
        }
    }

    /**
     * 审核中的订单
     */
    public class CheckingState extends RefundState {

        @Override
        View createStatusView(Context context, ViewGroup container) {
            // Clears the container and inflates the checking layout, which bindDetails then fills
            // with the waiting title and the one-working-day notice.
            container.removeAllViews();
            return LayoutInflater.from(context).inflate(R.layout.widget_refund_desc_checking_layout, container, false);
        }

        @Override
        public void bindDetails(OrderRefundInfoResponse details, View statusView, View headerView) {
            super.bindDetails(details, statusView, headerView);
            if (statusView != null) {
                statusView.setBackground(getResources().getDrawable(R.drawable.ic_refund_of));
                TextView title = (TextView) statusView.findViewById(R.id.tv_payment_title);
                title.setText("等待小二审核");
                TextView desc = (TextView) statusView.findViewById(R.id.tv_payment_desc);
                desc.setText("客服人员将在一个工作日内确认您的退款情况");
            }
        }
    }

    /**
     * 状态为 3、4、6、7 或 -1 的订单
     */
    public class FailedState extends RefundState {

        @Override
        View createStatusView(Context context, ViewGroup container) {
            // Returns no view, so bindStatusView adds nothing to the status container and the
            // statusView branch in bindDetails is skipped.
            return null;
        }

        @Override
        public void bindDetails(OrderRefundInfoResponse details, View statusView, View headerView) {
            super.bindDetails(details, statusView, headerView);
            if (statusView != null) {
                statusView.setBackground(getResources().getDrawable(R.drawable.ic_refund_of));
                TextView title = (TextView) statusView.findViewById(R.id.tv_payment_title);
                // The title comes from the outer returnMoneyStatus rather than from the details
                // argument.
                title.setText(getStatusTitle(returnMoneyStatus));
                TextView desc = (TextView) statusView.findViewById(R.id.tv_payment_desc);
                desc.setText("");
            }
        }

        private String getStatusTitle(int status) {
            String title = "";
            // Handles exactly the five codes that bindStatusView sends here; any other code keeps
            // the initial title.
            switch (status) {
                case 3:
                    title = "";
                    break;
                case 4:
                    title = "";
                    break;
                case 6:
                    title = "";
                    break;
                case 7:
                    title = "";
                    break;
                case -1:
                    title = "";
            }
            return title;
        }
    }

    @Override
    public void showRefundStart() {
        // Closes the page so the user goes back to the previous screen.
        finish();
    }

    @Override
    public void showRefundInfoDetail(OrderRefundInfoResponse refundInfo) {
        // A null response is ignored, leaving whatever was shown before in place.
        if (refundInfo == null) {
            return;
        }
        this.refundInfo = refundInfo;
        this.returnMoneyStatus = refundInfo.getReturnMoneySts();
        bindStatusView();
    }

    @Override
    public void showRefundError(Throwable error) {

    }

    /**
     * 取消退款失败时提示
     */
    @Override
    public void showRefundSubmitError(Throwable error) {
        // Logs the failure before showing the toast.
        Logger.log("", "putOrderRefundCancelFail = " + error);
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
    }


    private void showCancelDialog() {

        // Stops repeated taps from stacking more than one cancel popup while one is still showing.
        if (cancelPopup != null && cancelPopup.isShow()) {
            return;
        }
        // The cancel request is sent only from the confirm callback; the popup is kept in
        // cancelPopup for the check above.
        cancelPopup = new XPopup.Builder(getContext()).asConfirm("", "", ""
                , "", () -> {
                    cancelRefund();
                }, null, false)
                .bindLayout(R.layout.default_mall_dialog).show();

    }

    /**
     * 取消退款
     */
    private void cancelRefund() {
        // Assumes refundInfo is non-null; onClick only reaches showCancelDialog after checking it
        // and its serial number.
        presenter.submitRefund(refundInfo.getRefundSn());
    }

}
