/*
 * Shows the shopping cart for the shop id held by the presenter, with a child
 * MallCommonProductFragment of recommended goods below it. A load runs in one direction:
 * requestCart asks the presenter for cart items. showCartItems then rebuilds the valid, invalid
 * and adapter lists and the selection map. Finally syncSelectedItems hands the selected basket ids
 * back to the presenter, and showCartTotal fills in the freight, amount and settlement controls.
 * RxBus events for shop changes, cart item changes, user info and the empty state all feed into
 * the same request methods. Settlement first calls confirmCart and only opens SettlementActivity
 * from showConfirmResult.
 */
package com.sysato.mall.ui.fragment;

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
import android.text.SpannableString;
import android.text.Spanned;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.sysato.common.bus.RxBus;
import com.sysato.common.callback.PageListener;
import com.sysato.common.core.event.EmptyHolder;
import com.sysato.common.core.event.UserInfoHolder;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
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
import com.sysato.mall.core.event.ShopEntityEvent;
import com.sysato.mall.core.event.ShopingCartItemChangeEvent;
import com.sysato.mall.presenter.ShoppingCartPresenter;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.SettlementActivity;
import com.sysato.mall.ui.adapter.ShopCartAdapter;
import com.sysato.mall.ui.extra.SmoothFlyingBehavior;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path. The fragment is the presenter's View2 callback target
 * and also listens for app bar offsets, pull-to-refresh, clicks and cart changes coming from the
 * recommendation fragment.
 */
@Route(path = "/mall/shopping_cart_fragment")
public class PhoneShoppingCartFragment extends MallBaseMainFragment<ShoppingCartPresenter> implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ShopCartContract.View2, MallCommonProductFragment.CartChangeListener {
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
    private AppBarLayout appBarLayout;
    private Dialog dialog;
    protected Toolbar includedToolbar;
    protected MaskableImageView logoImage;
    protected TextView titleText;
    protected TextView actionTextView;
    protected TextView freightText;
    protected TextView freightRuleText;
    protected TextView amountText;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Holds the single request parameter created in initData. requestCart rewrites its shop id
     * from the presenter before every request.
     */
    private List<ShopCartParams> shopParamsList = new ArrayList<>();
    /**
     * The raw response list from the last showCartItems call, covering every shop in the response,
     * not only the current one.
     */
    private List<ShopCartItemResponse> goodsList = new ArrayList<>();
    private ShopCartAdapter adapter;
    /**
     * Valid items of the current shop, in response order. The child-click listener indexes this
     * list with adapter positions, so its order must match the first rows of adapterData.
     */
    private List<ShopCartItemsBean> shopCartItems = new ArrayList<>();
    private List<ShopCartItemsBean> invalidItems = new ArrayList<>();
    /**
     * The same list object given to the adapter in initData. It is cleared and refilled in place,
     * valid items first and invalid items after, so the adapter sees every change.
     */
    private List<ShopCartItemsBean> adapterData = new ArrayList<>();
    /**
     * Keyed by genShopCarItemMapKey, so two rows with the same product and sku collapse into one
     * entry. This can make the map smaller than shopCartItems.
     */
    private Map<String, ShopCartItemsBean> selectedItemsMap = new HashMap<>();
    /**
     * Set from the last total response and passed to SettlementActivity.
     */
    private double totalMoney;
    private SwipeRefreshLayout refreshLayout;
    private long shopId;
    private MallCommonProductFragment likeGoodsFragment;
    /**
     * Taken from the app bar's layout params in initView. resetScroll needs it set, so nothing may
     * call resetScroll before initView.
     */
    private SmoothFlyingBehavior behavior;

    /**
     * Joins product id and sku id with a colon. For product 12 and sku 34 it returns "12:34".
     */
    private String genShopCarItemMapKey(long prodId, long skuId) {
        return Long.toString(prodId).concat(":").concat(Long.toString(skuId));
    }

    /**
     * Passes the adapter's number to setCount unchanged and stores current count plus number as
     * the expected quantity. A row with 2 units and number 1 gives 3. showCartChange later writes
     * that expected quantity back onto the matching row.
     */
    private void updateItemCount(ShopCartItemsBean shopCartBean, int number) {
        ShopCartChangeItemParams shopCartChangeItemParams =  new ShopCartChangeItemParams.Builder().setBasketId(shopCartBean.getBasketId()).setCount(number).setProdId(shopCartBean.getProdId()).setShopId(shopCartBean.getShopId()).setSkuId(shopCartBean.getSkuId()).create();
        shopCartChangeItemParams.setCurrentGoodsNumber(shopCartBean.getProdCount() + number);

        presenter.updateShopCart(shopCartChangeItemParams);
    }

