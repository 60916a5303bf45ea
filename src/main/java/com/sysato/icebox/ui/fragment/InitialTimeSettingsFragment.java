/*
 * Lists food classifies with their shelf lives and lets the user change one through an edit dialog
 * or replace all of them through a reset dialog. Every change goes through updateShelfLife, which
 * always calls presenter.loadClassifyPage and also calls presenter.refreshClassifyPage when the
 * network is ready. The page-contract callbacks only log, except showPageLoading, which redraws
 * the list. The reset dialog is built once and reused, while a new edit dialog is built for each
 * tap and dropped on dismissal.
 */
package com.sysato.icebox.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.util.Logger;
import com.sysato.icebox.app.Constants;
import com.sysato.icebox.base.fragment.FridgeBaseFragment;
import com.sysato.icebox.misc.FoodClassifyPageContract;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.presenter.FoodClassifyPagePresenter;
import com.sysato.icebox.ui.adapter.InitialTimeAdapter;
import com.sysato.icebox.util.CollectionUtils;

import java.util.List;

public class InitialTimeSettingsFragment extends FridgeBaseFragment<FoodClassifyPagePresenter> implements View.OnClickListener, FoodClassifyPageContract.View {
    @BindView(R.id.rv_initial_time_settings_list)
    RecyclerView recyclerView;

