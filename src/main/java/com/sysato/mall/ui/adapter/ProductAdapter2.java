/*
 * Fills product grid cells: convert casts each item to a product and bindProduct sets title,
 * brief, price text, old price, sold-out badge, purchase limit, picture and an optional
 * special-offer tag. A positive today price marks a special offer and shifts the price pair: today
 * price against price, otherwise price against original price. Taps on the shop icon are throttled
 * and passed to the adapter's item-child click listener together with the product's current index
 * in the data list.
 */
package com.sysato.mall.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.ProductInfoEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductAdapter2 extends BaseQuickAdapter {
    private Context context;

    public ProductAdapter2(Context context, int layoutResId, @Nullable List<ProductInfoEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    protected void bindProduct(BaseViewHolder vh, final ProductInfoEntity product) {
        vh.setText(R.id.tv_title, product.getProdName());
        vh.setText(R.id.tv_sub_title, product.getBrief());
        // A special offer is any product whose today price is above 0; both the displayed and the
        // compared prices below depend on this flag.
        boolean isTodaySpeOffer = product.getTodayPrice() > 0;
        // Starts from the first SKU, so the list must hold at least one; the loop then keeps the
        // first SKU whose stock is not 0, and if every stock is 0 the first SKU stays and the row
        // shows as sold out.
        ProductInfoEntity.Sku minPriceSku = product.getSkuList().get(0);
        for (int i = 0; i < product.getSkuList().size(); i++) {
            if (product.getSkuList().get(i).getStocks() != 0) {
                minPriceSku = product.getSkuList().get(i);
                break;
            }
        }

        //变成灰色
        final ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        if (minPriceSku.getStocks() == 0) {
            vh.getView(R.id.tv_sell_out).setVisibility(View.VISIBLE);

        } else {
            vh.getView(R.id.tv_sell_out).setVisibility(View.GONE);

        }
        // Builds "¥" + price + "/" + unit, e.g. today price 9.9 and unit "kg" give "¥9.9/kg".
        String new_price = "¥" + (isTodaySpeOffer ? product.getTodayPrice() : product.getPrice()) + "/" + minPriceSku.getProperties().split(":")[0];
        String old_price = "" + (isTodaySpeOffer ? product.getPrice() : product.getOriPrice());
        Spannable spannable = new SpannableString(new_price);
        // For "¥9.9/kg" (length 7): index 0 is 10dp, indices 1 to 3 ("9.9") are 16dp, 4 to 6
        // ("/kg") are 10dp and 5 to 6 take the sub-font colour. The spans count back from the end,
        // so they line up with the "/unit" part only when the unit is two characters long.
        spannable.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(16, true), 1, spannable.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(10, true), spannable.length() - 3, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.defaultSubFontColor)), spannable.length() - 2, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        vh.setText(R.id.tv_new_price, spannable);
        // Both prices are turned into BigDecimal and compared; the old price and the tag stay
        // visible only when the shown price is strictly lower.
        BigDecimal bigDecimal = new BigDecimal(isTodaySpeOffer ? product.getTodayPrice() : product.getPrice());

        BigDecimal bigDecimal1 = new BigDecimal(isTodaySpeOffer ? product.getPrice() : product.getOriPrice());
        if (bigDecimal.compareTo(bigDecimal1) != -1) {
            vh.getView(R.id.tv_old_price).setVisibility(View.GONE);
            vh.getView(R.id.tv_product_tag).setVisibility(View.GONE);
        } else {
            vh.getView(R.id.tv_old_price).setVisibility(View.VISIBLE);
            vh.getView(R.id.tv_product_tag).setVisibility(View.VISIBLE);
        }

        // The whole old price is struck through; unlike the new price it carries no "¥" or unit.
        Spannable spannable1 = new SpannableString(old_price);
        spannable1.setSpan(new StrikethroughSpan(), 0, spannable1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        vh.setText(R.id.tv_old_price, spannable1);

        RequestOptions cropOptions = RequestOptions.placeholderOf(R.drawable.ic_loading);
        Glide.with(context).load(product.getPic()).apply(cropOptions).into((ImageView) vh.getView(R.id.iv_product));
        final ImageView iv_product_shop = vh.getView(R.id.iv_product_shop);
        // forward clicks on the shop icon, at most one per second
        com.jakewharton.rxbinding2.view.RxView.clicks(iv_product_shop).throttleFirst(1, TimeUnit.SECONDS).doOnNext(new io.reactivex.functions.Consumer<Object>() {
            // The position is taken from getData().indexOf at tap time rather than at bind time,
            // so it follows the current list and is -1 if the product is no longer in it.
            @Override
            public void accept(Object o) throws Exception {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(ProductAdapter2.this, iv_product_shop, getData().indexOf(product));
                }
            }
        }).subscribe();
        TextView tv_limit = vh.getView(R.id.tv_purchase_limit);

        // A limit is shown only for products that are not special offers and that have a positive
        // limit.
        if (product.getPurchaseLimit() > 0 && !isTodaySpeOffer) {
            tv_limit.setVisibility(View.VISIBLE);

            // Since isTodaySpeOffer is false here, the ternaries reduce to price / oriPrice * 10,
            // e.g. price 8 and original price 10 pass 8.0 as the first argument and the limit as
            // the second.
            tv_limit.setText(String.format(context.getString(R.string.purchase_limit), (isTodaySpeOffer ? product.getTodayPrice() : product.getPrice()) / (isTodaySpeOffer ? product.getPrice() : product.getOriPrice()) * 10, product.getPurchaseLimit()));

        } else {
            tv_limit.setVisibility(View.GONE);
        }
        LinearLayout ll_tag_layout = vh.getView(R.id.ll_tag_layout);
        // The layout is emptied before one tag is inflated, so binding the same view again does
        // not stack up tags.
        if (isTodaySpeOffer) {
            ll_tag_layout.setVisibility(View.VISIBLE);
            ll_tag_layout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            View inflate = inflater.inflate(R.layout.product_tag_today_special_offer, ll_tag_layout, false);
            ll_tag_layout.addView(inflate);
        } else {
            ll_tag_layout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProduct(helper, (ProductInfoEntity) item);
    }
}
