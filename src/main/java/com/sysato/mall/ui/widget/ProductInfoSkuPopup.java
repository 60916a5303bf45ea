/*
 * Shows a product's SKUs in a four-column grid, with a header for the chosen SKU (image, title,
 * price, name), a quantity counter and an optional add-to-cart button. The constructor only stores
 * the product and its SKU list. The popup library calls onCreate, and initViews then binds the
 * views, wires the counter and grid, and shows the first SKU already marked checked. Tapping a SKU
 * moves the checked flag to it, reports it to SkuSelectListener and rebinds the header. Counter
 * changes are checked against stock, and against the seckill limit when popupType is 2, before
 * they are applied and reported.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.sysato.common.ui.widget.GoodsCounterView;
import com.sysato.common.util.AppUtils;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductInfoEntity.Sku;

import java.util.List;

public class ProductInfoSkuPopup extends PartShadowPopupView implements View.OnClickListener {

    public interface SkuSelectListener {
        void onSkuSelected(ProductInfoEntity.Sku sku);

        void onNumberChanged(int number);
    }

    public interface ToCartListener {
        void onAddToCart();
    }

    private Context context;
    protected ImageView closeButton;

    protected ImageView productImage;

    protected TextView titleView;

    protected TextView priceView;

    protected TextView skuNameView;

    protected RecyclerView skuRecyclerView;

    protected GoodsCounterView counterView;

    protected Button addToCartButton;

    private List<Sku> skuList;

    private ProductInfoEntity product;

    private SkuSelectListener skuSelectListener;

    /**
     * Set only by setToCartListener and read once in initViews, so the listener must be set before
     * the popup is created or the button stays hidden.
     */
    private boolean showCartButton;

    /**
     * A value of 2 selects seckill price, seckill stock and the seckill purchase limit; any other
     * value uses the today or regular price and normal stock.
     */
    private int popupType;

    private ToCartListener toCartListener;

    /**
     * Set from the first SKU initially checked, or by a grid tap. The counter listener reads it,
     * so a checked SKU must exist before the counter is used.
     */
    private ProductInfoEntity.Sku selectedSku;

    public ProductInfoSkuPopup(@NonNull Context context, @NonNull ProductInfoEntity product,
        @NonNull int popupType) {
        super(context);
        this.context = context;
        this.product = product;
        this.skuList = product.getSkuList();
        this.popupType = popupType;
    }

    /**
     * Refreshes the header for one SKU. The price template gets the price plus the part of
     * properties before the first ':' (e.g. "Color:Red" gives "Color"). The button text reflects
     * whether stocks is above zero.
     */
    private void bindSku(ProductInfoEntity.Sku sku) {
        // A today price above zero replaces the regular price outside seckill mode; e.g.
        // todayPrice 0 and price 59.9 shows 59.9, while todayPrice 49.9 shows 49.9.
        boolean hasToday = sku.getTodayPrice() > 0;
        String image = sku.getPic();
        // An empty SKU picture falls back to the product's main picture.
        image = TextUtils.isEmpty(image) ? product.getPic() : image;
        Glide.with(context).load(image).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_loading)).into(productImage);
        titleView.setText(product.getProdName());
        if (popupType == 2) {
            priceView.setText(String.format(getResources().getString(R.string.product_info_new_price),
                (sku.getSeckillPrice()) + "", sku.getProperties().split(":")[0]));
        } else {
            priceView.setText(String.format(getResources().getString(R.string.product_info_new_price),
                ((hasToday ? sku.getTodayPrice() : sku.getPrice()) + ""),
                sku.getProperties().split(":")[0]));
        }
        skuNameView.setText(String
            .format(getResources().getString(R.string.product_info_sku_child_item),
                sku.getSkuName()));
        if (addToCartButton != null) {
            addToCartButton.setText(sku.getStocks() > 0 ? "加入购物车" : "库存不足");
        }
    }

    private void initViews() {
        closeButton = findViewById(R.id.ib_close);
        productImage = findViewById(R.id.iv_product);
        titleView = findViewById(R.id.tv_title);
        priceView = findViewById(R.id.tv_price);
        skuNameView = findViewById(R.id.tv_product_select_sku);
        skuRecyclerView = findViewById(R.id.rv_product_sku);
        counterView = findViewById(R.id.gv_count);
        addToCartButton = findViewById(R.id.bt_add_shopping_cart);
        closeButton.setOnClickListener(this);
        addToCartButton.setOnClickListener(this);
        addToCartButton.setVisibility(showCartButton ? VISIBLE : GONE);
        // count is the delta from the counter: -1 always passes, while any other delta is rejected
        // once the current number has reached the limit. E.g. with maxNum 3 and the number at 3,
        // +1 shows a toast and changes nothing, but -1 gives 2.
        counterView.setOnGoodsChangedListener(new GoodsCounterView.OnGoodsChangedListener() {
            @Override
            public void goodsNumberChanged(GoodsCounterView goodsCounterView, int count) {
                // In seckill mode the per-user limit is checked before seckill stock, so the limit
                // toast wins when both are reached.
                if (popupType == 2) {
                    if (product.getSeckill().getMaxNum() <= counterView.getGoodsNumber()
                        && count != -1) {
                        AppUtils.showToast(context, "超过限购数量");
                        return;
                    } else if (selectedSku.getSeckillStocks() <= counterView.getGoodsNumber()
                        && count != -1) {
                        AppUtils.showToast(context, "库存不足");
                        return;
                    }
                } else {
                    if (selectedSku.getStocks() <= counterView.getGoodsNumber()
                        && count != -1) {
                        AppUtils.showToast(context, "库存不足");
                        return;
                    }
                }
                // The delta is applied here and the new total is reported; skuSelectListener must
                // be set by then.
                counterView.setGoodsNumber(counterView.getGoodsNumber() + count);
                skuSelectListener.onNumberChanged(counterView.getGoodsNumber());
            }
        });
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 22 px gap below each grid cell.
                outRect.bottom = 22;
            }
        };
        skuRecyclerView.addItemDecoration(itemDecoration);
        // Four columns; getMaxHeight also divides by 4, so both must change together.
        skuRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        SkuAdapter skuAdapter = new SkuAdapter(R.layout.product_info_sku_item, skuList);
        skuRecyclerView.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every checked flag in the adapter data is cleared before the
                // tapped item is checked.
                for (Sku item : (List<Sku>) adapter.getData()) {
                    if (item.isChecked()) {
                        item.setChecked(false);
                    }
                }
                Sku sku = (Sku) adapter.getItem(position);
                sku.setChecked(true);
                // A full refresh redraws both the old and the new item, so their backgrounds swap.
                adapter.notifyDataSetChanged();
                skuSelectListener.onSkuSelected(sku);
                bindSku(sku);
                selectedSku = sku;
            }
        });

        // Only the first checked SKU is shown. If none is checked, the header keeps its layout
        // defaults and selectedSku stays null.
        for (Sku sku : skuList) {
            if (sku.isChecked()) {
                bindSku(sku);
                selectedSku = sku;
                if (addToCartButton != null) {
                    addToCartButton.setText(sku.getStocks() > 0 ? "加入购物车" : "库存不足");
                }
                break;
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.product_info_sku_pop;
    }

    @Override
    protected int getMaxHeight() {
        // Rows beyond the first, capped at 7, each add 5% of window height to a 50% base. E.g. 9
        // SKUs: 9/4=2, so 60%. 8 SKUs: 2-1=1, so 55%. 0 SKUs: -1, so 45%. 40 SKUs: 9 capped to 7,
        // so 85%.
        int line = skuList.size() / 4;
        if (skuList.size() % 4 == 0) {
            line -= 1;
        }
        if (line > 7) {
            line = 7;
        }
        return (int) (XPopupUtils.getWindowHeight(getContext()) * (line * 0.05F + 0.5F));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The add-to-cart case has no break, so it notifies the listener and then falls into
        // dismiss like the close button.
        switch (v.getId()) {
            case R.id.bt_add_shopping_cart:
                toCartListener.onAddToCart();
                // 加入购物车后继续执行关闭
            case R.id.ib_close:
                dismiss();
                break;
        }
    }

    public void setSkuSelectListener(SkuSelectListener skuSelectListener) {
        this.skuSelectListener = skuSelectListener;
    }

    public void setToCartListener(ToCartListener toCartListener) {
        this.toCartListener = toCartListener;
        showCartButton = true;
    }

    /**
     * Raw adapter: convert casts each item to Sku. convertSku shows the name and picks the
     * selected or normal background from isChecked.
     */
    class SkuAdapter extends BaseQuickAdapter {

        public SkuAdapter(int layoutResId, @Nullable List<Sku> data) {
            super(layoutResId, data);
        }

        protected void convertSku(BaseViewHolder helper, Sku item) {
            helper.setText(R.id.tv_product_info_sku, item.getSkuName());
            helper.setBackgroundRes(R.id.tv_product_info_sku,
                item.isChecked() ? R.drawable.product_info_sku_item_select_bg
                    : R.drawable.product_info_sku_item_bg);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertSku(helper, (Sku) item);
        }
    }
}
