/*
 * Shows one order's details and lets the user pay, cancel, track delivery and request or view
 * refunds, with the layout chosen by the order's status. The order number comes from the launching
 * intent, and the presenter reports results back through the OrderPayContract.View callbacks.
 * showOrderDetail stores the response, remaps the status and calls setupStatusSection. That method
 * picks an OrderSectionBase subclass, which inflates the header, fills the payment rows, sets the
 * bottom buttons and binds per-item actions through the adapter. Alipay runs on a single-thread
 * executor and posts its result to PayResultHandler; WeChat requests go through an IWXAPI.
 * onResume reloads the order each time the screen returns, so any change made elsewhere is shown
 * again.
 */
package com.sysato.mall.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup.Builder;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.event.TypeHolder;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.OrderPayContract;
import com.sysato.mall.core.bean.AliPayResult;
import com.sysato.mall.core.bean.OrderAliPayResponse;
import com.sysato.mall.core.bean.OrderDetailResponse;
import com.sysato.mall.core.bean.OrderPayParams;
import com.sysato.mall.core.bean.OrderRefundApplyParams;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.core.bean.OrderWXPayResponse;
import com.sysato.mall.core.bean.PayInfoResponse;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.UserAddrDtoBean;
import com.sysato.mall.presenter.OrderPayPresenter;
import com.sysato.mall.ui.adapter.OrderDetailAdapter;
import com.sysato.mall.ui.extra.SmoothFlyingBehavior;
import com.sysato.mall.ui.fragment.MallCommonProductFragment;
import com.sysato.mall.ui.widget.PaymentPopup;
import com.sysato.mall.ui.widget.SimplePreference;
import com.sysato.mall.ui.widget.SimpleStepView;
import com.sysato.mall.util.AppUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends MallBaseActivity<OrderPayPresenter>
        implements OrderPayContract.View, View.OnClickListener, PaymentPopup.PaymentListener {
    /**
     * Fallback for the code-to-text lookups when no case matches the given code.
     */
    private static final String EMPTY_TEXT = "";
    /**
     * Used to parse server timestamps (order creation and logistics step times) and to format the
     * unpaid payment deadline.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Server status after remapping 2 to 9 and 3 to 10; it selects the section in
     * setupStatusSection. onClick acts only while it is 1, and showPayStart forces it to 6.
     */
    private int orderStatus;
    /**
     * Set in onConfirm before the request goes out and read again in showWxPayPayResult when the
     * response arrives.
     */
    private int payType; // 当前支付类型
    private OrderSubmitResponse submitResponse;
    private OrderDetailResponse orderDetail;
    private List<OrderDetailResponse.OrderItemDtosBean> orderItems = new ArrayList<>();
    private OrderDetailResponse.OrderDeliveryDtoBean deliveryInfo;
    private OrderDetailAdapter goodsAdapter;
    /**
     * Also handed to the adapter as its listener; it keeps the previous section when a status has
     * no matching case.
     */
    private OrderSectionBase currentSection;
    /**
     * Single worker thread for the blocking Alipay call. PayResultHandler shuts it down and nulls
     * it after each result, and showAliPayPayResult makes a new one on demand.
     */
    private ExecutorService payExecutor;
    /**
     * Shown before cancelPayment or loadPayInfo requests and dismissed in the matching success or
     * error callbacks.
     */
    private LoadingPopupView loadingPopup6;
    /**
     * At most one timer exists at a time. UnpaidSection creates it only while this is null, and
     * showPayInfoDetail and onDestroy cancel it and reset it to null.
     */
    private CountDownTimer countDownTimer;
    private IWXAPI wxApi;
    private MallCommonProductFragment commonProductFragment;
    /**
     * Begun once in initViews and committed from showOrderDetail only while the fragment is not
     * yet added.
     */
    private FragmentTransaction fragmentTransaction;
    // 监听支付结果的handler
    private PayResultHandler payHandler;
    /**
     * Registered in registerWxReceiver and unregistered in onDestroy, so each screen instance
     * registers it exactly once.
     */
    private BroadcastReceiver wxReceiver;
    /**
     * Taken from the submit response extra; it stays null without that extra, so most requests
     * check TextUtils.isEmpty first.
     */
    private String orderNumber;
    private io.reactivex.disposables.Disposable clickSubscription;
    protected TextView toolbarTitle, leftView, rightView;
    protected FrameLayout contentContainer;
    protected View headerView;
    protected RelativeLayout addressLayout, consigneeLayout;
    protected TextView consigneeName, consigneePhone, consigneeAddress;
    protected RecyclerView goodsRecyclerView;
    protected SimplePreference merchandiseSubtotal, deliveryFee, preferential, amountPayable,
            paymentMethodSubtotal, orderTime, orderSerial, paymentMethodOrder, tradeSerialNumber;
    protected FrameLayout guessULikeContainer;
    protected AppBarLayout appBarLayout;
    protected CoordinatorLayout coordinatorLayout;
    /**
     * One-shot flag from the "pay" extra; showOrderDetail opens the payment popup on the first
     * load and then clears it.
     */
    private boolean autoPayOnStart;


    @Override
    public void onCancel() {
        // showPaymentPopup disables the right button to block repeated opening, so dismissing the
        // popup must enable it again.
        rightView.setEnabled(true);
    }

    @Override
    public void onConfirm(int payType) {
        // Without a loaded order there is no order type for the request, so the confirmation is
        // ignored.
        if (orderDetail == null) {
            return;
        }
        this.payType = payType;
        OrderPayParams payParams = new OrderPayParams();
        payParams.setOrderNumbers(orderNumber);
        payParams.setOrderType(orderDetail.getOrderType());
        payParams.setPayType(this.payType);
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (this.payType) {
            case 2:
                presenter.payByWechat(payParams);
                break;
            case 3:
                //判断是否安装了微信
                if (AppUtils.isWeChatInstalled(this, "")) {
                    presenter.payByAlipay(payParams);
                } else {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }


                break;
        }

    }

    /**
     * Codes outside 1 to 4 return EMPTY_TEXT.
     */
    private String getPayTypeText(int payType) {
        String payTypeStr = EMPTY_TEXT;
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (payType) {
            case 1:
                payTypeStr = "";
                break;
            case 2:
                payTypeStr = "";
                break;
            case 3:
                payTypeStr = "";
                break;
            case 4:
                payTypeStr = "";
                break;
        }
        return payTypeStr;
    }

    @Override
    public void showDetailError(Throwable throwable) {
        // Re-enables the right button so the user can retry after a failed request.
        rightView.setEnabled(true);
        Toast.makeText(this, AppUtils.getErrorMessage(throwable), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatusError(Throwable throwable) {
        Logger.log("1321", " postOrderAliPayFail = " + throwable);
        rightView.setEnabled(true);
        Toast.makeText(this, AppUtils.getErrorMessage(throwable), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPayCancelError(Throwable throwable) {
        // Closes the loading popup opened by onEventReceived before showing the error.
        loadingPopup6.dismiss();
        showToast(com.sysato.common.util.AppUtils.getErrorMessage(throwable, ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        // goodsRecyclerView is assigned in initViews, so this method depends on initView having
        // already run.
        submitResponse = getIntent().getParcelableExtra("orderSubmitResponse");
        if (submitResponse != null) {
            orderNumber = submitResponse.getOrderNumbers();
        }
        // 初始化自定义的adapter
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new OrderDetailAdapter(R.layout.item_order_details_goods, orderItems);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductInfoEntity infoEntity = new ProductInfoEntity();
                infoEntity.setProdId(((OrderDetailResponse.OrderItemDtosBean) adapter.getData().get(position)).getProdId());
                // orderItems is filled only in showOrderDetail after orderDetail is set, so
                // orderDetail is non-null whenever an item can be clicked.
                if (orderDetail.getOrderType() == 2 && orderDetail.getSecKillId() != null) {
                    //秒杀
                    infoEntity.setSeckillId(orderDetail.getSecKillId());
                }
                // 跳转到商品详情
                Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("product_info", infoEntity);
                // The product screen gets type 2 when a seckill id above zero was set, for example
                // 15 gives 2, and type 0 otherwise.
                bundle.putInt("product_info_type_key", infoEntity.getSeckillId() <= 0L ? 0 : 2);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        goodsRecyclerView.setAdapter(goodsAdapter);
        // Read here but acted on only after the first order detail arrives, because the payment
        // popup needs the order data.
        autoPayOnStart = getIntent().getBooleanExtra("pay", false);
        registerWxReceiver();
        // A bus event of type 1 starts cancelPayment for this order; the subscription is disposed
        // in onDestroy.
        clickSubscription = RxBus.getInstance()
                .toObservable(TypeHolder.class)
                .subscribe(
                        this::onEventReceived
                );
        payHandler = new PayResultHandler(this);
        // The handler is created here on the UI thread, so messages from the executor thread are
        // handled on that thread.
        payExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void initView() {
        initViews();
        toolbarTitle.setText(getString(R.string.order_details));
    }

    @Override
    public void showPayStart() {
        // Forces the cancelled-status section (6) and rebuilds the header and buttons.
        orderStatus = 6;
        setupStatusSection();
    }

    @Override
    public void showPayInfoDetail(PayInfoResponse response) {
        loadingPopup6.dismiss();
        // Stops the unpaid countdown so that reloading the order can create a fresh timer for the
        // new state.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Reloads the order so the screen reflects the latest payment state.
        loadOrderDetail();
    }

    @Override
    public void showPayInfoError(Throwable throwable) {

    }

    @Override
    public void showPayInfoLoadError(Throwable throwable) {
        // The loading popup was opened in onClick before loadPayInfo, so it is closed here on
        // failure.
        loadingPopup6.dismiss();
        showToast(com.sysato.common.util.AppUtils.getErrorMessage(throwable, ""));
    }

    @Override
    public void showPayPageError(Throwable throwable) {

    }

    @Override
    public void showWxPayPayResult(OrderWXPayResponse response) {
        Logger.log("1321", " orderWXPayResponse = " + response.toString());
        rightView.setEnabled(true);
        // The prepay fields from the server are copied one by one into a PayReq and sent only when
        // the stored payType is 3.
        if (payType == 3) {
            PayReq request = new PayReq();
            request.appId = response.getAppId();
            request.partnerId = response.getPartnerId();
            request.prepayId = response.getPrepayId();
            request.packageValue = response.getPackageValue();
            request.nonceStr = response.getNonceStr();
            request.timeStamp = response.getTimeStamp();
            request.sign = response.getSign();
            wxApi.sendReq(request);
        }
    }

    @Override
    public void showAliPayPayResult(OrderAliPayResponse orderAliPayResponse) {
        Logger.log("1321", " orderAliPayResponse = " + orderAliPayResponse.toString());
        rightView.setEnabled(true);
        // PayResultHandler nulls the executor after each result, so a second payment needs a new
        // one.
        if (payExecutor == null) {
            payExecutor = Executors.newSingleThreadExecutor();
        }
        // PayTask.payV2 blocks until the payment UI returns, so it runs on the worker thread
        // instead of the UI thread.
        payExecutor.execute(() -> OrderDetailsActivity.this.startAliPay(orderAliPayResponse));
    }

    @Override
    public void showMorePayInfo(PayInfoResponse response) {
        loadingPopup6.dismiss();
        // Only these three trade states mean the order can still be paid, so the payment popup
        // opens again; any other state shows a toast.
        if ("WAIT_BUYER_PAY".equals(response.getTradeState()) ||
                "NOTPAY".equals(response.getTradeState()) ||
                "PAYERROR".equals(response.getTradeState())) {
            showPaymentPopup();
        } else {
            showToast("");
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResponse orderDetail) {
        // The field is stored even when null, but the UI is left unchanged in that case.
        this.orderDetail = orderDetail;
        if (orderDetail == null || orderDetail.getOrderItemDtos() == null) {
            return;
        }
        // orderItems is the list the adapter was built with, so it is cleared and refilled in
        // place instead of being replaced.
        orderItems.clear();
        orderItems.addAll(orderDetail.getOrderItemDtos());
        orderStatus = orderDetail.getStatus();
        deliveryInfo = orderDetail.getOrderDeliveryDto();
        // 状态 2、3 分别按 9、10 的页面展示
        if (orderStatus == 2) {
            orderStatus = 9;
        } else if (orderStatus == 3) {
            orderStatus = 10;
        }
        goodsAdapter.setNewData(orderItems);
        setupStatusSection();
        // Adds the recommendation fragment on the first successful load only.
        if (!commonProductFragment.isAdded()) {
            fragmentTransaction.replace(R.id.fl_guess_u_like, commonProductFragment).commit();
        }
        // The flag is cleared before the popup opens, so later reloads from onResume or the
        // countdown do not reopen it.
        if (autoPayOnStart) {
            autoPayOnStart = false;
            if (!TextUtils.isEmpty(orderNumber)) {
                showPaymentPopup();
            }
        }
    }

    private void initViews() {
        // One loading popup is reused by every request that shows a loading state.
        loadingPopup6 = new Builder(this).asLoading();
        toolbarTitle = findViewById(R.id.toolbar_title);

        leftView = findViewById(R.id.tv_left);
        leftView.setOnClickListener(this);

        rightView = findViewById(R.id.tv_right);
        rightView.setOnClickListener(this);

        contentContainer = findViewById(R.id.vs_content);

        consigneeName = findViewById(R.id.tv_consignee);
        consigneePhone = findViewById(R.id.tv_consignee_phone);
        consigneeLayout = findViewById(R.id.rl_consignee);
        consigneeAddress = findViewById(R.id.tv_consignee_address);
        addressLayout = findViewById(R.id.rl_address);

        goodsRecyclerView = findViewById(R.id.rv_goods_content);

        merchandiseSubtotal = findViewById(R.id.sp_merchandise_subtotal);
        deliveryFee = findViewById(R.id.sp_delivery_fee);
        preferential = findViewById(R.id.sp_preferential);
        amountPayable = findViewById(R.id.sp_amount_payable);
        paymentMethodSubtotal = findViewById(R.id.sp_payment_method_subtotal);
        orderTime = findViewById(R.id.sp_order_time);
        orderSerial = findViewById(R.id.sp_order_serial);
        paymentMethodOrder = findViewById(R.id.sp_payment_method_order);
        tradeSerialNumber = findViewById(R.id.sp_trade_serial_number);
        appBarLayout = findViewById(R.id.appBarLayout);
        coordinatorLayout = findViewById(R.id.coordinator);
        // These rows stay hidden until a section's fillPaymentSummary decides to show them.
        paymentMethodOrder.setVisibility(View.GONE);
        tradeSerialNumber.setVisibility(View.GONE);
        //猜你喜欢
        guessULikeContainer = findViewById(R.id.fl_guess_u_like);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        commonProductFragment = new MallCommonProductFragment();
        // Retained so the fragment instance survives configuration changes.
        commonProductFragment.setRetainInstance(true);
        Bundle data = new Bundle();
        data.putInt("goods_option", 2);
        commonProductFragment.setArguments(data);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The app bar's layout must declare SmoothFlyingBehavior; the cast and the calls below
        // require it.
        SmoothFlyingBehavior behavior = (SmoothFlyingBehavior) layoutParams.getBehavior();
        behavior.setOffsetListener(new SmoothFlyingBehavior.FlingOffsetListener() {
            @Override
            public float getOffset() {
                // Gap between the coordinator's bottom and the recommendation container's bottom.
                // For example, height 1500 with the container at y 400 and 800 tall gives 300.
                return (float) coordinatorLayout.getHeight() - (guessULikeContainer.getY() + (float) guessULikeContainer.getHeight());
            }

            @Override
            public boolean isAtTop() {
                // The app bar counts as at the top while any part of it is still below the
                // coordinator's top edge.
                return appBarLayout.getBottom() > 0;
            }
        });
        // The behavior's scroller is swapped through reflection so that fling can have its minimum
        // Y overridden.
        try {
            // 替换 behavior 内部的 OverScroller，限制向上 fling 的距离
            Field field = behavior.getScrollerField();
            field.setAccessible(true);
            field.set(behavior, new OverScroller(this) {
                @Override
                public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
                    // The upward limit is minus the content overflow. For example, app bar 2000,
                    // coordinator 1500 and container 800 give -1300; when the content is shorter
                    // the result is positive and is clamped to 0.
                    int flingLimit = -(appBarLayout.getHeight() - coordinatorLayout.getHeight() + guessULikeContainer.getHeight());
                    final int flingMax = flingLimit > 0 ? 0 : flingLimit;
                    super.fling(startX, startY, velocityX, velocityY, minX, maxX, flingMax, maxY);
                }
            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the status-dependent parts of the screen; it is called on every detail load and
     * from showPayStart.
     */
    private void setupStatusSection() {
        // Statuses without a case, such as 7, keep whichever section was chosen before, or none on
        // the first load.
        switch (orderStatus) {
            case 1:
                currentSection = new UnpaidSection();
                break;
            case 4:
                currentSection = new DeliveredSection();
                break;
            case 5:
                currentSection = new CompletedSection();
                break;
            case 6:
                currentSection = new CancelledSection();
                break;
            case 9:
                currentSection = new RefundSection();
                break;
            case 10:
                currentSection = new DeliverySection();
                break;
        }
        if (currentSection != null) {
            // createHeaderView clears the container first, so each call replaces the header
            // instead of stacking a new one.
            headerView = currentSection.createHeaderView(this, contentContainer);
            if (headerView != null) {
                contentContainer.addView(headerView);
            }
            // No single item is passed here; the sections use the order-level fields.
            currentSection.fillPaymentSummary(null, headerView);
        }
        // The adapter calls the section's bindActions for each item, so it is notified after the
        // section changes; a null section is passed through as well.
        goodsAdapter.setListener(currentSection);
        goodsAdapter.notifyDataSetChanged();

        // Runs after the section so the address, amounts and serial rows are filled whether or not
        // a section matched.
        fillOrderInfo();
    }

    private void fillOrderInfo() {
        if (orderDetail == null) {
            return;
        }
        UserAddrDtoBean userAddr = orderDetail.getUserAddrDto();
        if (userAddr != null) {
            consigneeName.setText(userAddr.getReceiver());
            consigneePhone.setText(userAddr.getMobile());
            // Address and house number are joined with no separator.
            consigneeAddress.setText(userAddr.getAddr() + userAddr.getHouseNumber());
        }

        // 填充商品金额、配送费、优惠信息和应付金额
        if (orderDetail != null) {
            // Each amount is shown through Double.toString, so for example 12.50 appears as 12.5;
            // these getters must not return null.
            merchandiseSubtotal.setDesc(String.format(getResources().getString(R.string.shopping_amount), Double.toString(orderDetail.getTotal().doubleValue())));
            deliveryFee.setDesc(String.format(getResources().getString(R.string.shopping_amount), Double.toString(orderDetail.getTransfee().doubleValue())));
            preferential.setDesc(String.format(getResources().getString(R.string.simple_preference_vouchers_money), Double.toString(orderDetail.getReduceAmount().doubleValue())));
            amountPayable.setDesc(String.format(getResources().getString(R.string.shopping_amount), Double.toString(orderDetail.getActualTotal().doubleValue())));
            orderTime.setDesc(orderDetail.getCreateTime());
        }
        if (orderDetail != null) {
            // The serial row shows the order number from the intent, not a field of the response.
            orderSerial.setDesc(orderNumber);
        }
    }

    private void showPaymentPopup() {
        // Disabled until onCancel, a payment error or a payment response enables it again.
        rightView.setEnabled(false);
        PaymentPopup paymentPopup = new PaymentPopup(OrderDetailsActivity.this);
        paymentPopup.setEnabled(true);
        paymentPopup.setPaymentListener(OrderDetailsActivity.this);
        new Builder(OrderDetailsActivity.this)
                .asCustom(paymentPopup).show();
    }

    private void registerWxReceiver() {
        // The API instance is reused by showWxPayPayResult to send payment requests.
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The app is registered with WeChat again each time the refresh broadcast arrives.
                wxApi.registerApp("");
            }
        };
        // Registered here and unregistered in onDestroy.
        registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void startAliPay(OrderAliPayResponse orderAliPayResponse) {
        // 构造PayTask 对象
        PayTask payTask = new PayTask(OrderDetailsActivity.this);
        // Runs on the executor thread; the returned map holds the payment outcome that
        // PayResultHandler reads.
        Map<String, String> result = payTask.payV2(orderAliPayResponse.getBody(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // If onDestroy has already cleared the handler, a new one is made so the message still has
        // a target.
        if (payHandler == null) {
            payHandler = new PayResultHandler(OrderDetailsActivity.this);
        }
        payHandler.sendMessage(msg);
    }

    /**
     * A type 1 event shows the loading popup and cancels this order's payment; other event types
     * are ignored.
     */
    private void onEventReceived(TypeHolder event) throws Exception {
        if (1 == event.getType()) {
            loadingPopup6.show();
            presenter.cancelPayment(orderNumber);
        }
    }

    /**
     * Handles the Alipay result on the thread that created the handler.
     */
    class PayResultHandler extends Handler {
        private final WeakReference<OrderDetailsActivity> activityRef;

        public PayResultHandler(OrderDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message message) {
            // Only what 1 carries a result map; other messages skip straight to the executor
            // shutdown.
            if (message.what == 1) {
                Map<String, String> result = (Map<String, String>) message.obj;
                AliPayResult payResult = new AliPayResult(result);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Logger.log("1321", " AliPayResult = " + payResult);
                // Only status 9000 leads to a follow-up presenter request; 6001 and every other
                // status end with a toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    presenter.cancelPayment(orderNumber);
                } else {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(OrderDetailsActivity.this, "", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderDetailsActivity.this, "", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // The executor is shut down after every message, so the next payment has to create a
            // new one.
            payExecutor.shutdown();
            payExecutor = null;
        }
    }

    /**
     * Turns the left button into a merchant call action; callers make sure deliveryInfo is
     * non-null first.
     */
    private void bindMerchantPhone() {

        leftView.setVisibility(View.VISIBLE);
        leftView.setText("");
        final String mobile = deliveryInfo.getTel();
        // A number that passes neither the mobile check nor the landline check leaves the left
        // button visible with its previous listener and only shows a toast.
        if (!AppUtils.isMobileNumber(mobile) && !AppUtils.isPhoneNumber(mobile)) {
            Toast.makeText(this, "没有找到正确的商家电话", Toast.LENGTH_SHORT).show();
        } else {
            // This replaces the activity's click listener, so onClick no longer receives taps on
            // the left button.
            leftView.setOnClickListener(view -> OrderDetailsActivity.this.callMerchant(mobile, view));

        }
    }

    /**
     * Starts a refund request for a single item with refund type 2; it needs the order's address
     * for the buyer mobile.
     */
    private void startRefundRequest(OrderDetailResponse.OrderItemDtosBean orderItemDtosBean, View view) {
        Intent intent = new Intent(this, RequestRefundActivity.class);
        OrderRefundApplyParams params = new OrderRefundApplyParams.Builder()
                .setOrderNumber(orderNumber)
                .setRefundType(2)
                .setBuyerMobile(orderDetail.getUserAddrDto().getMobile())
                .create();
        intent.putExtra("orderrefundparams", params);
        // The order's status is written onto the item itself before the item is wrapped in a
        // one-item response for the next screen.
        orderItemDtosBean.setStatus(orderDetail.getStatus());
        OrderDetailResponse orderDetailResponse = new OrderDetailResponse();
        List<OrderDetailResponse.OrderItemDtosBean> list = new ArrayList<>();
        list.add(orderItemDtosBean);
        orderDetailResponse.setOrderItemDtos(list);
        intent.putExtra("OrderDetailResponse", orderDetailResponse);
        startActivity(intent);
    }

    /**
     * Opens the refund detail screen using the item's refund serial number.
     */
    private void openRefundDetail(OrderDetailResponse.OrderItemDtosBean orderItemDtosBean, View view) {
        Intent intent = new Intent(this, RefundDetailsActivity.class);
        intent.putExtra("refundSn", orderItemDtosBean.getRefundSn());
        startActivity(intent);
    }

    /**
     * Asks for confirmation before dialing, and dials only when the user confirms.
     */
    private void callMerchant(String phone, View view) {
        new Builder(this)
                .asConfirm("是否拨打商家电话?"
                        , phone
                        , ""
                        , ""
                        , () -> OrderDetailsActivity.this.callPhone(phone), null, false).bindLayout(R.layout.default_mall_dialog).show();
    }

    private void callPhone(String phone) {
        AppUtils.dialPhone(this, phone);
    }

    /**
     * The log is written every time, but the request is sent only when an order number exists.
     */
    private void loadOrderDetail() {
        Logger.log("1321", "orderNumber = " + orderNumber);
        if (!TextUtils.isEmpty(orderNumber)) {
            presenter.queryOrderDetail(orderNumber);
        }
    }

    /**
     * Handles the left and right buttons while their listener is still the activity; some sections
     * replace it.
     */
    @Override
    public void onClick(View v) {
        // Both buttons respond only while the order is unpaid (status 1).
        if (orderStatus != 1) {
            return;
        }
        if (v.getId() == R.id.tv_left) {
            presenter.queryPayStatus(orderNumber);
        } else if (v.getId() == R.id.tv_right) {
            if (TextUtils.isEmpty(orderNumber)) {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                return;
            }
            // A stored payment number means a payment was already started, so the latest pay info
            // is fetched and showMorePayInfo decides whether to reopen the popup.
            if (!TextUtils.isEmpty(orderDetail.getPayNo())) {
                //需要重新获取最新的支付信息
                loadingPopup6.show();
                presenter.loadPayInfo(orderNumber);
            } else {
                showPaymentPopup();
            }
        }
    }

    /**
     * Codes 1 to 7 and -1 have texts, and any other code gets EMPTY_TEXT.
     */
    private String getRefundStatusText(int refundStatus) {
        String statusText = EMPTY_TEXT;
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (refundStatus) {
            case 1:
                statusText = "";
                break;
            case 2:
                statusText = "";
                break;
            case 3:
                statusText = "";
                break;
            case 4:
                statusText = "";
                break;
            case 5:
                statusText = "";
                break;
            case 6:
                statusText = "";
                break;
            case 7:
                statusText = "";
                break;
            case -1:
                statusText = "";
                break;
        }
        return new StringBuilder()
                .append(statusText)
                .toString();
    }

    /**
     * 根据订单项的退款状态显示退款状态文字，并绑定查看退款详情或申请退款的按钮。
     *
     * @param holder        订单项的 holder
     * @param orderItemBean 订单项
     */
    private void bindRefundActions(BaseViewHolder holder, final OrderDetailResponse.OrderItemDtosBean orderItemBean) {
        // The action button starts hidden and is shown only in the two branches below.
        TextView rightBtn = (TextView) holder.getView(R.id.tv_cancel_order);
        TextView textView = (TextView) holder.getView(R.id.tv_refund_status);
        rightBtn.setVisibility(View.GONE);
        textView.setText(getRefundStatusText(orderItemBean.getReturnMoneySts()));
        // An item with a refund serial and status other than 6 or 7 gets its status text and a
        // button that opens the refund detail.
        if (orderItemBean.getRefundSn() != null && orderItemBean.getReturnMoneySts() != 6 && orderItemBean.getReturnMoneySts() != 7) {
            textView.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText("");
            rightBtn.setTextColor(Color.parseColor("#FF9100"));
            rightBtn.setOnClickListener(v -> openRefundDetail(orderItemBean, v));
        } else if (orderItemBean.getReturnMoneySts() != -1 && orderDetail.isRefund()) {
            if (orderItemBean.getReturnMoneySts() == 6 || orderItemBean.getReturnMoneySts() == 7) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText("");
            rightBtn.setOnClickListener(v -> startRefundRequest(orderItemBean, v));
        }
    }

    /**
     * Builds the step list for the logistics view from the delivery sub-statuses, ordered by sort
     * key.
     */
    private List<SimpleStepView.ShipmentStep> buildLogisticsSteps() {
        List<SimpleStepView.ShipmentStep> steps = new ArrayList<>();
        Map<String, Integer> stepIndex = new HashMap<>();
        // Returns null rather than an empty list when there is no delivery info.
        if (deliveryInfo == null) {
            return null;
        }
        List<OrderDetailResponse.OrderDeliveryDtoBean.SubStatusDtoListBean> sortedList = new ArrayList<>();
        sortedList.addAll(deliveryInfo.getSubStatusDtoList());
        // Sorts a copy, so the response's own list keeps its order.
        Collections.sort(sortedList, OrderDetailsActivity::compareBySort);
        int size = sortedList.size();
        for (int i = 0; i < size; i++) {
            SimpleStepView.ShipmentStep step = new SimpleStepView.ShipmentStep();
            // The first step gets position 1, a last step whose status matches the compared value
            // gets position 3, and all others keep the default.
            if (i == 0) {
                step.setPosition(1);
            } else if (i == size - 1 && TextUtils.equals(sortedList.get(i).getStatus(), "")) {
                step.setPosition(3);
            }
            step.setStatus(sortedList.get(i).getStatus());
            String time = sortedList.get(i).getTime();
            if (!TextUtils.isEmpty(time)) {
                try {
                    long ts = new SimpleDateFormat(DATE_PATTERN).parse(time).getTime();
                    time = new SimpleDateFormat("").format(ts);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The time is set only when splitting yields at least two parts; otherwise the
                // step has a status but no time or summary.
                String[] split = time.split("");
                if (split.length > 1) {
                    step.setTime(split[1]);
                    String today = new SimpleDateFormat("").format(new Date())
                            .split("")[0];
                    String currentDate = split[0];
                    if (TextUtils.equals(today, currentDate)) {
                        step.setSummary("");
                    } else {
                        step.setSummary(currentDate);
                    }
                    // Later indices overwrite earlier ones for the same date, so the map ends with
                    // the last step of each date.
                    stepIndex.put(currentDate, i);
                }
            }
            steps.add(step);

        }
        // Highlights one step per distinct date: the last of that date in sorted order.
        for (Integer index : stepIndex.values()) {
            steps.get(index).setHighlighted(true);
        }
        return steps;
    }

    /**
     * Orders ascending by sort key; for example, keys 3, 1, 2 come out as 1, 2, 3.
     */
    private static int compareBySort(OrderDetailResponse.OrderDeliveryDtoBean.SubStatusDtoListBean lhs, OrderDetailResponse.OrderDeliveryDtoBean.SubStatusDtoListBean rhs) {
        return lhs.getSort() < rhs.getSort() ? -1 : (lhs.getSort() == rhs.getSort() ? 0 : 1);
    }

    /**
     * Sections that use the payment header layout.
     */
    private abstract class PaymentHeaderSection extends OrderSectionBase {
        @Override
        View createHeaderView(Context context, ViewGroup parent) {
            parent.removeAllViews();
            return LayoutInflater.from(context).inflate(R.layout.widget_order_payment_header_layout, parent, false);
        }
    }

    /**
     * Sections that use the marki header layout, which holds courier, delivery time and logistics
     * views.
     */
    private abstract class MarkiHeaderSection extends OrderSectionBase {
        @Override
        View createHeaderView(Context context, ViewGroup parent) {
            parent.removeAllViews();
            return LayoutInflater.from(context).inflate(R.layout.widget_order_marki_header_layout, parent, false);
        }
    }

    /**
     * One subclass per order status. It creates the header view, fills the payment rows and
     * buttons, and binds actions for each goods item.
     */
    public abstract class OrderSectionBase {

        abstract View createHeaderView(Context context, ViewGroup parent);

        public abstract void bindActions(BaseViewHolder holder,
                                         OrderDetailResponse.OrderItemDtosBean orderItems);

        /**
         * Shows the payment method and trade serial rows filled from the order; subclasses call
         * this first and may hide the rows again.
         */
        void fillPaymentSummary(OrderDetailResponse.OrderItemDtosBean orderItems, View headerView) {
            // 补充交易流水信息
            if (orderDetail != null) {
                paymentMethodSubtotal.setVisibility(View.VISIBLE);
                paymentMethodSubtotal.setTitle(String.format(getResources().getString(R.string.subtotal_payment_method),
                        getPayTypeText(orderDetail.getPayType())));
                paymentMethodSubtotal.setDesc(String.format(getResources().getString(R.string.shopping_amount), Double.toString(orderDetail.getActualTotal().doubleValue())));

                paymentMethodOrder.setVisibility(View.VISIBLE);
                tradeSerialNumber.setVisibility(View.VISIBLE);
                paymentMethodOrder.setTitle(getString(R.string.reference_payment_method));
                paymentMethodOrder.setDesc(getPayTypeText(orderDetail.getPayType()));
                tradeSerialNumber.setTitle(getString(R.string.reference_trade_serial_number));
                tradeSerialNumber.setDesc(orderDetail.getBizPayNo());
            }
        }
    }

    /**
     * Section for status 6; showPayStart also selects it.
     */
    private class CancelledSection extends PaymentHeaderSection {
        @Override
        public void bindActions(BaseViewHolder holder,
                                OrderDetailResponse.OrderItemDtosBean orderItems
        ) {
            TextView view = (TextView) holder.getView(R.id.tv_cancel_order);
            view.setVisibility(View.VISIBLE);
            view.setText("");
            view.setTextColor(Color.parseColor("#FF9100"));

            // The button is configured and then hidden, so cancelled orders show no item action.
            view.setVisibility(View.GONE);
        }

        @Override
        void fillPaymentSummary(OrderDetailResponse.OrderItemDtosBean orderItems, View headerView) {
            super.fillPaymentSummary(orderItems, headerView);
            TextView paymentTitle = headerView.findViewById(R.id.tv_payment_title);
            paymentTitle.setText("");
            TextView paymentDesc = headerView.findViewById(R.id.tv_payment_desc);
            paymentDesc.setText("订单被取消，期待下次能和您亲密接触");
            headerView.setBackground(getResources().getDrawable(R.drawable.ic_complete_transaction));
            amountPayable.setViewDivider(true);
            paymentMethodSubtotal.setVisibility(View.GONE);
            paymentMethodOrder.setVisibility(View.GONE);
            tradeSerialNumber.setVisibility(View.GONE);
            leftView.setVisibility(View.GONE);
            rightView.setText(getString(R.string.once_again));
            rightView.setVisibility(View.GONE);
        }
    }

    /**
     * Section for status 5: refund actions per item and no bottom buttons.
     */
    private class CompletedSection extends PaymentHeaderSection {
        @Override
        public void bindActions(BaseViewHolder holder,
                                OrderDetailResponse.OrderItemDtosBean orderItems
        ) {
            bindRefundActions(holder, orderItems);
        }

        @Override
        void fillPaymentSummary(OrderDetailResponse.OrderItemDtosBean orderItems, View headerView) {
            super.fillPaymentSummary(orderItems, headerView);
            TextView paymentTitle = headerView.findViewById(R.id.tv_payment_title);
            paymentTitle.setText("");
            TextView paymentDesc = headerView.findViewById(R.id.tv_payment_desc);
            paymentDesc.setText("收到货后有意见请联系我们的客服MM哦");
            headerView.setBackground(getResources().getDrawable(R.drawable.ic_complete_transaction));
            amountPayable.setViewDivider(true);
            leftView.setVisibility(View.GONE);
            rightView.setText(getString(R.string.once_again));
            rightView.setVisibility(View.GONE);

        }

    }

    /**
     * Section for status 4: refund actions per item and, when delivery info exists, a merchant
     * call button on the left.
     */
    private class DeliveredSection extends PaymentHeaderSection {
        @Override
        public void bindActions(BaseViewHolder holder,
                                OrderDetailResponse.OrderItemDtosBean orderItems
        ) {
            bindRefundActions(holder, orderItems);
        }

        @Override
        void fillPaymentSummary(OrderDetailResponse.OrderItemDtosBean orderItems, View headerView) {
            super.fillPaymentSummary(orderItems, headerView);
            TextView paymentTitle = headerView.findViewById(R.id.tv_payment_title);
            paymentTitle.setText("");
            TextView paymentDesc = headerView.findViewById(R.id.tv_payment_desc);
            paymentDesc.setText("收到货后有意见请联系我们的客服MM哦");
            headerView.setBackground(getResources().getDrawable(R.drawable.ic_complete_transaction));
            amountPayable.setViewDivider(true);
            leftView.setVisibility(View.GONE);
            if (deliveryInfo != null) {
                bindMerchantPhone();
            }
            rightView.setText(getString(R.string.once_again));
            rightView.setVisibility(View.GONE);
        }

    }

    /**
     * Section for remapped status 10 (server status 3): courier details, merchant call and
     * logistics steps, with no per-item actions.
     */
    private class DeliverySection extends MarkiHeaderSection {

        @Override
        public void bindActions(BaseViewHolder holder,
                                OrderDetailResponse.OrderItemDtosBean orderItems
        ) {
        }

        /**
         * Dials the courier's number; it is reached only after the confirm dialog.
         */
        private void showDeliveryMenu(String mobile) {
            AppUtils.dialPhone(OrderDetailsActivity.this, mobile);
        }

        private void confirmCallDeliveryMan(String mobile, View view) {
            // A number that fails both checks shows a toast and opens no dialog.
            if (!AppUtils.isMobileNumber(mobile) && !AppUtils.isPhoneNumber(mobile)) {
                Toast.makeText(OrderDetailsActivity.this, "没有找到正确的配送员电话", Toast.LENGTH_SHORT).show();
                return;
            }
            new Builder(OrderDetailsActivity.this)
                    .asConfirm(""
                            , mobile
                            , ""
                            , ""
                            , () -> showDeliveryMenu(mobile), null, false).bindLayout(R.layout.default_mall_dialog).show();
        }

        @Override
        void fillPaymentSummary(OrderDetailResponse.OrderItemDtosBean orderItems, View headerView) {
            super.fillPaymentSummary(orderItems, headerView);
            // Courier name, phone, merchant call and delivery time are set only when delivery info
            // exists; the logistics view is filled either way.
            if (deliveryInfo != null) {
                String mobile = deliveryInfo.getDvyManPhone();
                headerView.findViewById(R.id.tv_marki_phone).setOnClickListener(v -> confirmCallDeliveryMan(mobile, v));
                TextView label = headerView.findViewById(R.id.tv_marki_name);
                label.setText(String.format(getResources().getString(R.string.order_marki_name), deliveryInfo.getDvyManName()));
                bindMerchantPhone();
                TextView deliveryTimeLabel = headerView.findViewById(R.id.tv_delivery_time);
                deliveryTimeLabel.setText(String.format(getResources().getString(R.string.order_delivery_time), deliveryInfo.getDeliveryTime()));
            }
            rightView.setText(getString(R.string.once_again));
            rightView.setVisibility(View.GONE);
            //物流详情
            SimpleStepView simpleStepView = headerView.findViewById(R.id.ssv_logistics_information);
            simpleStepView.setDatas(buildLogisticsSteps());

        }
    }

    /**
     * Section for remapped status 9 (server status 2): no per-item buttons; order-level refund
     * buttons depend on the order's refund fields.
     */
    private class RefundSection extends MarkiHeaderSection {
        @Override
        public void bindActions(BaseViewHolder holder,
                                OrderDetailResponse.OrderItemDtosBean orderItems
        ) {
            holder.getView(R.id.tv_cancel_order).setVisibility(View.GONE);
        }

        @Override
        void fillPaymentSummary(OrderDetailResponse.OrderItemDtosBean orderItems, View headerView) {
            super.fillPaymentSummary(orderItems, headerView);
            // The courier row is always hidden for this status.
            headerView.findViewById(R.id.rl_marki).setVisibility(View.GONE);
            if (deliveryInfo != null) {
                bindMerchantPhone();
                TextView deliveryTimeLabel = headerView.findViewById(R.id.tv_delivery_time);
                deliveryTimeLabel.setText(String.format(getResources().getString(R.string.order_delivery_time), deliveryInfo.getDeliveryTime()));
            } else {
                headerView.findViewById(R.id.ll_delivery).setVisibility(View.GONE);
            }
            rightView.setVisibility(View.GONE);
            // Refund type 0 on a refundable order offers a new refund application with refund type
            // 1.
            if (orderDetail.isRefund() && orderDetail.getRefundType() == 0) {
                rightView.setVisibility(View.VISIBLE);
                rightView.setText("");
                rightView.setOnClickListener(v -> applyForRefund(v));
            }
            // Refund type 2 offers the refund detail; if both conditions held, this listener and
            // text would replace the first.
            if (orderDetail.getRefundType() == 2) {
                rightView.setVisibility(View.VISIBLE);
                rightView.setText("");
                rightView.setOnClickListener((view) -> openRefundFromView(view));
            }
            //物流详情
            SimpleStepView simpleStepView = headerView.findViewById(R.id.ssv_logistics_information);
            simpleStepView.setDatas(buildLogisticsSteps());

        }

        /**
         * Sends the whole order, not one item, to the refund request screen.
         */
        private void applyForRefund(View view) {
            Intent intent = new Intent(OrderDetailsActivity.this, RequestRefundActivity.class);
            OrderRefundApplyParams params = new OrderRefundApplyParams.Builder()
                    .setOrderNumber(orderNumber)
                    .setRefundType(1)
                    .setBuyerMobile(orderDetail.getUserAddrDto().getMobile())
                    .create();
            intent.putExtra("orderrefundparams", params);
            intent.putExtra("OrderDetailResponse", orderDetail);
            startActivity(intent);
        }

        /**
         * Uses the refund serial of the first item in the order.
         */
        private void openRefundFromView(View v) {
            Intent intent = new Intent(OrderDetailsActivity.this, RefundDetailsActivity.class);
            intent.putExtra("refundSn", orderDetail.getOrderItemDtos().get(0).getRefundSn());
            startActivity(intent);
        }


    }

    /**
     * Section for status 1: payment deadline, a countdown that reloads the order, and cancel or
     * continue-to-pay buttons handled by onClick.
     */
    private class UnpaidSection extends PaymentHeaderSection {
        @Override
        public void bindActions(BaseViewHolder holder,
                                OrderDetailResponse.OrderItemDtosBean orderItems
        ) {
        }

        @Override
        void fillPaymentSummary(OrderDetailResponse.OrderItemDtosBean orderItems, View headerView) {
            super.fillPaymentSummary(orderItems, headerView);
            // Starts at 1 so that, without order data, no countdown starts and the displayed
            // deadline falls back to 30 minutes.
            int cancelDuration = 1;
            String lastPaymentTime = EMPTY_TEXT;
            if (orderDetail != null) {
                int maxCancelTime = orderDetail.getMaxCancelTime();
                cancelDuration = maxCancelTime + 1;
                String orderCreateTime = orderDetail.getCreateTime();
                if (!TextUtils.isEmpty(orderCreateTime)) {
                    try {
                        // The deadline is the creation time plus cancelDuration minutes, or 30
                        // minutes when cancelDuration is 1. For example, maxCancelTime 14 gives 15
                        // minutes; maxCancelTime 0 gives 30.
                        long ts = new SimpleDateFormat(DATE_PATTERN).parse(orderCreateTime.trim()).getTime() + (cancelDuration > 1 ? cancelDuration : 30) * 60 * 1000;
                        lastPaymentTime = new SimpleDateFormat(DATE_PATTERN).format(ts);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            final TextView paymentTitle = headerView.findViewById(R.id.tv_payment_title);
            paymentTitle.setText("");
            TextView paymentDesc = headerView.findViewById(R.id.tv_payment_desc);
            // If parsing fails or the creation time is empty, the deadline part stays empty.
            paymentDesc.setText("" + lastPaymentTime.trim() + "关闭，请及时付款");
            amountPayable.setViewDivider(false);
            paymentMethodSubtotal.setVisibility(View.GONE);
            paymentMethodOrder.setVisibility(View.GONE);
            tradeSerialNumber.setVisibility(View.GONE);
            // The timer is created only once, so repeated reloads do not stack timers; it counts
            // from now, not from the creation time.
            if (cancelDuration > 1 && countDownTimer == null) {
                countDownTimer = new CountDownTimer(cancelDuration * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // When the window ends, the order is reloaded so the screen can switch to
                        // the status the server reports.
                        loadOrderDetail();
                    }
                };
                countDownTimer.start();
            }
            // These texts apply to the buttons onClick handles while status is 1.
            leftView.setText(getString(R.string.order_details_cancel_order));
            rightView.setText(getString(R.string.order_details_continue_to_pay));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having run, since the subscription is created there.
        clickSubscription.dispose();
        unregisterReceiver(wxReceiver);
        if (payHandler != null) {
            // Drops any pending Alipay result so it is not handled after the screen is gone.
            payHandler.removeCallbacksAndMessages(null);
            payHandler = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on refund or payment screens show up on return.
        loadOrderDetail();
    }

    private void openProductDetail(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_goods_pic) {
            ProductInfoEntity infoEntity = new ProductInfoEntity();
            infoEntity.setProdId(((OrderDetailResponse.OrderItemDtosBean) adapter.getData().get(position)).getProdId());
            // 跳转到商品详情
            Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("product_info", infoEntity);
            bundle.putInt("product_info_type_key", 0);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

}