    /**
     * EMPTY takes the shop id from the presenter, resets the scroll and hides both the
     * recommendations and the cart list. Any other event takes the id from the event's entity,
     * reloads the cart when logged in, and shows and refreshes the recommendations. Both paths end
     * by requesting the cart count. requestCart reads the presenter's id, not this field.
     */
    private void handleCartState(ShopEntityEvent shopEntityEvent) throws Exception {
        if (shopEntityEvent == ShopEntityEvent.EMPTY) {
            shopId = presenter.getShopId();
            resetScroll();
            hideLikeGoods();
        } else {
            shopId = shopEntityEvent.getShopEntity().getShopId();
            resetScroll();
            if (presenter.isLoggedIn()) {
                requestCart(shopParamsList);
            }
            showLikeGoods();
            likeGoodsFragment.showOptions();
        }
        requestTotal();
    }

    /**
     * Changes raised from the main interface only refresh the count. Other changes also reset the
     * scroll and reload the cart when logged in.
     */
    private void handleCartChange(ShopingCartItemChangeEvent shopingCartItemChangeEvent) throws Exception {
        boolean isTriggeredFromMainInterface = shopingCartItemChangeEvent.isTriggeredFromMainInterface();
        if (!isTriggeredFromMainInterface) {
            resetScroll();
            if (presenter.isLoggedIn()) {
                requestCart(shopParamsList);
            }
        }
        requestTotal();
    }

    /**
     * An empty selection resets the totals locally and skips the presenter. Otherwise it collects
     * each selected basket id in map iteration order and passes them to the presenter's
     * removeCartItems.
     */
    private void syncSelectedItems(Map<String, ShopCartItemsBean> itemsBeanMap) {
        Logger.log("1321", "itemsBeanMap = " + itemsBeanMap.size());
        if (itemsBeanMap.isEmpty()) {
            resetTotals();
            return;
        }
        List<Long> selectedBasketIds = new ArrayList<>();
        Iterator iterator = itemsBeanMap.values().iterator();
        while (iterator.hasNext()) {
            ShopCartItemsBean selectedItemsBean = (ShopCartItemsBean) iterator.next();
            selectedBasketIds.add(selectedItemsBean.getBasketId());
        }
        ((ShoppingCartPresenter) presenter).removeCartItems(selectedBasketIds);
    }

    /**
     * Reacts only to the toolbar text action, which opens the delete confirmation.
     */
    private void onToolbarLogoClick(View view) {
        if (view.getId() == R.id.action_text_view) {
            showDeleteDialog();
        }
    }

    /**
     * Overwrites the first parameter's shop id with the presenter's current one on every call, so
     * a shop switch takes effect without rebuilding the list. An empty list is passed on
     * unchanged.
     */
    private void requestCart(List<ShopCartParams> paramsList) {
        if (AppUtils.isNotEmpty(paramsList)) {
            paramsList.get(0).setShopId(presenter.getShopId());
        }
        ((ShoppingCartPresenter) presenter).updateCartItems(paramsList);
    }

    /**
     * Builds the same OrderConfirmParams as the settlement click (selected basket ids, address id
     * 0, coupon flag 1) and adds the last total amount.
     */
    private void startSettlement() {
        Intent intent = new Intent(activity, SettlementActivity.class);
        OrderConfirmParams orderConfirmParams = new OrderConfirmParams();
        List<Long> selectedList = new ArrayList<>();
        Iterator iterator = selectedItemsMap.values().iterator();
        while (iterator.hasNext()) {
            ShopCartItemsBean shopCartItemsBean = (ShopCartItemsBean) iterator.next();
            selectedList.add(shopCartItemsBean.getBasketId());
        }
        orderConfirmParams.setAddrId(0L);
        orderConfirmParams.setBasketIds(selectedList);
        orderConfirmParams.setUserChangeCoupon(1);
        intent.putExtra("selected", orderConfirmParams);
        intent.putExtra("total", totalMoney);
        this.startActivity(intent);
    }

    /**
     * Runs on the dialog's positive button. If the selection size equals the number of valid
     * items, e.g. 3 of 3, it calls the presenter's loadCart. Otherwise it sends the selected ids
     * to selectCartItems.
     */
    private void deleteSelectedItems() {
        List<Long> selectedIds = new ArrayList<>(1);
        Iterator iterator = selectedItemsMap.values().iterator();
        while (iterator.hasNext()) {
            ShopCartItemsBean bean = (ShopCartItemsBean) iterator.next();
            selectedIds.add(bean.getBasketId());

        }
        // The left side counts map entries, so rows that share one product and sku count once.
        if (selectedIds.size() == shopCartItems.size()) {
            presenter.loadCart();
        } else {
            ((ShoppingCartPresenter) presenter).selectCartItems(selectedIds);
        }
    }

