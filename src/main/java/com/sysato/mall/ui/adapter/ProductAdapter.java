/*
 * Binds product cards: convert casts to ProductInfoEntity, and bindProduct loads the picture,
 * title and brief, then derives the price line, struck-out price, sold-out badge, purchase-limit
 * tag and today's-offer tag from the item's prices and SKU list. A positive todayPrice makes it
 * the shown price and moves the struck-out price from oriPrice to price. The optional
 * OptionStrategy gets convert after the defaults are bound and also receives child clicks,
 * including shop-icon taps.
 */
package com.sysato.mall.ui.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.util.AppUtils;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.ui.fragment.MallCommonProductFragment;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class ProductAdapter extends BaseQuickAdapter {
    /**
     * Optional strategy from the fragment; null disables the extra binding and the click
     * forwarding.
     */
    private MallCommonProductFragment.OptionStrategy listener;

    public ProductAdapter(int layoutResId, @Nullable List<ProductInfoEntity> data, MallCommonProductFragment.OptionStrategy listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    protected void bindProduct(BaseViewHolder holder, ProductInfoEntity item) {
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_loading);
        Glide.with(mContext).load(item.getPic())
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_title, item.getProdName());
        holder.setText(R.id.tv_sub_title, item.getBrief());


        //今日有优惠
        boolean todayOfferIsAvailable = false;

        if (item.getTodayPrice() > 0) {
            todayOfferIsAvailable = true;
        }

        if (AppUtils.isNotEmpty(item.getSkuList())) {
            // Picks the first SKU with non-zero stock and falls back to the first SKU, so the
            // sold-out badge below appears only when every SKU has zero stock.
            ProductInfoEntity.Sku selectedSku = item.getSkuList().get(0);
            for (int i = 0; i < item.getSkuList().size(); i++) {
                ProductInfoEntity.Sku sku = item.getSkuList().get(i);
                if (sku.getStocks() != 0) {
                    selectedSku = item.getSkuList().get(i);
                    break;
                }
            }

            String priceUnit = todayOfferIsAvailable ? item.getTodayPrice() + "" : item.getPrice() + "";
            // Quantity is the part of the SKU properties before the first ":", or the whole string
            // if there is none.
            String quantity = selectedSku.getProperties().split(":")[0];
            String priceString = "\u00A5" + priceUnit + "/" + quantity;
            String oldpriceString = todayOfferIsAvailable ? item.getPrice() + "" : item.getOriPrice() + "";
            SpannableString ss = new SpannableString(priceString);
            // Three sizes: the first character at 10dp, the price at 16dp, and the last three
            // characters at 10dp. With price 12.5 and a two-character quantity, the string has
            // eight characters and the small tail is "/" plus the quantity; with a longer
            // quantity, its leading characters fall in the 16dp range.
            ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(16, true), 1, priceString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(10, true), priceString.length() - 3, priceString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_new_price, ss);

            final ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            if (selectedSku.getStocks() == 0) {
                holder.getView(R.id.tv_sell_out).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_sell_out).setVisibility(View.GONE);
            }

            //判断是否显示原价:有今日特价时新价格与原价相比,无今日特价时起始价与原价相比
            BigDecimal bd1 = new BigDecimal(todayOfferIsAvailable ? item.getTodayPrice() : item.getPrice());
            BigDecimal bd2 = new BigDecimal(item.getOriPrice());
            // compareTo is not -1 when the shown price is at or above oriPrice; then the old price
            // and tag are hidden. For example, today's price 8 against oriPrice 12 shows them. The
            // visibility test always uses oriPrice, even when the struck text shows price.
            if (bd1.compareTo(bd2) != -1) {
                holder.getView(R.id.tv_old_price).setVisibility(View.GONE);
                holder.getView(R.id.tv_product_tag).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_old_price).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_product_tag).setVisibility(View.VISIBLE);
            }
            SpannableString spannableString = new SpannableString(oldpriceString);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_old_price, spannableString);
        } else {
            holder.setText(R.id.tv_new_price, "");
            holder.setText(R.id.tv_old_price, "");
            holder.getView(R.id.tv_sell_out).setVisibility(View.GONE);
            holder.getView(R.id.tv_old_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_product_tag).setVisibility(View.GONE);
        }

        ImageView shopImage = holder.getView(R.id.iv_product_shop);
        // Throttles shop-icon taps to one per second and forwards them as item child clicks. The
        // position is looked up with indexOf at tap time; with equal items it is the first match,
        // and it is -1 if the item has left the list.
        com.jakewharton.rxbinding2.view.RxView.clicks(shopImage).throttleFirst(1, TimeUnit.SECONDS).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(ProductAdapter.this, shopImage, getData().indexOf(item));
                }
            }
        }).subscribe();

        if (listener != null) {
            listener.convert(holder, item);
        }

        TextView tvPurchaseLimitTag = holder.getView(R.id.tv_purchase_limit);
        // Shown only without today's offer, so the ratio reduces to price / oriPrice × 10: price 8
        // and oriPrice 10 give 8.0. An oriPrice of 0 yields Infinity, or NaN when price is also 0.
        if (item.getPurchaseLimit() > 0 && !todayOfferIsAvailable) {
            tvPurchaseLimitTag.setVisibility(View.VISIBLE);
            double disCountNumber = (todayOfferIsAvailable ? item.getTodayPrice() : item.getPrice()) / (todayOfferIsAvailable ? item.getPrice() : item.getOriPrice()) * 10;
            tvPurchaseLimitTag.setText(String.format(
                    mContext.getString(R.string.purchase_limit),
                    disCountNumber,
                    item.getPurchaseLimit()));
        } else {
            tvPurchaseLimitTag.setVisibility(View.INVISIBLE);
        }

        LinearLayout tagLayout = holder.getView(R.id.ll_tag_layout);
        // Rows are recycled, so tags from the previous item must be removed before this item's are
        // added.
        tagLayout.removeAllViews();

        //今日特价
        if (todayOfferIsAvailable) {
            tagLayout.addView(LayoutInflater.from(mContext).inflate(R.layout.product_tag_today_special_offer, tagLayout, false));
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProduct(helper, (ProductInfoEntity) item);
    }

    @Override
    public void setOnItemChildClickListener(OnItemChildClickListener clickListener) {
        // Wraps the given listener so each child click reaches it first and then the strategy. The
        // given listener is called unconditionally, so it must be non-null.
        super.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickListener.onItemChildClick(adapter, view, position);
                if (listener != null) {
                    listener.onItemChildClick(adapter, view, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts to BaseViewHolder and routes to the overload below, which defers to the
        // superclass's bind.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }
}
