/*
 * A bottom sheet that hosts one of four fragment screens (delivery time, coupons, delivery notes
 * or refund reason), chosen by the PopupType given to the constructor. onCreate runs bindViews and
 * then showFragment, which reads the coupons, freight difference and selected delivery time once,
 * so their setters must be called before the popup is shown. Each fragment is handed this popup,
 * and onSelected stores the DeliveryTimeForm it reports as dataSource. The complete button
 * forwards type and dataSource to PopupListener.onPopupConfirm and dismisses; delivery time also
 * needs a date and a time. The context must be an AppCompatActivity, because its support fragment
 * manager hosts the content.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sysato.common.base.fragment.BaseFragment;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.DeliveryTimeBean;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.ui.callback.DeliveryTimeCallback;
import com.sysato.mall.ui.fragment.ChooseCouponsFragment;
import com.sysato.mall.ui.fragment.ChooseDeliverTimeFragment;
import com.sysato.mall.ui.fragment.DeliveryNotesFragment;
import com.sysato.mall.ui.fragment.RefundReasonFragment;

import java.util.List;

public class ShopCartOrderPopup extends BottomPopupView implements View.OnClickListener,
    DeliveryTimeCallback {

    /**
     * Hides the soft keyboard for the view's window, but only when the input method manager
     * reports itself active.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(
            Context.INPUT_METHOD_SERVICE);
        assert mInputMethodManager != null;
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    private Context context;

    private PopupType type;

    private List<OrderConfirmResponse.CouponsBean> coupons; // 可用优惠券列表

    private PopupListener popupListener; // 弹出 Popup 监听器

    /**
     * Null until a fragment calls onSelected; while it is null, the complete button only hides the
     * keyboard.
     */
    private DeliveryTimeCallback.DeliveryTimeForm dataSource; // 弹出 Popup 数据源

    private DeliveryTimeBean deliveryTime; // 选中的送达时间

    private double freightPriceDifference; // 运费差价

    protected FrameLayout contentLayout;

    protected RelativeLayout titleLayout;

    private TextView titleView;

    protected Button completeButton;

    public ShopCartOrderPopup(@NonNull Context context, PopupType type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    private void showFragment() {
        // The cast throws ClassCastException if the popup was built with a context that is not an
        // AppCompatActivity.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        BaseFragment fragment = null;
        // Each case sets the title and configures its fragment; the default case returns without
        // committing a transaction.
        switch (type) {
            case DELIVER_TIME:
                titleView.setText("选择送达时间");
                fragment = new ChooseDeliverTimeFragment();
                ((ChooseDeliverTimeFragment) fragment).setListener(this);
                ((ChooseDeliverTimeFragment) fragment).setFreight(freightPriceDifference);
                ((ChooseDeliverTimeFragment) fragment).setInitialTime(deliveryTime);
                break;
            case COUPONS:
                titleView.setText("我的优惠券");
                fragment = new ChooseCouponsFragment()
                    .setMode(ChooseCouponsFragment.ChooseMode.OPTION_ORDER);
                ((ChooseCouponsFragment) fragment).setCouponsListener(this);
                ((ChooseCouponsFragment) fragment).setCoupons(coupons);
                break;
            case NOTES:
                titleView.setText("配送服务备注");
                fragment = new DeliveryNotesFragment();
                ((DeliveryNotesFragment) fragment).setOrderListener(this);
                break;
            case REFUND_REASON:
                titleView.setText("退款原因");
                fragment = new RefundReasonFragment();
                ((RefundReasonFragment) fragment).setPopup(this);
                break;
            default:
                return;
        }
        // replace swaps out any fragment already in the content container; commit runs the
        // transaction asynchronously.
        fragmentTransaction.replace(R.id.fl_dialog_content, fragment).commit();
    }

    private void bindViews(View view) {
        contentLayout = view.findViewById(R.id.fl_dialog_content);
        titleView = view.findViewById(R.id.tv_coupon_title);
        titleLayout = view.findViewById(R.id.rl_dialog_title);
        titleLayout.setOnClickListener(this);
        completeButton = view.findViewById(R.id.btn_dialog_complete);
        completeButton.setOnClickListener(this);
        // Runs last because showFragment writes to titleView, which must already be bound.
        showFragment();
    }

    @Override
    public void onSelected(DeliveryTimeCallback.DeliveryTimeForm dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_deliver_time;
    }

    @Override
    protected int getMaxHeight() {
        // The notes screen is shorter: on a 2000 px window, NOTES caps at 960 px and the others at
        // 1400 px.
        if (type == PopupType.NOTES) {
            return (int) (XPopupUtils.getWindowHeight(context) * .48);
        } else {
            return (int) (XPopupUtils.getWindowHeight(context) * .70);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindViews(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the title bar closes the popup without confirming.
            case R.id.rl_dialog_title:
                dismiss();
                break;
            case R.id.btn_dialog_complete:
                if (popupListener != null && dataSource != null) {
                    switch (type) {
                        case DELIVER_TIME:
                            DeliveryTimeBean timeBean = dataSource.getDeliveryTime();
                            // Confirms only with a non-empty date and time; otherwise a long toast
                            // appears and the popup stays open.
                            if (timeBean != null && !TextUtils.isEmpty(timeBean.getDate())
                                && !TextUtils.isEmpty(timeBean.getTime())) {
                                popupListener.onPopupConfirm(type, dataSource);
                                dismiss();
                            } else {
                                Toast.makeText(context, "请选择正确的送达时间", Toast.LENGTH_LONG).show();
                            }
                            break;
                        default:
                            popupListener.onPopupConfirm(type, dataSource);
                            dismiss();
                            break;
                    }
                }
                break;
        }
        // Runs after every click, including ones that have just dismissed the popup.
        hideKeyboard(getContext(), view);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setCoupons(
        List<OrderConfirmResponse.CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public void setFreightPriceDifference(double freightPriceDifference) {
        this.freightPriceDifference = freightPriceDifference;
    }

    public void setPopupOnClickListener(PopupListener popupListener) {
        this.popupListener = popupListener;
    }

    public void setSelectedDeliverTime(DeliveryTimeBean deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public enum PopupType {
        /**
         * 送达时间
         */
        DELIVER_TIME,

        /**
         * 优惠券
         */
        COUPONS,

        /**
         * 配送服务备注
         */
        NOTES,

        /**
         * 退款原因
         */
        REFUND_REASON
    }

    /**
     * Receives confirmations from the complete button; onPopupConfirm gets the stored
     * DeliveryTimeForm for every popup type.
     */
    public interface PopupListener {

        /**
         * @param type 当前 Popup 类型
         */
        void onPopupSelect(PopupType type);

        /**
         * Popup 用户确定时触发
         *
         * @param type 当前 Popup 类型
         * @param data 当前 Popup 数据源
         */
        void onPopupConfirm(PopupType type, DeliveryTimeCallback.DeliveryTimeForm data);
    }
}
