/*
 * Binds cart items as read-only detail rows showing name, specification, line subtotal, unit price
 * with quantity, and picture. No click or count handling is attached here.
 */
package com.sysato.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.ShopCartItemsBean;

import java.util.List;

/**
 * 购物车明细列表Adapter 每个商品一行
 */
public class ShopCartDetailAdapter extends BaseQuickAdapter
{
    public ShopCartDetailAdapter(int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    // 绑定购物车列表
    protected void bindShopCartItem(BaseViewHolder holder, ShopCartItemsBean shopCartItem)
    {
        double gPrice = shopCartItem.getPrice();//商品现价
        // The subtotal is taken from the item as given, not computed from price and count.
        double gTotalPrice = shopCartItem.getProductTotalAmount();//商品小计
        String gSkuName = shopCartItem.getSkuName();//商品规格名称
        // The unit is the part of properties before the first colon.
        String gUnit = shopCartItem.getProperties().split(":")[0];//商品单位

        // 商品的名称
        holder.setText(R.id.tv_goods_name, shopCartItem.getProdName());
        // 商品的规格
        holder.setText(R.id.tv_goods_specification, String.format(mContext.getResources().getString(R.string.shop_cart_goods_specification), gSkuName));
        // 商品的小计
        holder.setText(R.id.tv_goods_price, String.format(mContext.getResources().getString(R.string.shopping_amount), "" + gTotalPrice));
        // 商品的单价 / 数量
        String priceSpan = String.format(mContext.getResources().getString(R.string.shop_cart_product_details_unit_price), gPrice + "/" + gUnit, shopCartItem.getProdCount() + gUnit);
        holder.setText(R.id.tv_goods_unit_price, priceSpan);
        // 绑定商品的图片
        RequestOptions options = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.drawable.ic_loading))
                .error(mContext.getResources().getDrawable(R.drawable.ic_loading));
        // setDefaultRequestOptions gives the loading placeholder and error image to the
        // RequestManager returned for mContext, then the picture loads.
        Glide.with(mContext).setDefaultRequestOptions(options).load(shopCartItem.getPic()).into((ImageView) holder.getView(R.id.iv_goods_pic));

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        // Every item must be a cart item or the cast throws.
        bindShopCartItem(helper, (ShopCartItemsBean) item);
    }

}
