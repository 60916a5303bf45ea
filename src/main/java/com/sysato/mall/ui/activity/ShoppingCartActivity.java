/*
 * Shows the shopping cart for the shop given by presenter.getShopId(), with a recommended-goods
 * fragment below it and a footer for freight, amount, select-all and settlement. Cart data arrives
 * through the ShopCartContract.View2 callbacks. showCartItems rebuilds the item lists and selects
 * every valid item, syncSelection passes each new selection's basket ids to the presenter, and
 * showCartTotal fills in the footer. Four lists share state: cartItems holds valid items,
 * invalidItems holds the rest, displayItems holds the adapter rows in that order, and
 * selectedItems maps product:SKU keys to chosen valid items. Refresh, deletion and outside cart
 * events all end by calling submitCart to request the cart again. Pull-to-refresh works only while
 * the app bar is fully expanded.
 */
package com.sysato.mall.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.ShopCartContract;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.core.bean.ShopCartItemDiscountsBean;
import com.sysato.mall.core.bean.ShopCartItemResponse;
import com.sysato.mall.core.bean.ShopCartItemsBean;
import com.sysato.mall.core.bean.ShopCartParams;
import com.sysato.mall.core.bean.ShopCartTotalResponse;
import com.sysato.mall.core.event.ShopingCartItemChangeEvent;
import com.sysato.mall.presenter.ShoppingCartPresenter;
import com.sysato.mall.ui.extra.SmoothFlyingBehavior;
import com.sysato.mall.ui.fragment.MallCommonProductFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reached through the router path below. The activity is its own listener for app-bar offsets,
 * pull-to-refresh, clicks, presenter callbacks and cart changes from the recommended-goods
 * fragment.
 */
@Route(path = "/mall/shopping_cart")
public class ShoppingCartActivity extends MallBaseActivity<ShoppingCartPresenter> implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ShopCartContract.View2, MallCommonProductFragment.CartChangeListener {
    protected MessageCountIndicator messageCountIndicator;
    protected FrameLayout logoContainer;
    protected Button actionButton;
    protected MaskableImageView toolbarMenu;
    protected ActionMenuView actionMenuView;
    protected Toolbar commonToolbar;
    protected TextView noMessageText;
    protected TextView didNotSayText;
    protected TextView goShoppingText;
    protected LinearLayout shoppingCartLayout;
    protected FrameLayout likeGoodsContainer;
    protected CheckBox selectAllCheckBox;
    protected TextView settlementText;
    protected RecyclerView cartRecyclerView;
    protected Toolbar includeToolbar;
    protected MaskableImageView toolbarLogo;
    protected TextView toolbarTitle;
    protected TextView actionTextView;
    protected TextView freightText;
    protected TextView freightRuleText;
    protected TextView amountText;
    private AppBarLayout appBarLayout;
    private SwipeRefreshLayout refreshLayout;
    private CoordinatorLayout coordinatorLayout;
    private Dialog dialog;
    /**
     * Total from the last showCartTotal response, sent to SettlementActivity as the "total" extra.
     */
    private double totalPrice;

    /**
     * Behavior taken from the app bar's layout params in bindViews. resetScroll and the fling
     * clamp depend on it.
     */
    private SmoothFlyingBehavior flyingBehavior;
    private MallCommonProductFragment likeGoodsFragment;
    private com.sysato.mall.ui.adapter.ShopCartAdapter adapter;
    /**
     * Holds the single ShopCartParams added in initData; submitCart rewrites its shop id before
     * every request.
     */
    private List<ShopCartParams> shopCartParams = new ArrayList<>();
    /**
     * Raw per-shop groups from the last showCartItems; only the group whose shop id matches the
     * presenter's is used.
     */
    private List<ShopCartItemResponse> cartGoods = new ArrayList<>();
    /**
     * Valid items flattened from every discount group of the current shop. Their positions match
     * the first rows of displayItems.
     */
    private List<ShopCartItemsBean> cartItems = new ArrayList<>();
    private List<ShopCartItemsBean> invalidItems = new ArrayList<>();
    /**
     * Backing list handed to the adapter: cartItems first, then invalidItems, so adapter positions
     * below cartItems.size() point at valid items.
     */
    private List<ShopCartItemsBean> displayItems = new ArrayList<>();
    /**
     * Chosen items keyed by buildKey, so two entries with the same product and SKU count as one
     * selection. Only valid items are ever put here.
     */
    private Map<String, ShopCartItemsBean> selectedItems = new HashMap<>();


