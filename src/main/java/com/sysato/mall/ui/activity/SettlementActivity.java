/*
 * Drives the checkout screen: it reads the chosen order from the intent, asks the presenter to
 * confirm it, and shows address, freight, vouchers, coupons, goods and totals. It also lets the
 * user change the address, coupons, notes and delivery time, then submits the order. All
 * order-specific work goes through one CheckoutHandler picked in initData. Cart orders use
 * confirmOrder and submitOrder. Seckill orders first get a token through showConfirmTip, then call
 * confirmSeckill, and submit over a WebSocket whose reply opens the order details. Presenter
 * callbacks update shared fields and forward to that handler, which reads the same fields and
 * views.
 */
package com.sysato.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.bus.RxBus;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.OrderSubmitContract;
import com.sysato.mall.core.bean.DeliveryTimeBean;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.core.bean.OrderDeliverTimeResponse;
import com.sysato.mall.core.bean.OrderSubmitParams;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.core.bean.SeckillConfirmParams;
import com.sysato.mall.core.bean.SeckillSubmitParams;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.core.bean.ShopCartItemDiscountsBean;
import com.sysato.mall.core.bean.ShopCartItemsBean;
import com.sysato.mall.core.bean.ShopCartTotalResponse;
import com.sysato.mall.core.bean.UserAddrDtoBean;
import com.sysato.mall.core.event.ShopingCartItemChangeEvent;
import com.sysato.mall.presenter.OrderPresenter2;
import com.sysato.mall.ui.callback.DeliveryTimeCallback;
import com.sysato.mall.ui.widget.ShopCartOrderPopup;
import com.sysato.mall.ui.widget.SimplePreference;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算页面
 * */
public class SettlementActivity extends MallBaseActivity<OrderPresenter2> implements View.OnClickListener, OrderSubmitContract.View, ShopCartOrderPopup.PopupListener {
    /**
     * Extra key under which the current address id is sent to the address chooser.
     */
    public static final String ADDR_ID_KEY = "addrId";
    protected Toolbar toolbar;//标题栏
    protected TextView titleView;
    protected RelativeLayout addressLayout;//地址
    protected TextView addressView;//收货地址
    protected TextView receiverView;//收货人
    protected RelativeLayout deliveryTimeLayout;//配送时间
    protected TextView shippingTimeView;//配送时间
    protected TextView shippingTimeChooseView;//配送时间请选择
    protected TextView amountBeforeView;//总金额
    protected RelativeLayout deliveryTimeChooseLayout;//配送时间请选择
    protected TextView shippingNumberView;
    protected RelativeLayout orderLayout;//订单
    protected RecyclerView goodsRecyclerView;//商品列表
    protected SimplePreference couponsPreference;//优惠券
    protected TextView noteView;//订单备注信息
    protected SimplePreference deliveryCostPreference;//运费
    protected SimplePreference vouchersPreference;//对应的代金券金额
    protected TextView amountView;//实付金额
    protected Button submitButton;

    /**
     * Stays null until the user confirms a time in the delivery-time popup; requestOrderConfirm
     * and submitOrder both read it.
     */
    DeliveryTimeBean deliveryTime;
    /**
     * Stays null until showCartTotal delivers a cart total; showDeliveryTimePopup then takes the
     * freight difference from it for non-seckill orders.
     */
    private ShopCartTotalResponse shopCartTotal;
    /**
     * Stays null until the first confirm result arrives; onClick ignores submit, address and
     * product taps while it is null.
     */
    private OrderConfirmResponse orderConfirmResponse;
    private OrderConfirmParams orderConfirmParams;
    /**
     * Set once in initData and never replaced, so every later callback reaches the same flow.
     */
    private CheckoutHandler checkoutHandler;
    /**
     * Empty until showConfirmTip stores it; the seckill handler uses it both to choose which
     * request to send and to build the socket path.
     */
    private String seckillToken;

    /**
     * Backing list for the horizontal goods strip; both handlers clear and refill it before
     * setting a new adapter.
     */
    private List<ShopCartItemsBean> goodsItems = new ArrayList<>();
    /**
     * Copy of the shop orders from the latest confirm result; submit parameters are built from
     * this list, not from the response.
     */
    private List<OrderConfirmResponse.ShopCartOrdersBean> shopCartOrders = new ArrayList<>();
    /**
     * Coupons gathered from every shop order by the normal handler; choose and localChoose on
     * these beans hold the committed and pending selection.
     */
    private List<OrderConfirmResponse.CouponsBean> coupons = new ArrayList<>();
    /**
     * Total from the intent, or -1 when the extra is missing; showConfirmResult compares it with
     * each confirmed total.
     */
    private double total;
    private boolean isSeckill;
    /**
     * True only when submitOrder opened the delivery-time popup, so that confirming a time resumes
     * the submit.
     */
    private boolean pendingDeliveryChoice;
    /**
     * Keeps the same-day special-price toast to one showing per screen.
     */
    private boolean todayPriceWarned;
    /**
     * Coupon ids last sent for confirmation; used to tell whether an empty selection must clear
     * earlier coupons.
     */
    private List<Long> couponIds = new ArrayList<>();
    /**
     * Counts discount groups that hold invalid items; showConfirmResult and showConfirmError reset
     * it before each new count.
     */
    private int invalidItemCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void initData() {
        // The caller must supply these params, because the code dereferences them without a null
        // check.
        orderConfirmParams = getIntent().getParcelableExtra("selected");
        total = getIntent().getDoubleExtra("total", -1);
        isSeckill = getIntent().getBooleanExtra("seckill", false);
        if (isSeckill) {
            checkoutHandler = new SeckillCheckoutHandler();
        } else {
            checkoutHandler = new NormalCheckoutHandler();
            // Only the normal flow sends the basket ids from the chosen params to
            // presenter.deleteCartItems.
            presenter.deleteCartItems(orderConfirmParams.getBasketIds());
        }
        // Requests a confirmation even before any delivery time is set; the time field is then
        // sent empty.
        requestOrderConfirm(orderConfirmParams);
    }

