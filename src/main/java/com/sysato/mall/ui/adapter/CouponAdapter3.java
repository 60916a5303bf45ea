/*
 * Binds coupon records into list rows: convert casts each item to a coupon record, and bindCoupon
 * writes the sized discount text, the spending threshold and the watermark visibility. The
 * watermark flag is shared by all rows and is read only inside bindCoupon. A change made through
 * setShowWatermark therefore appears in a row only when that row is next bound.
 */
package com.sysato.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.util.AppUtils;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.CouponListResponse;

import java.util.List;

public class CouponAdapter3 extends BaseQuickAdapter
{
    /**
     * One flag for every row. It decides whether the warter_mark view is shown.
     */
    private boolean showWatermark;

    public CouponAdapter3(int layoutResId, @Nullable List<CouponListResponse.RecordsBean> data, boolean showWatermark)
    {
        super(layoutResId, data);
        this.showWatermark = showWatermark;
    }

    protected void bindCoupon(BaseViewHolder holder, CouponListResponse.RecordsBean coupon)
    {
        SpannableString span;
        // Only coupon types 1 and 2 write tv_discount. Type 1 is shown as a currency amount and
        // type 2 as a discount.
        if(coupon.getCouponType() == 1){
            //满减券  reduceAmount
            String amount = "¥" + AppUtils.doubleToString(coupon.getReduceAmount());
             span =  new SpannableString(amount);
            // The symbol at index 0 gets 10 dp and the rest gets 22 dp. If the formatted amount is
            // "5", the text "¥5" shows a small ¥ and a large 5. The true flag makes the sizes dp
            // rather than px.
            span.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(22, true), 1, amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_discount, span);

        }else if(coupon.getCouponType() == 2){
            //折扣券  couponDiscount
            String amount = coupon.getCouponDiscount() + "折";
            span =  new SpannableString(amount);
            // For a discount of 8.5, the text "8.5折" puts 22 dp on "8.5" and 10 dp on the last
            // character only.
            span.setSpan(new AbsoluteSizeSpan(22, true), 0, amount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(10, true), amount.length() - 1, amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_discount, span);
        }
        // The int cast truncates the threshold, so 99.9 shows as 满99可用.
        holder.setText(R.id.tv_coupon_desc, "满" + (int)coupon.getCashCondition() + "可用");
        holder.setVisible(R.id.warter_mark, showWatermark);
    }

    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    public boolean getShowWatermark(){
        return showWatermark;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item)
    {
        // Every item must be a coupon record or the cast throws.
        bindCoupon(holder, (CouponListResponse.RecordsBean) item);
    }

}
