/*
 * Binds product records into list rows whose look depends on the mode given at construction. Mode
 * 0 tags new items. Modes 1 and 2 show a snap-up button, and mode 2 also uses the seckill name,
 * price and stock. Mode 3 shows a computed discount tag, and mode 4 shows past-discount history
 * prices. bindProduct picks an SKU, derives stock and prices from it, builds the sized price text
 * and loads the picture. It also wires throttled clicks on the shop icon and snap-up button into
 * the adapter's item-child-click listener. Rows are recycled, so most conditions set visibility on
 * both sides.
 */
package com.sysato.mall.ui.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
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

/**
 * 一般商品列表
 */

public class ProductAdapter3 extends BaseQuickAdapter {

    /**
     * Chooses the row behaviour in bindProduct; the code handles the values 0 to 4.
     */
    private int mode;

    public ProductAdapter3(int layoutResId, @Nullable List<ProductInfoEntity> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    protected void bindProduct(BaseViewHolder holder, ProductInfoEntity product) {
        holder.setText(R.id.tv_title, product.getProdName());
        holder.setText(R.id.tv_sub_title, product.getBrief());
        // This is 1 when a positive today price exists. That today price then replaces the regular
        // price as the current price.
        int cuxiao = product.getTodayPrice() > 0d ? 1 : 0;//是否促销

        //勾兑规格属性
        ProductInfoEntity.Sku sku = product.getSkuList().get(0);
        // Takes the first SKU with non-zero stock and falls back to the first SKU when all are out
        // of stock. The SKU list must be non-empty or get(0) throws.
        for (int i = 0; i < product.getSkuList().size(); i++) {
            if (product.getSkuList().get(i).getStocks() != 0) {
                sku = product.getSkuList().get(i);
                break;
            }
        }

        //勾兑库存
        int stock;
        // Past-discount rows never show sold out. The stock value is read again only for modes 1
        // and 2.
        if(mode == 4){
            //往期好物折扣填充 第一个规格即可
            sku = product.getSkuList().get(0);
            holder.getView(R.id.tv_sell_out).setVisibility(View.GONE);
            stock = 0;
        }else{
            // 1.首先定义一个颜色修改的类
            ColorMatrix colorMatrix = new ColorMatrix();
            // 2.设置饱和度
            colorMatrix.setSaturation(0);
            // 3.把饱和度设置给过滤器
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            // Seckill items count the first SKU's seckill stock, as the snap-up sells that SKU.
            // Every other mode counts normal stock.
            if (mode == 2) { //秒杀模式
                // Seckill rows ignore the in-stock search above and always use the first SKU.
                sku = product.getSkuList().get(0);
                stock = sku.getSeckillStocks();
            } else
                stock = sku.getStocks();
            // Zero stock shows the sold-out label, and any other value hides it.
            if (stock == 0) {
                holder.getView(R.id.tv_sell_out).setVisibility(View.VISIBLE);
            }else
                holder.getView(R.id.tv_sell_out).setVisibility(View.GONE);
        }
        String priceSpan, oPriceSpan;
        if (mode == 2) {
            // The price text is "¥", then the price, then "/", then the part of properties before
            // the first colon. For example, properties "a:b" gives the unit "a".
            priceSpan = "¥" + sku.getSeckillPrice() + "/" + sku.getProperties().split(":")[0];
            oPriceSpan = sku.getPrice() + "";
        } else if (mode == 4) {
            holder.getView(R.id.tv_old_price).setVisibility(View.GONE);
            priceSpan = "¥" + sku.getHistoryPrice() + "/" + sku.getProperties().split(":")[0];
            oPriceSpan = sku.getHistoryPrice() + "";
        }else {
            priceSpan = "¥" + (cuxiao == 1 ? product.getTodayPrice() : product.getPrice()) + "/" + sku.getProperties().split(":")[0];
            oPriceSpan = cuxiao == 1 ? product.getPrice() + "" : product.getOriPrice() + "";
            // new BigDecimal(double) compares the exact binary values. The struck-through old
            // price shows only when the current price is strictly lower than the original price.
            if ((new BigDecimal(cuxiao == 1 ? product.getTodayPrice() : product.getPrice()).compareTo(new BigDecimal(product.getOriPrice())) == -1)) {
                holder.getView(R.id.tv_old_price).setVisibility(View.VISIBLE);
            } else
                holder.getView(R.id.tv_old_price).setVisibility(View.GONE);
        }
        //设置现在售价
        SpannableString ss = new SpannableString(priceSpan);
        ss.setSpan(new AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // For "¥12.5/斤" (length 7), the ¥ gets 11 dp, "12.5" gets 17 dp, and the last two
        // characters "/斤" get 11 dp in the sub-font colour. The tail covers the slash only when
        // the unit is one character.
        ss.setSpan(new AbsoluteSizeSpan(17, true), 1, priceSpan.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(11, true), priceSpan.length() - 2, priceSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.defaultSubFontColor)), priceSpan.length() - 2, priceSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_new_price, ss);
        //设置原价
        SpannableString spannableString = new SpannableString(oPriceSpan);
        // Strikes through the whole original price. The text is set even when the view is hidden.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_old_price, spannableString);
        //商品图片
        Glide.with(mContext).load(product.getPic()).apply(RequestOptions.placeholderOf(R.drawable.ic_loading)).into((ImageView) holder.getView(R.id.iv_product));

        TextView tvProductSnapUp = holder.getView(R.id.tv_product_snap_up);
        ImageView ivShop = holder.getView(R.id.iv_product_shop);
        TextView tvTag = holder.getView(R.id.tv_product_tag);
        String tag = "";
        switch (mode) {
            case 3:
            case 0:
                ivShop.setVisibility(View.VISIBLE);
                tvProductSnapUp.setVisibility(View.GONE);
                if (mode == 0) {
                    tvTag.setVisibility(View.VISIBLE);
                    tag = "新品";
                    tvTag.setText(tag);
                }else if(mode == 3){
                    // When the today price differs from the regular price, the discount resource
                    // is filled with today/price*10 rounded, so 8 over 10 gives 8. Equal prices
                    // show 特价.
                    tag =  product.getTodayPrice() != product.getPrice() ? String.format(mContext.getString(R.string.discount), Math.round((product.getTodayPrice() / product.getPrice()) * 10)) : "特价";
                    tvTag.setText(tag);
                }
                break;
            case 1://特价模式
            case 2:
                // 秒杀
                ivShop.setVisibility(View.GONE);
                tvProductSnapUp.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText("特价");
                if(mode == 2){
                    // Seckill rows replace the title set at the top with the seckill name.
                    holder.setText(R.id.tv_title, product.getSeckillName());
                }
                // The snap-up button is disabled at zero stock. For mode 2 that stock is the first
                // SKU's seckill stock.
                tvProductSnapUp.setEnabled(stock != 0);
                break;
                case 4://往期折扣列表
                    ivShop.setVisibility(View.GONE);
                    tvProductSnapUp.setVisibility(View.GONE);
                    // The tag comes from the first SKU's history discount, since mode 4 always
                    // uses that SKU.
                    tag = sku.getHistoryDiscount()+"折";
                    tvTag.setText(tag);
                    break;
        }
        //店铺点击事件
        com.jakewharton.rxbinding2.view.RxView.clicks(ivShop).throttleFirst(1, TimeUnit.SECONDS).doOnNext(o -> {
            // throttleFirst drops repeat taps within one second. The reported position is the
            // first index in getData() whose element equals this product, not the holder position.
            if (getOnItemChildClickListener() != null)
                getOnItemChildClickListener().onItemChildClick(ProductAdapter3.this, ivShop, getData().indexOf(product));
        }).subscribe();
        //抢购点击事件
        com.jakewharton.rxbinding2.view.RxView.clicks(tvProductSnapUp).throttleFirst(1, TimeUnit.SECONDS).doOnNext(o -> {
            if (getOnItemChildClickListener() != null)
                getOnItemChildClickListener().onItemChildClick(ProductAdapter3.this, tvProductSnapUp, getData().indexOf(product));
        }).subscribe();
        //优惠字段显示
        TextView tv_purchase_limit = holder.getView(R.id.tv_purchase_limit);
        // The limit text shows only when there is no promotion, so the ratio is regular price over
        // original price times ten. For example, 8 and 10 give 8.0, followed by the limit.
        if(product.getPurchaseLimit() > 0 && cuxiao == 0){
            tv_purchase_limit.setVisibility(View.VISIBLE);
            tv_purchase_limit.setText(String.format(mContext.getString(R.string.purchase_limit), (cuxiao == 1 ? product.getTodayPrice() : product.getPrice()) / product.getOriPrice() * 10, product.getPurchaseLimit()));
        }else
            tv_purchase_limit.setVisibility(View.GONE);
        LinearLayout ll_tag_layout = holder.getView(R.id.ll_tag_layout);
        if(mode == 4){
            ll_tag_layout.setVisibility(View.VISIBLE);
            // Clearing before adding keeps recycled rows from stacking tag views.
            ll_tag_layout.removeAllViews();
            View vTag = LayoutInflater.from(mContext).inflate(R.layout.product_tag_today_special_offer, ll_tag_layout, false);
            ((TextView)vTag.findViewById(R.id.tv_today_special_offer)).setText("往期折扣");
            ll_tag_layout.addView(vTag);
        }else {
            // INVISIBLE rather than GONE keeps the space of the tag row when there is no
            // promotion.
            if (cuxiao == 0)
                ll_tag_layout.setVisibility(View.INVISIBLE);
            else {
                ll_tag_layout.setVisibility(View.VISIBLE);
                ll_tag_layout.removeAllViews();
                View vTag = LayoutInflater.from(mContext).inflate(R.layout.product_tag_today_special_offer, ll_tag_layout, false);
                ll_tag_layout.addView(vTag);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // BaseQuickAdapter calls this for each bound item, and every item must be a product
        // entity.
        bindProduct(holder, (ProductInfoEntity) item);
    }


}
