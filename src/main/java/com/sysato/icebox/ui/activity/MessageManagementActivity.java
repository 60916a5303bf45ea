/*
 * Shows pending group applications and expired-food notices in one list, and lets the user agree
 * to or refuse applications, open a food's detail, and delete messages in bulk. initData reads
 * both lists from the GroupPresenter, builds the MessageAdapter and subscribes to
 * MessageRefreshEvent, so a later refresh replaces the lists. The toolbar action button toggles a
 * select mode. That mode shows a popup bottom bar with a select-all box and a delete button, and a
 * confirmation dialog whose buttons come back through onClick. Selection lives in the items' own
 * flags plus the running checkedCount, which the adapter updates through onCheckChanged. Deletions
 * and handled applications post a MessageChangedEvent.
 */
package com.sysato.icebox.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.widget.CircleCheckBox;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.contract.GroupApplicationContract;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.holder.MessageChangedEvent;
import com.sysato.icebox.core.holder.MessageRefreshEvent;
import com.sysato.icebox.presenter.GroupPresenter;
import com.sysato.icebox.ui.adapter.MessageAdapter;
import com.sysato.icebox.util.CollectionUtils;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

@Route(path = "/app/message_management")
public class MessageManagementActivity extends FridgeBaseActivity<GroupPresenter>
        implements View.OnClickListener, GroupApplicationContract.View2, MessageAdapter.MessageActionListener {

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_menu;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_action_button)
    Button toolbar_action_button;
    @BindView(R.id.message_recyclerview)
    SupportEmptyRecyclerView recyclerView;
    @BindView(R.id.ll_not_message)
    LinearLayout ll_not_message;

    /**
     * Created once in setupRecyclerView; every reload afterwards hands it new lists through
     * updateData rather than rebuilding it.
     */
    private MessageAdapter adapter;
    /**
     * Reassigned on every reload from the presenter and pruned in place by deleteCheckedItems; an
     * entry's checked flag marks it as selected.
     */
    private List<GroupApplication> applications;
    /**
     * Follows the same reload rules as applications, but here the notified flag serves as the
     * selection mark.
     */
    private List<ExpiredFood> expiredFoods;

    /**
     * A new window is created each time select mode starts, and its dismissal clears the bar's
     * widget fields.
     */
    private PopupWindow popupWindow;
    /**
     * These two fields are null whenever no bottom bar is bound: they are set after the popup is
     * shown and cleared in onBottomBarDismissed.
     */
    private CircleCheckBox selectAllBox;
    private Button deleteButton;

    /**
     * Number of currently selected items across both lists. It is compared with countAllItems to
     * tick the select-all box and decides whether the delete button is enabled.
     */
    private int checkedCount;
    /**
     * Kept so that the positive and negative buttons, which route to onClick, can dismiss it.
     */
    private Dialog confirmDialog;

    /**
     * Reapplies CollectionUtils.setupWindow to the activity window once the confirmation dialog
     * closes, since showDeleteConfirmDialog applied it to the dialog's own window.
     */
    private void onDialogDismissed(DialogInterface dialogInterface) {
        CollectionUtils.setupWindow(getWindow());
    }

    /**
     * Looks the controls up in the freshly inflated popup and routes their clicks to onClick.
     */
    private void bindBottomBar(ViewGroup contentView) {
        selectAllBox = (CircleCheckBox) contentView.findViewById(R.id.bt_select_all);
        selectAllBox.setOnClickListener(this);

        deleteButton = (Button) contentView.findViewById(R.id.bt_delete);
        deleteButton.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, applications, expiredFoods);
        adapter.setListener(this);
        // The empty view ll_not_message is handed to the recycler view while the adapter is built
        // from the current lists.
        recyclerView.setEmptyView(ll_not_message);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_management;
    }

    @Override
    protected void initData() {
        applications = ((GroupPresenter) presenter).getGroupApplications();
        expiredFoods = ((GroupPresenter) presenter).getExpiredFoods();
        setupRecyclerView();
        // Disables the edit button when both lists start empty.
        updateEditButton();
        // reload both lists whenever a refresh event is posted on the bus
        presenter.addDisposable(RxBus.getInstance().toObservable(MessageRefreshEvent.class).subscribe(new Consumer<MessageRefreshEvent>() {
            @Override
            public void accept(MessageRefreshEvent refreshEvent) throws Exception {
                if (adapter != null) {
                    applications = ((GroupPresenter) presenter).getGroupApplications();
                    expiredFoods = ((GroupPresenter) presenter).getExpiredFoods();

                    adapter.updateData(applications, expiredFoods);
                }
            }
        }));

    }

    /**
     * Switches the adapter into selection, shows the bottom bar and grows the list's bottom margin
     * by the bar height so the last rows stay visible. exitEditMode subtracts the same amount, so
     * the two must alternate; entering twice without exiting would leave an extra margin.
     */
    private void enterEditMode() {
        adapter.enterSelectMode();

        showBottomDeleteBar();
        toolbar_action_button.setText(R.string.cancel);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        lp.bottomMargin += (int) getResources().getDimension(R.dimen.bottom_delete_bar_height);
        recyclerView.setLayoutParams(lp);
    }

    /**
     * Undoes enterEditMode; hiding the bar fires onBottomBarDismissed, which clears the selection.
     */
    private void exitEditMode() {
        adapter.exitSelectMode();

        hideBottomDeleteBar();
        toolbar_action_button.setText(R.string.edit);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        lp.bottomMargin -= (int) getResources().getDimension(R.dimen.bottom_delete_bar_height);
        recyclerView.setLayoutParams(lp);
    }

    /**
     * Returns early if a bar is already showing, so repeated calls do not stack popup windows.
     */
    private void showBottomDeleteBar() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        LayoutInflater lif = getLayoutInflater();
        View contentView = lif.inflate(R.layout.bottom_delete_bar, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.bottom_delete_bar_height));

        // A non-focusable popup leaves key events with the activity, so back presses still reach
        // onBackPressed and leave select mode.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_poputwd);
        // Dismissal triggers cleanup of the bar's widgets and of the selection.
        popupWindow.setOnDismissListener(() -> onBottomBarDismissed());
        ViewGroup popupContent = (ViewGroup) popupWindow.getContentView();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Binding happens after showing; each new popup gets its own select-all box and delete
        // button.
        bindBottomBar(popupContent);
    }

    @Override
    protected void initView() {
        toolbar_logo.setVisibility(View.VISIBLE);
        toolbar_logo.setImageResource(R.drawable.ic_back);
        toolbar_title.setText(R.string.toobar_title_message_management);
        toolbar_menu.setVisibility(View.GONE);
        toolbar_action_button.setVisibility(View.VISIBLE);
        toolbar_action_button.setText(R.string.edit);
        toolbar_action_button.setOnClickListener(this);

    }

    /**
     * Dismissing invokes onBottomBarDismissed through the listener set in showBottomDeleteBar.
     */
    private void hideBottomDeleteBar() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * In select mode, back leaves that mode instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.isSelectMode()) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Cases that change the list contents break so that they reach updateEditButton; the others
     * return directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_action_button:
                if (adapter != null) {
                    if (!adapter.isSelectMode()) {
                        enterEditMode();
                    } else {
                        exitEditMode();
                    }
                }
                return;
            case R.id.bt_select_all:
                // The box's own checked state decides the direction: unchecked selects every item,
                // checked clears them all.
                if (!selectAllBox.isChecked()) {
                    selectAll();
                    selectAllBox.setChecked(true);
                } else {
                    deselectAll();
                    selectAllBox.setChecked(false);
                }
                return;
            case R.id.bt_delete:
                showDeleteConfirmDialog();
                return;
            // Dismisses first, then deletes the selected items and leaves select mode. Leaving
            // dismisses the bar, whose listener deselects whatever remains.
            case R.id.bt_positive:
                confirmDialog.dismiss();
                deleteCheckedItems();
                exitEditMode();
                break;
            case R.id.bt_negative:
                confirmDialog.dismiss();
                return;
            // Reloads both lists from the presenter, the same way a MessageRefreshEvent does.
            case R.id.tv_refresh:
                Log.d("TRF1308", "tv_refresh");
                applications = ((GroupPresenter) presenter).getGroupApplications();
                expiredFoods = ((GroupPresenter) presenter).getExpiredFoods();
                if (adapter != null) adapter.updateData(applications, expiredFoods);
                break;
            default:
                return;
        }
        updateEditButton();
    }

    private void selectAll() {
        // Resets before counting so that checkedCount ends equal to the item total. With 3
        // applications and 2 expired foods it becomes 5, matching countAllItems.
        checkedCount = 0;
        if (CollectionUtils.isNotEmpty(applications)) {
            for (GroupApplication application : applications) {
                application.setChecked(true);
                ++checkedCount;
            }
        }

        if (CollectionUtils.isNotEmpty(expiredFoods)) {
            for (ExpiredFood expiredFood : expiredFoods) {
                expiredFood.setNotified(true);
                ++checkedCount;
            }
        }

        adapter.notifyDataSetChanged();
        updateDeleteButton();
    }

    /**
     * Clears every selection flag and the counter. It also runs from onBottomBarDismissed after
     * deleteButton is nulled, which updateDeleteButton tolerates.
     */
    private void deselectAll() {
        if (CollectionUtils.isNotEmpty(applications)) {
            for (GroupApplication application : applications) {
                application.setChecked(false);
            }
        }

        if (CollectionUtils.isNotEmpty(expiredFoods)) {
            for (ExpiredFood expiredFood : expiredFoods) {
                expiredFood.setNotified(false);
            }
        }
        adapter.notifyDataSetChanged();
        checkedCount = 0;
        updateDeleteButton();
    }

    /**
     * The null check covers times when no bottom bar is bound; the button is enabled only while at
     * least one item is selected.
     */
    private void updateDeleteButton() {
        if (deleteButton != null) deleteButton.setEnabled(checkedCount > 0);
    }

    /**
     * Builds the confirmation dialog on demand; a dialog that is already showing blocks a second
     * one.
     */
    private void showDeleteConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(this).
                inflate(R.layout.common_white_dialog_layout, null, false);

        // Both buttons report to onClick, which handles bt_positive and bt_negative.
        contentView.findViewById(R.id.bt_negative).setOnClickListener(this);
        contentView.findViewById(R.id.bt_positive).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);

        TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
        dialogTitle.setText("是否删除已选消息");
        // Adds a horizontal-centering rule to the title's existing params; the cast requires the
        // title to sit in a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dialogTitle.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        confirmDialog = new CommonDialog(this,
                (int) getResources().getDimension(R.dimen.common_white_dialog_width),
                (int) getResources().getDimension(R.dimen.common_white_dialog_height));
        confirmDialog.setContentView(contentView);
        confirmDialog.setCancelable(true);

        CollectionUtils.setupWindow(confirmDialog.getWindow());

        confirmDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
        confirmDialog.show();
    }

    /**
     * Removes each selected item through the iterator, which avoids a
     * ConcurrentModificationException, and reports it to the presenter: applications are rejected
     * and expired foods discarded. The adapter then gets the pruned lists and a
     * MessageChangedEvent is posted.
     */
    private void deleteCheckedItems() {
        if (CollectionUtils.isNotEmpty(applications)) {
            for (Iterator<GroupApplication> iterator = applications.iterator(); iterator.hasNext(); ) {
                GroupApplication application = iterator.next();
                if (application.isChecked()) {
                    iterator.remove();
                    presenter.rejectApplication(application);
                }
            }
        }

        if (CollectionUtils.isNotEmpty(expiredFoods)) {
            for (Iterator<ExpiredFood> iterator = expiredFoods.iterator(); iterator.hasNext(); ) {
                ExpiredFood expiredFood = iterator.next();
                if (expiredFood.isNotified()) {
                    iterator.remove();
                    presenter.discardExpiredFood(expiredFood);
                }
            }
        }

        adapter.updateData(applications, expiredFoods);

        RxBus.getInstance().post(new MessageChangedEvent());
    }

    /**
     * The edit button is enabled when either list holds an item; for example, no applications and
     * two expired foods still enable it.
     */
    private void updateEditButton() {
        boolean isEmpty = !CollectionUtils.isNotEmpty(applications) && !CollectionUtils.isNotEmpty(expiredFoods);
        toolbar_action_button.setEnabled(!isEmpty);
    }

    /**
     * Sums the sizes of both lists; onCheckChanged uses it to tell when everything is selected.
     */
    private int countAllItems() {
        int size = 0;
        if (CollectionUtils.isNotEmpty(applications)) {
            size += applications.size();
        }
        if (CollectionUtils.isNotEmpty(expiredFoods)) {
            size += expiredFoods.size();
        }
        return size;
    }

    /**
     * Detaches the listeners and nulls the widget fields so a later popup does not reuse them,
     * then clears the selection.
     */
    private void onBottomBarDismissed() {
        selectAllBox.setOnClickListener(null);
        selectAllBox = null;
        deleteButton.setOnClickListener(null);
        deleteButton = null;

        deselectAll();
    }

    /**
     * Reloads both lists from the presenter and pushes them into the adapter.
     */
    @Override
    public void onFetchEmpty() {
        applications = ((GroupPresenter) presenter).getGroupApplications();
        expiredFoods = ((GroupPresenter) presenter).getExpiredFoods();
        adapter.updateData(applications, expiredFoods);
    }

    /**
     * position indexes expiredFoods, and out-of-range positions are ignored. The chosen item goes
     * to MessageDetailActivity as the expired_food extra.
     */
    @Override
    public void onItemClick(int position) {
        if (position < expiredFoods.size()) {
            ExpiredFood expiredFood = expiredFoods.get(position);
            Intent intent = new Intent(MessageManagementActivity.this, MessageDetailActivity.class);
            intent.putExtra("expired_food", expiredFood);
            startActivity(intent);
        }
    }

    /**
     * Shows a loading state and asks the presenter to handle the application as agreed; the
     * outcome arrives in onApplicationHandled or onHandleFailed.
     */
    @Override
    public void onAgreeClick(int position) {
        if (position < applications.size()) {
            GroupApplication application = applications.get(position);
            showLoading();
            presenter.handleApplication(application, true);
        }
    }

    @Override
    public void onRefuseClick(int position) {
        if (position < applications.size()) {
            GroupApplication application = applications.get(position);
            showLoading();
            presenter.handleApplication(application, false);
        }
    }

    /**
     * Records the result on the application as 1 for agree or 2 for refuse, passes it to
     * presenter.acceptApplication, redraws and announces the change.
     */
    @Override
    public void onApplicationHandled(GroupApplication application, boolean agree) {
        hideLoading();

        application.setDisposeResult(agree ? 1 : 2);
        presenter.acceptApplication(application);
        adapter.notifyDataSetChanged();

        RxBus.getInstance().post(new MessageChangedEvent());
    }

    /**
     * Shows a retry toast and ends the loading state started by onAgreeClick or onRefuseClick.
     */
    @Override
    public void onHandleFailed(Throwable e) {
        showToast("操作失败，请重试！");
        hideLoading();
    }

    /**
     * Adapter callback for a single item toggle. With 5 items, the fifth check brings checkedCount
     * to 5 and ticks the select-all box; any uncheck clears the box.
     */
    @Override
    public void onCheckChanged(boolean checked) {
        if (checked) {
            ++checkedCount;
            if (checkedCount == countAllItems()) {
                selectAllBox.setChecked(true);
            }
        } else {
            --checkedCount;
            if (selectAllBox != null && selectAllBox.isChecked()) {
                selectAllBox.setChecked(false);
            }
        }

        updateDeleteButton();
    }
}
