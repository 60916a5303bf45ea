/*
 * Shows a paged, pull-to-refresh list of orders filtered by one status code, and starts payment,
 * cancel and delete actions from its rows. Per-status row rendering and button handling go to an
 * inner OrderStatusDelegate that initData picks once from listType, so setListType must run before
 * initData. Refresh and load-more ask the presenter for pages, and its callbacks build or extend
 * the adapter. Payment runs through pendingRecord, a record remembered from the pay button until a
 * payment callback, cancel or error clears it; Alipay runs on a single-thread executor whose
 * result comes back through PayHandler, and WeChat goes through wxApi. RxBus record events then
 * update or remove rows in this and other list instances.
 */
package com.sysato.mall.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.event.TypeHolder;
import com.sysato.common.ui.dialog.CenterDialogBuilder;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.LoadingDialogs;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.contract.OrderListContract;
import com.sysato.mall.base.fragment.MallBaseFragment;
import com.sysato.mall.core.bean.AliPayResult;
import com.sysato.mall.core.bean.OrderAliPayResponse;
import com.sysato.mall.core.bean.OrderList;
import com.sysato.mall.core.bean.OrderPayParams;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.core.bean.OrderWXPayResponse;
import com.sysato.mall.core.bean.PayInfoResponse;
import com.sysato.mall.core.event.OrderRecordEvent;
import com.sysato.mall.core.event.OrderRecordSelectEvent;
import com.sysato.mall.core.event.OrderRecordUpdateEvent;
import com.sysato.mall.presenter.OrderPresenter;
import com.sysato.mall.ui.activity.OrderDetailsActivity;
import com.sysato.mall.ui.adapter.OrderListAdapter;
import com.sysato.mall.ui.widget.PaymentPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyOrderListFragment extends MallBaseFragment<OrderPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, OrderListContract.View, PaymentPopup.PaymentListener,
        OnRefreshListener {

    /**
     * 分页大小
     */
    private final int pageSize = 10;

    /**
     * 列表类型
     */
    private int listType;

    /**
     * 当前来自服务端的订单列表
     */
    private OrderList orderList;

    /**
     * 当前来自服务端的订单列表记录
     */
    private List<OrderList.Record> records;

    /**
     * Built only by the first showOrderList call that gets a non-empty page, so it stays null
     * while no orders have loaded and methods that reach it before then check for null.
     */
    private OrderListAdapter orderAdapter;

    /**
     * 订单状态分发器
     */
    private OrderStatusDelegate statusDelegate;

    /**
     * 对应选中待支付的订单
     */
    private OrderList.Record pendingRecord;

    /**
     * 微信api
     */
    private IWXAPI wxApi;

    /**
     * 线程池
     */
    private ExecutorService executor;

    protected RecyclerView recyclerView;
    CenterDialogBuilder loadingDialog;
    protected SmartRefreshLayout refreshLayout;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so the
     * list type is passed through setListType instead.
     */
    public MyOrderListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_my_order_list);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        // Dropping the adapter after a new view is inflated makes the next showOrderList build a
        // fresh adapter bound to the new RecyclerView, rather than pushing data into one attached
        // to the destroyed view.
        orderAdapter = null;
    }

    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);

        // Re-registers the app with WeChat each time the filtered broadcast arrives; the receiver
        // is unregistered in onDestroyView.
        refundReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        // A Handler made with the no-argument constructor binds to the looper of the creating
        // thread, so Alipay results sent from the executor thread are handled on this thread.
        payHandler = new PayHandler(this);
        executor = Executors.newSingleThreadExecutor();

        activity.registerReceiver(refundReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        // Values 1 to 4 pick a single-status delegate whose code is the same number; any other
        // value, including the default 0, picks the dispatcher, which chooses a delegate per row.
        // For example, setListType(3) gives PendingReceiptStatusDelegate, and every refresh then
        // asks for status 3.
        switch (listType) {
            case 1:
                statusDelegate = new PendingPaymentStatusDelegate(activity);
                break;
            case 2:
                statusDelegate = new PendingShippingStatusDelegate(activity);
                break;
            case 3:
                statusDelegate = new PendingReceiptStatusDelegate(activity);
                break;
            case 4:
                statusDelegate = new CompletedStatusDelegate(activity);
                break;
            default:
                statusDelegate = new StatusDelegateDispatcher(activity);
                break;
        }

        // Refresh layout load-more stays off because paging is driven by the adapter's own
        // load-more listener set in showOrderList.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Has effect only when called before initData, because the delegate is chosen there once and
     * not again.
     */
    public void setListType(int type) {
        listType = type;
    }

    /**
     * Type 1 asks the presenter to re-query the remembered order by its order number; any other
     * event type simply forgets the pending record, which unblocks the pay button.
     */
    @Override
    public void onEventReceived(TypeHolder event) {
        if (1 == event.getType()) {
            if (pendingRecord != null) {
                presenter.searchOrders(pendingRecord.getOrderNumber());
            }
        } else {
            pendingRecord = null;
        }
    }

    @Override
    public void showAliPayResult(OrderAliPayResponse orderAliPayResponse) {
        Logger.log("1321", " orderAliPayResponse = " + orderAliPayResponse.toString());
        // PayHandler shuts down and nulls the executor after each Alipay result, so a new one is
        // made for every payment.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> runAlipay(orderAliPayResponse));
        // Loading is hidden as soon as the Alipay task is queued, not when payment ends.
        hideLoading();
    }

    /**
     * Runs on the executor thread because payV2 blocks until the Alipay flow returns; its result
     * map is wrapped in a message with what 1 and handed to PayHandler for the main-thread steps.
     */
    private void runAlipay(OrderAliPayResponse orderAliPayResponse) {
        PayTask alipay = new PayTask(getActivity());

        Map<String, String> payMap = alipay
                .payV2(orderAliPayResponse.getBody(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = payMap;
        if (payHandler == null) {
            payHandler = new PayHandler(this);
        }
        payHandler.sendMessage(msg);
    }

    /**
     * Marks the record with status 6, the code ClosedStatusDelegate renders, and posts it sticky;
     * onOrderRecordEvent then replaces that row in the all-orders list or removes it from the
     * pending-payment list.
     */
    @Override
    public void showOrderItem(OrderList.Record item) {
        hideLoading();
        item.setStatus(6);
        RxBus.getInstance().postSticky(new OrderRecordEvent(item));
    }

    @Override
    public void showMoreOrders(OrderList orderList) {
        appendOrderList(orderList);
    }

    /**
     * loadMoreFail keeps the load-more footer so the user can retry the same page.
     */
    @Override
    public void showMoreOrdersError(Throwable th) {
        //加载更多出错了
        orderAdapter.loadMoreFail();
    }

    /**
     * The refresh spinner is finished only after the list is rebuilt, so content stays disabled
     * until new rows are in place.
     */
    @Override
    public void showOrders(OrderList orderList) {
        showOrderList(orderList);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void showOrderError(Throwable th) {
        //初始化加载出错了
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showDeleteError(Throwable th) {
        hideLoading();
    }

    /**
     * Clearing pendingRecord matters because the pay button does nothing while a record is still
     * pending.
     */
    @Override
    public void showReceiptError(Throwable th) {
        pendingRecord = null;
        hideLoading();
    }

    @Override
    public void showCancelError(Throwable th) {
        hideLoading();
    }

    /**
     * Copies every field of the server's payment request into the WeChat PayReq unchanged and
     * hands it to the WeChat app.
     */
    @Override
    public void showWxPayResult(OrderWXPayResponse orderWXPayResponse) {
        PayReq payReq = new PayReq();

        payReq.appId = orderWXPayResponse.getAppId();
        payReq.partnerId = orderWXPayResponse.getPartnerId();
        payReq.prepayId = orderWXPayResponse.getPrepayId();
        payReq.packageValue = orderWXPayResponse.getPackageValue();
        payReq.nonceStr = orderWXPayResponse.getNonceStr();
        payReq.timeStamp = orderWXPayResponse.getTimeStamp();
        payReq.sign = orderWXPayResponse.getSign();
        wxApi.sendReq(payReq);
        hideLoading();
    }

    @Override
    public void showPayInfo(PayInfoResponse payInfoResponse) {
        clearPendingRecord();
    }

    /**
     * Sets status 2, the code PendingShippingStatusDelegate renders, posts an update so lists
     * replace or drop the row, then forgets the record; with no pending record it does nothing, so
     * repeated calls are harmless.
     */
    private void clearPendingRecord() {
        if (pendingRecord != null) {
            pendingRecord.setStatus(2);
            RxBus.getInstance().post(new OrderRecordUpdateEvent(pendingRecord));
            pendingRecord = null;
        }
    }

    @Override
    public void showPayError(Throwable th) {
        // Forgetting the record lets the pay button start a new attempt.
        pendingRecord = null;
        hideLoading();
    }

    @Override
    public void showPayQueryError(Throwable th) {
        pendingRecord = null;
        hideLoading();
        showToast(AppUtils.getErrorMessage(th, "支付状态查询异常，请重试"));
    }

    @Override
    public void showSearchError(Throwable th) {
        hideLoading();
        showToast(AppUtils.getErrorMessage(th, "订单状态查询异常，请重试"));
    }

    /**
     * Only the trade states WAIT_BUYER_PAY, NOTPAY and PAYERROR let payment go on: the popup opens
     * and the record becomes pending; any other state shows a toast and leaves pendingRecord as it
     * was.
     */
    @Override
    public void showPayInfoForOrder(PayInfoResponse payInfo, OrderList.Record item) {
        hideLoading();
        if ("WAIT_BUYER_PAY".equals(payInfo.getTradeState())
                || "NOTPAY".equals(payInfo.getTradeState())
                || "PAYERROR".equals(payInfo.getTradeState())) {
            showPaymentPopup();
            pendingRecord = item;
        } else {
            showToast("订单状态异常，无法支付");
        }
    }

    @Override
    public void showOrderTip(String message, OrderList.Record item) {
        hideLoading();
        // Posted sticky; onOrderRecordSelectEvent turns it into removal of the matching row in
        // every list type.
        RxBus.getInstance().postSticky(new OrderRecordSelectEvent(item));
    }

    /**
     * Handles the Alipay result message posted by runAlipay, reading and clearing the fragment's
     * pendingRecord and executor directly.
     */
    class PayHandler extends Handler {
        private final WeakReference<MyOrderListFragment> fragmentRef;

        public PayHandler(MyOrderListFragment fragment) {
            super();
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message code 1, the one runAlipay sends, is handled; any other code still shuts
            // down the executor below.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = aliPayResult.getResultStatus();

                    Logger.log("1321", " AliPayResult = " + aliPayResult);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (pendingRecord != null) {
                            presenter.searchOrders(pendingRecord.getOrderNumber());
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        pendingRecord = null;
                        // Status 6001 gets its own cancel message; any other non-9000 status shows
                        // a generic failure toast.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(getContext(), "操作已经取消。",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
            // The executor is shut down after each result and set to null, which is why
            // showAliPayResult recreates it before every payment.
            executor.shutdown();

            executor = null;
        }
    }

    /**
     * The popup was dismissed without paying, so the remembered record is dropped and the pay
     * button works again.
     */
    @Override
    public void onCancel() {
        pendingRecord = null;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in initData before the view goes away.
        if (refundReceiver != null) {
            activity.unregisterReceiver(refundReceiver);
        }
        super.onDestroyView();
    }

    private BroadcastReceiver refundReceiver;

    private PayHandler payHandler;

    /**
     * Stores the latest page and its record list, which the event handlers later search with
     * indexOf.
     */
    private void showOrderList(OrderList orderList) {
        this.orderList = orderList;
        this.records = orderList != null ? orderList.getRecords() : null;

        // A null or empty first page leaves the adapter null, so the next refresh tries to create
        // it again.
        if (orderAdapter == null) {
            if (AppUtils.isNotEmpty(records)) {
                orderAdapter = new OrderListAdapter(R.layout.item_my_order, records, statusDelegate);

                // Every child click is first checked for the product area, which opens order
                // details by order number, and is then also passed to the status delegate for its
                // buttons.
                orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (view.getId() == R.id.ll_order_product) {
                        Intent intent = new Intent(activity, OrderDetailsActivity.class);
                        intent.putExtra("orderSubmitResponse", new OrderSubmitResponse(((OrderList.Record) adapter.getData().get(position)).getOrderNumber()));
                        startActivity(intent);
                    }

                    if (statusDelegate != null) {
                        statusDelegate.onItemChildClick(adapter, view, position);
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(orderAdapter);

                // Load-more is attached only when more pages exist; for example current 1 of 3
                // pages attaches it, while current 1 of 1 leaves the list without paging.
                if (orderList.getCurrent() < orderList.getPages()) {
                    orderAdapter.setOnLoadMoreListener(this, recyclerView);
                    orderAdapter.disableLoadMoreIfNotFullPage();
                }
            }
        } else {
            // Later refreshes replace the data and jump back to the top instead of rebuilding the
            // adapter.
            orderAdapter.setNewData(records);
            recyclerView.scrollToPosition(0);
            // Load-more is turned off when the refreshed page is empty or is the last one, for
            // example current 2 with 2 pages.
            if (!AppUtils.isNotEmpty(records) || orderList.getCurrent() >= orderList.getPages()) {
                orderAdapter.setEnableLoadMore(false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts an automatic refresh, which runs onRefresh and reloads page 1, so
        // orders changed elsewhere show up on return.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one loaded, for example page 3 after page 2, using the
        // same page size and this list's status code.
        presenter.loadOrdersByStatus(orderList.getCurrent() + 1, pageSize, statusDelegate.getStatusCode());
    }

    private void appendOrderList(OrderList orderList) {
        // A null page is treated as the end of the data and stops further load-more requests.
        if (orderList == null) {
            orderAdapter.loadMoreEnd(true);
            return;
        }
        this.orderList = orderList;
        if (AppUtils.isNotEmpty(orderList.getRecords())) {
            orderAdapter.addData(orderList.getRecords());
        }
        // Reaching the last page ends paging; otherwise the footer is reset for the next request.
        // For example, current 3 of 3 pages ends it, while 2 of 3 allows another request.
        if (orderList.getCurrent() >= orderList.getPages()) {
            orderAdapter.loadMoreEnd(true);
        } else {
            orderAdapter.loadMoreComplete();
        }
    }

    /**
     * 订单项状态绘制器定义
     */
    public abstract class OrderStatusDelegate
            implements BaseQuickAdapter.OnItemChildClickListener {

        /**
         * Used by bindItem implementations to read status texts and button labels.
         */
        protected Context context;

        public OrderStatusDelegate(Context context) {
            this.context = context;
        }

        /**
         * 对应的订单状态
         */
        public abstract int getStatusCode();

        /**
         * 绑定订单项子项数据
         */
        public abstract void bindItem(BaseViewHolder helper, OrderList.Record item);
    }

    /**
     * 待支付状态分发器
     */
    public class PendingPaymentStatusDelegate extends OrderStatusDelegate {

        public PendingPaymentStatusDelegate(Context context) {
            super(context);
        }

        @Override
        public int getStatusCode() {
            return 1;
        }

        @Override
        public void bindItem(BaseViewHolder helper, OrderList.Record item) {
            // Shows both buttons and registers them for child clicks; without addOnClickListener
            // the adapter would not route their clicks to onItemChildClick.
            helper.setText(R.id.tv_order_status, context.getString(R.string.order_pending_payment))
                    .setVisible(R.id.bt_left, true)
                    .setText(R.id.bt_left, context.getString(R.string.cancle_order))
                    .setText(R.id.bt_right, context.getString(R.string.continue_to_pay))
                    .addOnClickListener(R.id.bt_left)
                    .addOnClickListener(R.id.bt_right)
                    .setVisible(R.id.tv_expected_delivery, false);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            OrderList.Record record = (OrderList.Record) adapter.getData().get(position);
            // The left button opens the confirm dialog, and the right button is the pay action.
            if (view.getId() == R.id.bt_left) {
                showCancelDialog(record);
            } else if (view.getId() == R.id.bt_right) {
                // Ignores the pay button while another record is still pending, so only one
                // payment runs at a time.
                if (pendingRecord != null) {
                    return;
                }

                // A record that already has a pay number goes to the presenter's deleteOrder with
                // loading shown; one without a pay number opens the payment popup and becomes the
                // pending record.
                if (!TextUtils.isEmpty(record.getPayNo())) {
                    showLoading();
                    presenter.deleteOrder(record);
                } else {
                    showPaymentPopup();
                    pendingRecord = record;
                }

            }
        }
    }

    /**
     * Confirming runs onCancelConfirmed for the record; cancelling only dismisses the loading
     * dialog.
     */
    private void showCancelDialog(OrderList.Record record) {
        new XPopup.Builder(getContext())
                .asConfirm("温馨提示",
                        "不容易选好，确定要取消么?",
                        "取消", "确定",
                        () -> onCancelConfirmed(record),
                        () -> dismissLoading(),
                        false)
                .bindLayout(R.layout.default_mall_dialog)
                .show();
    }

    private void dismissLoading() {
        LoadingDialogs.dismissDialog(loadingDialog);
    }

    /**
     * The confirm path goes through payOrder, which shows loading and calls the presenter's
     * confirmReceipt for this record.
     */
    private void onCancelConfirmed(OrderList.Record record) {
        payOrder(record);
    }

    private void payOrder(OrderList.Record record) {
        showLoading();
        presenter.confirmReceipt(record);
    }

    /**
     * A new popup is built on each call, with this fragment as its listener, so onConfirm and
     * onCancel arrive here.
     */
    private void showPaymentPopup() {
        PaymentPopup popupView = new PaymentPopup(this.activity);
        popupView.setEnabled(true);
        popupView.setPaymentListener(this);

        new XPopup.Builder(activity).asCustom(popupView).show();
    }

    /**
     * Relies on pendingRecord, which is set right after the popup is shown, to build the request
     * from its order number and order type.
     */
    @Override
    public void onConfirm(int payChannel) {
        OrderPayParams params = new OrderPayParams();
        params.setOrderNumbers(pendingRecord.getOrderNumber());
        params.setOrderType(pendingRecord.getOrderType());
        params.setPayType(payChannel);

        // Channel 2 asks the presenter to query the pay result; channel 3 first checks that WeChat
        // is installed and then calls the presenter's payOrder; other channels do nothing.
        switch (payChannel) {
            case 2:
                showLoading();
                presenter.queryPayResult(params);
                break;
            case 3:
                if (com.sysato.mall.util.AppUtils.isWeChatInstalled(getContext(), "YOUR_WECHAT_APP_ID")) {
                    showLoading();
                    presenter.payOrder(params);
                } else {
                    Toast.makeText(getContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 待发货状态分发器
     */
    public class PendingShippingStatusDelegate extends OrderStatusDelegate {

        public PendingShippingStatusDelegate(Context context) {
            super(context);
        }

        @Override
        public int getStatusCode() {
            return 2;
        }

        @Override
        public void bindItem(BaseViewHolder helper, OrderList.Record item) {
            // Hides the left button and fills the expected delivery line by formatting the
            // record's delivery time into the order_expected_delivery string.
            helper.setText(R.id.tv_order_status, context.getString(R.string.order_pending_shipping))
                    .setVisible(R.id.bt_left, false)
                    .setText(R.id.bt_right, context.getString(R.string.one_more_order))
                    .addOnClickListener(R.id.bt_right)
                    .setVisible(R.id.tv_expected_delivery, true)
                    .setText(R.id.tv_expected_delivery,
                            String.format(activity.getString(R.string.order_expected_delivery),
                                    item.getDeliveryTime()));

        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the right button is registered in bindItem, so it is the only click this
            // delegate acts on.
            if (view.getId() == R.id.bt_right) {
                showUnsupported();
            }
        }
    }

    /**
     * 待收货状态分发器
     */
    public class PendingReceiptStatusDelegate extends OrderStatusDelegate {

        public PendingReceiptStatusDelegate(Context context) {
            super(context);
        }

        @Override
        public int getStatusCode() {
            return 3;
        }

        @Override
        public void bindItem(BaseViewHolder helper, OrderList.Record item) {
            // Renders the same button and delivery layout as the pending-shipping delegate, only
            // with a different status text.
            helper.setText(R.id.tv_order_status, context.getString(R.string.order_pending_receipt))
                    .setVisible(R.id.bt_left, false)
                    .setText(R.id.bt_right, context.getString(R.string.one_more_order))
                    .addOnClickListener(R.id.bt_right)
                    .setVisible(R.id.tv_expected_delivery, true)
                    .setText(R.id.tv_expected_delivery,
                            String.format(activity.getString(R.string.order_expected_delivery),
                                    item.getDeliveryTime()));

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.bt_right) {
                showUnsupported();
            }
        }
    }

    /**
     * 已完成状态分发器
     */
    public class CompletedStatusDelegate extends OrderStatusDelegate {

        public CompletedStatusDelegate(Context context) {
            super(context);
        }

        @Override
        public int getStatusCode() {
            return 4;
        }

        @Override
        public void bindItem(BaseViewHolder helper, OrderList.Record item) {
            // Both buttons are registered: the left one deletes the order after confirmation, and
            // the right one is not yet supported.
            helper.setText(R.id.tv_order_status, context.getString(R.string.order_complete))
                    .setVisible(R.id.bt_left, true)
                    .setText(R.id.bt_left, context.getString(R.string.delete_order))
                    .setText(R.id.bt_right, context.getString(R.string.one_more_order))
                    .addOnClickListener(R.id.bt_left)
                    .addOnClickListener(R.id.bt_right)
                    .setVisible(R.id.tv_expected_delivery, false);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            OrderList.Record record = (OrderList.Record) adapter.getData().get(position);
            if (view.getId() == R.id.bt_left) {
                // The cancel listener is null, so dismissing the dialog does nothing more.
                new XPopup.Builder(getContext())
                        .asConfirm("温馨提示",
                                "是否确认删除此订单?",
                                "取消", "确定",
                                () -> onDeleteConfirmed(record),
                                null,
                                false)
                        .bindLayout(R.layout.default_mall_dialog)
                        .show();
            } else if (view.getId() == R.id.bt_right) {
                showUnsupported();
            }
        }

        /**
         * Goes through the outer deleteOrder, which shows loading and calls the presenter's
         * cancelOrder.
         */
        private void onDeleteConfirmed(OrderList.Record record) {
            deleteOrder(record);
        }

    }

    /**
     * Shared by the completed and closed delegates' delete confirmations.
     */
    private void deleteOrder(OrderList.Record record) {
        showLoading();
        presenter.cancelOrder(record);
    }

    /**
     * 退款中状态分发器
     */
    public class RefundingStatusDelegate extends OrderStatusDelegate {

        /**
         * Not picked by any listType in initData; it is reached only through
         * StatusDelegateDispatcher for records with status 5.
         */
        public RefundingStatusDelegate(Context context) {
            super(context);
        }

        @Override
        public int getStatusCode() {
            return 5;
        }

        @Override
        public void bindItem(BaseViewHolder helper, OrderList.Record item) {
            helper.setText(R.id.tv_order_status, context.getString(R.string.order_refunding))
                    .setVisible(R.id.bt_left, false)
                    .setText(R.id.bt_right, context.getString(R.string.one_more_order))
                    .addOnClickListener(R.id.bt_right)
                    .setVisible(R.id.tv_expected_delivery, false);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.bt_right) {
                showUnsupported();
            }
        }
    }

    /**
     * 已取消/已关闭订单状态分发器
     */
    public class ClosedStatusDelegate extends OrderStatusDelegate {

        /**
         * Reached only through StatusDelegateDispatcher for status 6, the status showOrderItem
         * sets on a record.
         */
        public ClosedStatusDelegate(Context context) {
            super(context);
        }

        @Override
        public int getStatusCode() {
            return 6;
        }

        @Override
        public void bindItem(BaseViewHolder helper, OrderList.Record item) {
            helper.setText(R.id.tv_order_status, context.getString(R.string.order_closed))
                    .setVisible(R.id.bt_left, true)
                    .setText(R.id.bt_left, context.getString(R.string.delete_order))
                    .setText(R.id.bt_right, context.getString(R.string.one_more_order))
                    .addOnClickListener(R.id.bt_left)
                    .addOnClickListener(R.id.bt_right)
                    .setVisible(R.id.tv_expected_delivery, false);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Uses the same confirm dialog and delete path as CompletedStatusDelegate.
            OrderList.Record record = (OrderList.Record) adapter.getData().get(position);
            if (view.getId() == R.id.bt_left) {
                new XPopup.Builder(getContext())
                        .asConfirm("温馨提示",
                                "是否确认删除此订单?",
                                "取消", "确定",
                                () -> onDeleteConfirmed(record),
                                null,
                                false)
                        .bindLayout(R.layout.default_mall_dialog)
                        .show();
            } else if (view.getId() == R.id.bt_right) {
                showUnsupported();
            }
        }

        private void onDeleteConfirmed(OrderList.Record record) {
            deleteOrder(record);
        }
    }


    @Override
    public void onOrderRecordEvent(OrderRecordEvent event) {
        // Does nothing until a list has loaded; rows are found with indexOf, so matching depends
        // on how Record defines equality.
        if (records != null && orderAdapter != null) {
            int index = records.indexOf(event.getRecord());
            if (index >= 0) {
                // The all-orders list keeps the row and redraws it with the new record, so the
                // dispatcher picks a delegate from its new status; the pending-payment list drops
                // it; other lists ignore the event.
                if (statusDelegate instanceof StatusDelegateDispatcher) {
                    orderAdapter.setData(index, event.getRecord());
                } else if (statusDelegate instanceof PendingPaymentStatusDelegate) {
                    orderAdapter.remove(index);
                }
            }
        }
    }

    @Override
    public void onOrderRecordSelectEvent(OrderRecordSelectEvent event) {
        // Unlike the other record events, removes the matching row whatever this list's type is.
        if (records != null && orderAdapter != null) {
            int index = records.indexOf(event.getRecord());
            if (index >= 0) {
                orderAdapter.remove(index);
            }
        }
    }

    @Override
    public void onOrderRecordUpdateEvent(OrderRecordUpdateEvent event) {
        // Same rule as onOrderRecordEvent: replace in the all-orders list, remove from the
        // pending-payment list, ignore elsewhere.
        if (records != null && orderAdapter != null) {
            int index = records.indexOf(event.getRecord());
            if (index >= 0) {
                if (statusDelegate instanceof StatusDelegateDispatcher) {
                    orderAdapter.setData(index, event.getRecord());
                } else if (statusDelegate instanceof PendingPaymentStatusDelegate) {
                    orderAdapter.remove(index);
                }

            }
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always reloads from page 1; the dispatcher's code 0 is sent for the all-orders list.
        presenter.loadOrders(1, pageSize, statusDelegate.getStatusCode());
    }

    /**
     * 综合订单状态分发器
     */
    public class StatusDelegateDispatcher extends OrderStatusDelegate {

        /**
         * One delegate per status is built once in the constructor and reused for every row.
         */
        private PendingPaymentStatusDelegate pendingPaymentDelegate;
        private PendingShippingStatusDelegate pendingShippingDelegate;
        private PendingReceiptStatusDelegate pendingReceiptDelegate;
        private CompletedStatusDelegate completedDelegate;
        private RefundingStatusDelegate refundingDelegate;
        private ClosedStatusDelegate closedDelegate;

        public StatusDelegateDispatcher(Context context) {
            super(context);
            this.pendingPaymentDelegate = new PendingPaymentStatusDelegate(context);
            this.pendingShippingDelegate = new PendingShippingStatusDelegate(context);
            this.pendingReceiptDelegate = new PendingReceiptStatusDelegate(context);
            this.completedDelegate = new CompletedStatusDelegate(context);
            this.refundingDelegate = new RefundingStatusDelegate(context);
            this.closedDelegate = new ClosedStatusDelegate(context);
        }

        @Override
        public int getStatusCode() {
            // Sent as the status filter when this dispatcher serves the all-orders list.
            return 0;
        }

        @Override
        public void bindItem(BaseViewHolder helper, OrderList.Record item) {
            // Routes by each record's own status, for example status 4 goes to the completed
            // delegate; statuses outside 1 to 6 get no status text or button setup from here.
            switch (item.getStatus()) {
                case 1:
                    pendingPaymentDelegate.bindItem(helper, item);
                    break;
                case 2:
                    pendingShippingDelegate.bindItem(helper, item);
                    break;
                case 3:
                    pendingReceiptDelegate.bindItem(helper, item);
                    break;
                case 4:
                    completedDelegate.bindItem(helper, item);
                    break;
                case 5:
                    refundingDelegate.bindItem(helper, item);
                    break;
                case 6:
                    closedDelegate.bindItem(helper, item);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Routes clicks by the clicked record's current status, so a row whose status changes
            // gets the new buttons' behaviour; statuses outside 1 to 6 are ignored.
            int status = ((OrderList.Record) adapter.getData().get(position)).getStatus();
            switch (status) {
                case 1:
                    pendingPaymentDelegate.onItemChildClick(adapter, view, position);
                    break;
                case 2:
                    pendingShippingDelegate.onItemChildClick(adapter, view, position);
                    break;
                case 3:
                    pendingReceiptDelegate.onItemChildClick(adapter, view, position);
                    break;
                case 4:
                    completedDelegate.onItemChildClick(adapter, view, position);
                    break;
                case 5:
                    refundingDelegate.onItemChildClick(adapter, view, position);
                    break;
                case 6:
                    closedDelegate.onItemChildClick(adapter, view, position);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Shared by every "one more order" button, none of which starts a reorder yet.
     */
    private void showUnsupported() {
        showToast("暂未开放此功能");
    }
}