    /**
     * Joins product and SKU ids into one map key, e.g. prodId 12 and skuId 5 give "12:5".
     */
    private String buildKey(long prodId, long skuId) {
        return Long.toString(prodId).concat(":").concat(Long.toString(skuId));
    }

    /**
     * number is a change relative to the item's current count, not a new total. Count 3 with
     * number 1 sends current goods number 4, and number -1 sends 2. showCartChange later reads
     * that current number.
     */
    private void changeItemCount(ShopCartItemsBean item, int number) {
        ShopCartChangeItemParams params = new ShopCartChangeItemParams
                .Builder()
                .setBasketId(item.getBasketId())
                .setCount(number)
                .setProdId(item.getProdId())
                .setShopId(item.getShopId())
                .setSkuId(item.getSkuId())
                .create();
        params.setCurrentGoodsNumber(item.getProdCount() + number);
        presenter.updateShopCart(params);
    }

    /**
     * Reacts only to cart events posted from other screens. It expands the app bar, scrolls the
     * recommendations to the top and requests the cart again when logged in, so a change made
     * elsewhere shows here.
     */
    private void onCartEvent(ShopingCartItemChangeEvent event) throws Exception {
        if (!event.isTriggeredFromShoppingCartActivity()) {
            resetScroll();
            if (presenter.isLoggedIn()) {
                submitCart(shopCartParams);
            }
        }
    }

