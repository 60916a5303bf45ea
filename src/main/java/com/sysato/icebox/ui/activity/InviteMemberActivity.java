/*
 * Fills the invite screen for a logged-in user with the nickname, an avatar and a QR code. The QR
 * code holds a link built from the first group's code, the account name and the nickname. When the
 * presenter reports no login, initData does nothing and the views keep what the layout gave them.
 * initView only sets the toolbar back icon and title.
 */
package com.sysato.icebox.ui.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peiqifresh.icebox.R;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.util.AppUtils;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.sync.FoodStockContract;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.presenter.ContentPresenter;
import com.sysato.icebox.util.QrCodeUtils;

import java.io.File;

public class InviteMemberActivity extends FridgeBaseActivity<ContentPresenter> implements FoodStockContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_add;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_invite_qrcode)
    ImageView iv_invite_qrcode;
    @BindView(R.id.tv_owner)
    TextView tv_owner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_member;
    }

    @Override
    protected void initView() {
        toolbar_logo.setImageResource(R.drawable.ic_back);
        toolbar_title.setText(R.string.invite_member);
    }

    @Override
    protected void initData() {
        if (presenter.isLoggedIn()) {
            UserInfo userInfo = presenter.getUserInfo();
            tv_owner.setText(userInfo.getNickname());
            // Avatar source order: a cached file for this account wins; next comes the default
            // drawable when the profile has no avatar address; only otherwise is the remote
            // address loaded.
            String avatarFileName = AppUtils.getCacheFilePath(presenter.getAccount());
            if (new File(avatarFileName).exists()) {
                // Memory and disk caching are both turned off, so a file rewritten under the same
                // path is read fresh rather than served from Glide's cache.
                Glide.with(this).asBitmap().load(avatarFileName).apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(iv_avatar);
            } else if (TextUtils.isEmpty(userInfo.getAvatar())) {
                iv_avatar.setImageResource(R.drawable.setting_head_portrait);
            } else {
                Glide.with(this).asBitmap().load(userInfo.getAvatar()).apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(iv_avatar);
            }
            scheduleQrCode();
        }
    }

    // The QR code needs the view's measured size, so it is built after layout.
    private void scheduleQrCode() {
        iv_invite_qrcode.post(new Runnable() {
            @Override
            public void run() {
                generateQrCode();
            }
        });
    }

    private void generateQrCode() {
        UserInfo userInfo = presenter.getUserInfo();
        // The three placeholders take, in order, the code of the group at index 0, the account
        // name and the nickname, so the group list must hold at least one entry. The bitmap is
        // sized to the view's current width and height.
        Bitmap bitmap = QrCodeUtils.createQrBitmap(String.format("https://www.app-host.example/apis/p/client/g/%s/%s/%s", ((UserGroup) presenter.getGroupList().get(0)).getGroupCode(), userInfo.getAccountName(), userInfo.getNickname()), iv_invite_qrcode.getWidth(), iv_invite_qrcode.getHeight());
        iv_invite_qrcode.setImageBitmap(bitmap);
    }
}
