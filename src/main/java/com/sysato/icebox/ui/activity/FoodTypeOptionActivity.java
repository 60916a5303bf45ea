/*
 * Shows a set of food categories and opens a follow-up screen for the chosen category, or a search
 * screen, then passes a qualifying result back to its caller. Every intent it launches reuses the
 * action this activity was started with. That lets one screen flow serve both the shopping-list
 * case and the new-ingredient case, and the toolbar title follows the same action. Clicks arrive
 * through ButterKnife's @OnClick bindings, or, for the dialog buttons, through this activity
 * acting as their View.OnClickListener. Result code 1 on request code 2 is forwarded and ends the
 * screen, and a presenter status change also ends it.
 */
package com.sysato.icebox.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.dialog.CustomAddDialog;
import com.sysato.common.util.Logger;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.holder.FoodCountHolder;
import com.sysato.icebox.presenter.EventPresenter;
import com.sysato.icebox.sync.SyncStatusContract;
import com.sysato.icebox.util.CollectionUtils;

public class FoodTypeOptionActivity extends FridgeBaseActivity<EventPresenter>
        implements View.OnClickListener , SyncStatusContract.View{
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;

    @BindView(R.id.toolbar_menu)
    ImageView toolbar_add;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    private Dialog dialog;

    /**
     * Any status update from the presenter closes the screen; the holder's contents are not
     * inspected.
     */
    @Override
    public void onStateChanged(FoodCountHolder foodCountHolder) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_type_option;
    }

    @Override
    protected void initData() {
        // The presenter is asked for status only in the shopping-list flow; other actions skip it
        // here.
        Intent first= getIntent();
        if("com.sysato.icebox.intent.action.CHOOSE_SHOPPING_LIST_FOOD".equals(first.getAction()))
        presenter.loadStatus();
    }


    @Override
    protected void initView() {
        toolbar_logo.setImageResource(R.drawable.ic_back);
        // The literal is on the left of equals, so a missing action is safe and picks the
        // new-ingredients title, as any other action does.
        toolbar_title.setText("com.sysato.icebox.intent.action.CHOOSE_SHOPPING_LIST_FOOD".equals(getIntent().getAction())
                ? R.string.toobar_title_buy_food
                : R.string.toobar_title_new_ingredients);
        toolbar_add.setVisibility(View.VISIBLE);
        toolbar_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_search));
    }

    @Override
    @OnClick({R.id.meat_eggs_fresh, R.id.fruit, R.id.vegetables, R.id.dairy_snacks, R.id.frozen, R
            .id.other, R.id.relativelayout, R.id.toolbar_menu})
    public void onClick(View v)
    {
        // The new intent carries only the launching action. Category buttons leave it implicit, so
        // it resolves by action, while the search case below pins it to a class.
        Intent intent = new Intent(getIntent().getAction());
        switch (v.getId()) {
            // buttons of the add-food dialog
            case R.id.bt_cancle:
            case R.id.bt_confirm:
                // These dialog button ids reach onClick only because showAddFoodDialog registers
                // this activity as their listener; @OnClick does not list them.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.meat_eggs_fresh:
                // Each category passes a fixed value, 1 through 6 in button order, under
                // root_classify_id. All of them share request code 2, so onActivityResult handles
                // them alike.
                intent.putExtra("root_classify_id", 1 );
                startActivityForResult(intent, 2);
                break;
            case R.id.fruit:
                intent.putExtra("root_classify_id", 2 );
                startActivityForResult(intent, 2);
                break;
            case R.id.vegetables:
                intent.putExtra("root_classify_id", 3 );
                startActivityForResult(intent, 2);
                break;
            case R.id.dairy_snacks:
                intent.putExtra("root_classify_id", 4 );
                startActivityForResult(intent, 2);
                break;
            case R.id.frozen:
                intent.putExtra("root_classify_id", 5 );
                startActivityForResult(intent, 2);
                break;
            case R.id.other:
                intent.putExtra("root_classify_id", 6 );
                startActivityForResult(intent, 2);
                break;

            case R.id.toolbar_menu:
            case R.id.relativelayout:
                // The search icon and the search bar keep the action but name
                // SearchClassifyActivity in this package explicitly.
                intent.setClassName(getPackageName(),
                        SearchClassifyActivity.class.getCanonicalName());
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(getClass().getSimpleName() + " " + "onActivityResult" + " " + "requestCode:" +
                requestCode + " " + "resultCode:" + resultCode);
        // Only result code 1 from a request-code-2 launch is forwarded, with its data, and closes
        // this screen. Cancelled or other results leave the category list open.
        if (requestCode == 2 && resultCode == 1) {
            setResult(resultCode, data);
            finish();
        }
    }


    private void showAddFoodDialog() {
        // A dialog that is already showing is reused rather than stacked. A dismissed one was
        // nulled in onDialogDismissed, so it is rebuilt here with fresh listeners.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if(dialog == null) {
            dialog = new CustomAddDialog(FoodTypeOptionActivity.this, R.layout.dialog_add_custom_food);
            dialog.findViewById(R.id.bt_confirm).setOnClickListener(this);
            dialog.findViewById(R.id.bt_cancle).setOnClickListener(this);
            dialog.findViewById(R.id.ib_choose_from_gallery).setOnClickListener(this);
            dialog.findViewById(R.id.ib_take_picture).setOnClickListener(this);
            ((TextView)dialog.findViewById(R.id.dialog_title)).setText(getString(R.string
                    .custom_add_food_title));

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_STATE_HIDDEN);
            CollectionUtils.setupWindow(dialog.getWindow());
            dialog.setOnDismissListener(dia -> onDialogDismissed(dia));
        }
        dialog.show();
    }

    private void onDialogDismissed(DialogInterface dia) {
        // The CollectionUtils window setup is reapplied to the activity's own window after the
        // dialog closes. The reference is then dropped so the next show builds a new dialog.
        CollectionUtils.setupWindow(FoodTypeOptionActivity.this.getWindow());
        dialog = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft-input mode is set before super.onCreate, so the keyboard is already hidden when
        // the layout first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);
    }
}
