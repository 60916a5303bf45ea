/*
 * Fills coupon list rows: convert casts each item to a coupon record and passes it to bindCoupon,
 * which sets the amount, spend condition, coupon name and validity period, then hands the row to
 * the optional ItemBinder last. Coupon type 1 shows a reduce amount and type 2 a discount, each
 * with a 33dp span over most of the amount text. Every number goes through stripTrailingZero, so
 * whole values lose the ".0" that Double.toString adds.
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
import com.sysato.mall.core.bean.CouponListResponse;
import com.sysato.mall.ui.fragment.CouponsDetailsFragment;

import java.util.List;

public class CouponAdapter2 extends BaseQuickAdapter {
    private CouponsDetailsFragment.ItemBinder listener;

    public CouponAdapter2(int layoutResId, @Nullable List<CouponListResponse.RecordsBean> data, CouponsDetailsFragment.ItemBinder listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    /**
     * Removes one ".0" only at the very end, so Double.toString(5.0) = "5.0" becomes "5" while
     * "5.5" and "10" stay unchanged; null or empty input is returned as is, because
     * TextUtils.isEmpty is true for both.
     */
    private String stripTrailingZero(String value) {
        if(TextUtils.isEmpty(value)) return value;
        return value.replaceAll("(\\.0)?$", "");
    }

    protected void bindCoupon(BaseViewHolder vh, CouponListResponse.RecordsBean item) {
        Logger.debug("1321"," "+item.getCouponType());
        // Registers the button as a child view, so taps reach the adapter's item-child click
        // listener rather than the row click.
        vh.addOnClickListener(R.id.bt_go_use);
        // The span starts at index 1, so the first character of the formatted text keeps its
        // normal size and the rest is drawn at 33dp.
        if (item.getCouponType() == 1) {
            String amount = String.format(mContext.getResources().getString(R.string.shopping_amount), stripTrailingZero(Double.toString(item.getReduceAmount())));
             AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(33, true);
             SpannableString coupon_iscount1 = new SpannableString(amount);
            coupon_iscount1.setSpan(fontSpan, 1, amount.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            vh.setText(R.id.tv_coupon_iscount, coupon_iscount1);

        }
        // Here the span covers everything except the last character, the reverse of type 1; a type
        // other than 1 or 2 sets no text in tv_coupon_iscount.
        if (item.getCouponType() == 2) {

            String amount = String.format(mContext.getResources().getString(R.string.order_details_coupon_discount), stripTrailingZero(Double.toString(item.getCouponDiscount())));
            AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(33, true);
            SpannableString coupon_iscount1 = new SpannableString(amount);
            coupon_iscount1.setSpan(fontSpan, 0, amount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            vh.setText(R.id.tv_coupon_iscount, coupon_iscount1);

        }
        // The condition value is trimmed and then loses a trailing ".0", so 100.0 is formatted as
        // "100".
        vh.setText(R.id.tv_cash_condition, String.format(mContext.getResources().getString(R.string.order_details_coupons_conditions), stripTrailingZero(Double.toString(item.getCashCondition()).trim())));
        vh.setText(R.id.tv_coupon_assign, item.getCouponName());
        vh.setText(R.id.tv_coupon_limit_time, String.format(mContext.getResources().getString(R.string.coupons_time), item.getStartTime(), item.getEndTime()));
        // Runs after the built-in fields are set, so the binder can add to or overwrite anything
        // written above.
        if(listener!=null)listener.bind(vh,item);
    }



    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCoupon(helper,(CouponListResponse.RecordsBean)item);

    }

}
