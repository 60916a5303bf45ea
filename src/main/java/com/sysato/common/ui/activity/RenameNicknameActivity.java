/*
 * Edits the nickname it receives under the "nickname" extra. It returns the trimmed new value
 * under the same key with RESULT_OK only when that value differs from the original; otherwise it
 * finishes without a result. Pressing back with a changed value first asks whether to discard the
 * change.
 */
package com.sysato.common.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.contract.CouponContract;
import com.sysato.common.presenter.PrivacyPresenter;
import com.sysato.common.ui.dialog.CenterDialogBuilder;
import com.sysato.common.util.LoadingDialogs;

public class RenameNicknameActivity extends BaseActivity<PrivacyPresenter> implements View.OnClickListener, CouponContract.CouponView {
    protected TextView toolbarTitle;
    protected Button actionButton;
    protected EditText nicknameEdit;

    /**
     * Never null after initData (a missing extra becomes an empty string) and always compared
     * against trimmed input.
     */
    private String originalNickname;
    private CenterDialogBuilder confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rename_nickname;
    }

    private void bindViews() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.rename_nickname_title);

        actionButton = (Button) findViewById(R.id.toolbar_action_button);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("完成");
        actionButton.setTextColor(0xFFFF9100);
        actionButton.setOnClickListener(this);

        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        nicknameEdit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        originalNickname = getIntent().getStringExtra("nickname");
        if (originalNickname == null) {
            originalNickname = "";
        }
        nicknameEdit.setText(originalNickname);
        // The cursor is placed at the end of the prefilled name.
        nicknameEdit.setSelection(originalNickname.length());
    }

    @Override
    protected void initView() {
        bindViews();
    }

    @Override
    public void onBackPressed() {
        // The comparison uses trimmed text, so whitespace-only edits count as unchanged: original
        // "Tom" with text "Tom  " goes straight back.
        if (!nicknameEdit.getText().toString().trim().equals(originalNickname)) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns if a confirmation is already showing; otherwise it builds a new dialog and looks up
     * its views once it is shown.
     */
    private void showDiscardDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        confirmDialog = new CenterDialogBuilder(this);
        confirmDialog
            .cancelable(true)
            .layout(R.layout.common_dialog)
            .gravity(Gravity.CENTER);
        confirmDialog.show();

        TextView titleView = (TextView) confirmDialog.findViewById(R.id.dialog_title);
        titleView.setText("温馨提示");

        TextView textView = (TextView) confirmDialog.findViewById(R.id.dialog_content);
        textView.setText("是否取消修改");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming discards the edit and finishes without setResult, so the caller gets
                // RESULT_CANCELED and submits nothing.
                if (v.getId() == R.id.bt_positive) {
                    LoadingDialogs.dismissDialog(confirmDialog);
                    finish();
                } else if (v.getId() == R.id.bt_negative) {
                    LoadingDialogs.dismissDialog(confirmDialog);
                }
            }
        };
        confirmDialog.findViewById(R.id.bt_negative).setOnClickListener(listener);
        confirmDialog.findViewById(R.id.bt_positive).setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_action_button) {
            // 完成按钮
            saveNickname();
        }
    }

    /**
     * An empty result is blocked only when the original was non-empty. Original "Ann" with empty
     * input shows the toast. Original "" with empty input is unchanged, so it finishes without a
     * result.
     */
    private void saveNickname() {
        String content = nicknameEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(originalNickname) && TextUtils.isEmpty(content)) {
            // 旧昵称不为空，但修改昵称后为空，拦截
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!content.equals(originalNickname)) {
            Intent intent = new Intent();
            intent.putExtra("nickname", content);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
