/*
 * Shows and edits the current user's profile: avatar, mobile, nickname and a sex switch. On start
 * it fetches the mall profile, merges it into the stored UserInfo and displays it, falling back to
 * the stored copy on error. An avatar change runs camera or gallery, then the system crop
 * activity, then presenter.uploadFile on cropFile. A nickname edit goes to RenameNicknameActivity
 * and comes back through onActivityResult to presenter.submitAvatarName. The three temp files are
 * created in initData and must exist before any picker or crop intent starts.
 */
package com.sysato.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.common.R;
import com.sysato.common.base.activity.BaseActivity;
import com.sysato.common.contract.UploadContract;
import com.sysato.common.core.UserRepository;
import com.sysato.common.core.bean.MallUserInfo;
import com.sysato.common.core.bean.UserAuthInfo;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.presenter.UserInfoPresenter;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.widget.Preference;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.FileUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.shehuan.niv.NiceImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The presenter handles uploads, nickname and switch submissions, and stored user and auth data;
 * its callbacks arrive through the view methods below.
 */
public class PersonalInfoActivity extends BaseActivity<UserInfoPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UploadContract.UploadView {
    // 从相机选择
    public static final int REQUEST_CAPTURE = 1;
    // 从相册选择
    public static final int REQUEST_GALLERY = 2;
    /**
     * Request code of the crop intent; its result starts the avatar upload and never starts
     * another crop.
     */
    public static final int REQUEST_CROP = 3;
    // 从昵称界面返回
    public static final int REQUEST_NICKNAME = 4;
    /**
     * The three files have fixed names in the app's external Documents directory, so each new pick
     * or crop overwrites the previous one.
     */
    private File captureFile; // 从摄像机采集头像
    private File galleryFile; // 从相册选择头像
    private File cropFile; // 裁剪头像文件

    protected TextView toolbarTitle;

    protected NiceImageView avatarView;

    protected FrameLayout avatarContainer;

    protected Preference mobilePreference;

    protected Switch sexSwitch;

    protected Preference nicknamePreference;

    /**
     * Built lazily on first use and reused after that; its buttons route to onClick.
     */
    private CommonDialog avatarDialog;

    /**
     * Stays null until a profile is shown. The nickname row ignores clicks until then, and
     * showNicknameChanged updates this object.
     */
    private UserInfo userInfo;

    @Inject
    UserRepository userRepository;

    /**
     * Memory and disk caching are both turned off, so reloading the same cache path after an
     * upload shows the new image instead of a cached one.
     */
    private RequestOptions requestOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * Timer callback that re-enables the switch; the tick value is ignored.
     */
    private static void restoreSwitchClickable(final CompoundButton buttonView, Long aLong) throws Exception {
        buttonView.setClickable(true);
    }

