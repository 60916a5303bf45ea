/*
 * Shows the first group's members in a six-column grid and drives one bottom button whose label,
 * enabled state and click handler follow the member adapter's state. initData shows a loading
 * dialog and calls presenter.loadGroups, and pull-to-refresh repeats that call. Success callbacks
 * pass the returned groups through refreshGroupData, which stores them in the presenter, reads
 * them back, rebuilds the list and owner mode, then closes the loading dialog and ends the
 * refresh. showError does the same from the presenter's stored data without saving anything. Every
 * action uses userGroups.get(0), so only the first group is managed.
 */
package com.sysato.icebox.ui.activity;

import android.app.Dialog;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.dialog.CenterDialogBuilder;
import com.sysato.common.ui.dialog.LoadingDialogBuilder;
import com.sysato.common.ui.extra.SpaceItemDecoration;
import com.sysato.common.ui.widget.SupportEmptyRecyclerView;
import com.sysato.common.util.LoadingDialogs;
import com.sysato.common.util.Logger;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.bean.GroupMember;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.sync.UserGroupContract;
import com.sysato.icebox.presenter.UserGroupPresenter;
import com.sysato.icebox.ui.adapter.GroupMemberApdapter;
import com.sysato.icebox.util.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class GroupManagementActivity extends FridgeBaseActivity<UserGroupPresenter>
        implements UserGroupContract.View, GroupMemberApdapter.OnMemberActionListener, GroupMemberApdapter.OnStateChangeListener {

    public static final int SPAN_COUNT = 6;//每行的成员个数

    /**
     * Kept as fields so onStateChanged can hand the same listener instances to bt_submit each time
     * the state changes.
     */
    private View.OnClickListener exitClickListener = view -> onExitClick(view);

    private View.OnClickListener cancelClickListener = view -> cancelEdit(view);

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_menu;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.recyclerView)
    SupportEmptyRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.bt_submit)
    Button bt_submit;

    private GroupMemberApdapter memberAdapter;
    /**
     * Filled from presenter.getGroupList() in refreshGroupData or showError and null before either
     * runs; actions that call get(0) need it loaded and non-empty.
     */
    private List<UserGroup> userGroups;
    private Dialog loadingDialog;
    /**
     * Shared by both confirmation dialogs; each show method returns early while it is showing, so
     * the two never stack.
     */
    private Dialog confirmDialog;
    /**
     * One instance reused for every transfer; onStateChanged sets its member when the adapter
     * reports STATE_TRANSFER.
     */
    private TransferClickListener transferListener = new TransferClickListener();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_management;
    }

    @Override
    protected void initView() {
        toolbar_logo.setImageResource(R.drawable.ic_back);
        toolbar_menu.setVisibility(View.GONE);
        toolbar_title.setText(R.string.toobar_title_group_management);
    }

    @Override
    protected void initData() {
        // Shown before the first load and reused by later actions; it is closed by
        // refreshGroupData, showError or the error callbacks.
        loadingDialog = new LoadingDialogBuilder(this)
                .setBackgroundColor(getResources().getColor(R.color.color_black_transparent_50_percent))
                .setContentColor(getResources().getColor(R.color.color_black_transparent_50_percent))
                .setColors(new int[]{getResources().getColor(R.color.color_white_transparent_50_percent)})
                .build(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        presenter.loadGroups();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Content stops taking touches while a refresh runs, so members can't be clicked against
        // data about to be replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener(refresh -> onRefresh(refresh));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves delete or transfer mode through resetState; the activity closes only
        // from the other states.
        if (memberAdapter != null && (memberAdapter.getState() == GroupMemberApdapter.MemberState.STATE_DELETE
                || memberAdapter.getState() == GroupMemberApdapter.MemberState.STATE_TRANSFER)) {
            memberAdapter.resetState();
        } else {
            super.onBackPressed();
        }
    }

    private void onRefresh(RefreshLayout refresh) {
        presenter.loadGroups();
    }

    /**
     * Runs when the button reads "完成" in transfer mode; a null or owner member is ignored,
     * otherwise the loading dialog is shown and createGroup gets that member's account name and
     * the first group's code.
     */
    private class TransferClickListener implements View.OnClickListener {

        private GroupMember member;

        public void setMember(GroupMember member) {
            this.member = member;
        }

        @Override
        public void onClick(View view) {
            if (member == null || member.isGourpOwner()) return;
            loadingDialog.show();
            ((UserGroupPresenter) presenter).createGroup(member.getAccountName(), userGroups.get(0).getGroupCode());
        }
    }

    /**
     * The member is captured by the lambda, so the positive button acts on the member that was
     * clicked; both buttons share one listener that branches on view id.
     */
    private void showDeleteMemberDialog(GroupMember member) {
        if (confirmDialog != null && confirmDialog.isShowing()) return;
        View.OnClickListener listener = view -> onDeleteMemberDialogClick(member, view);
        confirmDialog = new CenterDialogBuilder(this)
                .setPosition(CenterDialogBuilder.DialogGravity.CENTER)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create(R.layout.common_white_dialog_layout);
        confirmDialog.findViewById(R.id.bt_negative).setOnClickListener(listener);
        confirmDialog.findViewById(R.id.bt_positive).setOnClickListener(listener);
        confirmDialog.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView tv_title = (TextView) confirmDialog.findViewById(R.id.dialog_title);
        tv_title.setText("确认删除此成员?");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        // Centres the title horizontally inside its RelativeLayout parent; the icon beside it is
        // hidden just above.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        confirmDialog.show();
    }

    /**
     * Built the same way as the delete dialog, but its buttons go to onBackClicked, which acts on
     * the whole first group.
     */
    private void showExitGroupDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) return;
        View.OnClickListener listener = view -> onBackClicked(view);
        confirmDialog = new CenterDialogBuilder(this)
                .setPosition(CenterDialogBuilder.DialogGravity.CENTER)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create(R.layout.common_white_dialog_layout);
        confirmDialog.findViewById(R.id.bt_negative).setOnClickListener(listener);
        confirmDialog.findViewById(R.id.bt_positive).setOnClickListener(listener);
        confirmDialog.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
        TextView tv_title = (TextView) confirmDialog.findViewById(R.id.dialog_title);
        tv_title.setText("确认退出群组?");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        confirmDialog.show();
    }

    /**
     * Negative only dismisses; positive dismisses, shows the loading dialog and passes the first
     * group's code to deleteGroup.
     */
    private void onBackClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_negative:
                LoadingDialogs.dismissDialog(confirmDialog);
                break;
            case R.id.bt_positive:
                LoadingDialogs.dismissDialog(confirmDialog);
                loadingDialog.show();
                presenter.deleteGroup(userGroups.get(0).getGroupCode());
                break;
        }
    }

    /**
     * Same branching as onBackClicked, except the positive button also passes the captured
     * member's account name.
     */
    private void onDeleteMemberDialogClick(GroupMember member, View v) {
        switch (v.getId()) {
            case R.id.bt_negative:
                LoadingDialogs.dismissDialog(confirmDialog);
                break;
            case R.id.bt_positive:
                LoadingDialogs.dismissDialog(confirmDialog);
                loadingDialog.show();
                presenter.joinGroup(member.getAccountName(), userGroups.get(0).getGroupCode());
                break;
        }
    }

    /**
     * Set on bt_submit in STATE_NORMAL_OWNER; does nothing before the adapter exists.
     */
    private void cancelEdit(View view) {
        if (memberAdapter != null) {
            memberAdapter.enterTransferMode();
        }
    }

    private void onExitClick(View view) {
        showExitGroupDialog();
    }

    @Override
    public void onAddClick() {
        if (presenter.isLoggedIn()) {
            navigateTo(InviteMemberActivity.class);
        } else {
            showMessage("请登录后使用此功能！");
        }
    }

    /**
     * Order matters: the store is cleared and refilled before getGroupList reads it back, and the
     * list is rebuilt before updateOwnerState. On the first call the adapter is created in
     * refreshMemberList, and updateOwnerState skips setManageMode while it is still null.
     */
    private void refreshGroupData(List<UserGroup> groups) {
        presenter.clearGroups();
        presenter.saveGroups(groups);
        userGroups = ((UserGroupPresenter) presenter).getGroupList();
        refreshMemberList();
        updateOwnerState();
        LoadingDialogs.dismissDialog(loadingDialog);
        refreshLayout.finishRefresh(true);
    }

    /**
     * 刷新群成员信息列表
     */
    private void refreshMemberList() {
        // Grid, decoration, empty view and adapter are set up only once; later calls just swap the
        // data, so item decorations don't pile up on each refresh.
        if (memberAdapter == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            memberAdapter = new GroupMemberApdapter(this, getSortedMembers());
            memberAdapter.setOnMemberActionListener(this);
            memberAdapter.setOnStateChangeListener(this);
            recyclerView.setEmptyView(tv_empty);//设置空视图样式
            recyclerView.setAdapter(memberAdapter);
        } else {
            memberAdapter.setMembers(getSortedMembers());
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null rather than an empty list when userGroups is null or empty, and the adapter
     * receives that null.
     */
    @Nullable
    private List<GroupMember> getSortedMembers() {
        if (CollectionUtils.isNotEmpty(userGroups)) {
            return userGroups.get(0).getSortedGroupMembers();
        } else {
            return null;
        }
    }

    @Override
    public void onMemberClick(GroupMember member) {
        if (member != null && !member.isGourpOwner()) {//不能删除群主
            showDeleteMemberDialog(member);
        }
    }

    /**
     * Returns the first checked member in list order, or null when the list is null or empty or
     * nothing is checked.
     */
    public GroupMember findCheckedMember(List<GroupMember> members) {
        if (CollectionUtils.isNotEmpty(members)) {
            for (GroupMember m : members) {
                if (m.isChecked()) {
                    return m;
                }
            }
        }
        return null;
    }

    @Override
    public void onStateChanged(GroupMemberApdapter.MemberState state) {
        List<GroupMember> members = memberAdapter.getMembers();
        switch (state) {
            case STATE_NORMAL_OWNER:
                bt_submit.setBackground(getResources().getDrawable(R.drawable.selector_group_red_btn));
                bt_submit.setText("转让");
                // Transfer needs someone besides the owner: members of size 1 disables the button,
                // and size 2 enables it.
                bt_submit.setEnabled(members != null && members.size() > 1);
                bt_submit.setOnClickListener(cancelClickListener);
                break;
            case STATE_NORMAL_MEMBER:
                bt_submit.setBackground(getResources().getDrawable(R.drawable.selector_group_red_btn));
                bt_submit.setText("退出群组");
                bt_submit.setEnabled(CollectionUtils.isNotEmpty(members));
                bt_submit.setOnClickListener(exitClickListener);
                break;
            case STATE_TRANSFER:
                bt_submit.setBackground(getResources().getDrawable(R.drawable.selector_group_green_btn));
                bt_submit.setText("完成");
                // Recomputed on each state report; when nothing is checked the button is disabled
                // and the listener's member becomes null, so its onClick returns early.
                GroupMember m = findCheckedMember(members);
                bt_submit.setEnabled(m != null);
                bt_submit.setOnClickListener(transferListener);
                transferListener.setMember(m);
                break;
            case STATE_DELETE:
                bt_submit.setBackground(getResources().getDrawable(R.drawable.selector_group_red_btn));
                bt_submit.setText("转让");
                bt_submit.setEnabled(false);
                bt_submit.setOnClickListener(null);
                break;
            // The click listener from the previous state is left attached, but the button is
            // disabled.
            case STATE_EMPTY:
                bt_submit.setBackground(null);
                bt_submit.setEnabled(false);
                bt_submit.setText("");
                break;
        }
    }

    /**
     * The user counts as owner when the first sorted member's account name equals
     * presenter.getAccount(), which relies on the sort putting the owner first.
     */
    private void updateOwnerState() {
        //判断是否是群主
        try {
            List<GroupMember> sortedMembers = userGroups.get(0).getSortedGroupMembers();
            boolean isOwner = sortedMembers.get(0).getAccountName().equals(presenter.getAccount());
            if (memberAdapter != null) {
                memberAdapter.setManageMode(isOwner);
            }
        } catch (Exception e) {
            // Any failure here (null userGroups, empty group or member list, null account name) is
            // only printed, and the adapter keeps its previous mode.
            e.printStackTrace();
        }
    }

    @Override
    public void showError(Throwable e) {
        Logger.log("同步群组网络数据失败：" + Log.getStackTraceString(e));

        // On failure, whatever the presenter already holds is shown without clearGroups or
        // saveGroups, and the refresh is finished as unsuccessful.
        userGroups = ((UserGroupPresenter) presenter).getGroupList();
        refreshMemberList();
        updateOwnerState();
        LoadingDialogs.dismissDialog(loadingDialog);
        refreshLayout.finishRefresh(false);
    }

    /**
     * 获取群成员回调接口函数
     */
    @Override
    public void showGroups(List<UserGroup> groups) {
        Logger.log("同步群组网络数据成功：" + groups);

        refreshGroupData(groups);

    }


    @Override
    public void onCreateError(Throwable e) {
        showMessage("转让群组失败");
        // Only closes the loading dialog; the list and button keep their current state.
        LoadingDialogs.dismissDialog(loadingDialog);
    }


    @Override
    public void showCreatedGroups(List<UserGroup> groups) {
        showMessage("转让群组成功");
        // The returned groups go through the same store-and-rebuild path as a normal load.
        refreshGroupData(groups);
    }

    @Override
    public void onLoadError(Throwable e) {
        showMessage("删除失败");
        // Closes the loading dialog and leaves the shown list as it was.
        LoadingDialogs.dismissDialog(loadingDialog);
    }

    @Override
    public void showGroupList(List<UserGroup> groups) {
        showMessage("删除成功");
        // Rebuilds from the returned list through refreshGroupData.
        refreshGroupData(groups);
    }

    @Override
    public void onJoinError(Throwable e) {
        showMessage("退出群组失败");
        // Closes the loading dialog; nothing is reloaded.
        LoadingDialogs.dismissDialog(loadingDialog);
    }

    @Override
    public void onJoinSuccess(List<UserGroup> userGroupList) {
        showMessage("退出群组成功");
        // Rebuilds from the returned list through refreshGroupData.
        refreshGroupData(userGroupList);
    }
}