    /**
     * An empty selection only resets the footer through showEmptyState and sends nothing.
     * Otherwise the basket ids of every selected item go to presenter.removeCartItems.
     */
    private void syncSelection(Map<String, ShopCartItemsBean> items) {
        if (items.isEmpty()) {
            showEmptyState();
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (ShopCartItemsBean item : items.values()) {
            ids.add(item.getBasketId());
        }
        presenter.removeCartItems(ids);
    }

    /**
     * The delete text in the toolbar is wired here from bindViews, so its click opens the
     * confirmation dialog instead of reaching onClick.
     */
    private void onBackClicked(View v) {
        if (v.getId() == R.id.action_text_view) {
            showDeleteDialog();
        }
    }

    @Override
    public void showConfirmResult(OrderConfirmResponse response) {
        hideLoading();
        // Checks only the first shop order. When it lists discounted products over their limit,
        // its warning is shown and settlement is not opened.
        if (AppUtils.isNotEmpty(response.getShopCartOrders()) && AppUtils.isNotEmpty(response.getShopCartOrders().get(0).getDiscountProdOverLimitDtoList())) {
            showToast(response.getShopCartOrders().get(0).getWarningMsg());
        } else {
            goToSettlement();
        }
    }

    /**
     * Stamps the current shop id on the first params entry before the presenter call. An empty
     * list is passed on unchanged.
     */
    private void submitCart(List<ShopCartParams> shopCartParams) {
        if (AppUtils.isNotEmpty(shopCartParams))
            shopCartParams.get(0).setShopId(presenter.getShopId());
        presenter.updateCartItems(shopCartParams);
    }

    @Override
    public void showTotalError(Throwable throwable) {
        hideLoading();
        // Falls back to the fixed message when the throwable yields none. Like showConfirmResult,
        // it ends the loading state begun in onClick.
        showToast(AppUtils.getErrorMessage(throwable, "确认订单失败,请重试"));
    }

    /**
     * Builds the same confirm params as the settlement click: the selected basket ids, address id
     * 0 and coupon flag 1. It adds totalPrice from the last showCartTotal.
     */
    private void goToSettlement() {
        Intent intent = new Intent(this, SettlementActivity.class);
        OrderConfirmParams params = new OrderConfirmParams();
        List<Long> ids = new ArrayList<>();
        for (ShopCartItemsBean item : selectedItems.values()) {
            ids.add(item.getBasketId());
        }
        params.setAddrId(0L);
        params.setBasketIds(ids);
        params.setUserChangeCoupon(1);
        intent.putExtra("selected", params);
        intent.putExtra("total", totalPrice);
        startActivity(intent);
    }

    /**
     * selectedItems holds only valid items and displayItems also holds invalid ones. The sizes
     * match only when there are no invalid items and every valid key is selected; that case calls
     * loadCart instead of selectCartItems.
     */
    private void deleteSelectedItems() {
        List<Long> ids = new ArrayList<>(1);
        for (ShopCartItemsBean item : selectedItems.values()) {
            ids.add(item.getBasketId());
        }

        if (ids.size() == displayItems.size()) {
            presenter.loadCart();
        } else {
            presenter.selectCartItems(ids);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means the app bar is fully expanded. Only then may a swipe start a refresh, and
        // a spinner left running when the bar collapsed is stopped on return.
        if (i == 0) {
            if (!refreshLayout.isEnabled()) {
                refreshLayout.setEnabled(true);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

        } else {
            // Any collapse disables refresh, so a downward drag scrolls the page instead of
            // triggering a reload.
            if (refreshLayout.isEnabled()) {
                refreshLayout.setEnabled(false);
            }
        }
    }

    private void bindViews() {
        messageCountIndicator = (MessageCountIndicator) findViewById(R.id.message_count_indicator);
        logoContainer = (FrameLayout) findViewById(R.id.toolbar_logo_container);
        actionButton = (Button) findViewById(R.id.toolbar_action_button);
        toolbarMenu = (MaskableImageView) findViewById(R.id.toolbar_menu);
        actionMenuView = (ActionMenuView) findViewById(R.id.action_menu_view);
        commonToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        noMessageText = (TextView) findViewById(R.id.tv_nomessage);
        didNotSayText = (TextView) findViewById(R.id.tv_didnot_say);
        goShoppingText = (TextView) findViewById(R.id.tv_go_shopping);
        shoppingCartLayout = (LinearLayout) findViewById(R.id.ll_shopping_cart);
        likeGoodsContainer = (FrameLayout) findViewById(R.id.fl_like_goods);
        selectAllCheckBox = (CheckBox) findViewById(R.id.spc_cb_all);
        settlementText = (TextView) findViewById(R.id.tv_settlement);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        includeToolbar = (Toolbar) findViewById(R.id.include);
        toolbarLogo = (MaskableImageView) findViewById(R.id.toolbar_logo);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        actionTextView = (TextView) findViewById(R.id.action_text_view);
        freightText = (TextView) findViewById(R.id.tv_freight);
        freightRuleText = (TextView) findViewById(R.id.tv_freight_rule);
        amountText = (TextView) findViewById(R.id.tv_amount);
        cartRecyclerView = (RecyclerView) findViewById(R.id.rv_shopping_cart);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_green),
                getResources().getColor(R.color.colorOrange),
                getResources().getColor(R.color.mainColor));
        goShoppingText.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        selectAllCheckBox.setOnClickListener(this);
        actionTextView.setOnClickListener(v -> onBackClicked(v));
        settlementText.setOnClickListener(this);
        // Settlement stays disabled until showCartTotal reports a positive count and no missing
        // minimum-order amount.
        settlementText.setEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        likeGoodsFragment = new MallCommonProductFragment();
        Bundle args = new Bundle();
        // Option 3 is passed unchanged to the fragment, which interprets it.
        args.putInt("goods_option", 3);
        likeGoodsFragment.setArguments(args);
        ft.replace(R.id.fl_like_goods, likeGoodsFragment).commit();
        // The fragment reports cart changes back through the CartChangeListener methods of this
        // activity.
        likeGoodsFragment.setListener(this);
        // Initial state shows the empty-cart layout with a zero amount and delete disabled.
        // showCartContent swaps it for the list once items arrive.
        shoppingCartLayout.setVisibility(View.VISIBLE);
        cartRecyclerView.setVisibility(View.GONE);
        actionTextView.setEnabled(false);
        freightText.setText(String.format(getString(R.string.shopping_freight), "免运费"));
        freightText.setVisibility(View.GONE);
        amountText.setText(String.format(getString(R.string.shopping_amount), "0"));

        // Assumes the app bar's layout behavior is a SmoothFlyingBehavior; the cast fails
        // otherwise.
        flyingBehavior = (SmoothFlyingBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        flyingBehavior.setOffsetListener(new SmoothFlyingBehavior.FlingOffsetListener() {
            @Override
            public float getOffset() {
                // Distance from the bottom edge of the recommendations to the bottom of the
                // coordinator. For example, a 1920 high coordinator and a container at y 1500 with
                // height 1000 give -580.
                return coordinatorLayout.getHeight() - (likeGoodsContainer.getY() + likeGoodsContainer.getHeight());
            }

            @Override
            public boolean isAtTop() {
                // True while any part of the app bar is still on screen, i.e. its bottom edge lies
                // below the top.
                return appBarLayout.getBottom() > 0;
            }
        });
        // Replace the behavior's scroller so a fling stops where the bottom of the recommended goods is reached
        try {
            Field scroller = flyingBehavior.getScrollerField();
            scroller.setAccessible(true);
            OverScroller overScroller = new OverScroller(this) {
                @Override
                public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
                    // Lowest fling position. An app bar of 3000, a coordinator of 1920 and
                    // recommendations of 1000 give -2080. When content is shorter than the screen
                    // the result is positive and is clamped to 0, so no upward fling happens.
                    int topOffset = -((appBarLayout.getHeight() - coordinatorLayout.getHeight()) + likeGoodsContainer.getHeight());
                    if (topOffset > 0) {
                        topOffset = 0;
                    }
                    super.fling(startX, startY, velocityX, velocityY, minX, maxX, topOffset, maxY);
                }
            };
            scroller.set(flyingBehavior, overScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    private void showCartContent() {
        shoppingCartLayout.setVisibility(View.GONE);
        cartRecyclerView.setVisibility(View.VISIBLE);
        // Limits visible rows to the valid items plus one. The spread toggle in
        // CartItemChildListener widens it to every row.
        adapter.setVisibleLimit(cartItems.size() + 1);
        adapter.setNewData(displayItems);
        actionTextView.setEnabled(!selectedItems.isEmpty());
    }

    @Override
    protected void initData() {
        ShopCartParams shopCartParams = new ShopCartParams();
        shopCartParams.setShopId(presenter.getShopId());
        this.shopCartParams.add(shopCartParams);

        // The adapter is given displayItems itself, so later clears and adds on that list change
        // what the adapter holds.
        adapter = new com.sysato.mall.ui.adapter.ShopCartAdapter(displayItems);
        adapter.setOnItemChangedListener((product, number) -> {
            changeItemCount(product, number);
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Only rows with invalid type 0 open product details, so taps on invalid goods do
                // nothing.
                if (displayItems.get(position).getInvalidType() == 0) {
                    ProductInfoEntity productInfoEntity = new ProductInfoEntity();
                    productInfoEntity.setProdId(displayItems.get(position).getProdId());
                    Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product_info", productInfoEntity);
                    bundle.putInt("product_info_type_key", 0);
                    intent.putExtras(bundle);
                    // Single-top reuses a product page already on top of the stack instead of
                    // stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new CartItemChildListener());
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cartRecyclerView.setAdapter(adapter);

        // The subscription is handed to the presenter, which owns its disposal.
        presenter.addDisposable(RxBus.getInstance()
                .toObservable(ShopingCartItemChangeEvent.class)
                .subscribe(event -> onCartEvent(event)));
    }

    @Override
    public void showCartItems(List<ShopCartItemResponse> items) {
        // Every load stops the refresh spinner and clears all four lists first, so stale
        // selections never survive a reload.
        refreshLayout.setRefreshing(false);
        cartGoods = items;
        Logger.log("1321", " goodsList " + cartGoods.size());
        displayItems.clear();
        cartItems.clear();
        invalidItems.clear();
        selectedItems.clear();
        if (cartGoods != null && cartGoods.isEmpty()) {
            selectAllCheckBox.setChecked(false);
            actionTextView.setEnabled(false);
            shoppingCartLayout.setVisibility(View.VISIBLE);
            cartRecyclerView.setVisibility(View.GONE);
            showEmptyState();
        } else {
            List<ShopCartItemDiscountsBean> tempShopCartItems = new ArrayList<>();
            for (int i = 0, j = cartGoods.size(); i < j; i++) {
                // Keeps the discount groups of the shop matching the presenter's id. If several
                // groups match, the last one wins; if none match, the list stays empty and the
                // empty state is shown.
                if (cartGoods.get(i).getShopId() == presenter.getShopId()) {
                    tempShopCartItems = cartGoods.get(i).getShopCartItemDiscounts();
                }
            }
            if (tempShopCartItems == null || tempShopCartItems.isEmpty()) {
                selectAllCheckBox.setChecked(false);
                actionTextView.setEnabled(false);
                shoppingCartLayout.setVisibility(View.VISIBLE);
                cartRecyclerView.setVisibility(View.GONE);
                showEmptyState();
            } else {
                for (int i = 0, j = tempShopCartItems.size(); i < j; i++) {
                    cartItems.addAll(tempShopCartItems.get(i).getShopCartItems());
                    // Invalid items are optional per group, while the valid list is added without
                    // a check.
                    if (AppUtils.isNotEmpty(tempShopCartItems.get(i).getShopCartInvalidItems())) {
                        invalidItems.addAll(tempShopCartItems.get(i).getShopCartInvalidItems());
                    }
                }
                //默认全选
                for (ShopCartItemsBean item : cartItems) {
                    item.setSelected(true);
                    if (item.isSelected()) {
                        selectedItems.put(buildKey(item.getProdId(), item.getSkuId()), item);
                    }
                }

                if (AppUtils.isNotEmpty(cartItems))
                    displayItems.addAll(cartItems);
                if (AppUtils.isNotEmpty(invalidItems))
                    displayItems.addAll(invalidItems);

                Logger.log("1321", selectedItems.size() + "  " + cartItems.size());
                // Select-all is checked only when every valid item has its own key. Two items
                // sharing a product and SKU give a smaller map, so it stays unchecked.
                selectAllCheckBox.setChecked(selectedItems.size() == cartItems.size());
                actionTextView.setEnabled(selectedItems.size() > 0);
                showCartContent();
                // Sends the default full selection to the presenter, or resets the footer when
                // there are no valid items.
                syncSelection(selectedItems);
            }
        }
    }

    @Override
    public void showCartTotal(ShopCartTotalResponse response) {
        if (response.getFreightFreePriceDifference() > 0) {
            // The free-shipping shortfall and the current freight go into one sentence. Each
            // number is colored from the character after its label up to the next yuan sign: the
            // first span ends at the first "元" and the second at the last.
            String freightRule = String.format("还差%1$s元免运费,当前运费为%2$s元", response.getFreightFreePriceDifference(), response.getFreightPriceDifference());
            SpannableString ssp = new SpannableString(freightRule);
            ssp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9100"))
                    , freightRule.indexOf("差") + 1, freightRule.indexOf("元"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9100"))
                    , freightRule.indexOf("为") + 1, freightRule.lastIndexOf("元"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            freightRuleText.setVisibility(View.VISIBLE);
            freightRuleText.setText(ssp);
            freightText.setVisibility(View.GONE);
        } else {
            freightRuleText.setVisibility(View.GONE);
            freightText.setVisibility(View.VISIBLE);
            freightText.setText(String.format(getString(R.string.shopping_freight), "免运费"));
        }

        // A missing minimum-order amount is written into the same rule view after the freight
        // text, so it replaces the free-shipping message whenever both apply.
        if (response.getDeliveryPriceDifference() > 0) {
            String freightRule = String.format("还差%1$s元起送", response.getDeliveryPriceDifference());
            SpannableString ssp = new SpannableString(freightRule);
            ssp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9100"))
                    , freightRule.indexOf("差") + 1, freightRule.indexOf("元"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            freightRuleText.setVisibility(View.VISIBLE);
            freightRuleText.setText(ssp);


        }

        // Settlement opens only when the minimum order is met and at least one item counts. A
        // difference of 0 with a count of 2 enables it, and any shortfall disables it.
        settlementText.setEnabled(response.getDeliveryPriceDifference() == 0 && response.getCount() > 0);
        totalPrice = response.getTotalMoney();
        amountText.setText(String.format(getString(R.string.shopping_amount), totalPrice + ""));
    }

    @Override
    public void dismissCartLoading() {
        // Requests the cart again and empties the derived lists. cartItems is left as is until
        // showCartItems clears it too.
        submitCart(shopCartParams);
        invalidItems.clear();
        displayItems.clear();
        selectedItems.clear();
    }

    @Override
    public void showHint(String error) {
        super.showHint(error);
        showToast(error);
        Logger.log("1321", " shopCartChangeItemFail error " + error);
    }

    @Override
    public void showCartError(Throwable throwable) {
        // Stops the spinner on failure so a pull-to-refresh does not stay stuck.
        refreshLayout.setRefreshing(false);
        Logger.log("1321", " getShopCartInfoFail throwable " + throwable);
    }

    @Override
    public void showRemoveError(Throwable throwable) {
        Logger.log("1321", " getTotalPayFail throwable " + throwable.getMessage());
    }

    @Override
    public void onCartError(String message) {

    }

    @Override
    public void showCartChange(ShopCartChangeItemParams params) {
        // Finds every valid item with the changed product:SKU key and gives it the new count. The
        // limit toast appears only on an increase that lands exactly one past the limit: a limit
        // of 5 and a current count of 5 with +1 give 6, which equals 5 + 1.
        if (cartItems != null && !cartItems.isEmpty()) {
            Iterator<ShopCartItemsBean> iterator = cartItems.iterator();
            while (iterator.hasNext()) {
                ShopCartItemsBean item = iterator.next();
                String key = buildKey(item.getProdId(), item.getSkuId());
                String changeKey = buildKey(params.getProdId(), params.getSkuId());
                if (key.equals(changeKey)) {
                    Logger.log("1321", " number = " + params.getCurrentGoodsNumber());
                    if (item.getProdCount() < params.getCurrentGoodsNumber()) {
                        if (params.getCurrentGoodsNumber() == item.getPurchaseLimit() + 1) {
                            // A product info with a positive today price suppresses the limit
                            // prompt.
                            if (params.getProductInfoEntity() == null || params.getProductInfoEntity().getTodayPrice() <= 0) {
                                showToast(String.format(getString(R.string.purchase_limit_prompt), item.getPurchaseLimit(), item.getPurchaseLimit()));
                            }
                        }
                    }
                    item.setProdCount(params.getCurrentGoodsNumber());
                    // Payload 1 asks the adapter for a partial rebind of that row instead of a
                    // full redraw.
                    adapter.notifyItemChanged(cartItems.indexOf(item), 1);
                }
            }
        }
        // The counts changed, so the unchanged selection is sent again for the presenter to
        // recompute.
        syncSelection(selectedItems);
    }

    @Override
    public void onCartChanged(ShopCartChangeItemParams params) {

    }

    @Override
    public void showCartTip(String errorMsg) {
        Logger.log("morgan", " errorMsg = " + errorMsg);
        showToast("清除失败");
    }

    @Override
    public void showSelectedIds(List<Long> selectedIds) {
        // Requests the cart again, then drops the deleted items from cartItems and empties the
        // selection before closing the confirmation dialog.
        submitCart(shopCartParams);
        for (ShopCartItemsBean item : selectedItems.values()) {
            cartItems.remove(item);
        }
        selectedItems.clear();
        dialog.dismiss();
    }

    @Override
    public void showSelectError(Throwable throwable) {
        dialog.dismiss();
    }

    @Override
    public void showEmptyCart() {
        // The whole cart was removed, so the rows and selection are cleared and the cart is
        // requested again.
        submitCart(shopCartParams);
        displayItems.clear();
        selectedItems.clear();
        dialog.dismiss();
    }

    private void showDeleteDialog() {
        // Returns early so repeated taps on delete cannot stack a second dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.white_dialog_layout, null, false);
        // Both buttons route to onClick, where negative closes the dialog and positive starts
        // deleteSelectedItems.
        view.findViewById(R.id.bt_negative).setOnClickListener(this);
        view.findViewById(R.id.bt_positive).setOnClickListener(this);
        view.findViewById(R.id.dialog_icon).setVisibility(View.GONE);

        TextView textView = view.findViewById(R.id.dialog_title);
        textView.setText(getString(R.string.shop_cart_delete_titile));
        TextView textView2 = view.findViewById(R.id.dialog_message);
        textView2.setText(getString(R.string.shop_cart_delete_message));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        // Centers the title because the icon beside it is hidden.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The dialog is kept in a field because the delete result callbacks dismiss it.
        dialog = new CommonDialog(this, getResources().getDimensionPixelSize(R.dimen.dp_227), getResources().getDimensionPixelSize(R.dimen.dp_120));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void showCheckoutError(Throwable error) {

    }

    /**
     * Resets the footer to free freight and a zero amount and blocks settlement. It does not
     * change which of the list and the empty layout is visible.
     */
    private void showEmptyState() {
        freightText.setText(String.format(getString(R.string.shopping_freight), "免运费"));
        freightText.setVisibility(View.GONE);
        freightRuleText.setVisibility(View.GONE);
        amountText.setText(String.format(getString(R.string.shopping_amount), "0"));
        settlementText.setEnabled(false);
    }

    private void resetScroll() {
        // Offset 0 expands the app bar back to its resting position.
        flyingBehavior.setTopAndBottomOffset(0);
        // The fragment is scrolled only while visible, since it may not be attached yet.
        if (likeGoodsFragment != null && likeGoodsFragment.isVisible()) {
            likeGoodsFragment.scrollToPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        //去结算
        if (v.getId() == R.id.tv_settlement) {
            OrderConfirmParams params = new OrderConfirmParams();
            List<Long> ids = new ArrayList<>();
            for (ShopCartItemsBean item : selectedItems.values()) {
                ids.add(item.getBasketId());
            }
            params.setAddrId(0L);
            params.setBasketIds(ids);
            params.setUserChangeCoupon(1);
            // showConfirmResult and showTotalError each hide this loading state.
            showLoading();
            // The outcome is handled in showConfirmResult, which either warns about limits or
            // opens settlement.
            presenter.confirmCart(params);
        } else if (v.getId() == R.id.action_text_view) {
        } else if (v.getId() == R.id.tv_go_shopping) {//去逛逛
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/main").withBoolean("store", true).navigation();
        }

        //弹窗click
        if (v.getId() == R.id.bt_negative) {//删除弹窗
            dialog.dismiss();
        } else if (v.getId() == R.id.bt_positive) {//删除弹窗
            deleteSelectedItems();
        }

        //店铺全选
        if (v.getId() == R.id.spc_cb_all) {
            // Nothing to select on an empty cart, so the checkbox click is ignored.
            if (displayItems.isEmpty()) {
                return;
            }
            boolean checked = ((CheckBox) v.findViewById(R.id.spc_cb_all)).isChecked();
            // Walks cartItems, so select-all marks only valid items and puts them in
            // selectedItems.
            for (int i = 0; i < cartItems.size(); i++) {
                cartItems.get(i).setSelected(checked);
                if (checked) {
                    selectedItems.put(buildKey(cartItems.get(i).getProdId(), cartItems.get(i).getSkuId()), cartItems.get(i));
                } else {
                    selectedItems.remove(buildKey(cartItems.get(i).getProdId(), cartItems.get(i).getSkuId()));
                }
            }
            // Delete is enabled exactly when select-all was turned on; unchecking clears every
            // valid key.
            actionTextView.setEnabled(checked);
            adapter.notifyDataSetChanged();
            syncSelection(selectedItems);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the cart and the recommendations.
        submitCart(shopCartParams);
        likeGoodsFragment.showOptions();
    }

    @Override
    protected void initView() {
        // Views must be bound first, because the title, the delete text and the later callbacks
        // use these fields.
        bindViews();
        toolbarTitle.setText("购物车");
        actionTextView.setVisibility(View.VISIBLE);
        actionTextView.setText("删除");
        // A logged-out user keeps the empty-cart layout set up in bindViews.
        if (presenter.isLoggedIn()) {
            submitCart(shopCartParams);
        }
    }

    /**
     * Handles taps on controls inside cart rows: item checkboxes, clearing invalid goods and the
     * spread toggle.
     */
    class CartItemChildListener implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
            // position is used as an index into cartItems. This holds because valid items are the
            // first rows of displayItems, so a checkbox click must come from that range.
            if (v.getId() == R.id.cb_selected) {
                boolean isChecked = ((CheckBox) v.findViewById(R.id.cb_selected)).isChecked();
                Logger.log("1321", " isChecked = " + isChecked);
                if (isChecked) {
                    selectedItems.put(buildKey(cartItems.get(position).getProdId(), cartItems.get(position).getSkuId()), cartItems.get(position));
                } else {
                    selectedItems.remove(buildKey(cartItems.get(position).getProdId(), cartItems.get(position).getSkuId()));
                }
                cartItems.get(position).setSelected(isChecked);
                // Keeps select-all and delete in step with the single change, then sends the new
                // selection.
                selectAllCheckBox.setChecked(selectedItems.size() == cartItems.size());
                actionTextView.setEnabled(selectedItems.size() > 0);
                syncSelection(selectedItems);
            } else if (v.getId() == R.id.iv_goods_pic) {
            } else if (v.getId() == R.id.tv_empty_all_invalid_goods) {//清空所有失效商品
                new com.lxj.xpopup.XPopup.Builder(getContext())
                        .asConfirm("清除失效商品", "是否清除购物车所有失效商品?", "取消", "确定"
                                , () -> {
                                    clearInvalidGoods();
                                }, null, false)
                        .bindLayout(R.layout.default_mall_dialog)
                        .show();
            } else if (v.getId() == R.id.tv_spread) {//展开收起
                // A tap on the final row collapses the list to the valid items plus one row, and
                // any other tap shows all rows. With 3 valid and 4 invalid items, the collapsed
                // limit is 4 and the expanded limit is 7.
                ShoppingCartActivity.this.adapter.setVisibleLimit(position == adapter.getData().size() - 1 ? cartItems.size() + 1 : displayItems.size());
                ShoppingCartActivity.this.adapter.notifyDataSetChanged();
            }
        }

        private void clearInvalidGoods() {//清空所有失效商品
            // Asks the presenter to clear the invalid goods. A failure is shown by showCartTip.
            presenter.checkoutCart();
        }
    }
}