    /**
     * Writes the delivery time into the shared params object and hands it to the active handler,
     * so later requests reuse the same coupon and address choices.
     */
    private void requestOrderConfirm(OrderConfirmParams confirmParams) {
        // With date D and time T the field becomes "D T" with one space; with no chosen time it is
        // an empty string.
        confirmParams.setDeliveryTime(deliveryTime == null ? "" : deliveryTime.getDate() + " " + deliveryTime.getTime());
        checkoutHandler.dispatchParams(confirmParams);
    }

    @Override
    protected void initView() {
        initViews();
        titleView.setText(getString(R.string.shop_cart_confirm_order));
    }

    @Override
    public void onClick(View view) {
        // Every branch is keyed on the clicked view's id, and all clickable rows share this
        // listener.
        if (view.getId() == R.id.btn_submit) {
            if (orderConfirmResponse == null) {
                return;
            }

            // Disabled before submitting so a second tap cannot send another order; the early
            // returns in submitOrder and the result and error callbacks enable it again.
            submitButton.setEnabled(false);
            // 提交订单
            submitOrder();
        } else if (view.getId() == R.id.rl_address) {
            if (orderConfirmResponse != null) {
                Intent intent = new Intent("com.sysato.mall.intent.action.CHOOSE_DELIVERY_ADDRESS");
                if (orderConfirmResponse.getUserAddr() != null) {
                    intent.putExtra(ADDR_ID_KEY, orderConfirmResponse.getUserAddr().getAddrId());
                }
                // Request code 1 is the code onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        } else if (view.getId() == R.id.rl_coupons) {
            // Shows the first shop order's tip before the popup; the popup opens in either case.
            if (orderConfirmResponse != null && AppUtils.isNotEmpty(orderConfirmResponse.getShopCartOrders()) && !TextUtils.isEmpty(orderConfirmResponse.getShopCartOrders().get(0).getTipsMsg())) {
                showToast(orderConfirmResponse.getShopCartOrders().get(0).getTipsMsg());
            }
            showCouponsPopup();
        } else if (view.getId() == R.id.rl_notes) {
            showNotesPopup();
        } else if (view.getId() != R.id.rl_delivery_cost && view.getId() != R.id.rl_vouchers) {
            // 运费和代金券栏点击不做处理
            if (view.getId() == R.id.rl_delivery_time_choose) {
                if (shopCartTotal != null || orderConfirmResponse != null) {
                    // Cleared because a time picked from this row must not trigger a submit.
                    pendingDeliveryChoice = false;
                    showDeliveryTimePopup();
                }
            } else if (view.getId() == R.id.rl_the_order) {
                if (orderConfirmResponse != null) {
                    goToProductDetails();
                }
            }
        }
    }

    /**
     * Binds every view and sets this activity as their click listener; initView calls it before
     * setting the title.
     */
    private void initViews() {
        titleView = findViewById(R.id.toolbar_title);
        submitButton = findViewById(R.id.btn_submit);
        amountView = findViewById(R.id.tv_amount);
        submitButton.setOnClickListener(this);
        toolbar = findViewById(R.id.common_toolbar);
        addressLayout = findViewById(R.id.rl_address);
        addressLayout.setOnClickListener(this);
        addressView = findViewById(R.id.tv_shipping_address);
        receiverView = findViewById(R.id.tv_shipping_people);
        shippingTimeView = findViewById(R.id.tv_shipping_time);
        shippingTimeChooseView = findViewById(R.id.tv_shipping_time_choose);
        amountBeforeView = findViewById(R.id.tv_amount_before);

        deliveryTimeChooseLayout = findViewById(R.id.rl_delivery_time_choose);
        deliveryTimeChooseLayout.setOnClickListener(this);

        shippingNumberView = findViewById(R.id.tv_shipping_number);
        orderLayout = findViewById(R.id.rl_the_order);
        orderLayout.setOnClickListener(this);
        deliveryTimeLayout = findViewById(R.id.rl_delivery_time);
        deliveryTimeLayout.setOnClickListener(this);
        goodsRecyclerView = findViewById(R.id.rv_goods_list);
        couponsPreference = findViewById(R.id.rl_coupons);
        couponsPreference.setOnClickListener(this);
        noteView = (TextView) findViewById(R.id.tv_note);
        findViewById(R.id.rl_notes).setOnClickListener(this);
        deliveryCostPreference = findViewById(R.id.rl_delivery_cost);
        deliveryCostPreference.setOnClickListener(this);
        vouchersPreference = findViewById(R.id.rl_vouchers);
        vouchersPreference.setOnClickListener(this);
    }

    /**
     * Checks that an address and a full delivery time are set, then lets the handler fill in and
     * send the submit params.
     */
    private void submitOrder() {
        OrderSubmitParams submitParams;
        if (orderConfirmResponse.getUserAddr() == null) {
            submitButton.setEnabled(true);
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_LONG).show();
            return;
        }
        // A missing date or time opens the picker instead of failing; confirming a time there
        // calls this method again through pendingDeliveryChoice.
        if (this.deliveryTime == null || TextUtils.isEmpty(this.deliveryTime.getDate()) || TextUtils.isEmpty(this.deliveryTime.getTime())) {
            submitButton.setEnabled(true);
            // The caller already ensured orderConfirmResponse is non-null, so this condition holds
            // whenever this branch is reached from onClick.
            if (shopCartTotal != null || orderConfirmResponse != null) {
                pendingDeliveryChoice = true;
                showDeliveryTimePopup();
            }
            return;
        } else {
            submitParams = new OrderSubmitParams();
            // Same "date time" format with one space that requestOrderConfirm uses.
            submitParams.setDeliveryTime(deliveryTime.getDate() + " " + deliveryTime.getTime());
        }

        checkoutHandler.handleSubmitParams(submitParams);
    }

