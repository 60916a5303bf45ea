/*
 * Binds the shopping cart list: items of type 0 use the normal-goods layout, and types -1, 1, 2
 * and 3 use the invalid-goods layout. Every bind enters through the three-argument
 * onBindViewHolder and bindWithPayloads; a full bind reaches convert and then bindItem, which
 * routes by item type. Normal rows show prices, tags and a quantity counter whose changes go to
 * the OnItemChangedListener. Invalid rows form a section with a header on its first row and a
 * collapse or expand footer. setVisibleLimit caps how many rows getItemCount reports.
 */
package com.sysato.mall.ui.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.ui.widget.GoodsCounterView;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.ShopCartItemsBean;

import java.math.BigDecimal;
import java.util.List;

public class ShopCartAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Payload value that requests a partial rebind refreshing only the quantity counter.
     */
    public static final int COUNT_PAYLOAD = 1;

    private OnItemChangedListener listener;

    /**
     * Shared across binds: set when a header row binds and reset to -1 when a footer row binds.
     */
    private int invalidStartIndex = -1;

    /**
     * -1 means no cap; any other value is the row count getItemCount reports.
     */
    private int visibleLimit = -1;

    public ShopCartAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_shopping_cart_normal_goods);
        // Item types -1 to 3 share the invalid-goods layout; they are the same codes
        // getInvalidText names.
        addItemType(-1, R.layout.item_shopping_cart_invalid_goods);
        addItemType(1, R.layout.item_shopping_cart_invalid_goods);
        addItemType(2, R.layout.item_shopping_cart_invalid_goods);
        addItemType(3, R.layout.item_shopping_cart_invalid_goods);
    }

    public void bindWithPayloads(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            // The first payload is unboxed as an int, so payloads must be Integers. Any non-empty
            // list returns here, so payloads other than COUNT_PAYLOAD update nothing.
            if (((int) payloads.get(0)) == COUNT_PAYLOAD) {
                GoodsCounterView goodsCounterView = holder.getView(R.id.gcv_count);
                goodsCounterView.setGoodsNumber(((ShopCartItemsBean) getData().get(position)).getProdCount());
            }
            return;
        }
        // An empty payload list means a full bind, which the superclass handles and which ends in
        // convert.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 通知某一项的商品数量已变化
     */
    private void dispatchItemChanged(ShopCartItemsBean item, GoodsCounterView goodCounterView, int count) {
        // With no listener set, count changes are dropped.
        if (listener != null) {
            listener.onItemChanged(item, count);
        }
    }

    protected void bindItem(BaseViewHolder holder, ShopCartItemsBean item) {
        // Any non-zero item type is treated as invalid goods.
        if (item.getItemType() != 0) {
            bindInvalidGoods(holder, item);
        } else {
            bindNormalGoods(holder, item);
        }
    }

    public interface OnItemChangedListener {
        void onItemChanged(ShopCartItemsBean item, int prodCount);
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.listener = listener;
    }

    public void setVisibleLimit(int visibleLimit) {
        // Negative or too-large values are clamped to the current data size, so even -1 sets a cap
        // instead of removing it: with 10 items, both 20 and -1 store 10. The stored number does
        // not follow later data changes.
        if (visibleLimit > getData().size() || visibleLimit < 0) {
            this.visibleLimit = getData().size();
        } else {
            this.visibleLimit = visibleLimit;
        }
    }

    /**
     * 失效商品
     */
    protected void bindInvalidGoods(BaseViewHolder holder, ShopCartItemsBean item) {
        int size = getData().size();
        int position = holder.getAdapterPosition();
        // Stays 0 on every row except the header row.
        int spreadCount = 0;

        int invalidType = item.getInvalidType();
        // The header appears only on the first invalid row of the data, whose predecessor is valid.
        // spreadCount runs from there to the end of the data. For example, with 10 items and the
        // first invalid row at 6, it shows "失效宝贝4件".
        if (invalidType != 0 && (position == 0
                || ((ShopCartItemsBean) getData().get(position - 1)).getInvalidType() == 0)) {
            invalidStartIndex = position;
            spreadCount = size - invalidStartIndex;
            holder.getView(R.id.fl_header).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_invalid_num, String.format("失效宝贝%1$s件", spreadCount));
        } else {
            holder.getView(R.id.fl_header).setVisibility(View.GONE);
        }

        // A row ends the section when it is the last data row or the last row allowed by
        // visibleLimit.
        boolean spreadEnd = position == size - 1 || (visibleLimit != -1 && position == visibleLimit - 1);
        holder.getView(R.id.fl_footer).setVisibility(spreadEnd ? View.VISIBLE : View.GONE);
        if (spreadEnd) {
            // Closing the section clears the recorded start position.
            invalidStartIndex = -1;
            holder.addOnClickListener(R.id.tv_empty_all_invalid_goods);
            TextView tvSpread = holder.getView(R.id.tv_spread);
            // At the true end, the footer offers collapse ("收起 ") with ic_backup; at a limit cut,
            // it offers expand ("展开 ") with ic_spread.
            tvSpread.setCompoundDrawablesWithIntrinsicBounds(null, null, position == size - 1 ?
                    mContext.getResources().getDrawable(R.drawable.ic_backup, null) :
                    mContext.getResources().getDrawable(R.drawable.ic_spread, null), null);
            tvSpread.setText(position == size - 1 ? "收起 " : "展开 ");
            // Hidden only when the footer row is also the header row of a single invalid item:
            // with 10 items and only the last one invalid, spreadCount is 1. On other footer rows
            // spreadCount is 0, so the button stays visible.
            holder.getView(R.id.tv_spread).setVisibility(spreadCount == 1 ? View.GONE : View.VISIBLE);
            if (spreadCount != 1) {
                holder.addOnClickListener(R.id.tv_spread);
            }
        }

        holder.setText(R.id.tv_goods_name, item.getProdName());
        holder.setText(R.id.tv_goods_status, getInvalidText(item.getInvalidType()));

        final ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0.2 mostly greys the picture of an unavailable item.
        colorMatrix.setSaturation(0.2f);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        ImageView goodsPicView = holder.getView(R.id.iv_goods_pic);
        goodsPicView.setColorFilter(colorFilter);
        RequestOptions options = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.drawable.ic_loading))
                .error(mContext.getResources().getDrawable(R.drawable.ic_loading));
        Glide.with(mContext).load(item.getPic())
                .apply(options)
                .into(goodsPicView);
    }

    /**
     * 正常商品
     */
    protected void bindNormalGoods(BaseViewHolder holder, ShopCartItemsBean item) {
        //今日有优惠
        boolean todayOfferIsAvailable = false;

        if (item.getTodayPrice() > 0) {
            todayOfferIsAvailable = true;
        }

        // A positive todayPrice becomes the shown price, and the comparison price then moves from
        // oriPrice to price.
        double currentPrice = todayOfferIsAvailable ? item.getTodayPrice() : item.getPrice();

        String skuName = item.getSkuName();
        // Weight is the text before the first ":" in the properties.
        String weight = item.getProperties().split(":")[0];


        holder.addOnClickListener(R.id.cb_selected);
        holder.setChecked(R.id.cb_selected, item.isSelected());

        holder.setText(R.id.tv_goods_name, item.getProdName());
        holder.setText(R.id.tv_goods_specification, String.format(
                mContext.getResources().getString(R.string.shop_cart_goods_specification),
                skuName));
        String latestPrice = String.format(
                mContext.getResources().getString(R.string.shop_cart_goods_price),
                currentPrice + "", weight);
        SpannableString leftSpanPrice = new SpannableString(latestPrice);
        int priceColor = mContext.getResources().getColor(R.color.shop_cart_goods_price_color);
        // Colours the text before the first "/". The format resource must produce a "/"; otherwise
        // indexOf returns -1 and setSpan rejects the range.
        leftSpanPrice.setSpan(new ForegroundColorSpan(priceColor), 0, latestPrice.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_goods_new_price, leftSpanPrice);

        LinearLayout tagLayout = holder.getView(R.id.ll_tag_layout);
        // Rows are recycled, so old tags are removed before this item's are added.
        tagLayout.removeAllViews();

        //今日特价
        if (todayOfferIsAvailable) {
            tagLayout.addView(LayoutInflater.from(mContext).inflate(R.layout.product_tag_today_special_offer, tagLayout, false));
        }

        //是否包含特惠标签
        boolean isPromotion = false;
        BigDecimal current = new BigDecimal(currentPrice);
        BigDecimal reference = todayOfferIsAvailable ? new BigDecimal(item.getPrice()) : new BigDecimal(item.getOriPrice());
        // A discount exists only when the shown price is below the reference. Today's price 6
        // against price 10 gives 6 / 10 × 10 = 6.0; without today's offer, price 9 against
        // oriPrice 12 gives 7.5, shown as "7.50折" when there is no purchase limit.
        if (current.compareTo(reference) == -1) {
            isPromotion = true;
            holder.getView(R.id.tv_goods_old_price).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_goods_old_price).setVisibility(View.GONE);
        }

        if (isPromotion) {
            TextView discountTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.product_tag_discount, tagLayout, false);
            // With a purchase limit, the tag uses the purchase_limit resource with both the
            // discount and the limit.
            if (item.getPurchaseLimit() > 0) {
                double disCountNumber = currentPrice / (todayOfferIsAvailable ? item.getPrice() : item.getOriPrice()) * 10;
                discountTag.setText(String.format(
                        mContext.getString(R.string.purchase_limit),
                        disCountNumber,
                        item.getPurchaseLimit()));
            } else {
                double disCountNumber = currentPrice / (todayOfferIsAvailable ? item.getPrice() : item.getOriPrice()) * 10;
                discountTag.setText(String.format("%1$.2f折", disCountNumber));
            }
            tagLayout.addView(discountTag);
        }

        // The struck-through price is the same reference used for the discount; it is set even
        // when the view is hidden.
        String oldPrice = (todayOfferIsAvailable ? item.getPrice() : item.getOriPrice()) + "";
        SpannableString spannableString = new SpannableString(oldPrice);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_goods_old_price, spannableString);

        GoodsCounterView goodsCounterView = holder.getView(R.id.gcv_count);
        //初始化商品数量
        goodsCounterView.setGoodsNumber(item.getProdCount());
        goodsCounterView.setOnGoodsChangedListener(
                (counterView, prodCount) -> dispatchItemChanged(item, counterView, prodCount));
        goodsCounterView.setEdit(true);

        RequestOptions options = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.drawable.ic_loading))
                .error(mContext.getResources().getDrawable(R.drawable.ic_loading));
        Glide.with(mContext).load(item.getPic())
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_goods_pic));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ShopCartItemsBean) item);
    }

    @Override
    public int getItemCount() {
        // Reports the cap when one is set, so rows beyond visibleLimit are not shown.
        return visibleLimit == -1 ? getData().size() : visibleLimit;
    }

    @Override
    public int getLoadMoreViewCount() {
        return super.getLoadMoreViewCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Routes every bind through bindWithPayloads so COUNT_PAYLOAD updates skip the full
        // rebind.
        bindWithPayloads((BaseViewHolder) holder, position, payloads);
    }

    /**
     * 获取失效原因文本
     */
    private String getInvalidText(int invalidType) {
        // Unlisted codes fall back to "未知原因".
        switch (invalidType) {
            case 1:
                return "商品下架";
            case 2:
                return "库存不足";
            case 3:
                return "商品未上架";
            case -1:
                return "商品不存在";
            default:
                return "未知原因";
        }
    }
}
