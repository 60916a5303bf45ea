/*
 * Shows the shopping-cart orders passed in through the shopCartOrders intent extra as one row per
 * shop, each row holding a nested vertical list of that shop's items. initView finds the views,
 * sets a vertical layout manager and sets the title. initData reads the extra and installs the
 * outer adapter only when the list is non-empty. For each order, the inner adapter merges the
 * items of all discount groups into one list and shows the shop name and item count.
 */
package com.sysato.mall.ui.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.InvoiceContract;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.core.bean.ShopCartItemDiscountsBean;
import com.sysato.mall.presenter.AddressPresenter;
import com.sysato.mall.ui.adapter.ShopCartDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends MallBaseActivity<AddressPresenter> implements InvoiceContract.View {
    protected TextView toolbarTitle;
    protected RecyclerView goodsRecyclerView;

    private List<OrderConfirmResponse.ShopCartOrdersBean> shopCartOrders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    private void initAdapter() {
        // 先做判断，购物车是否有选择的订单数据
        if (shopCartOrders == null || shopCartOrders.isEmpty()){
            return;
        }
        // 设置商品列表的 adapter
        ShopCartOrderAdapter adapter = new ShopCartOrderAdapter(R.layout.item_product_details, shopCartOrders);
        goodsRecyclerView.setAdapter(adapter);
    }

    private void initViews() {
        this.toolbarTitle = findViewById(R.id.toolbar_title);
        this.goodsRecyclerView = findViewById(R.id.rv_goods_content);
        this.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        shopCartOrders.clear();
        // The field now refers to the intent's list, which can be null when the extra is missing.
        shopCartOrders = getIntent().getParcelableArrayListExtra("shopCartOrders");
        // initialize adapter.
        initAdapter();
    }

    @Override
    protected void initView() {
        // initialize views.
        initViews();
        // set toolbar title
        toolbarTitle.setText(getString(R.string.shop_cart_product_details));
    }

    class ShopCartOrderAdapter extends BaseQuickAdapter<OrderConfirmResponse.ShopCartOrdersBean, BaseViewHolder> {

        public ShopCartOrderAdapter(int layoutResId, @Nullable List<OrderConfirmResponse.ShopCartOrdersBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderConfirmResponse.ShopCartOrdersBean item) {

            renderShopCart(helper,item);
        }

        /**
         * convert calls this each time a row is bound, so a new layout manager and inner adapter
         * are made per bind.
         */
        private void renderShopCart(BaseViewHolder helper, OrderConfirmResponse.ShopCartOrdersBean shopCartOrder){
            // 获取商品集合，设置数据
            RecyclerView contentRecyclerView = helper.getView(R.id.rv_content);
            // 设置内容列表布局管理器
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this, LinearLayoutManager.VERTICAL, false));

            // set goods items
            List shopCartItems = new ArrayList<>();
            List<ShopCartItemDiscountsBean> shopCartItemDiscounts = shopCartOrder.getShopCartItemDiscounts();
            // A null discount list gives zero items, so the header count shows 0.
            if (shopCartItemDiscounts != null){
                for (ShopCartItemDiscountsBean shopCartItemDiscountsBean : shopCartItemDiscounts) {
                    shopCartItems.addAll(shopCartItemDiscountsBean.getShopCartItems());
                }
            }
            // Example: discount groups holding 2 and 3 items give five rows, and the count text is
            // formatted with "5".
            ShopCartDetailAdapter contentAdapter = new ShopCartDetailAdapter(R.layout.item_product_details_content_details, shopCartItems);
            contentRecyclerView.setAdapter(contentAdapter);

            // 设置店铺名称
            helper.setText(R.id.tv_content_header_title, shopCartOrder.getShopName());
            // 设置商品数量
            helper.setText(R.id.tv_content_header_number, String.format(ProductDetailsActivity.this.getResources().getString(R.string.order_goods_detail_count), ""+shopCartItems.size()));
        }
    }
}