    private void showDeliveryTimePopup() {
        ShopCartOrderPopup popup = new ShopCartOrderPopup(this, ShopCartOrderPopup.PopupType.DELIVER_TIME);
        // Preselects the current choice, which is null before the first pick.
        popup.setSelectedDeliverTime(deliveryTime);
        // A seckill order has no cart total, so its freight difference comes from the confirm
        // response, as does a normal order's while its cart total has not arrived.
        popup.setFreightPriceDifference(isSeckill || shopCartTotal == null ? orderConfirmResponse.getFreightPriceDifference() : shopCartTotal.getFreightPriceDifference());
        popup.setPopupOnClickListener(this);
        popup.setEnabled(true);
        new XPopup.Builder(SettlementActivity.this)
                .asCustom(popup)
                .show();
    }

    /**
     * Opens product details with a list of shop orders; a seckill response has only one item, so
     * it is wrapped into a single shop order with one discount group.
     */
    private void goToProductDetails() {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        List<OrderConfirmResponse.ShopCartOrdersBean> dataList;
        if (isSeckill) {
            dataList = new ArrayList<>();
            OrderConfirmResponse.ShopCartOrdersBean shopCartOrdersBean = new OrderConfirmResponse.ShopCartOrdersBean();
            shopCartOrdersBean.setShopId(orderConfirmResponse.getShopCartItem().getShopId());
            shopCartOrdersBean.setShopName(orderConfirmResponse.getShopCartItem().getShopName());
            ShopCartItemsBean shopCartItemsBean = orderConfirmResponse.getShopCartItem();
            List<ShopCartItemsBean> shopCartItemsBeans = new ArrayList<>();
            shopCartItemsBeans.add(shopCartItemsBean);
            ShopCartItemDiscountsBean shopCartItemDiscountsBean = new ShopCartItemDiscountsBean();
            shopCartItemDiscountsBean.setShopCartItems(shopCartItemsBeans);
            List<ShopCartItemDiscountsBean> shopCartItemDiscountsBeanList = new ArrayList<>();
            shopCartItemDiscountsBeanList.add(shopCartItemDiscountsBean);
            shopCartOrdersBean.setShopCartItemDiscounts(shopCartItemDiscountsBeanList);
            dataList.add(shopCartOrdersBean);
        } else {
            dataList = orderConfirmResponse.getShopCartOrders();
        }

        // Cast to a raw ArrayList because the extra needs an ArrayList; the cart path passes the
        // response's own list object.
        intent.putParcelableArrayListExtra("shopCartOrders", (ArrayList) dataList);
        startActivity(intent);
    }

    /**
     * Opens the coupon picker without committing anything; onPopupConfirm copies localChoose back
     * to choose.
     */
    private void showCouponsPopup() {
        // 记录修改之前的选择记录
        for (OrderConfirmResponse.CouponsBean couponsBean : coupons) {
            // Takes a snapshot of the committed choice so that changes made in a dismissed popup
            // do not change choose.
            couponsBean.setLocalChoose(couponsBean.isChoose());
        }

        ShopCartOrderPopup popup = new ShopCartOrderPopup(this, ShopCartOrderPopup.PopupType.COUPONS);
        popup.setCoupons(coupons);
        popup.setPopupOnClickListener(this);
        popup.setEnabled(true);

        new XPopup.Builder(SettlementActivity.this)
                .asCustom(popup)
                .show();
    }

    /**
     * The typed note comes back through onPopupConfirm as the form's date field.
     */
    private void showNotesPopup() {
        ShopCartOrderPopup popup = new ShopCartOrderPopup(this, ShopCartOrderPopup.PopupType.NOTES);
        popup.setPopupOnClickListener(this);
        popup.setEnabled(true);
        new XPopup.Builder(SettlementActivity.this)
                .asCustom(popup)
                .show();
    }

