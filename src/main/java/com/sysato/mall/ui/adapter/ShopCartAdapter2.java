/*
 * Binds cart items to rows with a selection box, sized price, discount text, quantity counter and
 * picture. Count changes from any row's counter go to one OnCountChangeListener. onBindViewHolder
 * with payloads routes through updateCount. A caller can therefore notify an item with
 * PAYLOAD_COUNT to refresh only its counter instead of rebinding the whole row.
 */
package com.sysato.mall.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.common.ui.widget.GoodsCounterView;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.ShopCartItemsBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车的列表adapter
 */
@Deprecated
public class ShopCartAdapter2 extends BaseQuickAdapter
{


    // 标记数量改变
    public static final int PAYLOAD_COUNT = 1;

    public ShopCartAdapter2(int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }


    /**
     * 改变商品的数量
     *
     * @param goodsCartsBean 需要改变的商品
     * @param goodsView      当前view
     * @param count          当前数量
     */
    private void notifyCountChanged(ShopCartItemsBean goodsCartsBean, GoodsCounterView goodsView, int count)
    {
        // Without a registered listener, counter changes go nowhere.
        if (countChangeListener != null)
            countChangeListener.onCountChanged(goodsCartsBean, count);
    }

    public void updateCount(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads)
    {
        // An empty payload list means a full bind, which the base class runs through convert.
        if (payloads == null || payloads.isEmpty())
        {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }else if((Integer)payloads.get(0) == PAYLOAD_COUNT)
        {
            //只刷新数量
            GoodsCounterView goodsCounterView = holder.getView(R.id.gcv_count);
            // Reads the count from the data list at this position, so the list must be updated
            // before notifying.
            goodsCounterView.setGoodsNumber(((ShopCartItemsBean) getData().get(position)).getProdCount());
        }
    }

    // 绑定购物车列表
    protected void bindShopCartItem(BaseViewHolder holder, ShopCartItemsBean shopCartItem)
    {
        double gPrice = shopCartItem.getPrice();//商品现价
        String gSkuName = shopCartItem.getSkuName();//商品规格名称
        // The unit is the part of properties before the first colon.
        String gUnit = shopCartItem.getProperties().split(":")[0];//商品单位
        // 绑定选择框
        holder.addOnClickListener(R.id.cb_selected);
        holder.setChecked(R.id.cb_selected, shopCartItem.isSelected());
        // 商品的名称
        holder.setText(R.id.tv_goods_name, shopCartItem.getProdName());
        // 商品的规格
        holder.setText(R.id.tv_goods_specification, String.format(mContext.getResources().getString(R.string.shop_cart_goods_specification), gSkuName));
        // 商品的单价
        String priceSpan = String.format(mContext.getResources().getString(R.string.shop_cart_goods_price), "" + gPrice, gUnit);
        SpannableString ss = new SpannableString(priceSpan);
        // Colours the price up to the first "/". The formatted shop_cart_goods_price text must
        // contain "/", because setSpan rejects an end of -1.
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.shop_cart_goods_price_color)), 0, priceSpan.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_goods_new_price, ss);
        // 商品的原价 & 折扣
        if ((new BigDecimal(shopCartItem.getPrice()).compareTo(new BigDecimal(shopCartItem.getOriPrice())) == -1))
        {
            // Shown only when the price is strictly below the original price, comparing exact
            // double values.
            holder.getView(R.id.tv_goods_old_price).setVisibility(View.VISIBLE);
            TextView tv_goods_discount = holder.getView(R.id.tv_goods_discount);
            tv_goods_discount.setVisibility(View.VISIBLE);
            String discount = "%1$.2f折";
            // The ratio is price over original price times ten. Price 8 over original 10 gives
            // 8.0, printed as 8.00折.
            Object[] tArr = new Object[]{shopCartItem.getPrice() / shopCartItem.getOriPrice() * 10};
            // With a purchase limit, the resource text takes the ratio and the limit as its two
            // arguments.
            if(shopCartItem.getPurchaseLimit() > 0){
                discount = mContext.getString(R.string.purchase_limit);
                tArr =  new Object[]{shopCartItem.getPrice() / shopCartItem.getOriPrice() * 10, shopCartItem.getPurchaseLimit()};
            }
            tv_goods_discount.setText(String.format(discount, tArr));
        } else
        {
            holder.getView(R.id.tv_goods_old_price).setVisibility(View.GONE);
            holder.getView(R.id.tv_goods_discount).setVisibility(View.GONE);
        }
        // The original price text is set even when it is hidden.
        SpannableString spannableString = new SpannableString(shopCartItem.getOriPrice() + "");
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_goods_old_price, spannableString);
        // 加减数量的按钮
        GoodsCounterView goodsCounterView = holder.getView(R.id.gcv_count);
        goodsCounterView.setGoodsNumber(shopCartItem.getProdCount());
        ShopCartAdapter2 adapter = this;
        // The listener is replaced on each bind so it always refers to the item now shown in this
        // row.
        goodsCounterView.setOnGoodsChangedListener((goodsView, count) -> adapter.notifyCountChanged(shopCartItem, goodsView, count));
        goodsCounterView.setEdit(true);
        // 绑定商品的图片
        RequestOptions options = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.drawable.ic_loading))
                .error(mContext.getResources().getDrawable(R.drawable.ic_loading));
        Glide.with(mContext).load(shopCartItem.getPic()).apply(options).into((ImageView) holder.getView(R.id.iv_goods_pic));

    }

    private OnCountChangeListener countChangeListener;

    // 数量改变
    public void setCountChangeListener(OnCountChangeListener countChangeListener)
    {
        this.countChangeListener = countChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindShopCartItem(helper, (ShopCartItemsBean) item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads)
    {
        // Every bind, full or partial, goes through updateCount. The first payload must be an
        // Integer.
        updateCount((BaseViewHolder) holder, position, payloads);
    }

    public interface OnCountChangeListener
    {
        void onCountChanged(ShopCartItemsBean goodsCartsBean, int count);
    }
}