    /**
     * Replaces the empty layout with the list and sets the adapter's visible limit to the valid
     * item count plus one, e.g. 4 for 3 valid items.
     */
    private void showCartList() {
        shoppingCartLayout.setVisibility(View.GONE);
        cartRecyclerView.setVisibility(View.VISIBLE);
        adapter.setVisibleLimit(shopCartItems.size() + 1);
        adapter.setNewData(adapterData);
        // The delete action stays enabled only while at least one item is selected.
        actionTextView.setEnabled(selectedItemsMap.size() == 0 ? false : true);
    }

    /**
     * Does nothing when logged out, so callers may call it without checking login first.
     */
    private void requestTotal() {
        if (presenter.isLoggedIn()) {
            presenter.loadShoppingCartCount();
        }
    }

    /**
     * Returns early while a dialog is already showing, so only one can be open at a time. Each
     * other call inflates a new layout and a new CommonDialog. Both buttons route to this
     * fragment's onClick, and the dialog field must stay set because several callbacks dismiss it.
     */
    private void showDeleteDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.white_dialog_layout,null,false);
        view.findViewById(R.id.bt_negative).setOnClickListener(this);
        view.findViewById(R.id.bt_positive).setOnClickListener(this);
        view.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView titleView = view.findViewById(R.id.dialog_title);
        titleView.setText(getString(R.string.shop_cart_delete_titile));
        TextView messageView = view.findViewById(R.id.dialog_message);
        messageView.setText(getString(R.string.shop_cart_delete_message));
        // Centres the title horizontally because the icon beside it has just been hidden.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialog = new CommonDialog(activity, getResources().getDimensionPixelSize(R.dimen.dp_227), getResources().getDimensionPixelSize(R.dimen.dp_120));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Returns the footer to its zero state: free-freight text hidden, both freight lines gone,
     * amount "0" and settlement disabled.
     */
    private void resetTotals() {
        freightText.setText(String.format(getString(R.string.shopping_freight), "免运费"));
        freightText.setVisibility(View.GONE);
        freightRuleText.setVisibility(View.GONE);
        amountText.setText(String.format(getString(R.string.shopping_amount), "0"));
        settlementText.setEnabled(false);
    }

    /**
     * Commits with state loss allowed, so the call still goes through if the fragment state has
     * already been saved.
     */
    private void showLikeGoods() {
        if (likeGoodsFragment != null && likeGoodsFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().show(likeGoodsFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Also swaps the list for the empty-cart layout, so the recommendations and the empty state
     * are never shown together on this path.
     */
    private void hideLikeGoods() {
        shoppingCartLayout.setVisibility(View.VISIBLE);
        cartRecyclerView.setVisibility(View.GONE);
        if (likeGoodsFragment != null && !likeGoodsFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().hide(likeGoodsFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Resets the app bar behavior to offset 0 first. The recommendation list is scrolled to its
     * top only while that fragment is visible.
     */
    private void resetScroll() {
        behavior.setTopAndBottomOffset(0);
        if (likeGoodsFragment != null && likeGoodsFragment.isVisible()) {
            likeGoodsFragment.scrollToPosition(0);
        }
    }

    @Override
    protected void setupViews() {
        // Hides the toolbar logo; the title text set in initView is shown instead.
        logoImage.setVisibility(View.GONE);
    }

    /**
     * Sends a fresh cart request, then drops invalid items, adapter rows and the selection.
     * shopCartItems is left untouched until showCartItems clears it.
     */
    @Override
    public void dismissCartLoading() {
        requestCart(shopParamsList);
        invalidItems.clear();
        adapterData.clear();
        selectedItemsMap.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    /**
     * Pull-to-refresh works only while the app bar is fully expanded (offset 0). Any other offset
     * disables it, so the swipe does not fight the collapsing scroll. On re-enabling, a running
     * spinner is stopped.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (!refreshLayout.isEnabled()) {
                refreshLayout.setEnabled(true);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        } else {
            if (refreshLayout.isEnabled()) {
                refreshLayout.setEnabled(false);
            }
        }
    }

    /**
     * Binds every view, registers listeners, adds the recommendation child fragment and installs a
     * custom fling scroller on the app bar behavior. Footer and toolbar start in the empty-cart
     * state with settlement and delete disabled.
     */
    @Override
    protected void initView(View view) {
        messageCountIndicator = (MessageCountIndicator) view.findViewById(R.id.message_count_indicator);
        logoContainer = (FrameLayout) view.findViewById(R.id.toolbar_logo_container);
        actionButton = (Button) view.findViewById(R.id.toolbar_action_button);
        toolbarMenu = (MaskableImageView) view.findViewById(R.id.toolbar_menu);
        actionMenuView = (ActionMenuView) view.findViewById(R.id.action_menu_view);
        commonToolbar = (Toolbar) view.findViewById(R.id.common_toolbar);
        noMessageText = (TextView) view.findViewById(R.id.tv_nomessage);
        didNotSayText = (TextView) view.findViewById(R.id.tv_didnot_say);
        goShoppingText = (TextView) view.findViewById(R.id.tv_go_shopping);
        shoppingCartLayout = (LinearLayout) view.findViewById(R.id.ll_shopping_cart);
        likeGoodsContainer = (FrameLayout) view.findViewById(R.id.fl_like_goods);
        selectAllCheckBox = (CheckBox) view.findViewById(R.id.spc_cb_all);
        settlementText = (TextView) view.findViewById(R.id.tv_settlement);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appBarLayout);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator);
        includedToolbar = (Toolbar) view.findViewById(R.id.include);
        logoImage = (MaskableImageView) view.findViewById(R.id.toolbar_logo);
        titleText = (TextView) view.findViewById(R.id.toolbar_title);
        actionTextView = (TextView) view.findViewById(R.id.action_text_view);
        freightText = (TextView) view.findViewById(R.id.tv_freight);
        freightRuleText = (TextView) view.findViewById(R.id.tv_freight_rule);
        amountText = (TextView) view.findViewById(R.id.tv_amount);
        cartRecyclerView = (RecyclerView) view.findViewById(R.id.rv_shopping_cart);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.main_green),
                getResources().getColor(R.color.colorOrange),
                getResources().getColor(R.color.mainColor));
        goShoppingText.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        selectAllCheckBox.setOnClickListener(this);
        actionTextView.setOnClickListener((View v) -> onToolbarLogoClick(v));
        settlementText.setOnClickListener(this);
        settlementText.setEnabled(false);
        appBarLayout.addOnOffsetChangedListener(this);
        // Option value 3 is passed to the recommendation fragment through its arguments. The
        // listener is attached after the commit call.
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        likeGoodsFragment = new MallCommonProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_option", 3);
        likeGoodsFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fl_like_goods, likeGoodsFragment).commit();
        likeGoodsFragment.setListener(this);
        shoppingCartLayout.setVisibility(View.VISIBLE);
        cartRecyclerView.setVisibility(View.GONE);
        actionTextView.setEnabled(false);
        freightText.setText(String.format(getString(R.string.shopping_freight), "免运费"));
        freightText.setVisibility(View.GONE);
        amountText.setText(String.format(getString(R.string.shopping_amount), "0"));
        // This cast requires the AppBarLayout's layout params to carry a SmoothFlyingBehavior.
        behavior = (SmoothFlyingBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        behavior.setOffsetListener(new SmoothFlyingBehavior.FlingOffsetListener() {
            // Returns the gap between the coordinator's bottom and the bottom edge of the
            // recommendation container.
            @Override
            public float getOffset() {
                return coordinatorLayout.getHeight() - (likeGoodsContainer.getY() + likeGoodsContainer.getHeight());
            }

            // True while any part of the app bar is still below the coordinator's top.
            @Override
            public boolean isAtTop() {
                return appBarLayout.getBottom() > 0;
            }
        });
        // Swap the behavior's scroller so a fling never scrolls past the recommended goods
        try {
            Field field = behavior.getScrollerField();
            field.setAccessible(true);
            OverScroller overScroller = new OverScroller(activity) {
                // Clamps the lowest fling target to minus (app bar height minus coordinator height
                // plus container height). With heights of 3000, 1800 and 1000 that is -2200. With
                // 500, 1800 and 1000 the value would be +300, so 0 is used instead.
                @Override
                public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
                    int maxOveryScroll = -(appBarLayout.getHeight() - coordinatorLayout.getHeight() + likeGoodsContainer.getHeight());
                    super.fling(startX, startY, velocityX, velocityY, minX, maxX, maxOveryScroll > 0 ? 0 : maxOveryScroll, maxY);
                }
            };
            field.set(behavior, overScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        titleText.setText("购物车");
        actionTextView.setVisibility(View.VISIBLE);
        actionTextView.setText("删除");
    }

    /**
     * Hides the loading shown by the settlement click. If the first shop order has a non-empty
     * over-limit discount list, its warning is shown as a toast and settlement is not opened.
     */
    @Override
    public void showConfirmResult(OrderConfirmResponse response) {
        hideLoading();
        if (AppUtils.isNotEmpty(response.getShopCartOrders()) && AppUtils.isNotEmpty(response.getShopCartOrders().get(0).getDiscountProdOverLimitDtoList())) {
            showToast(response.getShopCartOrders().get(0).getWarningMsg());
        } else {
            startSettlement();
        }
    }

    /**
     * Updates every valid row whose product and sku match the change, then resends the selection.
     */
    @Override
    public void showCartChange(ShopCartChangeItemParams params) {
        if (shopCartItems != null && !shopCartItems.isEmpty()) {
            for (ShopCartItemsBean bean : shopCartItems) {
                if (genShopCarItemMapKey(bean.getProdId(), bean.getSkuId()).equals(genShopCarItemMapKey(params.getProdId(), params.getSkuId()))) {
                    Logger.log("1321",  " number = " +params.getCurrentGoodsNumber() );
                    if (bean.getProdCount() < params.getCurrentGoodsNumber()){
                        // A toast appears only when the quantity grows to exactly one over the
                        // purchase limit and there is no product entity with a positive today
                        // price. For example, limit 5 and count 5 plus 1 gives 6, which equals 5 +
                        // 1.
                        if (params.getCurrentGoodsNumber() == bean.getPurchaseLimit()+1 && !(params.getProductInfoEntity()!=null && params.getProductInfoEntity()!=null &&params.getProductInfoEntity().getTodayPrice()>0)){
                            showToast(String.format(getString(R.string.purchase_limit_prompt),bean.getPurchaseLimit(),bean.getPurchaseLimit()));
                        }
                    }
                    bean.setProdCount(params.getCurrentGoodsNumber());
                    // Payload 1 asks the adapter for a partial rebind of that row.
                    adapter.notifyItemChanged(shopCartItems.indexOf(bean), 1);
                }
            }
        }
        syncSelectedItems(selectedItemsMap);
    }

    /**
     * Fills the freight line, the rule line, the settlement state and the amount from the total
     * response.
     */
    @Override
    public void showCartTotal(ShopCartTotalResponse response) {
        if (response.getFreightFreePriceDifference() > 0) {
            String message = String.format("还差%1$s元免运费,当前运费为%2$s元", response.getFreightFreePriceDifference(), response.getFreightPriceDifference());
            SpannableString spannableString = new SpannableString(message);
            // Colours the first amount: from just after the first "差" up to the first "元". The
            // second span runs from just after "为" to the last "元".
            int start = message.indexOf("差") + 1;
            int end = message.indexOf("元");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9100")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int start2 = message.indexOf("为") + 1;
            int end2 = message.lastIndexOf("元");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9100")), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            freightRuleText.setVisibility(View.VISIBLE);
            freightRuleText.setText(spannableString);
            freightText.setVisibility(View.GONE);
        } else {
            freightRuleText.setVisibility(View.GONE);
            freightText.setVisibility(View.VISIBLE);
            freightText.setText(String.format(getString(R.string.shopping_freight), "免运费"));
        }
        // When a minimum-order gap exists, this message replaces any freight rule text set above.
        if (response.getDeliveryPriceDifference() > 0) {
            String message = String.format("还差%1$s元起送", response.getDeliveryPriceDifference());
            SpannableString spannableString = new SpannableString(message);
            int start = message.indexOf("差") + 1;
            int end = message.indexOf("元");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9100")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            freightRuleText.setVisibility(View.VISIBLE);
            freightRuleText.setText(spannableString);
        }
        // Settlement is enabled only when the minimum-order gap is exactly 0 and the count is
        // positive. A gap of 0 with a count of 0 keeps it disabled.
        settlementText.setEnabled(response.getDeliveryPriceDifference() == 0 && response.getCount() > 0);
        totalMoney = response.getTotalMoney();
        amountText.setText(String.format(getString(R.string.shopping_amount), totalMoney + ""));
    }

    @Override
    public void showCartError(Throwable error) {
        // Stops the refresh spinner so a failed load does not leave it spinning.
        refreshLayout.setRefreshing(false);
        Logger.log("1321", " getShopCartInfoFail throwable " + error);
    }

    /**
     * Seeds the one request parameter, wires the adapter and RxBus subscriptions, chooses the
     * initial recommendation visibility from the shop id, and loads the cart when logged in.
     */
    @Override
    protected void initData() {
        ShopCartParams params = new ShopCartParams();
        params.setShopId(presenter.getShopId());
        shopParamsList.add(params);
        // The adapter shares adapterData, so later in-place changes to that list reach it
        // directly.
        adapter = new ShopCartAdapter(adapterData);
        adapter.setOnItemChangedListener((ShopCartItemsBean itemsBean, int count) -> updateItemCount(itemsBean, count));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, int position) {
                ShopCartItemsBean shopCartItemsBean = (ShopCartItemsBean) adapter.getData().get(position);
                // Only rows with invalidType 0 open product details. Taps on other rows are
                // ignored.
                if (shopCartItemsBean.getInvalidType() == 0) {
                    ProductInfoEntity entity = new ProductInfoEntity();
                    entity.setProdId(shopCartItemsBean.getProdId());
                    Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product_info", entity);
                    bundle.putInt("product_info_type_key", 0);
                    intent.putExtras(bundle);
                    // Single-top keeps an already top-most detail activity from being stacked
                    // again.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new CartItemChildClickListener());
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        cartRecyclerView.setAdapter(adapter);
        // Each subscription is added to the presenter's disposables, so its lifetime follows the
        // presenter's.
        presenter.addDisposable(RxBus.getInstance().toObservable(ShopEntityEvent.class).subscribe((ShopEntityEvent shopEntityEvent) -> handleCartState(shopEntityEvent)));
        presenter.addDisposable(RxBus.getInstance().toObservable(ShopingCartItemChangeEvent.class).subscribe((ShopingCartItemChangeEvent shopingCartItemChangeEvent) -> handleCartChange(shopingCartItemChangeEvent)));
        shopId = presenter.getShopId();
        // A shop id above 0 shows the recommendations. 0 or below hides them and shows the
        // empty-cart layout.
        if (shopId > 0) {
            showLikeGoods();
        } else {
            hideLikeGoods();
        }
        if (presenter.isLoggedIn()) {
            requestCart(shopParamsList);
        }
        presenter.addDisposable(RxBus.getInstance().toObservable(UserInfoHolder.class).subscribeWith(new io.reactivex.observers.DisposableObserver<UserInfoHolder>() {
            @Override
            public void onNext(UserInfoHolder userInfoHolder) {
                // A user info change reloads the cart and the count without checking login, unlike
                // initData.
                resetScroll();
                requestCart(shopParamsList);
                requestTotal();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
        presenter.addDisposable(RxBus.getInstance().toObservable(EmptyHolder.class).subscribeWith(new io.reactivex.observers.DisposableObserver<EmptyHolder>() {

            @Override
            public void onNext(EmptyHolder emptyHolder) {
                // Puts the screen into the empty-cart state without touching the local lists, then
                // reports status 0 to the host.
                resetScroll();
                selectAllCheckBox.setChecked(false);
                actionTextView.setEnabled(false);
                shoppingCartLayout.setVisibility(View.VISIBLE);
                cartRecyclerView.setVisibility(View.GONE);
                resetTotals();
                showStatusCode(0);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void onCartChanged(ShopCartChangeItemParams changeItemParams) {
    }

    @Override
    public void showRemoveError(Throwable error) {
        Logger.log("1321", " getTotalPayFail throwable " + error.getMessage());
    }

    /**
     * Rebuilds all local lists and the selection from the response, so each load starts from
     * scratch.
     */
    @Override
    public void showCartItems(List<ShopCartItemResponse> list) {
        refreshLayout.setRefreshing(false);
        goodsList = list;
        Logger.log("cartlog", " goodsList " + goodsList.size());
        adapterData.clear();
        shopCartItems.clear();
        invalidItems.clear();
        selectedItemsMap.clear();
        // An empty response puts the screen in the empty state. Only a non-null, empty list takes
        // this path.
        if (goodsList != null && goodsList.isEmpty()) {
            selectAllCheckBox.setChecked(false);
            actionTextView.setEnabled(false);
            shoppingCartLayout.setVisibility(View.VISIBLE);
            cartRecyclerView.setVisibility(View.GONE);
            resetTotals();
            return;
        }
        List<ShopCartItemDiscountsBean> itemDiscountsBeanList = new ArrayList<>();
        int size = goodsList.size();
        for (int i = 0; i < size; i++) {
            // Keeps the discount groups of the response entry whose shop id matches the
            // presenter's. If several match, the last one wins.
            if (goodsList.get(i).getShopId() == presenter.getShopId()) {
                itemDiscountsBeanList = goodsList.get(i).getShopCartItemDiscounts();
            }
        }
        if (itemDiscountsBeanList != null && !itemDiscountsBeanList.isEmpty()) {
            int itemDiscountsBeanCount = itemDiscountsBeanList.size();
            for (int i = 0; i < itemDiscountsBeanCount; i++) {
                shopCartItems.addAll(itemDiscountsBeanList.get(i).getShopCartItems());
                if (AppUtils.isNotEmpty(itemDiscountsBeanList.get(i).getShopCartInvalidItems())) {
                    invalidItems.addAll(itemDiscountsBeanList.get(i).getShopCartInvalidItems());
                }
            }
            Iterator iterator = shopCartItems.iterator();
            while (iterator.hasNext()) {
                ShopCartItemsBean shopCartItemsBean = (ShopCartItemsBean) iterator.next();
                // Every valid item is marked selected on load, so a fresh load always starts fully
                // selected.
                shopCartItemsBean.setSelected(true);
                if (shopCartItemsBean.isSelected()) {
                    selectedItemsMap.put(genShopCarItemMapKey(shopCartItemsBean.getProdId(), shopCartItemsBean.getSkuId()), shopCartItemsBean);
                }
            }
            if (AppUtils.isNotEmpty(shopCartItems)) {
                adapterData.addAll(shopCartItems);
            }
            if (AppUtils.isNotEmpty(invalidItems)) {
                adapterData.addAll(invalidItems);
            }
            Logger.log("1321", selectedItemsMap.size() + "  " + shopCartItems.size());
            // Select-all is checked only when the map size equals the item count. Duplicate
            // product and sku pairs make it false even though every row is selected.
            selectAllCheckBox.setChecked((selectedItemsMap.size() == shopCartItems.size()));
            actionTextView.setEnabled((selectedItemsMap.size() > 0) ? true : false);
            showCartList();
            // Sends the full selection to the presenter right after the list is shown.
            syncSelectedItems(selectedItemsMap);
        } else {
            selectAllCheckBox.setChecked(false);
            actionTextView.setEnabled(false);
            shoppingCartLayout.setVisibility(View.VISIBLE);
            cartRecyclerView.setVisibility(View.GONE);
            resetTotals();
        }
    }

    /**
     * Requires the host activity to implement PageListener, otherwise this cast fails.
     */
    @Override
    public void showStatusCode(int statusCode) {
        ((PageListener) activity).onPageSelected(statusCode);
    }

    @Override
    public void showSelectError(Throwable error) {

    }

    /**
     * Issues a new cart request, removes the selected items from the local list, clears the
     * selection and closes the delete dialog. The dialog must exist at this point.
     */
    @Override
    public void showSelectedIds(List<Long> idList) {
        requestCart(shopParamsList);
        Iterator iterator = selectedItemsMap.values().iterator();
        while (iterator.hasNext()) {
            ShopCartItemsBean shopCartItemsBean = (ShopCartItemsBean) iterator.next();
            shopCartItems.remove(shopCartItemsBean);
        }
        selectedItemsMap.clear();
        dialog.dismiss();
    }

    /**
     * Same as above but clears adapter rows instead of removing items one by one. It also relies
     * on the delete dialog having been created.
     */
    @Override
    public void showEmptyCart() {
        requestCart(shopParamsList);
        adapterData.clear();
        selectedItemsMap.clear();
        dialog.dismiss();
    }

    @Override
    public void showCheckoutError(Throwable error) {
        dialog.dismiss();
    }

    @Override
    public void showTotalError(Throwable error) {
        // Hides the loading shown by the settlement click and shows the error text, or a default
        // confirmation failure message.
        hideLoading();
        showToast(AppUtils.getErrorMessage(error, "确认订单失败,请重试"));
    }

    @Override
    protected boolean isDataLoaded() {
        // Always reports loaded, so the base class is never told to wait for data.
        return true;
    }

    @Override
    public void showHint(String hint) {
        super.showHint(hint);
        showToast(hint);
        Logger.log("1321", " shopCartChangeItemFail error " + hint);
    }

    @Override
    protected void loadLazyData() {
        // Only the count is requested here; the cart itself is requested in initData.
        if (presenter.isLoggedIn()) {
            requestTotal();
        }
    }

    @Override
    public void showCartTip(String message) {
        Logger.log("cartlog", " errorMsg = " + message);
        // Shows a fixed clear-failure toast whatever message arrives; the message only goes to the
        // log.
        showToast("清除失败");
    }

    @Override
    public void onCartError(String errorMsg) {

    }


    /**
     * One listener for the settlement text, the go-shopping link, the dialog buttons and the
     * select-all box. The checks are separate if chains, so each view is tested against every
     * group.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_settlement) {
            // Settlement builds the confirm parameters from the current selection and waits for
            // showConfirmResult before opening anything.
            OrderConfirmParams orderConfirmParams = new OrderConfirmParams();
            List<Long> selectedList = new ArrayList<>();
            Iterator iterator = selectedItemsMap.values().iterator();
            while (iterator.hasNext()) {
                ShopCartItemsBean shopCartItemsBean = (ShopCartItemsBean) iterator.next();
                selectedList.add(shopCartItemsBean.getBasketId());
            }
            orderConfirmParams.setAddrId(0L);
            orderConfirmParams.setBasketIds(selectedList);
            orderConfirmParams.setUserChangeCoupon(1);
            showLoading();
            presenter.confirmCart(orderConfirmParams);
        } else if (view.getId() == R.id.action_text_view) {

        } else if (view.getId() == R.id.tv_go_shopping) {
            // Navigates to the main route with the store flag set.
            ARouter.getInstance().build("/app/main").withBoolean("store", true).navigation();
        }
        if (view.getId() == R.id.bt_negative) {
            dialog.dismiss();
        } else if (view.getId() == R.id.bt_positive) {
            deleteSelectedItems();
        }
        // Select-all does nothing when there are no valid items. Otherwise it applies the box's
        // new state to every valid row and the selection map, then resends the selection.
        if (view.getId() == R.id.spc_cb_all) {
            if (shopCartItems.isEmpty()) {
                return;
            }
            // The clicked view is the select-all box itself, so this lookup returns that box.
            boolean isChecked = ((CheckBox) view.findViewById(R.id.spc_cb_all)).isChecked();
            for (int i = 0; i < shopCartItems.size(); i++) {
                shopCartItems.get(i).setSelected(isChecked);
                if (isChecked) {
                    selectedItemsMap.put(genShopCarItemMapKey(shopCartItems.get(i).getProdId(), shopCartItems.get(i).getSkuId()), shopCartItems.get(i));
                } else {
                    selectedItemsMap.remove(genShopCarItemMapKey(shopCartItems.get(i).getProdId(), shopCartItems.get(i).getSkuId()));
                }
            }
            actionTextView.setEnabled(isChecked);
            adapter.notifyDataSetChanged();
            syncSelectedItems(selectedItemsMap);
        }
    }

    /**
     * Reloads the cart, the recommendations and the count together.
     */
    @Override
    public void onRefresh() {
        requestCart(shopParamsList);
        likeGoodsFragment.showOptions();
        requestTotal();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Handles per-row controls in the cart list: the selection box, clearing invalid goods and the
     * expand row.
     */
    class CartItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Logger.log("1321", " view.getId() = " + view.getId() + " " + R.id.cb_selected + " " + position);
            if (view.getId() == R.id.cb_selected) {
                boolean isChecked = ((CheckBox) view.findViewById(R.id.cb_selected)).isChecked();
                Logger.log("1321", " isChecked = " + isChecked);
                if (isChecked) {
                    // The adapter position indexes shopCartItems directly. This works only because
                    // valid items occupy the first adapter rows in the same order.
                    selectedItemsMap.put(genShopCarItemMapKey(shopCartItems.get(position).getProdId(), shopCartItems.get(position).getSkuId()), shopCartItems.get(position));
                } else {
                    selectedItemsMap.remove(genShopCarItemMapKey(shopCartItems.get(position).getProdId(), shopCartItems.get(position).getSkuId()));

                }

                 shopCartItems.get(position).setSelected(isChecked);
                // Select-all follows the selection: checked only when the map holds as many
                // entries as there are valid items.
                PhoneShoppingCartFragment.this.selectAllCheckBox.setChecked((PhoneShoppingCartFragment.this.selectedItemsMap.size() == PhoneShoppingCartFragment.this.shopCartItems.size()));
                actionTextView.setEnabled((selectedItemsMap.size() > 0) ? true : false);
                syncSelectedItems(selectedItemsMap);
            } else if (view.getId() == R.id.iv_goods_pic) {

            } else if (view.getId() == R.id.tv_empty_all_invalid_goods) {
                // Clearing invalid goods runs only after the user confirms in the popup;
                // cancelling does nothing.
                new XPopup.Builder(getContext())
                        .asConfirm("清除失效商品", "是否清除购物车所有失效商品?", "取消", "确定", () -> {
                            clearInvalidItems();
                        }, null, false)
                        .bindLayout(R.layout.default_mall_dialog).show();
            } else if (view.getId() == R.id.tv_spread) {
                // A tap on the last row sets the limit to valid items plus one; any other row sets
                // it to all rows. With 3 valid and 4 invalid items, position 6 gives 4 and other
                // positions give 7.
                PhoneShoppingCartFragment.this.adapter.setVisibleLimit(position == adapter.getData().size() - 1 ? shopCartItems.size() + 1 : adapterData.size());
                PhoneShoppingCartFragment.this.adapter.notifyDataSetChanged();
            }
        }

        /**
         * Called from the popup's confirm action, and forwards to the presenter's checkoutCart.
         */
        private void clearInvalidItems() {
            ((ShoppingCartPresenter) presenter).checkoutCart();
        }
    }
}
