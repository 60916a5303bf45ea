/*
 * Quantity stepper with minus and plus buttons around a number, which can also be typed into a
 * confirm popup. Taps are throttled and routed to onClick, which only reports a signed delta to
 * the OnGoodsChangedListener. The shown value changes only when the owner calls setGoodsNumber,
 * which redraws the text and enables or greys the buttons at the bounds. Without a listener, taps
 * have no effect. Typed input is parsed, checked against minNumber..maxNumber and turned into a
 * delta from the current number.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.sysato.common.R;

import java.util.concurrent.TimeUnit;

/**
 * 商品数量显示
 * 提供 +,- 步进
 * 提供数字区域点击后弹出输入窗体进行输入
 */
public class GoodsCounterView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives every change request. The view never changes goodsNumber on its own.
     */
    private OnGoodsChangedListener listener;

    protected View contentView;



    protected TextView addButton;
    protected TextView subButton;
    protected TextView numberText;

    /**
     * Inclusive bounds, used by both the button checks and the typed-input check.
     */
    protected int maxNumber = 99;

    protected int minNumber = 1;

    protected int goodsNumber = minNumber;

    /**
     * False by default, so tapping the number opens no popup until setEdit(true) is called.
     */
    private boolean editable; //number是否可以编辑

    /**
     * Kept so onConfirmInput can read the typed text from the popup that was opened last.
     */
    private ConfirmPopupView inputPopup; //数量输入窗口

    public GoodsCounterView(@NonNull Context context) {
        this(context, null);
    }

    public GoodsCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Inflated without attaching, so the root is added explicitly below. The child views are
        // looked up before it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_goods_counter_layout, this, false);
        bindViews(view);

        addView(view); // 关联根布局

        refreshButtons();
        updateNumberText();
    }

    private void bindViews(View view) {
        subButton = (TextView) view.findViewById(R.id.tv_sub);
        numberText = (TextView) view.findViewById(R.id.tv_number);
        addButton = (TextView) view.findViewById(R.id.tv_add);

        // throttleFirst passes the first click and drops the rest for 300 ms, so a fast double tap
        // sends one delta, not two. Each subscription ends in onClick, which dispatches by view
        // id.
        RxView.clicks(subButton).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(x -> onSubClick(x));
        RxView.clicks(addButton).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(x -> onAddClick(x));
        RxView.clicks(numberText).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(x -> onNumberClick(x));
    }

    private void onNumberClick(Object x) throws Exception {
        onClick(numberText);
    }

    private void onSubClick(Object x) throws Exception {
        onClick(subButton);
    }

    private void onAddClick(Object x) throws Exception {
        onClick(addButton);
    }

    /**
     * Asks for -1 only while the number is above minNumber. goodsNumber is left for the listener
     * to update through setGoodsNumber.
     */
    private void decrease() {
        if (goodsNumber > minNumber) {
            if (null != listener) {
                listener.goodsNumberChanged(this, -1);
            }
        }
    }

    private void increase() {
        if (goodsNumber < maxNumber) {
            if (null != listener) {
                listener.goodsNumberChanged(this, 1);
            }
        }
    }

    private void refreshButtons() {
        // A button is disabled and shown in the sub colour when the number sits exactly at its
        // bound. For example, with min 1 and max 99, number 1 disables minus and keeps plus
        // enabled.
        subButton.setEnabled(minNumber != goodsNumber);
        addButton.setEnabled(maxNumber != goodsNumber);
        subButton.setTextColor(minNumber == goodsNumber ? getResources().getColor(R.color.shop_cart_goods_sub_color) : getResources().getColor(R.color.shop_cart_goods_add_color));
        addButton.setTextColor(maxNumber == goodsNumber ? getResources().getColor(R.color.shop_cart_goods_sub_color) : getResources().getColor(R.color.shop_cart_goods_add_color));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sub) {
            decrease();
        } else if (v.getId() == R.id.tv_add) {
            increase();
        } else if (v.getId() == R.id.tv_number) {
            // The popup is built only when a listener can receive the result and editing is on.
            // Outside-touch and back dismissal are disabled, so it closes only through confirm or
            // cancel, and both paths hide the keyboard.
            if (null != listener && editable) {
                inputPopup = new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm(null, null, this::onConfirmInput, this::hideKeyboardForInput)
                        .bindLayout(R.layout.dialog_common_input_default);

                inputPopup.show();

                // 自动弹出输入键盘
                new Handler().postDelayed(this::showKeyboardForInput, 100);
            }
        }

    }

    private void showKeyboardForInput() {
        showKeyboard(getContext(), this);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;

        // toggleSoftInput flips the keyboard's state rather than forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboardForInput() {
        hideKeyboard(getContext(), this);
    }

    private void onConfirmInput() {
        hideKeyboard(getContext(), this);

        applyInputNumber(inputPopup);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        // Hides the keyboard only when the input method is active, using this view's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    private void applyInputNumber(ConfirmPopupView popup) {
        if (popup != null) {
            EditText editText = (EditText) popup.findViewById(R.id.et_input);
            Editable txt = editText.getText();
            if (txt != null) {
                final String str = txt.toString();
                // Empty input closes the popup with no change and no message.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                int number;
                try {
                    number = Integer.parseInt(txt.toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: current number 3 and input 7 give a delta of 4. With the default
                // bounds, input 0 or 100 shows the toast and sends nothing, as does a non-number
                // or a value beyond int range.
                if (number < minNumber || number > maxNumber) {
                    Toast.makeText(getContext(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (null != listener) {
                    // 更新商品数量
                    listener.goodsNumberChanged(this, number - getGoodsNumber());
                }

            }
        }
    }

    /**
     * 根据商品数量，更新数量文本视图
     */
    public void updateNumberText() {
        numberText.setText(String.valueOf(goodsNumber));
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    /**
     * Stores the number without clamping, then refreshes the buttons and the text. A listener
     * calls this to apply a delta it received.
     */
    public void setGoodsNumber(int number) {
        this.goodsNumber = number;
        refreshButtons();
        updateNumberText();
    }

    public void setOnGoodsChangedListener(OnGoodsChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a colour resource id. The colour holds only until the next refreshButtons call, which
     * setGoodsNumber makes.
     */
    public void setAddColor(int colorId) {
        addButton.setTextColor(getResources().getColor(colorId));

    }

    public void setSubColor(int colorId) {
        subButton.setTextColor(getResources().getColor(colorId));
    }

    public void setNumberColor(int colorId) {
        numberText.setTextColor(getResources().getColor(colorId));
    }

    public void setEdit(boolean editable) {
        this.editable = editable;
    }

    // 属性变更监听事件
    public interface OnGoodsChangedListener {
        /**
         * delta is -1 or +1 from the buttons, or typed value minus current value from the popup.
         * It is 0 when the current value is typed again.
         */
        void goodsNumberChanged(GoodsCounterView view, int delta);
    }
}
