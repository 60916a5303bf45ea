/*
 * Fills order list rows: convert casts each item to an order record and bindOrder builds a
 * horizontal strip of item pictures, the highlighted total price and the number of items, then
 * calls the status delegate. The picture strip uses the inner OrderItemPicAdapter, which loads one
 * Glide image for each order item.
 */
package com.sysato.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.OrderList;
import com.sysato.mall.ui.fragment.MyOrderListFragment;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter {
    private MyOrderListFragment.OrderStatusDelegate listener;
    public OrderListAdapter(int layoutResId, @Nullable List<OrderList.Record> data,MyOrderListFragment.OrderStatusDelegate listener) {
        super(layoutResId, data);
        this.listener =listener;
    }
    protected void bindOrder(BaseViewHolder vh, OrderList.Record item) {
        vh.getAdapterPosition();
        // A new layout manager and a new picture adapter are created on every bind, so a recycled
        // row always shows the current order's items.
        RecyclerView rvOrderList = vh.getView(R.id.rv_order_icon_list);
        rvOrderList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvOrderList.setAdapter(new OrderItemPicAdapter(R.layout.item_order_item_pic, item.getOrderItemDtos()));
        vh.addOnClickListener(R.id.ll_order_product);
        String total_price = String.format(mContext.getString(R.string.order_total_price), item.getActualTotal());
        SpannableString spannableString = new SpannableString(total_price);
        // The size span starts two characters after the first ':' and the colour span one
        // character after it, e.g. in "Total: 9.9" the ':' is at 5, the colour covers from 6 and
        // the size from 7 ("9.9"); with no ':' indexOf gives -1, so colour starts at 0 and size at
        // 1.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), total_price.indexOf(":") + 2, total_price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFFF5032), total_price.indexOf(":") + 1, total_price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        vh.setText(R.id.tv_total_price, spannableString);
        // Counts order item entries, not the quantities inside them.
        vh.setText(R.id.tv_order_total_amount, String.format(mContext.getString(R.string.order_total_amount), item.getOrderItemDtos().size()));
        // The delegate is called without a null check, so the constructor must be given a non-null
        // one.
        listener.bindItem(vh,item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper,(OrderList.Record)item);
    }

    /**
     * Nested adapter for the horizontal picture strip; each order item entry becomes one image
     * cell.
     */
    private class OrderItemPicAdapter extends BaseQuickAdapter {

        public OrderItemPicAdapter(int layoutResId, @Nullable List<OrderList.Record.OrderItemDto> data) {
            super(layoutResId, data);
        }

        protected void bindPic(BaseViewHolder vh, OrderList.Record.OrderItemDto item) {
            // The same ic_loading drawable is the placeholder and the error image.
            RequestOptions cropOptions = RequestOptions.placeholderOf(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading);
            Glide.with(mContext).asBitmap().load(item.getPic()).apply(cropOptions).into((ImageView) vh.getView( R.id.iv_order_item_pic ));
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindPic(helper,(OrderList.Record.OrderItemDto)item);

        }
    }
}