    /**
     * Stores the profile so the nickname row and showNicknameChanged can use it, then fills the
     * views. Sex 0 (any value other than "F") shows the switch checked; sex 1 shows it unchecked.
     */
    private void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        hideLoading();
        Glide.with(this)
            .asBitmap()
            .load(userInfo.getAvatar())
            .apply(requestOptions)
            .into(avatarView);
        mobilePreference.setDesc(userInfo.getTel());
        nicknamePreference.setDesc(userInfo.getNickname());
        // The listener is already attached in bindViews, so it is detached around this setChecked
        // to keep the loaded state from calling presenter.setAgreed.
        sexSwitch.setOnCheckedChangeListener(null);
        sexSwitch.setChecked(userInfo.getSex() == 0);
        sexSwitch.setOnCheckedChangeListener(this);
    }

    private void bindViews() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        avatarView = (NiceImageView) findViewById(R.id.iv_avatar);
        avatarContainer = (FrameLayout) findViewById(R.id.fl_avatar);
        avatarContainer.setOnClickListener(this);
        mobilePreference = (Preference) findViewById(R.id.pr_mobile);
        mobilePreference.setOnClickListener(this);
        sexSwitch = (Switch) findViewById(R.id.sex_switch);
        nicknamePreference = (Preference) findViewById(R.id.pr_nickname);
        nicknamePreference.setOnClickListener(this);
        sexSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * The camera opens only when the storage permission request succeeds. If it is refused,
     * nothing happens and the dialog stays open.
     */
    private void onPermissionGranted(Boolean granted) throws Exception {
        if (granted) {
            if (avatarDialog != null && avatarDialog.isShowing()) {
                avatarDialog.dismiss();
            }
            openCamera();
        }
    }

    /**
     * Returns early if the dialog is already visible, so repeated taps do not stack dialogs.
     */
    private void showAvatarDialog() {
        if (avatarDialog != null && avatarDialog.isShowing()) {
            return;
        }
        if (avatarDialog == null) {
            View content = LayoutInflater.from(this).inflate(R.layout.dialog_alter_avatar, null, false);
            content.findViewById(R.id.bt_choose_from_gallery).setOnClickListener(this);
            content.findViewById(R.id.bt_take_picture).setOnClickListener(this);
            content.findViewById(R.id.bt_exit).setOnClickListener(this);

            avatarDialog = new CommonDialog(this,
                    (int) getResources().getDimension(R.dimen.common_white_dialog_width),
                    (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            avatarDialog.setContentView(content);
            avatarDialog.setCancelable(true);
        }
        avatarDialog.show();
    }

    /**
     * On Android N and later a FileProvider URI for galleryFile is passed as the output, with read
     * and write grants. onActivityResult reads the picked image from the result's data URI, not
     * from galleryFile.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", galleryFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("camerasensortype", 2); // 调用前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", captureFile);
        } else {
            uri = Uri.fromFile(captureFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Reloads the avatar from the cache path keyed by the stored account. With caching off,
     * whatever file is at that path now is what gets shown.
     */
    @Override
    public void showAvatarUpdated() {
        hideLoading();
        showToast("更新头像成功");
        Glide.with(this)
            .asBitmap()
            .load(AppUtils.getCacheFilePath(presenter.getAccount()))
            .apply(requestOptions)
            .into(avatarView);
    }

    /**
     * 调用系统的裁剪功能,并将剪切之后的图保存为cropFile指定的路径下
     */
    public void startPhotoZoom(Uri uri) {
        Logger.debug("startPhotoZoom uri=====" + uri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Asks for a 180 by 180 square output, matching the 1:1 aspect above.
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        // The crop output is always cropFile's file URI, whichever input branch is taken below.
        Uri cropUri = Uri.fromFile(cropFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // From KitKat up to N, the picked URI may be a content URI; it is resolved to a file
            // path and re-wrapped as a file URI before being handed to the crop activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String path = FileUtils.getPath(this, uri);
                uri = Uri.fromFile(new File(path));
            }
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // No bitmap comes back in the result intent; the cropped image is read from cropFile
        // instead.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        hideLoading();
        sexSwitch.setChecked(refreshing);
    }

    /**
     * showNicknameChanged relies on userInfo being set, which holds because the rename screen
     * opens only after a profile is shown. It saves the new name into both the stored user info
     * and, when present, the stored auth info, so the two copies agree.
     */
    @Override
    public void showNicknameChanged(String nickName) {
        hideLoading();
        userInfo.setNickname(nickName);
        nicknamePreference.setDesc(nickName);
        presenter.saveUserInfo(userInfo);
        UserAuthInfo authInfo = presenter.getAuthInfo();
        if (authInfo != null) {
            authInfo.setNickName(nickName);
            presenter.saveAuthInfo(authInfo);
        }
    }

    @Override
    protected void initData() {
        requestOptions = RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .error(R.drawable.setting_head_portrait)
                .placeholder(R.drawable.setting_head_portrait);
        showLoading();
        // Fields from the mall profile are merged into the stored UserInfo rather than a fresh
        // one, so fields it does not carry (such as account name and id set at login) are kept. A
        // fresh UserInfo is used only when none is stored.
        presenter.addDisposable(userRepository.getUserInfo()
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<MallUserInfo>() {
                    @Override
                    public void onNext(MallUserInfo mallUserInfo) {
                        if (mallUserInfo != null) {
                            UserInfo userInfo = presenter.getUserInfo();
                            if (userInfo == null) {
                                userInfo = new UserInfo();
                            }
                            userInfo.setAvatar(mallUserInfo.getPic());
                            userInfo.setEmail(mallUserInfo.getUserMail());
                            userInfo.setNickname(mallUserInfo.getNickName());
                            userInfo.setRealName(mallUserInfo.getRealName());
                            userInfo.setSex("F".equals(mallUserInfo.getSex()) ? 1 : 0);
                            userInfo.setTel(mallUserInfo.getUserMobile());
                            userInfo.setUserMemo(mallUserInfo.getUserMemo());
                            userInfo.setInvitationCode(mallUserInfo.getInvitationCode());
                            userInfo.setFlag(mallUserInfo.getFlag());
                            presenter.saveUserInfo(userInfo);
                            showUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stored profile is shown if there is one; with nothing
                        // stored the views stay empty.
                        hideLoading();
                        Logger.e("获取用户信息失败：" + e.getMessage());
                        UserInfo userInfo = presenter.getUserInfo();
                        if (userInfo != null) {
                            showUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // nothing to do
                    }
                }));
        // capture，gallery和crop的文件放在对应的目录
        captureFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/capture.png");
        galleryFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/gallery.png");
        cropFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/crop.png");

    }

    @Override
    public void showError(String errorMessage) {
        hideLoading();
    }

    @Override
    protected void initView() {
        bindViews();
        toolbarTitle.setText(R.string.personal_info_title);
    }

    @Override
    public void showWarning(String warningMessage) {
        hideLoading();
        showToast(warningMessage);
    }

    @Override
    public void showSuccess(String tip) {
        hideLoading();
        showToast(tip);
    }


    /**
     * Capture and gallery results produce a URI that is passed to startPhotoZoom at the end. A
     * crop result uploads and returns early. A nickname result submits the new name and leaves uri
     * null, so no crop starts. Any non-OK capture or gallery result returns without action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        switch (requestCode) {
            case REQUEST_CAPTURE: // 调用相机拍照
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                        uri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", captureFile);
                    } else {
                        uri = Uri.fromFile(captureFile);
                    }
                } else {
                    return;
                }
                break;
            case REQUEST_GALLERY: // 直接从相册获取
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                        // The gallery's content URI is resolved to a file path and wrapped in this
                        // app's FileProvider URI, so the crop activity receives a URI it was
                        // granted access to.
                        uri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", new File(FileUtils.getPath(this, data.getData())));
                    } else {
                        uri = data.getData();
                    }
                } else {
                    return;
                }
                break;
            case REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // Continues when either result data exists or cropFile was written. The URI is
                    // only logged; the upload always sends cropFile.
                    if (data != null || cropFile.exists()) {
                        uri = data != null ? data.getData() : Uri.fromFile(cropFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                            uri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", cropFile);
                        }
                        Logger.info("裁剪完成,mImageCropUri:" + uri);
                        try {
                            //裁剪完成,更换头像
                            showLoading();
                            presenter.uploadFile(cropFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Returns so the crop result is not sent to another crop.
                return;
            case REQUEST_NICKNAME:
                if (resultCode == RESULT_OK) {
                    // RenameNicknameActivity returns RESULT_OK only when the trimmed nickname
                    // changed, so this submits only new values.
                    String nickName = data.getStringExtra("nickname");
                    showLoading();
                    presenter.submitAvatarName(nickName);
                }
                break;
            default:
                break;
        }

        if (uri != null) startPhotoZoom(uri);
    }

    /**
     * Every change shows loading and sends the new state to the presenter. The switch is then made
     * unclickable and re-enabled on the main thread one second later, which throttles rapid
     * toggling.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // sex switch change
        // 1秒内禁止再次点击
        showLoading();
        presenter.setAgreed(isChecked);
        buttonView.setClickable(false);
        Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(aLong -> restoreSwitchClickable(buttonView, aLong));
    }

    @Override
    public void onClick(View v) {
        // Mobile and switch clicks are ignored here; switch changes go through onCheckedChanged.
        if (v.getId() == R.id.fl_avatar) {
            showAvatarDialog();
        } else if (v.getId() == R.id.pr_mobile || v.getId() == R.id.sex_switch) {
            // nothing to do
        } else if (v.getId() == R.id.pr_nickname) {
            if (userInfo != null) {
                Intent intent = new Intent(this, RenameNicknameActivity.class);
                intent.putExtra("nickname", userInfo.getNickname());
                startActivityForResult(intent, REQUEST_NICKNAME);
            }
        } else if (v.getId() == R.id.bt_choose_from_gallery) {
            if (avatarDialog != null && avatarDialog.isShowing()) {
                avatarDialog.dismiss();
            }
            openGallery();
        } else if (v.getId() == R.id.bt_take_picture) {
            // Only the camera path requests the external storage permissions; the gallery path
            // opens straight away.
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(RxTransformers.bindUntilDestroy(this))
                .subscribe(this::onPermissionGranted);
        } else if (v.getId() == R.id.bt_exit) {
            if (avatarDialog != null && avatarDialog.isShowing()) {
                avatarDialog.dismiss();
            }
        }
    }

}