    /**
     * 处理请求订单确认的结果
     */
    private void refreshOrderInfo() {
        // Reads the field, so showConfirmResult must assign orderConfirmResponse before calling
        // the handler.
        UserAddrDtoBean userAddr = orderConfirmResponse.getUserAddr();
        if (userAddr != null) {
            addressView.setText(userAddr.getAddr() + userAddr.getHouseNumber());
            receiverView.setText(String.format(getString(R.string.user_addr_name), userAddr.getReceiver(), userAddr.getMobile()));
        } else {
            addressView.setText("请添加收货地址");
        }
        double freightDifference = orderConfirmResponse.getFreightPriceDifference();//配送费
        // Grey text only when the difference is exactly 0; Double.toString renders 5 as "5.0".
        deliveryCostPreference.setDescColor(freightDifference == 0 ? getResources().getColor(R.color.amount_of_gray_color) : getResources().getColor(R.color.defaultFontColor));
        deliveryCostPreference.setDesc(String.format(getString(R.string.shopping_amount), Double.toString(freightDifference)));
        double orderReduce = orderConfirmResponse.getOrderReduce();//代金券抵用的实际金额
        vouchersPreference.setDescColor(orderReduce == 0 ? getResources().getColor(R.color.amount_of_gray_color) : getResources().getColor(R.color.defaultFontColor));
        vouchersPreference.setDesc(String.format(getString(R.string.simple_preference_vouchers_money), Double.toString(orderReduce)));
        //处理商品数据
        shopCartOrders.clear();
        // Replaces the list contents instead of the reference, so code holding shopCartOrders sees
        // the new data.
        shopCartOrders.addAll(orderConfirmResponse.getShopCartOrders());
        OrderConfirmResponse.ShopCartOrdersBean shopCartOrdersBean = null;
        // Only the first shop order supplies the notes text and the goods shown in the strip.
        if (shopCartOrders != null && !shopCartOrders.isEmpty()) {
            // 顶部商品栏展示的商品
            shopCartOrdersBean = shopCartOrders.get(0);
            noteView.setText(shopCartOrdersBean.getRemarks());
        }
        goodsItems.clear();
        if (shopCartOrdersBean != null) {
            List<ShopCartItemDiscountsBean> shopCartItemDiscounts = shopCartOrdersBean.getShopCartItemDiscounts();
            if (!shopCartItemDiscounts.isEmpty()) {
                // Collects items from every discount group of that shop order; each group with
                // invalid items adds one to invalidItemCount.
                for (int i = 0; i < shopCartItemDiscounts.size(); i++) {
                    goodsItems.addAll(shopCartItemDiscounts.get(i).getShopCartItems());
                    if (AppUtils.isNotEmpty(shopCartItemDiscounts.get(i).getShopCartInvalidItems())) {
                        invalidItemCount++;
                    }
                }
            }
        }
        if (invalidItemCount > 0) {
            showToast("部分商品已失效");
            // Tells other screens through the RxBus that cart contents changed.
            RxBus.getInstance().post(new ShopingCartItemChangeEvent());
        }

        // A new layout manager and adapter are set on every refresh and share the goodsItems list.
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsRecyclerView.setAdapter(new GoodsListAdapter(R.layout.item_goods_list_content_details, goodsItems));
        amountBeforeView.setText(String.format(getString(R.string.shopping_amount), Double.toString(orderConfirmResponse.getTotal())));
        amountView.setText(String.format(getString(R.string.shopping_amount), Double.toString(orderConfirmResponse.getActualTotal())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the address chooser's result; a cancel or any other request is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ShippingAddress shippingAddress = data.getParcelableExtra("shipping_address");
            if (shippingAddress != null) {
                // A different address id sends a new confirmation, since freight and totals may
                // depend on it; the same id only refreshes the shown texts.
                if (orderConfirmParams.getAddrId() != shippingAddress.getAddrId()) {
                    orderConfirmParams.setAddrId(shippingAddress.getAddrId());
                    requestOrderConfirm(orderConfirmParams);
                } else {
                    // The result uses getDoorplate where the confirm response uses getHouseNumber.
                    addressView.setText(shippingAddress.getAddr() + shippingAddress.getDoorplate());
                    receiverView.setText(String.format(getString(R.string.user_addr_name), shippingAddress.getReceiver(), shippingAddress.getMobile()));
                }
            }
        }
    }

    /**
     * Selection changes inside the popups need no handling here; only confirmations matter.
     */
    @Override
    public void onPopupSelect(ShopCartOrderPopup.PopupType type) {
    }

    @Override
    public void onPopupConfirm(ShopCartOrderPopup.PopupType type, DeliveryTimeCallback.DeliveryTimeForm data) {
        switch (type) {
            case NOTES:
                // The notes popup returns its text in the date field.
                noteView.setText(data.getDate());
                break;
            case COUPONS:
                // 保存选中的优惠券
                for (OrderConfirmResponse.CouponsBean couponsBean : coupons) {
                    // Commits the selection made in the popup over the snapshot taken in
                    // showCouponsPopup.
                    couponsBean.setChoose(couponsBean.isLocalChoose());
                }

                // The coupon ids come back in the form's time-slot list.
                List<Long> timeSlotList = data.getTimeSlots();
                // A non-empty list replaces the stored ids and sends a confirmation. An empty or
                // null list after earlier ids clears them and sends a confirmation with that list,
                // e.g. stored ids [7] and an empty result clear coupons on the server. An empty
                // list with nothing stored sends nothing.
                if (timeSlotList != null && timeSlotList.size() > 0) {
                    couponIds.clear();
                    couponIds.addAll(timeSlotList);
                } else if (couponIds.size() > 0) {
                    if (timeSlotList == null || timeSlotList.isEmpty()) {
                        couponIds.clear();
                    } else {
                        break;
                    }
                } else {
                    break;
                }
                orderConfirmParams.setCouponIds(timeSlotList);
                requestOrderConfirm(orderConfirmParams);
                break;
            case DELIVER_TIME:
                // 更新配送时间
                DeliveryTimeBean dataTime = data.getDeliveryTime();
                // Only a new, different time is applied; confirming the same time again sets
                // nothing and does not resume a pending submit.
                if (dataTime != null && (this.deliveryTime == null || !this.deliveryTime.equals(dataTime))) {
                    this.deliveryTime = dataTime;
                    // The label uses two spaces between date and time, while the request params
                    // use one.
                    String deliveryTimeText = data.getDeliveryTime().getDate() + "  " + data.getDeliveryTime().getTime();
                    shippingTimeChooseView.setText(deliveryTimeText);
                    if (pendingDeliveryChoice) {
                        // Resumes the submit that was stopped for lack of a delivery time;
                        // submitOrder checks the address again.
                        submitOrder();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Horizontal strip adapter that shows only each item's picture.
     */
    class GoodsListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

        public GoodsListAdapter(int layoutResId, @Nullable List<ShopCartItemsBean> data) {
            super(layoutResId, data);
        }

        protected void bindGoods(BaseViewHolder holder, ShopCartItemsBean item) {

            // Uses the same loading drawable as placeholder and error image.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(mContext.getResources().getDrawable(R.drawable.ic_loading))
                    .error(mContext.getResources().getDrawable(R.drawable.ic_loading));

            // Sets these options as the request manager's defaults and then loads the item's
            // picture into the item view.
            com.bumptech.glide.Glide.with(mContext).setDefaultRequestOptions(options).load(item.getPic()).into((ImageView) holder.getView(R.id.iv_item_goods_pic));
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The adapter is raw, so each item arrives as Object and is cast to the cart item type
            // supplied in the constructor.
            ShopCartItemsBean response = (ShopCartItemsBean) item;
            bindGoods(helper, response);
        }
    }

    @Override
    public void showCartTotal(ShopCartTotalResponse shopCartTotalResponse) {
        //更新Freight Price Difference
        checkoutHandler.updateFreight(Long.toString(presenter.getShopId()), shopCartTotalResponse.getFreightPriceDifference());
        this.shopCartTotal = shopCartTotalResponse;
    }

    @Override
    public void showCartTotalError(Throwable throwable) {
    }

    @Override
    public void showConfirmResult(OrderConfirmResponse res) {
        // Reset first so that refreshOrderInfo counts invalid groups from this result alone.
        invalidItemCount = 0;
        if (res == null) {
            return;
        }

        // Seckill orders skip this check. With an intent total of 30.0 and a confirmed total of
        // 28.5 the toast shows and total becomes 28.5, so an unchanged later confirmation stays
        // quiet.
        if (!isSeckill && Double.compare(total, res.getTotal()) != 0) {
            showToast("温馨提示:某些商品价格发生变化!");
            total = res.getTotal();
        }

        List<OrderConfirmResponse.ShopCartOrdersBean> shopCartOrdersBeanList = res.getShopCartOrders();
        if (AppUtils.isNotEmpty(shopCartOrdersBeanList)) {
            OrderConfirmResponse.ShopCartOrdersBean shopCartOrdersBean = shopCartOrdersBeanList.get(0);
            List<ShopCartItemDiscountsBean> shopCartItemDiscountsBeans = shopCartOrdersBean.getShopCartItemDiscounts();
            if (AppUtils.isNotEmpty(shopCartItemDiscountsBeans)) {
                // Only the first discount group of the first shop order is checked for same-day
                // prices.
                List<ShopCartItemsBean> itemsBeans = shopCartItemDiscountsBeans.get(0).getShopCartItems();

                for (ShopCartItemsBean shopCartItemsBean : itemsBeans) {
                    if (shopCartItemsBean.getTodayPrice() > 0) {
                        if (!todayPriceWarned)
                            showToast("今日特价的商品只能当天配送哦~");
                        todayPriceWarned = true;
                        break;
                    }
                }
            }
        }

        // Must come before the handler call, because refreshOrderInfo reads this field instead of
        // its argument.
        this.orderConfirmResponse = res;
        checkoutHandler.handleConfirmResponse(res);
    }

    @Override
    public void showConfirmError(Throwable throwable) {
        invalidItemCount = 0;
        checkoutHandler.handleError(throwable);
    }

    @Override
    public void showConfirmTip(String tipText) {
        // Stores the received text as the seckill token and dispatches again; with a non-empty
        // token the seckill handler now sends confirmSeckill instead of refreshOrderTotal.
        seckillToken = tipText;
        checkoutHandler.dispatchParams(orderConfirmParams);
        submitButton.setEnabled(true);
    }

    @Override
    public void showSeckillConfirmError(Throwable throwable) {
        // Keeps submit disabled after a failed seckill confirmation.
        submitButton.setEnabled(false);
    }

    @Override
    public void showSubmitStart() {
        // Passes no response; the seckill handler ignores its argument and only hides its loading
        // popup.
        checkoutHandler.handleSubmitResponse(null);
    }

    @Override
    public void showSubmitResult(OrderSubmitResponse res) {
        submitButton.setEnabled(true);
        checkoutHandler.handleSubmitResponse(res);
    }

    @Override
    public void showSubmitTip(String tipText) {
        submitButton.setEnabled(true);
        // The seckill handler shows the text and hides loading; the normal handler does nothing.
        checkoutHandler.handleMessage(tipText);
    }

    @Override
    public void showSubmitError(Throwable throwable) {
        submitButton.setEnabled(true);
        Toast.makeText(this, com.sysato.mall.util.AppUtils.getErrorMessage(throwable), Toast.LENGTH_LONG).show();
        // Neither handler overrides this hook, so it does nothing after the toast.
        checkoutHandler.onErrorIgnored(throwable);
    }

    @Override
    public void showDeliverTime(OrderDeliverTimeResponse res) {
        checkoutHandler.handleDeliverTimeResponse(res);
    }

    @Override
    public void showDeliverTimeError(Throwable throwable) {
        submitButton.setEnabled(true);
        Logger.log("1321", "postOrderSubmitFail:throwable = " + throwable);
        Toast.makeText(this, com.sysato.mall.util.AppUtils.getErrorMessage(throwable), Toast.LENGTH_LONG).show();
    }

    /**
     * A null response is ignored. Otherwise the screen opens order details with the pay flag and
     * closes itself, so back does not return to this screen.
     */
    private void openOrderDetails(OrderSubmitResponse response) {
        if (response != null) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("orderSubmitResponse", response);
            intent.putExtra("pay", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Strategy base for the two order flows; the type parameter is used only by dispatchParams,
     * and both subclasses extend it raw, so they receive Object.
     */
    abstract class CheckoutHandler<P extends Object> {
        void handleDeliverTimeResponse(OrderDeliverTimeResponse res) {
            if (res != null && !res.getDeliveryItem().isEmpty()) {
                OrderDeliverTimeResponse.DeliveryItemBean deliveryItemBean = res.getDeliveryItem().get(0);
                DeliveryTimeBean deliveryTimeBean = new DeliveryTimeBean();
                deliveryTimeBean.setDate(deliveryItemBean.getDeliveryDate());
                deliveryTimeBean.setTime(deliveryItemBean.getDeliveryTime().get(0).getTime());
            }
        }

        abstract void handleMessage(String msg);

        abstract void handleError(Throwable throwable);

        abstract void handleConfirmResponse(OrderConfirmResponse res);

        abstract void dispatchParams(P p);

        abstract void handleSubmitParams(OrderSubmitParams submitParams);

        abstract void handleSubmitResponse(OrderSubmitResponse res);

        /**
         * Every caller passes the current shop id here as a string.
         */
        void updateFreight(String prodCount, double freightPriceDifference) {
            presenter.updateFreight(prodCount, freightPriceDifference);
        }

        /**
         * Hook called after a submit error is shown; by default it does nothing.
         */
        void onErrorIgnored(Throwable throwable) {
        }
    }

    /**
     * 秒杀
     */
    class SeckillCheckoutHandler extends CheckoutHandler {
        /**
         * One client per submit attempt; handleSubmitParams creates a new one each time.
         */
        private org.java_websocket.client.WebSocketClient webSocketClient;
        private LoadingPopupView loadingPopup;

        /**
         * Socket callbacks may run off the main thread, so popup changes are posted to the UI
         * thread.
         */
        private void postShowLoading() {
            runOnUiThread(this::showLoading);
        }

        private void postHideLoading() {
            runOnUiThread(this::dismissLoading);
        }

        /**
         * Both loading helpers check isShow, so repeated posts from several callbacks are
         * harmless.
         */
        private void dismissLoading() {
            if (loadingPopup != null && loadingPopup.isShow()) {
                loadingPopup.dismiss();
            }
        }

        private void showLoading() {
            if (loadingPopup != null && !loadingPopup.isShow()) {
                loadingPopup.show();
            }
        }

        private void finishActivity() {
            finish();
        }

        @Override
        void handleConfirmResponse(OrderConfirmResponse res) {
            // Seckill orders offer no coupons, so the row is hidden.
            couponsPreference.setVisibility(View.GONE);
            // Pushes the confirmed freight difference to the presenter, keyed by the shop id.
            checkoutHandler.updateFreight(Long.toString(presenter.getShopId()), res.getFreightPriceDifference());
            UserAddrDtoBean userAddr = res.getUserAddr();
            if (userAddr != null) {
                addressView.setText(userAddr.getAddr() + userAddr.getHouseNumber());
                receiverView.setText(String.format(getString(R.string.user_addr_name), userAddr.getReceiver(), userAddr.getMobile()));
            }
            double freightDifference = res.getFreightPriceDifference();//配送费
            deliveryCostPreference.setDescColor(freightDifference == 0 ? getResources().getColor(R.color.amount_of_gray_color) : getResources().getColor(R.color.defaultFontColor));
            deliveryCostPreference.setDesc(String.format(getString(R.string.shopping_amount), Double.toString(freightDifference)));

            noteView.setText(res.getRemarks());
            ShopCartItemsBean shopCartItemsBean = res.getShopCartItem();
            goodsItems.clear();
            // The single seckill item is the whole goods list; no invalid-item or today-price
            // processing happens on this path.
            goodsItems.add(shopCartItemsBean);

            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(SettlementActivity.this, LinearLayoutManager.HORIZONTAL, false));
            goodsRecyclerView.setAdapter(new GoodsListAdapter(R.layout.item_goods_list_content_details, goodsItems));
            if (shopCartItemsBean != null) {
                // The voucher amount comes from the item's share reduction rather than an
                // order-level value.
                double orderReduce = shopCartItemsBean.getShareReduce();//代金券抵用的实际金额
                vouchersPreference.setDescColor(orderReduce == 0 ? getResources().getColor(R.color.amount_of_gray_color) : getResources().getColor(R.color.defaultFontColor));
                vouchersPreference.setDesc(String.format(getString(R.string.simple_preference_vouchers_money), Double.toString(orderReduce)));
            }
            amountBeforeView.setText(String.format(getString(R.string.shopping_amount), Double.toString(res.getTotal())));
            amountView.setText(String.format(getString(R.string.shopping_amount), Double.toString(res.getActualTotal())));
        }

        @Override
        void handleSubmitParams(OrderSubmitParams submitParams) {
            // A new loading popup is built for each attempt and shown through the UI thread.
            loadingPopup = new XPopup.Builder(SettlementActivity.this)
                    .asLoading("正在拼命抢购...");
            postShowLoading();
            try {
                // The socket path ends with the seckill token, so a token must already be stored
                // from showConfirmTip.
                // The socket host follows the app's test-host setting like every HTTP call (https→wss, http→ws).
                webSocketClient = new org.java_websocket.client.WebSocketClient(new URI(com.sysato.common.base.BaseApplication.getInstance().toTestHost(okhttp3.HttpUrl.get("https://mall.example/apis/seckill/websocket/" + seckillToken)).toString().replaceFirst("^http", "ws")), new org.java_websocket.drafts.Draft_6455() {
                }, null, 30000) {
                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        postHideLoading();
                        Logger.log("1321", "WebSocket 断开连接>>> reason=" + reason);
                    }

                    @Override
                    public void onError(Exception ex) {
                        postHideLoading();
                        Logger.error("1321", "WebSocketClient#onError(Exception)", ex.getMessage());
                    }

                    @Override
                    public void onMessage(String message) {
                        Logger.log("1321", "WebSocket 接收到消息：" + message);
                        String tipText = null;
                        // Stays -1 if the message is not valid JSON or lacks "code", so nothing
                        // opens.
                        int code = -1;
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            code = jsonObject.getInt("code");
                            tipText = jsonObject.getString("obj");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The socket is closed after the first message, whatever its content.
                        webSocketClient.close();
                        // A code of 1 with a non-empty obj counts as success; obj is taken as the
                        // order numbers for the details screen.
                        if (code == 1 && !TextUtils.isEmpty(tipText)) {
                            OrderSubmitResponse response = new OrderSubmitResponse();
                            response.setOrderNumbers(tipText);
                            openOrderDetails(response);
                        }
                    }

                    // The seckill order is sent only after the socket has connected, so the result
                    // pushed over the socket has a listener. The shop id comes from the presenter's
                    // getShopId.
                    @Override
                    public void onOpen(org.java_websocket.handshake.ServerHandshake handshakedata) {
                        Logger.log("1321", "WebSocket 连接成功");
                        SeckillSubmitParams seckillSubmitParams = new SeckillSubmitParams();
                        // The delivery time comes from the params built in submitOrder, and the
                        // remarks come from the notes view when the socket opens.
                        seckillSubmitParams.setDeliveryTime(submitParams.getDeliveryTime());
                        seckillSubmitParams.setRemarks(noteView.getText().toString());
                        seckillSubmitParams.setShopId(presenter.getShopId());
                        presenter.submitSeckill(seckillToken, seckillSubmitParams);
                    }
                };
                webSocketClient.connect();
            } catch (URISyntaxException e) {
                webSocketClient.close();
            }
        }

        @Override
        void handleMessage(String message) {
            // Called with the tip text from a submit; shows it and ends the loading state.
            showToast(message);
            postHideLoading();
        }

        @Override
        void handleError(Throwable throwable) {
            showToast(AppUtils.getErrorMessage(throwable, "提交订单失败,请重试"));
            // Finishes the screen one second later on the main thread so the toast is visible
            // first.
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(this::finishActivity, 1, TimeUnit.SECONDS);
        }

        /**
         * With no token yet this asks the presenter to refresh the order total; with a token it
         * copies count, seckill SKU and address into seckill params.
         */
        @Override
        void dispatchParams(Object o) {
            if (TextUtils.isEmpty(seckillToken)) {
                presenter.refreshOrderTotal();
            } else {
                OrderConfirmParams orderConfirmParams = (OrderConfirmParams) o;
                SeckillConfirmParams seckillConfirmParams = new SeckillConfirmParams();
                seckillConfirmParams.setProdCount(orderConfirmParams.getProdCount());
                seckillConfirmParams.setSeckillSkuId(orderConfirmParams.getSeckillSkuId());
                seckillConfirmParams.setAddrId(orderConfirmParams.getAddrId());
                presenter.confirmSeckill(seckillToken, seckillConfirmParams);
            }
        }

        @Override
        void handleSubmitResponse(OrderSubmitResponse res) {
            // Hides the loading popup for every submit response, including the null sent from
            // showSubmitStart.
            postHideLoading();
        }
    }

    /**
     * 正常下单
     */
    class NormalCheckoutHandler extends CheckoutHandler {
        /**
         * Once set by the user's "continue" choice it stays set, so every later submit on this
         * screen sends continueSubmit 1.
         */
        private boolean continueFlag = false;

        private void noOp() {
        }

        /**
         * Runs when the price-change dialog is confirmed; submitOrder checks address and delivery
         * time again before resending.
         */
        private void continueSubmit() {
            continueFlag = true;
            submitOrder();
        }

        private void finishActivity() {
            finish();
        }

        @Override
        void handleConfirmResponse(OrderConfirmResponse res) {
            refreshOrderInfo();
            if (res != null) {
                coupons.clear();
                if (shopCartOrders != null) {
                    for (OrderConfirmResponse.ShopCartOrdersBean shopCartOrdersBean : shopCartOrders) {
                        coupons.addAll(shopCartOrdersBean.getCoupons());
                    }
                    int chooseCoupons = 0;
                    // The first chosen coupon shows its reduce amount and returns. Otherwise the
                    // row shows how many coupons can be used, e.g. two usable and none chosen
                    // shows 2.
                    for (OrderConfirmResponse.CouponsBean couponsBean : coupons) {
                        if (couponsBean.isChoose()) {
                            // 代金券优惠
                            couponsPreference.setDesc(String.format(getResources().getString(R.string.simple_preference_vouchers_money), Double.toString(couponsBean.getReduceAmount())));
                            return;
                        }
                        if (couponsBean.isCanUse()) {
                            chooseCoupons++;
                        }
                    }
                    couponsPreference.setDesc(String.format(getResources().getString(R.string.order_details_coupons_size), Integer.toString(chooseCoupons)));
                } else {
                    couponsPreference.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Adds one shop param per confirmed shop order, each with the same note text, then sends
         * the submit.
         */
        @Override
        void handleSubmitParams(OrderSubmitParams submitParams) {
            List<OrderSubmitParams.OrderShopParamBean> orderShopParam = new ArrayList<>();
            for (OrderConfirmResponse.ShopCartOrdersBean shopCartOrdersBean : shopCartOrders) {
                OrderSubmitParams.OrderShopParamBean shopParamBean = new OrderSubmitParams.OrderShopParamBean();
                shopParamBean.setShopId(shopCartOrdersBean.getShopId());
                shopParamBean.setRemarks(noteView.getText().toString());
                orderShopParam.add(shopParamBean);
            }
            submitParams.setOrderShopParam(orderShopParam);
            submitParams.setContinueSubmit(continueFlag ? 1 : 0);
            presenter.submitOrder(submitParams);
        }

        @Override
        void handleSubmitResponse(OrderSubmitResponse res) {
            // A positive status flag means the order changed. The confirmation is requested again
            // to refresh prices, and the user must confirm before the submit is resent with
            // continueSubmit 1.
            if (res.getStatusChangeFlag() > 0) {
                requestOrderConfirm(orderConfirmParams);
                XPopup.Builder builder = new XPopup.Builder(getContext());
                String message = TextUtils.isEmpty(res.getWarningMsg()) ? "部分商品价格发生变化了,确认继续支付?" : res.getWarningMsg();
                // Confirming runs continueSubmit; cancelling runs noOp, which leaves the screen
                // open; the last argument keeps the cancel button visible.
                builder.asConfirm("温馨提示", message, "取消", "确定", this::continueSubmit, this::noOp, false).bindLayout(R.layout.default_mall_dialog).show();
            } else {
                openOrderDetails(res);
            }
        }

        @Override
        void handleMessage(String msg) {
        }

        @Override
        void handleError(Throwable throwable) {
            // A confirm error whose message contains the empty-cart text shows a short "invalid
            // item" toast; any other error shows the generic retry message.
            if (com.sysato.mall.util.AppUtils.getErrorMessage(throwable).contains("请选择您需要的商品加入购物车")) {
                showToast("商品已失效");
            } else {
                showToast(AppUtils.getErrorMessage(throwable, "提交订单失败,请重试"));
            }
            // In both cases the screen closes one second later on the main thread.
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(this::finishActivity, 1, TimeUnit.SECONDS);
        }

        @Override
        void dispatchParams(Object o) {
            // Sends the shared params object as the confirmation request.
            presenter.confirmOrder((OrderConfirmParams) o);
        }
    }
}
