package com.sysato.mall.ui.adapter;

import android.support.annotation.ag;
import android.widget.ImageView;

import com.b.a.a.a.c_2;
import com.b.a.a.a.e_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g.f;
import com.sysato.mall.R2;
import com.sysato.mall.core.bean.ShopCartItemsBean;

import java.util.List;

/**
 * 购物车明细列表Adapter 每个商品一行
 */
public class ShopCartDetailAdapter extends c_2
{
    public ShopCartDetailAdapter(int layoutResId, @ag List data)
    {
        super(layoutResId, data);
    }

    // 绑定购物车列表
    protected void bindShopCartItem(e_2 holder, ShopCartItemsBean shopCartItem)
    {
        double gPrice = shopCartItem.getPrice();//商品现价
        // The subtotal comes from the bean, not from price times count.
        double gTotalPrice = shopCartItem.getProductTotalAmount();//商品小计
        String gSkuName = shopCartItem.getSkuName();//商品规格名称
        // The unit is properties up to the first ':'. Without a ':' the whole string is used, and
        // properties must not be null.
        String gUnit = shopCartItem.getProperties().split(":")[0];//商品单位

        // 商品的名称
        holder.a(R2.Id.tv_goods_name, shopCartItem.getProdName());
        // 商品的规格
        holder.a(R2.Id.tv_goods_specification, String.format(mContext.getResources().getString(R2.Str.shop_cart_goods_specification), gSkuName));
        // 商品的小计
        holder.a(R2.Id.tv_goods_price, String.format(mContext.getResources().getString(R2.Str.shopping_amount), "" + gTotalPrice));
        // 商品的单价 / 数量
        String priceSpan = String.format(mContext.getResources().getString(R2.Str.shop_cart_product_details_unit_price), gPrice + "/" + gUnit, shopCartItem.getProdCount() + gUnit);
        // E.g. price 12.5, count 3 and unit "斤" fill the format with "12.5/斤" and "3斤".
        holder.a(R2.Id.tv_goods_unit_price, priceSpan);
        // 绑定商品的图片
        f options = new f()
                .c(mContext.getResources().getDrawable(R2.Drawable2.ic_loading))
                .e(mContext.getResources().getDrawable(R2.Drawable2.ic_loading));
        Glide.c(mContext).c(options).a(shopCartItem.getPic()).a((ImageView) holder.g(R2.Id.iv_goods_pic));

    }

    @Override
    protected void convert(e_2 helper, Object item)
    {
        // Items must be ShopCartItemsBean or the cast throws.
        bindShopCartItem(helper, (ShopCartItemsBean) item);
    }

}
