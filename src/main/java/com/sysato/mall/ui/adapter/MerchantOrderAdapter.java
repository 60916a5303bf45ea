/*
 * Binds merchant order rows: convert casts each item to MerchantOrderDetailsEntity, and bindOrder
 * loads the product picture with Glide, showing a loading placeholder meanwhile, then fills in
 * order number, product name, count and time.
 */
package com.sysato.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.MerchantOrderDetailsEntity;

import java.util.List;

/**
 * 商家订单适配器
 */

public class MerchantOrderAdapter extends BaseQuickAdapter {


    /**
     * Prefix joined directly to each item's picture path with no separator inserted, so it must
     * end where the path begins.
     */
    private String imageBaseUrl;

    public MerchantOrderAdapter(int layoutResId, @Nullable List<MerchantOrderDetailsEntity> data,String imageBaseUrl) {
        super(layoutResId, data);
        this.imageBaseUrl = imageBaseUrl;
    }

    protected void bindOrder(BaseViewHolder holder,MerchantOrderDetailsEntity item){
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_loading);
        Glide.with(mContext).load(imageBaseUrl + item.getPic())
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_product));
        holder.setText(R.id.tv_order_number, item.getOrderNumber());
        holder.setText(R.id.tv_product_name, item.getProdName());
        // The count is followed by a space and the unit "份".
        holder.setText(R.id.tv_count, item.getProdCount() + " 份");
        holder.setText(R.id.tv_create_time, item.getRecTime());

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper,(MerchantOrderDetailsEntity) item);
    }
}
