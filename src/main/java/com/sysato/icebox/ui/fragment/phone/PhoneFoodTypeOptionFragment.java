/*
 * Shows a toolbar with a search icon above a grid of food categories. Tapping a category starts
 * the food chooser for one numbered root category, and tapping search starts the classify search
 * screen. setupViews is the only setup step: it hides the logo and shows the search menu, while
 * the hooks for lazy data, sync messages and tab selection do nothing. Every launch uses request
 * code 2, so results from search and from any category arrive under the same code.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.icebox.base.fragment.FridgeBaseMainFragment;
import com.sysato.icebox.core.holder.FoodCountHolder;
import com.sysato.icebox.sync.SyncProgressContract;
import com.sysato.icebox.presenter.PlaceholderPresenter;
import com.sysato.icebox.ui.activity.SearchClassifyActivity;

@Deprecated
public class PhoneFoodTypeOptionFragment extends FridgeBaseMainFragment<PlaceholderPresenter> implements View.OnClickListener, SyncProgressContract.View{

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_add;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_type_option;
    }

    @Override
    protected void onLayoutReady(View rootView) {

    }

    @Override
    protected void setupViews() {
        toolbar_logo.setImageResource(R.drawable.ic_back);
        toolbar_logo.setVisibility(View.GONE);

        toolbar_title.setText(R.string.toobar_title_new_ingredients);
        // The menu slot is reused as the search button, and its taps reach onClick under the
        // toolbar_menu id.
        toolbar_add.setVisibility(View.VISIBLE);
        toolbar_add.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_search));

    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    public void showSyncMessage(final FoodCountHolder foodCountHolder) {

    }

    @Override
    public void onTabSelected(int position) {

    }

    /**
     * Bound views are routed here by id. Category ids map to root classify ids 1 to 6:
     * meat/eggs/fresh 1, fruit 2, vegetables 3, dairy/snacks 4, frozen 5, other 6. The category
     * cases send only the chooser action, so Android picks the handler from activities that
     * declare that action.
     */
    @OnClick({R.id.vegetables, R.id.toolbar_menu ,R.id.fruit, R.id.dairy_snacks, R.id.frozen, R.id.meat_eggs_fresh, R.id.other, R.id.relativelayout})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.bt_cancle:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.bt_confirm:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.toolbar_menu:
                // Setting the class name makes this an explicit intent. The action string still
                // travels to the search screen, but it plays no part in choosing the activity.
                intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                intent.setClassName(activity.getPackageName(), SearchClassifyActivity.class.getCanonicalName());
                startActivityForResult(intent, 2);
                break;
            case R.id.meat_eggs_fresh:
                intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                intent.putExtra("root_classify_id", 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.fruit:
                intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                intent.putExtra("root_classify_id", 2);
                startActivityForResult(intent, 2);
                break;
            case R.id.vegetables:
                intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                intent.putExtra("root_classify_id", 3);
                startActivityForResult(intent, 2);
                break;
            case R.id.dairy_snacks:
                intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                intent.putExtra("root_classify_id", 4);
                startActivityForResult(intent, 2);
                break;
            case R.id.frozen:
                intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                intent.putExtra("root_classify_id", 5);
                startActivityForResult(intent, 2);
                break;
            case R.id.other:
                intent = new Intent("com.sysato.icebox.intent.action.CHOOSE_FOOD");
                intent.putExtra("root_classify_id", 6);
                startActivityForResult(intent, 2);
                break;
            // The container has a click listener, so a tap on it is consumed and starts nothing.
            case R.id.relativelayout:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
