/*
 * Binds promoted product cards: convert casts each item to a PushProduct and bindPushProduct loads
 * two images, sets title and subtitle, and picks between the picture row and a placeholder
 * message.
 */
package com.sysato.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.PushProduct;

import java.util.List;

public class PushProductAdapter extends BaseQuickAdapter {

    public PushProductAdapter(int layoutResId, @Nullable List  data) {
        super(layoutResId, data);
    }

    protected void bindPushProduct(BaseViewHolder vh, PushProduct item) {
        // Both images load even when the picture row ends up hidden below.
        Glide.with(mContext).load(item.getImgFirst()).apply(RequestOptions.placeholderOf(R.drawable.ic_loading)).into((ImageView) vh.getView(R.id.iv_first));
        Glide.with(mContext).load(item.getImgSecond()).apply(RequestOptions.placeholderOf(R.drawable.ic_loading)).into((ImageView) vh.getView(R.id.iv_second));
        vh.setText(R.id.tv_title,item.getTitle());
        vh.setText(R.id.tv_sub_title,item.getSubTitle());
        // Each branch sets both views' visibility, so a recycled card is reset either way; product
        // type 3 gets the first message and every other type the second.
        if(item.isNoProduct()){
            vh.getView(R.id.ll_product_pic).setVisibility(View.GONE);
            vh.getView(R.id.tv_no_open).setVisibility(View.VISIBLE);
            vh.setText(R.id.tv_no_open,item.getProductType()==3?"暂未开始":"敬请期待！");
        }else{
            vh.getView(R.id.ll_product_pic).setVisibility(View.VISIBLE);
            vh.getView(R.id.tv_no_open).setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPushProduct(helper,(PushProduct)item);
    }
}
