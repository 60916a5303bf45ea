/*
 * Shows six refund reasons as a single-choice list and reports the chosen one to a
 * ShopCartOrderPopup. Each Preference carries its RefundReason enum constant as its tag, and that
 * constant's checked flag decides the mark drawn by updateMark. initData resets all flags, selects
 * stockout and notifies the popup; onClick moves the selection and notifies again. setPopup must
 * run before initData, since initData calls the popup at once.
 */
package com.sysato.mall.ui.fragment;

import android.view.View;

import com.sysato.common.ui.widget.Preference;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseFragment;
import com.sysato.mall.contract.ProfileContract;
import com.sysato.mall.presenter.ReturnPresenter;
import com.sysato.mall.ui.callback.DeliveryTimeCallback;
import com.sysato.mall.ui.widget.ShopCartOrderPopup;

public class RefundReasonFragment extends MallBaseFragment<ReturnPresenter> implements View.OnClickListener, ProfileContract.View {
    protected View rootView;
    protected Preference stockoutPref; //缺货
    protected Preference notReceivedPref; //没收到
    protected Preference missPref; //漏发
    protected Preference wrongPref; //错发
    protected Preference damagedPref; //收到破损
    protected Preference moldyPref; //发霉/异味

    private Preference clickedPref,selectedPref; // selectedPref是clickedPref到上一个值
    /**
     * One form object is reused for every callback; only its period, set to the reason text,
     * changes.
     */
    private DeliveryTimeCallback.DeliveryTimeForm reasonItem;
    private ShopCartOrderPopup shopCartOrderPopup;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_reason;
    }

    @Override
    public void initView(View rootView) {
        stockoutPref = rootView.findViewById(R.id.pr_stockout);
        stockoutPref.setOnClickListener(this);
        notReceivedPref = rootView.findViewById(R.id.pr_not_received);
        notReceivedPref.setOnClickListener(this);
        missPref = rootView.findViewById(R.id.pr_miss);
        missPref.setOnClickListener(this);
        wrongPref = rootView.findViewById(R.id.pr_wrong);
        wrongPref.setOnClickListener(this);
        damagedPref = rootView.findViewById(R.id.pr_damaged);
        damagedPref.setOnClickListener(this);
        moldyPref = rootView.findViewById(R.id.pr_moldy);
        moldyPref.setOnClickListener(this);
    }

    public void setPopup(ShopCartOrderPopup shopCartOrderPopup) {
        this.shopCartOrderPopup = shopCartOrderPopup;
    }

    @Override
    protected void initData() {
        clickedPref = selectedPref = stockoutPref;
        // Enum constants are shared by every instance of this fragment, so all flags are cleared
        // first to drop state left from an earlier screen; setChecked returns the constant so it
        // can go straight into setTag.
        stockoutPref.setTag(RefundReason.REFUND_REASON_STOCKOUT.setChecked(false));
        notReceivedPref.setTag(RefundReason.REFUND_REASON_NOT_RECEVIED.setChecked(false));
        missPref.setTag(RefundReason.REFUND_REASON_MISS.setChecked(false));
        wrongPref.setTag(RefundReason.REFUND_REASON_WRONG.setChecked(false));
        damagedPref.setTag(RefundReason.REFUND_REASON_DAMAGED.setChecked(false));
        moldyPref.setTag(RefundReason.REFUND_REASON_MOLDY.setChecked(false));

        // Checked before bindReason so that stockout is drawn with the selected mark.
        getReason(stockoutPref).setChecked(true);
        bindReason(stockoutPref);
        bindReason(notReceivedPref);
        bindReason(missPref);
        bindReason(wrongPref);
        bindReason(damagedPref);
        bindReason(moldyPref);

        reasonItem = new DeliveryTimeCallback.DeliveryTimeForm();
        reasonItem.setPeriod(getReason(stockoutPref).getReason());
        shopCartOrderPopup.onSelected(reasonItem);
    }

    /**
     * Valid only after initData has set the tags; before that, the cast yields null.
     */
    private RefundReason getReason(Preference pref) {
        return (RefundReason) pref.getTag();
    }

    private void bindReason(Preference pref) {
        pref.setTitle(getReason(pref).getReason());
        updateMark(pref);
    }

    // 标记选择按钮
    private void updateMark(Preference pref) {
        pref.setMark(getResources().getDrawable(getReason(pref).isChecked() ?
                R.drawable.select_button :  R.drawable.select_button_gray));
    }

    @Override
    public void onClick(View v) {
        // Example: with stockout selected, tapping miss unchecks stockout, checks miss, redraws
        // both marks and makes miss selected; tapping the selected item again skips the swap but
        // still notifies the popup.
        clickedPref = (Preference) v;
        // 点击了另一项
        if(clickedPref != selectedPref ) {
            // 单选，点击新的，取消上一个的选中态
            getReason(selectedPref).setChecked(false);
            getReason(clickedPref).setChecked(true);
            // 切换标记
            updateMark(clickedPref);
            updateMark(selectedPref);
            selectedPref = clickedPref;
        }
        // 回调
        reasonItem.setPeriod(getReason(clickedPref).getReason());
        shopCartOrderPopup.onSelected(reasonItem);
    }

    /**
     * Each constant pairs display text with a mutable checked flag; as enum constants, both are
     * shared by all users of the enum, so setReason changes the title for every later bindReason.
     */
    public enum RefundReason {
        REFUND_REASON_STOCKOUT("商品缺货",false),
        REFUND_REASON_NOT_RECEVIED("商品没收到",false),
        REFUND_REASON_MISS("商品漏发",false),
        REFUND_REASON_WRONG("商品错发",false),
        REFUND_REASON_DAMAGED("收到商品破损",false),
        REFUND_REASON_MOLDY("商品发霉/腐烂/异味",false);

        private String reason;
        private boolean checked;//是否被选中了

        RefundReason(String reason,boolean checked) {
            this.reason = reason;
            this.checked = checked;
        }

        /**
         * Returns this so the call can be chained, as in initData.
         */
        public RefundReason setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
