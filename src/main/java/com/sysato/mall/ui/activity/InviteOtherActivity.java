/*
 * Shows the user's invitation code, lets them copy it or share an invite link, and lists invitees
 * page by page. initView binds the views. initData then reads cached user info from the presenter,
 * asks the presenter to load it when no code is cached, requests invitee page 0 and sets up the
 * list. The showUserInfo and showInvitees callbacks fill in the code text and append list pages.
 * inviteeList holds the latest page's paging state for loadMore, and the reward button stays
 * disabled until a page with records arrives.
 */
package com.sysato.mall.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.core.bean.InviteeList;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.InviteContract;
import com.sysato.mall.presenter.InvitePresenter2;

import java.util.List;

public class InviteOtherActivity extends MallBaseActivity<InvitePresenter2> implements View.OnClickListener,
    InviteContract.View {

  protected TextView toolbarTitle;
  protected Button shareButton;
  protected TextView invitationCodeText;
  protected TextView copyCodeText;
  protected FrameLayout invitersLayout;
  protected RecyclerView recyclerView;
  protected Button rewardButton;

  private InviteeAdapter adapter;
  /**
   * Latest page response. It stays null until the first showInvitees call, and loadMore reads its
   * current and page counts.
   */
  private InviteeList inviteeList;
  /**
   * Cached profile from the presenter. It may be null, and copyInvitationCode checks for that.
   */
  private UserInfo userInfo;

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts with no data; each page is appended with addData.
    adapter = new InviteeAdapter(R.layout.item_invitee, null);
    TextView empty = new TextView(this);
    empty.setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    empty.setGravity(Gravity.CENTER);
    empty.setTextSize(14);
    empty.setText("暂无邀请好友");
    empty.getPaint().setFakeBoldText(true);
    // Opaque light grey, as an ARGB int.
    empty.setTextColor(0xFFC8C8C8);
    recyclerView.setAdapter(adapter);
    adapter.bindToRecyclerView(recyclerView);
    adapter.setEmptyView(empty);
    adapter.setEnableLoadMore(true);
    adapter.setOnLoadMoreListener(this::loadMore);
    adapter.disableLoadMoreIfNotFullPage();
  }

  private void copyInvitationCode() {
    // Does nothing when no profile or code is known yet.
    if (this.userInfo == null || TextUtils.isEmpty(this.userInfo.getInvitationCode())) return;
    ClipboardManager manager = (ClipboardManager)  getSystemService(Context.CLIPBOARD_SERVICE);
    manager.setPrimaryClip(ClipData.newPlainText("invitation_code", userInfo.getInvitationCode()));
    showToast("复制成功");
  }

  private void initViews() {
    toolbarTitle = findViewById(R.id.toolbar_title);
    shareButton = findViewById(R.id.bt_share_ohters);
    shareButton.setOnClickListener(this);
    invitationCodeText = findViewById(R.id.tv_my_invitation_code);
    copyCodeText = findViewById(R.id.tv_copy_invitation_code);
    copyCodeText.setOnClickListener(this);
    invitersLayout = findViewById(R.id.fl_my_inviters);
    recyclerView = findViewById(R.id.rv_invite_others);
    rewardButton = findViewById(R.id.invitation_reward);
    rewardButton.setOnClickListener(this);
    rewardButton.setEnabled(false);
  }

  /**
   * The same text, including the invite link built from userId, is used as title URL, text and
   * URL. The customize callback only logs the share parameters.
   */
  private void shareInvitation(String userId) {
    OnekeyShare oks = new OnekeyShare();
    oks.setDisappearShareToast(true);
    oks.setTitle("分享");
    oks.setTitleUrl("下单有礼，极速到家，宅家买菜就用好邻居商店:" +
        "https://www.shop.example/invite.html?c_id=2&f_id=" + userId);
    oks.setText("下单有礼，极速到家，宅家买菜就用好邻居商店:" +
        "https://www.shop.example/invite.html?c_id=2&f_id=" + userId);
    oks.setUrl("下单有礼，极速到家，宅家买菜就用好邻居商店:" +
        "https://www.shop.example/invite.html?c_id=2&f_id=" + userId);
    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
      @Override
      public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        Logger.log("onShare:" + paramsToShare.toString());
      }
    });
    oks.show(this);
  }

  private void loadMore() {
    // With current 2 and pages 5, page 3 is requested with size 10. With current 5 and pages 5,
    // the footer is set to end instead.
    if (inviteeList.getCurrent() < inviteeList.getPages()) {
      presenter.loadInvitees(inviteeList.getCurrent() + 1, 10);
    } else {
      adapter.loadMoreEnd(true);
    }
  }

  @Override
  public void showInviteStart() {
  }

  @Override
  public void showInviteTip(String msg) {
  }

  @Override
  public void showInviteError(String err) {
  }

  @Override
  public void showInvitees(InviteeList list) {
    this.inviteeList = list;
    // Pages are appended, never replaced. The reward button is enabled once any page brings
    // records.
    if (AppUtils.isNotEmpty(list.getRecords())) {
      adapter.addData(list.getRecords());
      rewardButton.setEnabled(true);
    }
    // Compares the same paging fields as loadMore, so the footer ends exactly when loadMore would
    // stop requesting.
    if (list.getCurrent() >= list.getPages()) {
      adapter.loadMoreEnd(true);
    } else {
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void showShareText(String text) {
    adapter.loadMoreFail();
  }

  @Override
  public void showShareLink(String link) {
    showToast(link);
  }

  @Override
  public void showUserInfo(MallUserInfo mallUserInfo) {
    if (mallUserInfo != null) {
      // Merges the server profile into the presenter's cached UserInfo, or into a new one when
      // none exists, then saves it back through the presenter.
      userInfo = presenter.getUserInfo();
      if (userInfo == null) {
        userInfo = new UserInfo();
      }
      userInfo.setAvatar(mallUserInfo.getPic());
      userInfo.setEmail(mallUserInfo.getUserMail());
      userInfo.setNickname(mallUserInfo.getNickName());
      userInfo.setRealName(mallUserInfo.getRealName());
      // Only "F" maps to 1; any other value, including null, maps to 0.
      userInfo.setSex((("F").equals(mallUserInfo.getSex()))  ? 1 : 0);
      userInfo.setTel(mallUserInfo.getUserMobile());
      userInfo.setUserMemo(mallUserInfo.getUserMemo());
      userInfo.setInvitationCode(mallUserInfo.getInvitationCode());
      userInfo.setFlag(mallUserInfo.getFlag());
      presenter.saveUserInfo(userInfo);
    }
    // The code text is changed only when a non-empty code came back.
    if (mallUserInfo != null && !TextUtils.isEmpty(mallUserInfo.getInvitationCode())) {
      invitationCodeText.setText(String.format(getString(R.string.my_invitation_code), mallUserInfo.getInvitationCode()));
    }
  }

  @Override
  public void showInviteEmpty() {
    showToast("领取奖励成功，请到我的优惠券中查看");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invite_other;
  }

  @Override
  protected void initData() {
    userInfo = presenter.getUserInfo();
    // A cached code is shown directly; otherwise the presenter is asked to load the profile.
    if (userInfo != null && !TextUtils.isEmpty(userInfo.getInvitationCode())) {
      invitationCodeText.setText(String.format(getString(R.string.my_invitation_code), userInfo.getInvitationCode()));
    } else {
      presenter.loadUserInfo();
    }
    // Page size 10 matches the size loadMore requests.
    presenter.loadInvitees(0, 10);
    initRecyclerView();
  }

  @Override
  protected void initView() {
    initViews();
    toolbarTitle.setText(R.string.invite_other_activity_title);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.bt_share_ohters) {
      // Sharing needs the logged-in user's id. A logged-out user gets a toast and is sent to the
      // login screen instead.
      if (presenter.isLoggedIn()) {
        shareInvitation(presenter.getAuthInfo().getUserId());
      } else {
        showToast("请先登录账号！");
        navigateTo(DirectLoginActivity.class);
      }
    } else if (v.getId() == R.id.tv_copy_invitation_code) {
      copyInvitationCode();
    } else if (v.getId() == R.id.invitation_reward) {
      // The reward button reuses refreshInvitees on the presenter.
      presenter.refreshInvitees();
    }
  }

  /**
   * Uses the raw BaseQuickAdapter type, so convert casts each item to Invitee before binding.
   */
  private class InviteeAdapter extends BaseQuickAdapter {
    public InviteeAdapter(int layoutResId, @Nullable List<InviteeList.Invitee> data) {
      super(layoutResId, data);
    }

    protected void bindInvitee(BaseViewHolder helper, InviteeList.Invitee invitee) {
      // Fills the invitee's mobile number into a formatted string resource.
      helper.setText(R.id.tv_invitee, String.format(InviteOtherActivity.this.getString(R.string.invitee_with_mobile),
          invitee.getInviteeMobile()));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
      bindInvitee(helper, (InviteeList.Invitee) item);
    }
  }
}
