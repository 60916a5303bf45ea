/*
 * Shows a centered update dialog that moves through download, progress, error and install stages,
 * and reports the user's choices to an UpdateCallback. onCreate finds the views and wires the
 * three buttons. The caller then drives the display with updateProgress, showDownloadError and
 * showInstallPrompt. onClick decides between install and download by comparing the pressed
 * button's text with the install label, so the labels set by the show methods control what a
 * confirm press does. Each call to dismiss also calls callback.cancel.
 */
package com.sysato.icebox.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.RepairedCenterPopupView;

public class NewestVersionPopup extends RepairedCenterPopupView implements View.OnClickListener {

    private Context context;
    private UpdateCallback callback;
    protected TextView titleView;
    protected TextView contentView;
    protected TextView cancelView;
    protected TextView confirmView;
    protected LinearLayout updateLayout;
    protected LinearLayout buttonLayout;
    protected TextView dividerView;
    protected TextView progressTextView;
    protected ProgressBar progressBar;
    private TextView forceConfirmView;
    private FrameLayout forceButtonLayout;
    /**
     * When true, forceButtonLayout is shown in place of buttonLayout, both at creation and in the
     * install prompt.
     */
    private boolean forceUpdate;

    public NewestVersionPopup(@NonNull Context context,
                              UpdateCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /**
     * The views are assigned in onCreate(), so calling this earlier throws a NullPointerException. For
     * example, 42 shows "42%" and sets the bar to 42.
     */
    public void updateProgress(int progress) {
        progressTextView.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    /**
     * Hides the progress area and shows the message with buttonLayout, whatever forceUpdate is.
     * confirmView gets a label other than the install text, so pressing it makes onClick start a
     * download again.
     */
    public void showDownloadError(String content) {
        updateLayout.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);

        contentView.setText(content);
        confirmView.setText("重新下载");
    }

    /**
     * Sets both confirm labels to the install text. This is what makes the next confirm press call
     * callback.install instead of starting a download.
     */
    public void showInstallPrompt() {
        updateLayout.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        if (forceUpdate) {
            forceButtonLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }

        titleView.setText("安装");
        contentView.setText("示例客户端下载完成");
        confirmView.setText("立即安装");
        forceConfirmView.setText("立即安装");
    }

    /**
     * The layout must contain every id looked up in onCreate, or the listener setup there fails on
     * a null view.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.app_update_dialog;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected void onCreate() {
        // super.onCreate runs first so that the implementation layout is in place before
        // findViewById is called.
        super.onCreate();

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        forceConfirmView = findViewById(R.id.tv_force_confirm);
        updateLayout = findViewById(R.id.ll_app_update);
        buttonLayout = findViewById(R.id.ll_button);
        forceButtonLayout = findViewById(R.id.fl_button);
        dividerView = findViewById(R.id.tv_line);
        progressTextView = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress_bar);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        forceConfirmView.setOnClickListener(this);

        // forceUpdate is read only here and in showInstallPrompt, so setForceUpdate must be called
        // before onCreate() runs.
        if (forceUpdate) {
            buttonLayout.setVisibility(View.GONE);
            forceButtonLayout.setVisibility(View.VISIBLE);
            contentView.setText("发现新版本，请立即下载!");
        }
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    /**
     * cancel runs after super.dismiss on every call, including the one made by the cancel button.
     * The callback therefore cannot tell a cancel press from any other call to dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        callback.cancel();
    }

    @Override
    public void onClick(View view) {
        // The force confirm button shares the confirm branch, so forced and normal modes run the
        // same install or download logic.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_confirm || view.getId() == R.id.tv_force_confirm) {
            TextView tv = (TextView) view;
            // Only the exact install text routes to install. Any other text, such as the retry
            // label from showDownloadError, starts a download.
            if (tv.getText().equals("立即安装")) {
                callback.install();
            } else {
                // 执行下载
                callback.startDownload();

                // Switches the dialog to the progress view: updateLayout is shown and the message
                // and both button rows are hidden. The divider is set to INVISIBLE rather than
                // GONE, so it keeps its space in the layout.
                updateLayout.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                dividerView.setVisibility(View.INVISIBLE);
                buttonLayout.setVisibility(View.GONE);
                forceButtonLayout.setVisibility(View.GONE);

                titleView.setText("正在更新");
            }
        }
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public interface UpdateCallback {
        void startDownload();
        void install();
        void cancel();
    }
}
