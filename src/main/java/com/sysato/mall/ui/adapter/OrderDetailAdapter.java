/*
 * Binds the product rows of one order: convert casts each item to an order item record and
 * bindItem loads its picture with Glide, then writes name, specification, actual total,
 * struck-through original total, unit price and count. A listener set through setListener is
 * called last with the same holder and item. The unit shown next to price and count is read from
 * the item's properties string.
 */
package com.sysato.mall.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.OrderDetailResponse;
import com.sysato.mall.ui.activity.OrderDetailsActivity;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter{
    private OrderDetailsActivity.OrderSectionBase listener;
    public OrderDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    /**
     * Returns the adapter so the call can be chained onto the constructor; if it is never called,
     * listener stays null and bindItem skips the callback.
     */
    public OrderDetailAdapter setListener(OrderDetailsActivity.OrderSectionBase listener){
        this.listener = listener;
        return this;
    }

    protected void bindItem(BaseViewHolder vh, OrderDetailResponse.OrderItemDtosBean item) {
        // Both the placeholder and the error image are ic_loading, so a failed load looks the same
        // as one still in progress.
        RequestOptions cropOptions = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.drawable.ic_loading))
                .error(mContext.getResources().getDrawable(R.drawable.ic_loading));
        Glide.with(mContext).setDefaultRequestOptions(cropOptions).asBitmap().load(item.getPic())
                .into((ImageView) vh.getView(R.id.iv_goods_pic));
        double price = item.getPrice();
        double totalAmount = item.getProductTotalAmount();
        double actualTotal = item.getActualTotal();
        String skuName = item.getSkuName();
        // The unit is the text before the first ':' in the properties, e.g. "kg:1" gives "kg";
        // with no ':' the whole string is used.
        String prodUnit = item.getProperties().split(":")[0];
        vh.setText(R.id.tv_goods_name, item.getProdName());
        vh.setText(R.id.tv_goods_specification, String.format(mContext.getResources().getString(R.string.shop_cart_goods_specification), item.getSkuName()));

        // The amount is joined as a string, so it appears in Double.toString form, e.g. 12.0 is
        // shown as "12.0".
        vh.setText(R.id.tv_actual_total,String.format(mContext.getResources().getString(R.string.shopping_amount), "" + item.getActualTotal()));
        ((TextView)vh.getView(R.id.tv_total_amount)).getPaint().setFlags(((TextView)vh.getView(R.id.tv_total_amount)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Exact Double.compare is used, so totals that differ only by rounding still count as
        // different. The original total is shown only when it differs from the actual total, else cleared.
        if(Double.compare(item.getProductTotalAmount(),item.getActualTotal())!=0){
            vh.setText(R.id.tv_total_amount,String.format(mContext.getResources().getString(R.string.shopping_amount), "" + item.getProductTotalAmount()));
        } else {
            vh.setText(R.id.tv_total_amount, "");
        }
        // Price and unit are joined before formatting, e.g. price 3.5 and unit "kg" pass "3.5/kg"
        // into the template.
        vh.setText(R.id.tv_goods_unit_price, String.format(mContext.getResources().getString(R.string.order_details_product_unit_price), item.getPrice() + "/" + prodUnit));
        // The count is followed directly by the unit, with no space, e.g. 2 and "kg" give "2kg".
        vh.setText(R.id.tv_goods_unit_number, String.format(mContext.getResources().getString(R.string.order_details_product_number), item.getProdCount() + prodUnit));

        // Called after every field above is set, so the section callback can add or override
        // actions for this row.
        if(listener!=null)listener.bindActions(vh,item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(OrderDetailResponse.OrderItemDtosBean)item);
    }
}
