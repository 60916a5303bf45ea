/*
 * A bottom sheet that lets the user pick one SKU of a product from a four-column grid, set a
 * quantity and optionally add it to the cart. The SKU list comes from the product passed to the
 * constructor. The grid's checked flags, selectedSku and the header views stay in step: each pick
 * re-renders the header and is reported through SkuSelectListener. Quantity changes are checked
 * against stock, or against seckill stock and purchase limit when mode is 2. toCartEnabled is read
 * only once views are built, so setToCartListener must be called before the popup is shown for the
 * add-to-cart button to appear.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.sysato.common.ui.widget.GoodsCounterView;
import com.sysato.common.util.AppUtils;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductInfoEntity.Sku;

import java.util.List;

public class ProductInfoSkuBottomPopup extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private List<Sku> skuList;
    private ProductInfoEntity productInfo;
    protected ImageView closeButton;
    protected ImageView productImage;
    protected TextView titleText;
    protected TextView priceText;
    protected TextView selectedSkuText;
    protected RecyclerView skuRecycler;
    protected GoodsCounterView goodsCounter;
    protected Button addToCartButton;
    /**
     * Pricing and stock-check switch; the value 2 selects the seckill branch in showSku and the
     * quantity listener.
     */
    private int mode;
    /**
     * The SKU the quantity checks run against; set only by the first pre-checked SKU or a grid
     * click.
     */
    private Sku selectedSku;
    /**
     * Becomes true only through setToCartListener and is read once in initViews to show or hide
     * the add-to-cart button.
     */
    private boolean toCartEnabled;

    public interface ToCartListener {
        void onAddToCart();
    }

    public ProductInfoSkuBottomPopup(@NonNull Context context, @NonNull ProductInfoEntity productInfo, @NonNull int mode) {
        super(context);
        this.context = context;
        this.productInfo = productInfo;
        skuList = productInfo.getSkuList();
        this.mode = mode;
    }

    public interface SkuSelectListener {
        void onSkuSelected(Sku sku);
        void onCountChanged(int count);
    }

    @Override
    protected int getMaxHeight() {
        // skuSize is one less than the number of grid rows: 9 SKUs gives 9/4 = 2 with a remainder,
        // so 2 and a height factor of 0.60; 8 SKUs gives 2, minus 1 for the exact fit, so 0.55.
        int skuSize = skuList.size() / 4;
        if (skuList.size() % 4 == 0) {
            skuSize--;
        }
        // Capping at 7 limits the sheet to 85% of the window height; with no SKUs skuSize is -1
        // and the factor drops to 0.45.
        if (skuSize > 7) skuSize = 7;
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowHeight(getContext()) * (0.50f + skuSize * 0.05f));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.product_info_sku_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views exist only after the base class inflates the layout in onCreate, so all binding
        // waits until here.
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void showSku(Sku sku) {
        // A positive today price counts as a promotion and replaces the regular price in the
        // non-seckill branch.
        boolean isPromotion = sku.getTodayPrice() > 0;
        String skuTitle = productInfo.getProdName();
        String skuPic = sku.getPic();
        // Falls back to the product's main picture when the SKU has none.
        if (TextUtils.isEmpty(skuPic)) skuPic = productInfo.getPic();
        Glide.with(context).load(skuPic)
                .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_loading)).into(productImage);
        titleText.setText(skuTitle);
        // mode 2 shows the seckill price
        if (mode == 2) {
            // The second format argument is the part of the SKU properties before the first colon.
            priceText.setText(String.format(getResources().getString(R.string.product_info_new_price),
                    sku.getSeckillPrice() + "", sku.getProperties().split(":")[0]));
        } else {
            priceText.setText(String.format(getResources().getString(R.string.product_info_new_price),
                    (isPromotion ? sku.getTodayPrice() : sku.getPrice()) + "", sku.getProperties().split(":")[0]));
        }
        selectedSkuText.setText(String.format(getResources().getString(R.string.product_info_sku_child_item),
                sku.getSkuName()));
        if (addToCartButton != null) {
            // The button text reflects the SKU's regular stock, in every mode.
            addToCartButton.setText(sku.getStocks() > 0 ? "加入购物车" : "库存不足");
        }
    }

    private void initViews() {
        closeButton = findViewById(R.id.ib_close);
        productImage = findViewById(R.id.iv_product);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        selectedSkuText = findViewById(R.id.tv_product_select_sku);
        skuRecycler = findViewById(R.id.rv_product_sku);
        goodsCounter = findViewById(R.id.gv_count);
        addToCartButton = findViewById(R.id.bt_add_shopping_cart);

        closeButton.setOnClickListener(this);
        addToCartButton.setOnClickListener(this);
        // Hidden unless a ToCartListener was set before onCreate ran.
        addToCartButton.setVisibility(toCartEnabled ? View.VISIBLE : View.GONE);

        goodsCounter.setOnGoodsChangedListener(new GoodsCounterView.OnGoodsChangedListener() {
            @Override
            public void goodsNumberChanged(GoodsCounterView view, int changeNumber) {
                if (mode == 2) {
                    // Decrements (changeNumber of -1) always pass; an increment is refused when
                    // the current count already reaches the limit, e.g. maxNum 3 with a count of 3
                    // shows a toast and leaves the count at 3.
                    if (productInfo.getSeckill().getMaxNum() <= goodsCounter.getGoodsNumber()
                            && changeNumber != -1) {
                        AppUtils.showToast(context, "超过限购数量");
                        return;
                    }
                    if (selectedSku.getSeckillStocks() <= goodsCounter.getGoodsNumber()
                            && changeNumber != -1) {
                        AppUtils.showToast(context, "库存不足");
                        return;
                    }
                } else {
                    if (selectedSku.getStocks() <= goodsCounter.getGoodsNumber() && changeNumber != -1) {
                        AppUtils.showToast(context, "库存不足");
                        return;
                    }
                }
                // The listener applies the change itself, so a refused step returns before the
                // counter or the SkuSelectListener is touched.
                goodsCounter.setGoodsNumber(goodsCounter.getGoodsNumber() + changeNumber);
                skuSelectListener.onCountChanged(goodsCounter.getGoodsNumber());
            }
        });

        RecyclerView.ItemDecoration itemDecor = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 22 pixels below each grid cell to space the rows.
                outRect.bottom = 22;
            }
        };
        skuRecycler.addItemDecoration(itemDecor);
        skuRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        SkuAdapter skuAdapter = new SkuAdapter(R.layout.product_info_sku_item, skuList);
        skuRecycler.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks every SKU first so that only one stays checked; notifyDataSetChanged
                // then rebinds all cells so bindSkuItem swaps their backgrounds.
                List<Sku> skus = adapter.getData();
                for (Sku sku : skus) {
                    if (sku.isChecked()) sku.setChecked(false);
                }
                Sku sku = (Sku) adapter.getItem(position);
                sku.setChecked(true);
                adapter.notifyDataSetChanged();
                // The listener is told before the header is redrawn and before selectedSku is
                // updated.
                skuSelectListener.onSkuSelected(sku);
                ProductInfoSkuBottomPopup.this.showSku(sku);
                selectedSku = sku;
            }
        });

        // Shows the first SKU that arrives already checked; if none is checked, the header stays
        // unfilled and selectedSku stays unset until the user taps a cell.
        for(Sku sku : skuList) {
            if (!sku.isChecked()) {
                continue;
            }
            showSku(sku);
            selectedSku = sku;
            if (addToCartButton != null) {
                addToCartButton.setText(sku.getStocks() > 0 ? "加入购物车" : "库存不足");
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Close and add-to-cart both reach dismiss() below; any other id returns without calling it.
        switch (v.getId()) {
            case R.id.ib_close:
                break;
            case R.id.bt_add_shopping_cart:
                toCartListener.onAddToCart();
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * Raw BaseQuickAdapter, so convert receives Object and casts each item to Sku.
     */
    class SkuAdapter extends BaseQuickAdapter {

        public SkuAdapter(int layoutResId, @Nullable List<Sku> data) {
            super(layoutResId, data);
        }

        protected void bindSkuItem(BaseViewHolder helper, Sku sku) {
            helper.setText(R.id.tv_product_info_sku, sku.getSkuName());
            // The checked flag alone picks the selected or plain background.
            helper.setBackgroundRes(R.id.tv_product_info_sku,sku.isChecked() ? R.drawable.product_info_sku_item_select_bg
                    : R.drawable.product_info_sku_item_bg);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindSkuItem(helper, (Sku) item);
        }
    }

    private SkuSelectListener skuSelectListener;
    private ToCartListener toCartListener;

    public void setSkuSelectListener(SkuSelectListener skuSelectListener) {
        this.skuSelectListener = skuSelectListener;
    }

    public void setToCartListener(ToCartListener toCartListener) {
        this.toCartListener = toCartListener;
        toCartEnabled = true;
    }
}
