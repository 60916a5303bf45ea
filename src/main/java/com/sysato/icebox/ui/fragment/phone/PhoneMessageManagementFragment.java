/*
 * Shows group join applications and expired-food notices from the presenter in one recycler list,
 * with a placeholder when the list is empty. The toolbar action button switches between normal and
 * edit mode. Edit mode shows a bottom popup bar with select-all and delete, and the delete goes
 * through a confirm dialog. On deletion, selected applications are rejected and selected foods are
 * discarded through the presenter. The two lists, the selection flags stored on their items and
 * selectedCount are shared by the adapter callbacks, the select-all logic and the deletion. The
 * lists are loaded in loadLazyData and reloaded by bus events, refresh clicks and onFetchEmpty.
 */
package com.sysato.icebox.ui.fragment.phone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.widget.CircleCheckBox;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.sysato.common.util.NavigationBarUtils;
import com.sysato.icebox.base.fragment.FridgeBaseMainFragment;
import com.sysato.icebox.contract.GroupApplicationContract;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.holder.MessageRefreshEvent;
import com.sysato.icebox.presenter.GroupPresenter;
import com.sysato.icebox.ui.activity.MessageDetailActivity;
import com.sysato.icebox.ui.activity.PhoneMainActivity;
import com.sysato.icebox.ui.adapter.MessageAdapter;
import com.sysato.icebox.util.CollectionUtils;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

