package com.sysato.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.a.c_2;
import com.b.a.a.a.e_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mall.R2;
import com.sysato.mall.core.bean.PushProduct;

import java.util.List;

/**
 * The list is untyped, but convert casts every item to PushProduct.
 */
public class PushProductAdapter extends c_2 {

    public PushProductAdapter(int layoutResId, @Nullable List  data) {
        super(layoutResId, data);
    }

    protected void bindPushProduct(e_2 vh, PushProduct item) {
        // Both images load even when isNoProduct later hides the picture strip.
        Glide.with(mContext).load(item.getImgFirst()).apply(RequestOptions.a(R2.Drawable2.ic_loading)).into((ImageView) vh.g(R2.Id.iv_first));
        Glide.with(mContext).load(item.getImgSecond()).apply(RequestOptions.a(R2.Drawable2.ic_loading)).into((ImageView) vh.g(R2.Id.iv_second));
        vh.a(R2.Id.tv_title,item.getTitle());
        vh.a(R2.Id.tv_sub_title,item.getSubTitle());
        // Both branches set both visibilities so a reused row never keeps the other state.
        if(item.isNoProduct()){
            vh.g(R2.Id.ll_product_pic).setVisibility(View.GONE);
            vh.g(R2.Id.tv_no_open).setVisibility(View.VISIBLE);
            // Product type 3 shows "not started yet", and every other type shows the "stay tuned"
            // text.
            vh.a(R2.Id.tv_no_open,item.getProductType()==3?"暂未开始":"敬请期待！");
        }else{
            vh.g(R2.Id.ll_product_pic).setVisibility(View.VISIBLE);
            vh.g(R2.Id.tv_no_open).setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(e_2 helper, Object item) {
        bindPushProduct(helper,(PushProduct)item);
    }
}
