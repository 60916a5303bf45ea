/*
 * Lets the user type delivery notes and reports them to an order listener. After each edit, the
 * whole text is sent as the date field of a new DeliveryTimeForm through onSelected. Nothing is
 * sent until setOrderListener has been called.
 */
package com.sysato.mall.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.CartContract;
import com.sysato.mall.presenter.SettingsPresenter;
import com.sysato.mall.ui.callback.DeliveryTimeCallback;
import com.sysato.mall.ui.widget.ShopCartOrderPopup;

public class DeliveryNotesFragment extends MallBaseMainFragment<SettingsPresenter> implements TextWatcher, CartContract.View {

    protected EditText notesInput;

    /**
     * Set through setOrderListener; while it is null, edits are not reported.
     */
    private DeliveryTimeCallback orderListener;

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delivery_notes;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        notesInput = v.findViewById(R.id.et_delivery_notes);
        notesInput.addTextChangedListener(this);
    }

    /**
     * A ShopCartOrderPopup is accepted here and stored as a DeliveryTimeCallback.
     */
    public void setOrderListener(ShopCartOrderPopup orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every change and sends the full current text, not only the part that changed; an
     * emptied field sends an empty string.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (orderListener == null || s == null) {
            return;
        }
        DeliveryTimeCallback.DeliveryTimeForm form = new DeliveryTimeCallback.DeliveryTimeForm();
        form.setDate(s.toString());
        orderListener.onSelected(form);
    }


}
