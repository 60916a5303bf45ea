/*
 * Shows a splash screen with a two-second countdown, after which a first-run user must accept the
 * user agreement and privacy policy dialog before loading starts; on later runs loading starts at
 * once. Loading runs through the presenter's loadSplash, and the contract methods showSplash,
 * navigateNext and showEmpty open and close a loading dialog and end the activity. The countdown
 * subscription is handed to the presenter, and both dialog buttons route through this activity's
 * onClick.
 */
package com.sysato.icebox.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.Router;
import com.sysato.common.ui.activity.WebActivity;
import com.sysato.common.ui.dialog.CenterDialogBuilder;
import com.sysato.common.util.LoadingDialogs;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.weather.SplashContract;
import com.sysato.icebox.presenter.InitResourcePresenter;
import com.sysato.icebox.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends FridgeBaseActivity<InitResourcePresenter> implements View.OnClickListener, SplashContract.View2 {

    /**
     * Kept so navigateNext and showEmpty can dismiss the dialog that showSplash opened.
     */
    private Dialog loadingDialog;
    private Dialog protocolDialog;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    /**
     * Signature matches OnDismissListener so it can be passed as a method reference; it sets up
     * the activity window again after the loading dialog closes.
     */
    private void restoreWindowOnDismiss(DialogInterface dialogInterface) {
        CollectionUtils.setupWindow(getWindow());
    }

    private void showProtocolDialog() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getString(R.string.protocol_and_privacy_policy_detail));
        // Offsets 63 to 69 and 70 to 76 are fixed character positions in
        // protocol_and_privacy_policy_detail; changing that text means moving these numbers, and
        // offsets past the string's length make setSpan throw.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0090FF")), 63, 69, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Tapping the first range opens the user agreement page in WebActivity; updateDrawState
        // recolours the link and drops its underline.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.start(SplashActivity.this, "https://www.company.example/UserAgreement.html");
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FFFF9100"));
                textPaint.setUnderlineText(false);
            }
        }, 63, 69, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0090FF")), 70, 76, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.start(SplashActivity.this, "https://www.company.example/PrivacyPolicy.html");
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FFFF9100"));
                textPaint.setUnderlineText(false);
            }
        }, 70, 76, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolDialog = new CenterDialogBuilder(this)
                .setPosition(CenterDialogBuilder.DialogGravity.CENTER)
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .create(R.layout.dialog_user_protocol);
        // With cancel disabled and outside touches ignored, only the two buttons can close the
        // dialog.
        protocolDialog.setCancelable(false);
        protocolDialog.findViewById(R.id.bt_negative).setOnClickListener(this);
        protocolDialog.findViewById(R.id.bt_positive).setOnClickListener(this);
        ((TextView) protocolDialog.findViewById(R.id.dialog_title)).setText(R.string.protocol_and_privacy_policy);
        TextView content=protocolDialog.findViewById(R.id.dialog_content);
        content.setText(spannable);
        content.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans; the
        // transparent highlight above hides the tap flash.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        protocolDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void showSplash() {
        loadingDialog = LoadingDialogs.showLoadingDialog(this, getString(R.string.being_initialized));
        loadingDialog.setOnDismissListener(this::restoreWindowOnDismiss);
    }

    @Override
    public void navigateNext() {
        LoadingDialogs.dismissDialog(loadingDialog);
        // Merchant logins go to a router path and other users to PhoneMainActivity; finish keeps
        // Back from returning to the splash.
        if (presenter.isLoginMerchant()) {
            Router.navigate("/mall/merchant/order");
        } else {
            navigateTo(PhoneMainActivity.class);
        }
        finish();
    }

    @Override
    public void showEmpty() {
        LoadingDialogs.dismissDialog(loadingDialog);
        finish();
    }

    @Override
    protected void initData() {
        // intervalRange emits 0 at once, then 1 and 2 a second apart, on a background scheduler,
        // so observeOn is needed before tvCountdown is touched; subscribeWith returns the
        // observer, which is the Disposable handed to addDisposable.
        presenter.addDisposable(Observable.intervalRange(0L, 3L, 0L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {

                    public void updateCountdown(Long step) {
                        // Step 0 shows 2s, step 1 shows 1s and step 2 shows 0s.
                        tvCountdown.setText((2 - step) + "s");
                    }

                    @Override
                    public void onComplete() {
                        // Runs right after the third value, about two seconds after the start.
                        if (presenter.isFirstRun()) {
                            showProtocolDialog();
                        } else {
                            presenter.loadSplash();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long o) {
                        updateCountdown(o);

                    }
                }));
    }

    @Override
    public void onClick(View view) {
        // Declining closes the dialog and leaves without loading; accepting continues the same way
        // as a later run.
        if (view.getId() == R.id.bt_negative) {
            LoadingDialogs.dismissDialog(protocolDialog);
            finish();
        } else if (view.getId() == R.id.bt_positive) {
            LoadingDialogs.dismissDialog(protocolDialog);
            presenter.loadSplash();
        }
    }
}
