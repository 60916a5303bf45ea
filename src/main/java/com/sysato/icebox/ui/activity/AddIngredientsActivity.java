/*
 * Shows a four-column grid of foods and returns the one the user confirms to the calling activity.
 * A tap on a position inside the foods list records it in selectedPosition and opens a confirm
 * dialog. A tap at or past the end of the list opens a custom-food dialog instead. Both dialogs
 * are built on first use and send their button clicks back to onClick. There, the positive button
 * packs the chosen Food under "new_food", sets result code 1 and finishes. Each dialog's dismiss
 * listener reapplies CollectionUtils.setupWindow to the activity window.
 */
package com.sysato.icebox.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.peiqifresh.icebox.R;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.dialog.CustomAddDialog;
import com.sysato.common.ui.extra.SpaceItemDecoration;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.ui.adapter.FoodSelectAdapter;
import com.sysato.icebox.ui.adapter.ItemClickListener;
import com.sysato.icebox.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AddIngredientsActivity extends FridgeBaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview_food_select)
    RecyclerView recyclerView;

    /**
     * Indices below foods.size() count as real foods in the click listener, and onClick and
     * showConfirmDialog read the Food at selectedPosition from this list.
     */
    private List<Food> foods;

    private FoodSelectAdapter foodAdapter;
    /**
     * Set only by a tap inside foods, so when the confirm dialog's positive button runs it indexes
     * an existing entry.
     */
    private int selectedPosition;
    /**
     * Created on first use and reused on every later opening, unlike customDialog.
     */
    private Dialog confirmDialog;
    /**
     * Set back to null on dismiss, so each opening of the custom-food dialog builds a new one.
     */
    private Dialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_to_repository;
    }

    @Override
    protected void initView() {
        // Four cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        foods = new ArrayList<>();
        foodAdapter = new FoodSelectAdapter(null, this);
        foodAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // With five foods, positions 0 to 4 open the confirm dialog and position 5 opens
                // the custom-food dialog.
                if (position < foods.size()) {
                    selectedPosition = position;
                    showConfirmDialog();
                } else {
                    showCustomFoodDialog();
                }
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                // Returning true consumes long clicks, so they have no further effect.
                return true;
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        recyclerView.setAdapter(foodAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Handles the buttons of both dialogs; each case only touches the dialog that owns that
        // button, which exists by then. Clicks from the dialog icon, the gallery button and the
        // camera button match no case and do nothing.
        switch (v.getId()) {
            case R.id.bt_positive:
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                Intent intent = new Intent();
                // putExtra accepts the Food only because it is Parcelable or Serializable.
                intent.putExtra("new_food", foods.get(selectedPosition));
                // Result code 1, not RESULT_OK (-1), so the caller has to check for 1.
                setResult(1, intent);
                finish();
                break;

            case R.id.bt_negative:
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                break;
            case R.id.bt_confirm:
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                break;
            case R.id.bt_cancle:
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                break;
        }
    }

    private void showConfirmDialog() {
        // A second tap while the dialog is up is ignored.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }

        // Built only once; later calls skip straight to loading the icon.
        if (confirmDialog == null) {
            View dialogContent = LayoutInflater.from(this).inflate(R.layout.common_white_dialog_layout, null, false);
            dialogContent.findViewById(R.id.bt_negative).setOnClickListener(this);
            dialogContent.findViewById(R.id.bt_positive).setOnClickListener(this);

            TextView titleView = (TextView) dialogContent.findViewById(R.id.dialog_title);
            titleView.setText(R.string.confirm_add);

            ImageView iconView = (ImageView) dialogContent.findViewById(R.id.dialog_icon);
            iconView.setOnClickListener(this);

            confirmDialog = new CommonDialog(this,
                    (int) getResources().getDimension(R.dimen.common_white_dialog_width),
                    (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            confirmDialog.setContentView(dialogContent);
            confirmDialog.setCancelable(true);
            // Window settings from CollectionUtils.setupWindow go on the dialog here and are
            // reapplied to the activity window on dismiss.
            CollectionUtils.setupWindow(confirmDialog.getWindow());
            confirmDialog.setOnDismissListener(dialog -> onConfirmDismissed(dialog));
        }
        // The icon is loaded on every opening, using the current selectedPosition.
        ImageView iconView = (ImageView) confirmDialog.findViewById(R.id.dialog_icon);
        Glide.with(this).asBitmap().load(foods.get(selectedPosition).getIconPath()).into(iconView);
        confirmDialog.show();
    }

    private void onConfirmDismissed(DialogInterface dialog) {
        CollectionUtils.setupWindow(getWindow());
    }

    private void showCustomFoodDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            return;
        }

        if (customDialog == null) {
            customDialog = new CustomAddDialog(this, R.layout.dialog_add_vrcode_custom_food);
            customDialog.findViewById(R.id.bt_confirm).setOnClickListener(this);
            customDialog.findViewById(R.id.bt_cancle).setOnClickListener(this);
            customDialog.findViewById(R.id.ib_choose_from_gallery).setOnClickListener(this);
            customDialog.findViewById(R.id.ib_take_picture).setOnClickListener(this);

            TextView titleView = (TextView) customDialog.findViewById(R.id.dialog_title);
            titleView.setText(getString(R.string.custom_add_food_title));

            // Keeps the soft keyboard hidden when the dialog opens.
            customDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            CollectionUtils.setupWindow(customDialog.getWindow());

            customDialog.setOnDismissListener(dialog -> onCustomDialogDismissed(dialog));
        }
        customDialog.show();
    }

    private void onCustomDialogDismissed(DialogInterface dialog) {
        CollectionUtils.setupWindow(getWindow());
        // Dropping the reference makes showCustomFoodDialog rebuild the dialog, with new
        // listeners, the next time.
        customDialog = null;
    }

}
