// Stand-in for XPopup's ConfirmPopupView: title, content and cancel/confirm buttons, centred. The buttons
// call the listeners and dismiss. bindLayout(layoutId) swaps in the app's own layout; its views are found
// by the ids tv_title, tv_content, tv_cancel and tv_confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private String title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private int bindLayoutId;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    public void setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    /**
     * Gives 0 when no layout is bound, whereas the real ConfirmPopupView falls back to its own
     * built-in confirm layout resource.
     */
    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        TextView titleView, contentView, cancelView, confirmView;
        if (bindLayoutId != 0) {
            super.initPopupContent();
            titleView = find("tv_title");
            contentView = find("tv_content");
            cancelView = find("tv_cancel");
            confirmView = find("tv_confirm");
        } else {
            // With no bound layout this stub builds the title, content and button row in code; the
            // real class inflates its own confirm layout instead.
            Context c = getContext();
            int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(pad, pad, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFFFFFFF);
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
            box.addView(titleView = text(c, 18, 0xFF333333, Gravity.CENTER));
            box.addView(contentView = text(c, 15, 0xFF666666, Gravity.CENTER));
            LinearLayout buttons = new LinearLayout(c);
            buttons.setGravity(Gravity.END);
            buttons.addView(cancelView = text(c, 15, 0xFF999999, Gravity.CENTER));
            buttons.addView(confirmView = text(c, 15, 0xFF2196F3, Gravity.CENTER));
            cancelView.setText("取消");
            confirmView.setText("确定");
            box.addView(buttons);
            centerPopupContainer.addView(box);
            if (TextUtils.isEmpty(title)) titleView.setVisibility(View.GONE);
        }
        setText(titleView, title);
        setText(contentView, content);
        setText(cancelView, cancelText);
        setText(confirmView, confirmText);
        if (cancelView != null) {
            if (isHideCancel) cancelView.setVisibility(View.GONE);
            cancelView.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (confirmView != null) {
            confirmView.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
        }
    }

    private TextView find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (TextView) findViewById(id);
    }

    private static TextView text(Context c, int sp, int color, int gravity) {
        TextView t = new TextView(c);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(gravity);
        int pad = (int) (8 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    private static void setText(TextView view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) view.setText(text);
    }
}
