/*
 * Bottom popup that lets the user choose between two payment methods and confirm. onCreate calls
 * initViews, which wires the title bar and confirm button and has initPaymentList build the rows.
 * A tap on a row moves the single selection and updates the payment type code. The confirm button
 * reports that code through the listener and closes the popup. Closing any other way reports
 * onCancel instead.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.sysato.mall.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentPopup extends BottomPopupView implements View.OnClickListener {
    protected RelativeLayout titleLayout;
    protected Button confirmButton;
    protected RecyclerView recyclerView;
    protected View contentView;
    private TextView titleText;
    private Context context;
    private PaymentListener callback;
    /**
     * Row models in display order. A list position indexes straight into this list.
     */
    private List<PaymentItem> items = new ArrayList<>();
    /**
     * Parallel to payIcons by index. The build loop runs over payNames.length, so payIcons needs
     * at least as many entries.
     */
    private String[] payNames = new String[]{"微信支付", "支付宝支付"};
    private int[] payIcons = new int[]{R.mipmap.ic_wxpay, R.mipmap.ic_alipay};
    /**
     * Starts at 3 to match the first entry, which is preselected.
     */
    private int selectedPayType = 3;
    /**
     * Set only by the confirm button. Once it is true, the override of onDismiss() skips onCancel.
     */
    private boolean confirmed;

    public PaymentPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        assert inputMethodManager != null;
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Clears every row first, then marks the tapped one, so exactly one row is selected. The code
     * is chosen by comparing the row name, and a name matching neither entry leaves the previous
     * code in place.
     */
    private void selectPayment(BaseQuickAdapter adapter, View view, int position) {
        for (PaymentItem item : items) {
            item.setSelected(false);
        }
        PaymentItem paymentItem = items.get(position);
        paymentItem.setSelected(true);
        // Payment type codes: 3 for the first entry, 2 for the second
        if (payNames[0].equals(paymentItem.getName())) {
            selectedPayType = 3;
        } else if (payNames[1].equals(paymentItem.getName())) {
            selectedPayType = 2;
        }
        // Rebinds every row so the checkboxes of both the old and the new selection refresh.
        adapter.notifyDataSetChanged();
    }

    private void initPaymentList() {
        titleText.setText("选择支付方式");

        for (int i = 0; i < payNames.length; i++) {
            PaymentItem paymentItem = new PaymentItem();
            paymentItem.setName(payNames[i]);
            paymentItem.setIconRes(payIcons[i]);
            // Preselects the first row, in line with the initial type code of 3.
            paymentItem.setSelected(i == 0);
            items.add(paymentItem);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        PaymentAdapter paymentAdapter = new PaymentAdapter(R.layout.item_payment_details, items);
        recyclerView.setAdapter(paymentAdapter);
        paymentAdapter.setOnItemClickListener((adapter, view, position) -> selectPayment(adapter, view, position));
    }

    private void initViews(View contentView) {
        titleText = contentView.findViewById(R.id.tv_coupon_title);
        titleLayout = contentView.findViewById(R.id.rl_dialog_title);
        titleLayout.setOnClickListener(this);
        confirmButton = contentView.findViewById(R.id.btn_dialog_complete);
        confirmButton.setOnClickListener(this);
        recyclerView = contentView.findViewById(R.id.rv_dialog_content);

        initPaymentList();
    }

    public PaymentPopup setPaymentListener(PaymentListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_payment;
    }

    @Override
    protected int getMaxHeight() {
        // The popup is capped at 48% of the window height. For example, a 2000px window gives
        // 960px.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowHeight(context) * .48);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up on the popup itself after super.onCreate(). Every id must exist in
        // dialog_choose_payment, or the listener setup throws.
        initViews(this);
    }

    @Override
    public void onClick(View v) {
        // Both branches, and any other clicked view, end in dismiss() below.
        if (v.getId() == R.id.rl_dialog_title) {
            // the title bar only dismisses the popup
        } else if (v.getId() == R.id.btn_dialog_complete) {
            confirmed = true;
            if(callback != null){
                // Receives the code from the last row tap, or 3 if no row was tapped.
                callback.onConfirm(selectedPayType);
            }
        }
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Every dismissal except the one started by the confirm button reaches this with confirmed
        // false, and the listener gets onCancel.
        if (!confirmed && callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Row model for one payment method: name, icon resource and selection state.
     */
    class PaymentItem {
        private int iconRes;
        private String name;
        private boolean selected;

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    class PaymentAdapter extends BaseQuickAdapter<PaymentItem, BaseViewHolder> {

        public PaymentAdapter(int layoutResId, @Nullable List<PaymentItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PaymentItem item) {
            bindItem(helper, item);
        }

        /**
         * Binds the name and checkbox state and loads the icon. Passing the id as an Integer makes
         * Glide treat it as a resource id. The loading drawable shows while the icon loads and
         * also if the load fails.
         */
        protected void bindItem(BaseViewHolder holder, PaymentItem item) {
            holder.setText(R.id.tv_payment_title, item.getName());
            holder.setChecked(R.id.cb_payment_selected, item.isSelected());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading);
            Glide.with(mContext).setDefaultRequestOptions(options).load(Integer.valueOf(item.getIconRes()))
                    .into((ImageView) holder.getView(R.id.iv_payment_ic));
        }
    }

    /**
     * Callback for the outcome: onConfirm with the chosen type code, or onCancel when the popup
     * closes without confirming.
     */
    public interface PaymentListener {
        void onConfirm(int paymentType);
        void onCancel();
    }
}