@Deprecated
public class PhoneMessageManagementFragment extends FridgeBaseMainFragment<GroupPresenter>
    implements
      View.OnClickListener,
      GroupApplicationContract.View2,
      MessageAdapter.MessageActionListener {

  @BindView(R.id.common_toolbar)
  Toolbar toolbar;
  /**
   * These two views exist only while the delete bar popup is showing. bindDeleteBarViews sets them
   * and onDeleteBarDismissed nulls them, so code outside edit mode must not assume they are
   * non-null.
   */
  private CircleCheckBox selectAllCheckBox;
  private Button deleteButton;
  @BindView(R.id.message_recyclerview)
  SupportEmptyRecyclerView recyclerView;
  /**
   * The same list objects are handed to the adapter, and an application's checked flag marks it as
   * selected in edit mode.
   */
  private List<GroupApplication> applications;
  /**
   * For expired foods, the notified flag serves as the selection mark that selectAll, deselectAll
   * and deleteSelected read and write.
   */
  private List<ExpiredFood> expiredFoods;

  private MessageAdapter adapter;
  private PopupWindow deleteBarPopup;
  private Dialog confirmDialog;
  /**
   * Number of selected items across both lists; the delete button is enabled only while it is
   * above zero.
   */
  private int selectedCount;
  @BindView(R.id.toolbar_logo)
  ImageView toolbar_logo;
  @BindView(R.id.toolbar_title)
  TextView toolbar_title;
  @BindView(R.id.toolbar_menu)
  ImageView toolbar_menu;
  @BindView(R.id.toolbar_action_button)
  Button toolbar_action_button;
  @BindView(R.id.ll_not_message)
  LinearLayout ll_not_message;

  @Override
  protected void setupViews() {
    toolbar_logo.setVisibility(View.GONE);
    toolbar_title.setText(R.string.toobar_title_message_management);
    toolbar_menu.setVisibility(View.GONE);
    toolbar_action_button.setVisibility(View.VISIBLE);
    toolbar_action_button.setText(R.string.edit);
    toolbar_action_button.setOnClickListener(this);
  }

  /**
   * Runs whenever the popup closes. It drops the bar's views and clears every selection, so the
   * next edit session starts with nothing selected.
   */
  private void onDeleteBarDismissed() {
    selectAllCheckBox.setOnClickListener(null);
    selectAllCheckBox = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    deselectAll();
  }

  private void onConfirmDialogDismissed(DialogInterface dialog) {
    // Reapplies the window setup to the activity window once the confirm dialog, whose own window
    // got the same setup, has closed.
    CollectionUtils.setupWindow(activity.getWindow());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_message_management;
  }

  private void bindDeleteBarViews(ViewGroup contentView) {
    selectAllCheckBox = (CircleCheckBox) contentView.findViewById(R.id.bt_select_all);
    selectAllCheckBox.setOnClickListener(this);
    deleteButton = (Button) contentView.findViewById(R.id.bt_delete);
    deleteButton.setOnClickListener(this);
  }

  /**
   * Builds the adapter over the current lists. Until loadLazyData calls this, adapter is null,
   * which is why the refresh paths check it.
   */
  private void showOptions() {
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new MessageAdapter(activity, applications, expiredFoods);
    adapter.setListener(this);
    recyclerView.setEmptyView(ll_not_message);
    recyclerView.setAdapter(adapter);
  }

  /**
   * The bottom margin grows by the bar height so the bar does not cover the last rows.
   * exitEditMode subtracts the same amount, so the two calls must stay paired: with a 48px bar the
   * margin goes 0 to 48 and back to 0. Two entries in a row would leave 96.
   */
  private void enterEditMode() {
    adapter.enterSelectMode();
    showDeleteBar();
    toolbar_action_button.setText(R.string.cancel);
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
    params.bottomMargin += (int) getResources().getDimension(R.dimen.bottom_delete_bar_height);
    recyclerView.setLayoutParams(params);
  }

  private void exitEditMode() {
    adapter.exitSelectMode();
    hideDeleteBar();
    toolbar_action_button.setText(R.string.edit);
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
    params.bottomMargin -= (int) getResources().getDimension(R.dimen.bottom_delete_bar_height);
    recyclerView.setLayoutParams(params);
  }

  private void showDeleteBar() {
    // A second call while the bar is up would stack another popup, so it returns early.
    if (deleteBarPopup != null && deleteBarPopup.isShowing())
      return;
    View contentView = getLayoutInflater().inflate(R.layout.bottom_delete_bar, null);
    int height = (int) getResources().getDimension(R.dimen.bottom_delete_bar_height);
    // A width of -1 is MATCH_PARENT, so the bar spans the screen at the fixed delete bar height.
    deleteBarPopup = new PopupWindow(contentView, -1, height);
    // The popup is neither focusable nor closed by outside touches, so the list behind it keeps
    // taking taps for checking items while the bar is up.
    deleteBarPopup.setFocusable(false);
    deleteBarPopup.setBackgroundDrawable(new ColorDrawable());
    deleteBarPopup.setOutsideTouchable(false);
    deleteBarPopup.setTouchable(true);
    deleteBarPopup.setAnimationStyle(R.style.anim_poputwd);
    deleteBarPopup.setOnDismissListener(() -> PhoneMessageManagementFragment.this
        .onDeleteBarDismissed());
    ViewGroup view = (ViewGroup) deleteBarPopup.getContentView();
    // Shown at the bottom, lifted above the activity's bottom bar and the navigation bar
    deleteBarPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0,
        ((PhoneMainActivity) activity).getNavigationHeight() + NavigationBarUtils.getContextNavBarHeight(activity));
    // The select-all and delete views can only be wired once the popup's content view exists.
    bindDeleteBarViews(view);
  }

  private void hideDeleteBar() {
    if (deleteBarPopup != null && deleteBarPopup.isShowing())
      deleteBarPopup.dismiss();
  }

  /**
   * The count is reset first, then each item adds one. For example, 2 applications and 3 foods
   * give 5, which matches getTotalItemCount.
   */
  private void selectAll() {
    selectedCount = 0;
    if (CollectionUtils.isNotEmpty(applications)) {
      for (GroupApplication application : applications) {
        application.setChecked(true);
        selectedCount++;
      }
    }
    if (CollectionUtils.isNotEmpty(expiredFoods)) {
      for (ExpiredFood expiredFood : expiredFoods) {
        expiredFood.setNotified(true);
        selectedCount++;
      }
    }

    adapter.notifyDataSetChanged();
    updateDeleteButton();
  }

  private void deselectAll() {
    if (CollectionUtils.isNotEmpty(applications)) {
      for (GroupApplication application : applications)
        application.setChecked(false);
    }
    if (CollectionUtils.isNotEmpty(expiredFoods)) {
      for (ExpiredFood expiredFood : expiredFoods)
        expiredFood.setNotified(false);
    }
    // The adapter redraws before the count is zeroed, then the delete button is disabled because
    // the count is 0.
    adapter.notifyDataSetChanged();
    selectedCount = 0;
    updateDeleteButton();
  }

  private void updateDeleteButton() {
    // The delete button is null when the bar is not shown, for example when deselectAll runs from
    // the dismiss callback after the views were cleared.
    if (deleteButton != null)
      deleteButton.setEnabled(selectedCount > 0);
  }

  /**
   * The dialog's two buttons are routed to onClick through the bt_positive and bt_negative ids;
   * the early return avoids opening a second dialog.
   */
  private void showDeleteConfirmDialog() {
    if (confirmDialog != null && confirmDialog.isShowing())
      return;
    View view = LayoutInflater.from(activity).inflate(R.layout.common_white_dialog_layout,
        null, false);
    view.findViewById(R.id.bt_negative)
        .setOnClickListener(this);
    view.findViewById(R.id.bt_positive)
        .setOnClickListener(this);
    view.findViewById(R.id.dialog_icon)
        .setVisibility(View.GONE);
    TextView title = (TextView) view.findViewById(R.id.dialog_title);
    title.setText("是否删除已选消息");
    ((RelativeLayout.LayoutParams) title.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
    confirmDialog = new CommonDialog(activity,
        (int) getResources().getDimension(R.dimen.common_white_dialog_width),
        (int) getResources().getDimension(R.dimen.common_white_dialog_height));
    confirmDialog.setContentView(view);
    confirmDialog.setCancelable(true);
    CollectionUtils.setupWindow(confirmDialog.getWindow());
    confirmDialog.setOnDismissListener(dialog -> PhoneMessageManagementFragment.this
        .onConfirmDialogDismissed(dialog));
    confirmDialog.show();
  }

  /**
   * Iterator.remove lets selected items be removed during the loop without a concurrent
   * modification error. Each removed item is then reported to the presenter, and afterwards the
   * adapter gets the shortened lists and the activity's badge is refreshed.
   */
  private void deleteSelected() {
    if (CollectionUtils.isNotEmpty(applications)) {
      Iterator<GroupApplication> appIterator = applications.iterator();
      while (appIterator.hasNext()) {
        GroupApplication application = appIterator.next();
        if (application.isChecked()) {
          appIterator.remove();
          presenter.rejectApplication(application);
        }
      }
    }

    if (CollectionUtils.isNotEmpty(expiredFoods)) {
      Iterator<ExpiredFood> expiredFoodIterator = expiredFoods.iterator();
      while (expiredFoodIterator.hasNext()) {
        ExpiredFood expiredFood = expiredFoodIterator.next();
        if (expiredFood.isNotified()) {
          expiredFoodIterator.remove();
          presenter.discardExpiredFood(expiredFood);
        }
      }
    }

    adapter.updateData(applications, expiredFoods);
    ((PhoneMainActivity) activity).refreshMessageBadge();
  }

  private void updateActionButton() {
    // The edit button is disabled when both lists are null or empty, so edit mode cannot start on
    // an empty screen.
    if (CollectionUtils.isNotEmpty(applications) || CollectionUtils.isNotEmpty(expiredFoods))
      toolbar_action_button.setEnabled(true);
    else
      toolbar_action_button.setEnabled(false);
  }

  /**
   * A null or empty list adds nothing, so with 2 applications and a null food list the total is 2.
   */
  private int getTotalItemCount() {
    int itemCount = 0;
    if (CollectionUtils.isNotEmpty(applications))
      itemCount += applications.size();
    if (CollectionUtils.isNotEmpty(expiredFoods))
      itemCount += expiredFoods.size();

    return itemCount;
  }

  @Override
  public void onFetchEmpty() {
    applications = presenter.getGroupApplications();
    expiredFoods = presenter.getExpiredFoods();
    // This can run before the adapter is built; in that case only the fields are updated and
    // showOptions uses them later.
    if (adapter != null)
      adapter.updateData(applications, expiredFoods);
  }

  @Override
  public void onApplicationHandled(GroupApplication groupApplication, boolean accept) {
    hideLoading();
    // Records the outcome on the item, 1 when accepted and 2 when refused, before passing it to
    // the presenter and redrawing the list.
    groupApplication
        .setDisposeResult(accept ? 1 : 2);
    presenter.acceptApplication(groupApplication);
    adapter.notifyDataSetChanged();
    ((PhoneMainActivity) activity).refreshMessageBadge();
  }

  @Override
  public void onTabSelected(int position) {
    // Switching tabs leaves edit mode, so the popup closes and the list margin is restored.
    if (adapter != null && adapter.isSelectMode())
      exitEditMode();
  }

  @Override
  public void onHandleFailed(Throwable e) {
    showToast("操作失败，请重试！");
    hideLoading();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reload the message lists whenever a refresh event is posted on the bus
    presenter.addDisposable(RxBus.getInstance()
        .toObservable(MessageRefreshEvent.class)
        .subscribe(new Consumer<MessageRefreshEvent>() {
          @Override
          public void accept(MessageRefreshEvent event) throws Exception {
            if (adapter != null) {
              applications = presenter.getGroupApplications();
              expiredFoods = presenter.getExpiredFoods();
              adapter.updateData(applications, expiredFoods);
            }
          }
        }));
  }

  @Override
  public void onCheckChanged(boolean checked) {
    // Checking the last unchecked item ticks select-all: with 4 items, 3 already checked, the
    // fourth makes the count 4, which equals the total. Unchecking any item unticks select-all.
    if (checked) {
      selectedCount++;
      if (selectedCount == getTotalItemCount())
        selectAllCheckBox.setChecked(true);
    } else {
      selectedCount--;
      if (selectAllCheckBox != null && selectAllCheckBox.isChecked())
        selectAllCheckBox.setChecked(false);
    }

    updateDeleteButton();
  }

  @Override
  public void onAgreeClick(int position) {
    // Positions at or beyond the size of the applications list are ignored.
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

  @Override
  public void onItemClick(int position) {
    if (position < expiredFoods.size()) {
      ExpiredFood expiredFood = expiredFoods.get(position);
      Intent intent = new Intent(activity, MessageDetailActivity.class);
      // The food travels as an intent extra under the key "expired_food" for the detail screen to
      // read.
      intent.putExtra("expired_food", expiredFood);
      startActivity(intent);
    }
  }

  @Override
  protected boolean isDataLoaded() {
    return true;
  }

  @Override
  protected void loadLazyData() {
    // First load of both lists. The adapter is built here, and the edit button is enabled or
    // disabled to match.
    applications = presenter.getGroupApplications();
    expiredFoods = presenter.getExpiredFoods();
    showOptions();
    updateActionButton();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isDefaultSkin())
      toolbar.setBackgroundColor(Color.WHITE);
  }

  @Override
  public boolean needsRefresh() {
    // If edit mode is active, it is left and true is returned, telling the caller that something
    // was undone; otherwise false.
    if (adapter != null && adapter.isSelectMode()) {
      exitEditMode();
      return true;
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    // The cases that break (the refresh and confirm buttons) go on to update the edit button,
    // because they change the lists; every other case returns early.
    switch (v.getId()) {
      case R.id.tv_refresh :
        Log.d("TRF1308", "tv_refresh");
        applications = presenter.getGroupApplications();
        expiredFoods = presenter.getExpiredFoods();
        if (adapter != null)
          adapter.updateData(applications, expiredFoods);
        break;
      case R.id.toolbar_action_button :
        if (adapter != null) {
          if (!adapter.isSelectMode())
            enterEditMode();
          else
            exitEditMode();
        }
        return;
      case R.id.bt_select_all :
        // The box's state before this click decides the direction: unticked selects everything,
        // ticked clears everything.
        if (!selectAllCheckBox.isChecked()) {
          selectAll();
          selectAllCheckBox.setChecked(true);
        }
        else {
          deselectAll();
          selectAllCheckBox.setChecked(false);
        }
        return;
      case R.id.bt_delete :
        showDeleteConfirmDialog();
        return;
      case R.id.bt_positive :
        // The confirm dialog closes before deleting. exitEditMode then dismisses the bar, and its
        // dismiss callback clears any remaining selections.
        confirmDialog.dismiss();
        deleteSelected();
        exitEditMode();
        break;
      case R.id.bt_negative :
        confirmDialog.dismiss();
        return;
      default :
        return;
    }

    updateActionButton();
  }
}