    /**
     * The presenter's list minus its last entry; on reset, row i is paired with
     * Constants.FOOD_CLASSIFY_IDS[i].
     */
    private List<FoodClassify> foods;
    /**
     * Stays null when the list is empty, which is why every notify call checks it first.
     */
    private InitialTimeAdapter adapter;
    private Dialog editDialog;
    private Dialog resetDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_initial_time_settings;
    }

    @Override
    protected void initData() {
        foods = presenter.getClassifyPageItems();
        // The presenter's list must hold at least one item, since remove(foods.size() - 1) on an
        // empty list throws; its last entry never appears on this screen.
        foods.remove(foods.size() - 1);

        if (CollectionUtils.isNotEmpty(foods)) {
            adapter = new InitialTimeAdapter(activity, foods);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new InitialTimeAdapter.OnTimeItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showEditDialog(position);
                }
            });
        }

        // Runs after the list is set up, and only when isNetworkReady() is true.
        if (isNetworkReady()) {
            presenter.clearPage();
        }
    }

    @Override
    public String getFragmentName() {
        return getString(R.string.Initial_time_setting_title);
    }

    @Override
    public void showPageLoading() {
        Logger.log("获取服务器保质期成功");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPageEmpty() {
        Logger.log("设置服务器保质期成功");
    }

    @Override
    public void showPageContent() {
        Logger.log("设置服务器保质期失败");
    }

    @Override
    public void onPageLoaded() {
        Logger.log("获取服务器保质期失败");
    }

    @OnClick({R.id.bt_reset_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_reset_button:
                showResetDialog();
                break;
            case R.id.bt_negative:
                // bt_negative and bt_positive come only from the reset dialog, so resetDialog has
                // been built by the time they arrive.
                if (resetDialog.isShowing()) {
                    resetDialog.dismiss();
                }
                break;
            case R.id.bt_positive:
                if (resetDialog.isShowing()) {
                    resetDialog.dismiss();
                }

                // The dialog is dismissed first, then every row is saved.
                saveAllShelfLife();
                break;
        }
    }

    /*------------------------------------Helper Methods------------------------------------*/

    private void onEditDialogDismiss(DialogInterface dialogInterface) {
        CollectionUtils.setupWindow(activity.getWindow());
        // Dropping the reference lets the next tap build a fresh dialog for its own row.
        editDialog = null;
    }

    private void onResetDialogDismiss(DialogInterface dialogInterface) {
        CollectionUtils.setupWindow(activity.getWindow());
    }

    /**
     * For each row i, writes Constants.FOOD_CLASSIFY_IDS[i] as its shelf life, e.g. row 0 gets
     * FOOD_CLASSIFY_IDS[0]; the array needs at least foods.size() entries. One full redraw follows
     * instead of a notify per row.
     */
    private void saveAllShelfLife() {
        for (int i = 0; i < foods.size(); i++) {
            updateShelfLife(i, Constants.FOOD_CLASSIFY_IDS[i]);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateShelfLife(int position, int shelfLife) {
        final FoodClassify foodClassify = foods.get(position);
        // The presenter is addressed by classify id, not by row; this local call always runs, the
        // remote one below only with a network.
        presenter.loadClassifyPage(foodClassify.getId(), shelfLife);
        if (isNetworkReady()) {
            presenter.refreshClassifyPage(foodClassify.getId(), shelfLife);
        }
    }

    private void showEditDialog(int position) {
        // Taps are ignored while an edit dialog is open; a dismissed one has already been set to
        // null.
        if (editDialog != null && editDialog.isShowing()) {
            return;
        }

        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_modify_initial_time, null, false);
        final EditDialogClickListener listener = new EditDialogClickListener(position);

        view.findViewById(R.id.bt_confirm).setOnClickListener(listener);
        view.findViewById(R.id.bt_cancle).setOnClickListener(listener);
        view.findViewById(R.id.bt_increase).setOnClickListener(listener);
        view.findViewById(R.id.bt_decrease).setOnClickListener(listener);
        view.findViewById(R.id.tv_shelf_life).setOnClickListener(listener);

        ((EditText) view.findViewById(R.id.et_shelf_life)).setText(foods.get(position).getShelfLife() + "");
        ((TextView) view.findViewById(R.id.dialog_title)).setText(foods.get(position).getName());

        editDialog = new CommonDialog(activity, (int) getResources().getDimension(R.dimen.modify_initial_time_dialog_width), (int) getResources().getDimension(R.dimen.modify_initial_time_dialog_height));
        editDialog.setContentView(view);
        // Not cancelable, so the dialog closes only through confirm or cancel, and both of those
        // hide the keyboard first.
        editDialog.setCancelable(false);
        // The keyboard starts hidden; tapping tv_shelf_life opens it.
        editDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        CollectionUtils.setupWindow(editDialog.getWindow());
        editDialog.setOnDismissListener(dialog -> onEditDialogDismiss(dialog));

        editDialog.show();
    }

    private void showResetDialog() {
        if (resetDialog != null && resetDialog.isShowing()) {
            return;
        }

        if (resetDialog == null) {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.common_white_dialog_layout, null, false);
            dialogView.findViewById(R.id.bt_negative).setOnClickListener(this);
            dialogView.findViewById(R.id.bt_positive).setOnClickListener(this);
            dialogView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
            TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
            title.setText(R.string.confirm_reset);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            resetDialog = new CommonDialog(activity, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            resetDialog.setContentView(dialogView);
            resetDialog.setCancelable(true);
            CollectionUtils.setupWindow(resetDialog.getWindow());
            resetDialog.setOnDismissListener(dialog -> onResetDialogDismiss(dialog));
        }

        resetDialog.show();
    }

    /*------------------------------------Helper Class------------------------------------*/

    /**
     * 修改保质期弹窗中各按钮的点击处理
     */
    private class EditDialogClickListener implements View.OnClickListener {
        /**
         * Row the dialog was opened for, fixed when the dialog is built.
         */
        private int position;

        private EditDialogClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_shelf_life:
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    final EditText editText = (EditText) editDialog.findViewById(R.id.et_shelf_life);
                    // The field is made focusable in touch mode before it can take focus, and its
                    // whole value is then selected so typing replaces it.
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    imm.viewClicked(editText);
                    imm.showSoftInput(editText, 0);
                    editText.selectAll();
                    break;
                case R.id.bt_increase:
                    final EditText increaseTextView = (EditText) editDialog.findViewById(R.id.et_shelf_life);
                    try {
                        // Increase stops at 9999: 42 becomes 43, 9999 stays 9999; text that does
                        // not parse is left unchanged.
                        int n = Integer.parseInt(increaseTextView.getText().toString()) + 1 > 9999 ? Integer.parseInt(increaseTextView.getText().toString())
                                : Integer.parseInt(increaseTextView.getText().toString()) + 1;
                        increaseTextView.setText(n + "");
                    } catch (NumberFormatException ignore) {
                    }
                    break;
                case R.id.bt_decrease:
                    final EditText decreaseTextView = (EditText) editDialog.findViewById(R.id.et_shelf_life);
                    try {
                        // Decrease stops at 1: 5 becomes 4, 1 stays 1.
                        int n = Integer.parseInt(decreaseTextView.getText().toString()) - 1 < 1 ? Integer.parseInt(decreaseTextView.getText().toString())
                                : Integer.parseInt(decreaseTextView.getText().toString()) - 1;
                        decreaseTextView.setText(n + "");
                    } catch (NumberFormatException ignore) {
                    }
                    break;
                case R.id.bt_confirm:
                    int shelfLife;
                    final EditText editText1 = (EditText) editDialog.findViewById(R.id.et_shelf_life);
                    try {
                        shelfLife = Integer.parseInt(editText1.getText().toString());
                    } catch (NumberFormatException e) {
                        CollectionUtils.showToast(activity, "请输入合法的数字！");
                        return;
                    }
                    // Zero shows a toast and keeps the dialog open; any other parsed value closes
                    // it, and only a value different from the stored one, say 7 over a stored 5,
                    // is saved and its row redrawn.
                    if (shelfLife != 0) {
                        if (shelfLife != foods.get(position).getShelfLife()) {
                            updateShelfLife(position, shelfLife);
                            adapter.notifyItemChanged(position);
                        }
                        hideSoftInput(editDialog.getWindow());
                        if (editDialog.isShowing()) {
                            editDialog.dismiss();
                        }
                    } else {
                        CollectionUtils.showToast(activity,"日期不能为0！" );
                    }
                    break;
                case R.id.bt_cancle:
                    hideSoftInput(editDialog.getWindow());
                    if (editDialog.isShowing()) {
                        editDialog.dismiss();
                    }
                // bt_cancle falls through into default, which does nothing more.
                default:
                    break;
            }
        }
    }
}
