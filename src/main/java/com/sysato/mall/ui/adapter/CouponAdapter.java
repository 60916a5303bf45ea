/*
 * Binds order-confirmation coupons into list rows. convert casts each data item to CouponsBean and
 * hands it to bindCoupon, which fills in the amount, spend condition, name and validity period,
 * then passes the same holder and item to the optional ItemBinder. The amount text depends on the
 * coupon type, and numbers pass through stripTrailingZeros so whole values lose their ".0".
 */
package com.sysato.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.ui.fragment.CouponsDetailsFragment;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter {
    /**
     * Optional hook supplied by the fragment; when it is null, rows get only the default fields.
     */
    private CouponsDetailsFragment.ItemBinder itemBinder;

    public CouponAdapter(int layoutResId, @Nullable List<OrderConfirmResponse.CouponsBean> data, CouponsDetailsFragment.ItemBinder itemBinder) {
        super(layoutResId, data);
        this.itemBinder = itemBinder;
    }

    /**
     * Removes only a final ".0": Double.toString(10.0) gives "10.0", which becomes "10", while
     * "10.5" stays as is. Null or empty input is returned unchanged.
     */
    private String stripTrailingZeros(String amount) {
        return TextUtils.isEmpty(amount) ? amount : amount.replaceAll("(\\.0)?$", "");
    }

    protected void bindCoupon(BaseViewHolder holder, OrderConfirmResponse.CouponsBean item) {
        Logger.log("1321", " " + item.getCouponType());
        String minusString;
        String dollar;
        SpannableString spannableString;
        // Type 1 shows a fixed reduction amount and type 2 a discount rate; any other type sets no
        // text on tv_coupon_iscount.
        switch (item.getCouponType()) {
            case 1:
                minusString = Double.toString(item.getReduceAmount());
                dollar = String.format(mContext.getResources().getString(R.string.shopping_amount), stripTrailingZeros(minusString));
                AbsoluteSizeSpan sizeSpanString = new AbsoluteSizeSpan(33, true);
                spannableString = new SpannableString(dollar);
                // Sets everything after the first character to 33dp (the true flag selects dip
                // units), leaving the leading character at its layout size.
                spannableString.setSpan(sizeSpanString, 1, dollar.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.setText(R.id.tv_coupon_iscount, spannableString);
                break;
            case 2:
                minusString = Double.toString(item.getCouponDiscount());
                dollar = String.format(mContext.getResources().getString(R.string.order_details_coupon_discount), stripTrailingZeros(minusString));
                AbsoluteSizeSpan productDiscountSpanString = new AbsoluteSizeSpan(33, true);
                spannableString = new SpannableString(dollar);
                // This span starts at the beginning and stops before the last character, so the
                // final character keeps its normal size.
                spannableString.setSpan(productDiscountSpanString, 0, dollar.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_coupon_iscount, spannableString);
                break;
        }
        holder.setText(R.id.tv_cash_condition, String.format(mContext.getResources()
                .getString(R.string.order_details_coupons_conditions)
                , stripTrailingZeros(Double.toString(item.getCashCondition()).trim())));
        holder.setText(R.id.tv_coupon_assign, item.getCouponName());
        holder.setText(R.id.tv_coupon_limit_time, String.format(
                mContext.getResources().getString(R.string.coupons_time),
                item.getUserStartTime(),
                item.getUserEndTime()));
        // Runs after the default fields are set, so anything the binder writes to the same views
        // wins.
        if (itemBinder != null) {
            itemBinder.bind(holder, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every data item is a CouponsBean, as the constructor's list type
        // requires.
        bindCoupon(helper, (OrderConfirmResponse.CouponsBean) item);
    }


}
