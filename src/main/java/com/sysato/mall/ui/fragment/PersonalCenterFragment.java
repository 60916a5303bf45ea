/*
 * Runs the mall's personal-centre screen: the user's name and avatar, order-status shortcuts,
 * account preferences, an invitation card, and a shop banner above a child product list that
 * scrolls with the app bar. The shop comes from the presenter at start, and later from
 * ShopEntityEvent messages on RxBus, which show or hide the shop content. Avatar changes go from a
 * dialog to the camera or gallery, then to a crop activity, and the cropped bitmap goes to
 * presenter.saveQrCode; the presenter replies through showQrLoading or showQrError. initData uses
 * views bound in initView, so initView must run first.
 */
package com.sysato.mall.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.Space;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysato.common.bus.Router;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.bean.UserInfo;
import com.sysato.common.ui.activity.BindInvitationCodeActivity;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.activity.PersonalInfoActivity;
import com.sysato.common.ui.activity.SwitchUrlActivity;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.widget.Preference;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.FileUtils;
import com.sysato.common.util.LongPressHelper;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseFragment;
import com.sysato.mall.contract.QrCodeContract;
import com.sysato.mall.core.bean.BannerEntity;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.event.ShopEntityEvent;
import com.sysato.mall.presenter.InvitePresenter;
import com.sysato.mall.ui.activity.InviteOtherActivity;
import com.sysato.mall.ui.activity.MallProductInfoActivity;
import com.sysato.mall.ui.activity.MyCollectionActivity;
import com.sysato.mall.ui.activity.MyCouponActivity;
import com.sysato.mall.ui.activity.MyOrderActivity;
import com.sysato.mall.ui.extra.SmoothFlyingBehavior;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends MallBaseFragment<InvitePresenter> implements View.OnClickListener,
        QrCodeContract.View {
    protected View rootView;
    protected FrameLayout headLayout;
    protected FrameLayout pendingPaymentLayout;
    protected FrameLayout pendingShippingLayout;
    protected FrameLayout pendingReceiptLayout;
    protected FrameLayout completeOrderLayout;
    protected Preference settingsPreference;
    protected Preference couponPreference;
    protected Preference shippingAddressPreference;
    protected Preference collectPreference;
    protected Preference myOrderPreference;
    protected AppBarLayout appBarLayout;
    protected CoordinatorLayout coordinatorLayout;
    protected FrameLayout commonGoodsLayout;
    protected Space bannerSpace;

    ImageView avatarImage;
    TextView userNameText;
    Banner banner;
    CardView invitationCard;
    /**
     * Child list of shop goods. It is null until initData creates it, so every show, hide and
     * scroll call checks for null first.
     */
    private MallCommonProductFragment commonProductFragment;
    /**
     * Behavior of the app bar, read from its CoordinatorLayout params in initView and used to
     * reset the scroll offset.
     */
    private SmoothFlyingBehavior flyingBehavior;
    protected FrameLayout invitationCodeLayout;
    protected FrameLayout invitingOthersLayout;
    /**
     * Avatar source dialog. showAvatarDialog builds it on first use and reuses it, and its buttons
     * report back to onClick.
     */
    private Dialog avatarDialog;
    private com.bumptech.glide.request.RequestOptions avatarOptions;
    /**
     * Request codes used by onActivityResult. Capture and gallery results both go on to cropImage,
     * while a crop result ends the flow.
     */
    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_CROP = 3;
    /**
     * Files in the app's external documents folder, created in initData. The camera writes
     * captureFile and the crop activity writes cropFile, so cropImage and openCamera must not run
     * before initData.
     */
    private File captureFile;
    private File galleryFile;
    private File cropFile;
    /**
     * Current shop id. Only a value above 0 triggers banner and QR loading.
     */
    private long shopId;
    /**
     * Kept in the same order as the URLs given to the banner, so a banner click position indexes
     * straight into this list.
     */
    private List<BannerEntity> bannerList;

    /**
     * Handles shop changes sent on RxBus. The EMPTY event reloads the id from the presenter,
     * scrolls back to the top and hides all shop content. Any other event takes that shop's id,
     * requests its banners and QR code, and shows the goods list.
     */
    private void handleAccountEvent( ShopEntityEvent event ) throws Exception {
        if (event == ShopEntityEvent.EMPTY) {
            shopId = presenter.getShopId();
            resetScrollOffset();
            hideCommonGoods();
            invitationCard.setVisibility(View.GONE);
        } else {
            shopId = event.getShopEntity().getShopId();
            // Only type 1 banners are asked for here, and showBanners drops results of any other
            // type.
            presenter.loadBannersWithType(shopId, Integer.valueOf(1));
            showCommonGoods();
            commonProductFragment.showOptions();
            presenter.loadQrCode(shopId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    /**
     * Starts the system crop action on the given image, asking for a square 180 by 180 PNG written
     * into cropFile. The result comes back to onActivityResult as REQUEST_CROP.
     */
    public void cropImage( Uri uri ) {
        Logger.debug("startPhotoZoom uri=====" + uri);
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.putExtra("crop", "true");
        //下面这个属性是控制可缩放的比例
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        //下面这个属性是控制裁剪区的宽高
        cropIntent.putExtra("outputX", 180);
        cropIntent.putExtra("outputY", 180);

        // The output is always a plain file URI for cropFile, whatever the source URI was.
        Uri mImageCropUri = Uri.fromFile(cropFile);
        // On API 24 and up, the incoming URI is a FileProvider content URI built in
        // onActivityResult, so read and write grants let the crop app open it. On API 19 to 23 it
        // is turned back into a file URI through FileUtils.getPath.
        if (Build.VERSION.SDK_INT >= 24) {
            cropIntent.setDataAndType(uri, "image/*");
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                String url = FileUtils.getPath(activity, uri);
                uri = Uri.fromFile(new File(url));
            }
            cropIntent.setDataAndType(uri, "image/*");
        }
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCropUri);
        // With return-data off, no bitmap travels in the result intent. onActivityResult instead
        // decodes the image from cropFile.
        cropIntent.putExtra("return-data", false);//若为false则表示不返回数据
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        cropIntent.putExtra("noFaceDetection", true);//去除默认的人脸识别
        startActivityForResult(cropIntent, REQUEST_CROP);
    }

    @Override
    protected void initView( View view ) {
        // Binds every view, sets click handlers, and adjusts the app bar's fling behaviour so
        // flings stop at the end of the goods list.
        avatarImage = view.findViewById(R.id.iv_setting_head);
        avatarImage.setOnClickListener(this);
        userNameText = view.findViewById(R.id.tv_user_name);
        userNameText.setOnClickListener(this);
        banner = view.findViewById(R.id.banner);
        headLayout = view.findViewById(R.id.fl_head);
        pendingPaymentLayout = view.findViewById(R.id.fl_pending_payment);//待付款
        pendingPaymentLayout.setOnClickListener(this);
        pendingShippingLayout = view.findViewById(R.id.fl_pending_shipping);//待发货
        pendingShippingLayout.setOnClickListener(this);
        pendingReceiptLayout = view.findViewById(R.id.fl_pending_receipt);//待收货
        pendingReceiptLayout.setOnClickListener(this);
        completeOrderLayout = view.findViewById(R.id.fl_complete_order);//已完成
        completeOrderLayout.setOnClickListener(this);
        settingsPreference = view.findViewById(R.id.pf_settings);//设置
        settingsPreference.setOnClickListener(this);
        couponPreference = view.findViewById(R.id.pf_coupon);//我的优惠券
        couponPreference.setOnClickListener(this);
        shippingAddressPreference = view.findViewById(R.id.pf_shipping_address);//收货地址
        shippingAddressPreference.setOnClickListener(this);
        collectPreference = view.findViewById(R.id.pf_collect);//收藏
        collectPreference.setOnClickListener(this);
        myOrderPreference = view.findViewById(R.id.pr_my_order);//我的订单
        myOrderPreference.setOnClickListener(this);

        appBarLayout = view.findViewById(R.id.appBarLayout);
        coordinatorLayout = view.findViewById(R.id.coordinator);
        commonGoodsLayout = view.findViewById(R.id.fl_common_goods);
        bannerSpace = view.findViewById(R.id.space_banner);
        invitationCard = view.findViewById(R.id.cd_invitation);
        // The cast requires the layout to give the app bar a SmoothFlyingBehavior. Any other
        // behavior makes this throw ClassCastException.
        flyingBehavior = (SmoothFlyingBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout
                .getLayoutParams()).getBehavior();
        flyingBehavior.setOffsetListener(new SmoothFlyingBehavior.FlingOffsetListener() {
            @Override
            public float getOffset() {
                // Gap between the bottom of the goods list and the bottom of the coordinator. For
                // example, a 1800 px coordinator with the list at y 1500 and 600 px tall gives
                // 1800 - 2100 = -300.
                return coordinatorLayout.getHeight() - (commonGoodsLayout.getY() + commonGoodsLayout.getHeight());
            }

            @Override
            public boolean isAtTop() {
                // Reports true while any part of the app bar still sits below the top edge.
                return appBarLayout.getBottom() > 0;
            }
        });
        try {
            // 替换scroller，限制fling的最小Y值
            Field scrollerField = flyingBehavior.getScrollerField();
            scrollerField.setAccessible(true);
            OverScroller scroller = new OverScroller(activity) {
                @Override
                public void fling( int startX, int startY, int velocityX,
                                   int velocityY, int minX, int maxX, int minY,
                                   int maxY ) {
                    // Lowest fling position is minus the content that can scroll away. An app bar
                    // of 1200, coordinator of 1800 and list of 900 gives 300, so minY is -300.
                    // When the content is shorter, say an app bar of 500, the offset comes out as
                    // +400 and is clamped to 0.
                    int contentHeight = appBarLayout.getHeight() - coordinatorLayout.getHeight() + commonGoodsLayout.getHeight();
                    int offset = -contentHeight;
                    super.fling(startX, startY, velocityX, velocityY, minX, maxX,
                            offset > 0 ? 0 : offset, maxY);
                }
            };
            scrollerField.set(flyingBehavior, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //邀请码
        invitationCodeLayout = view.findViewById(R.id.fl_invitation_code);
        invitationCodeLayout.setOnClickListener(this);
        //邀请他人
        invitingOthersLayout = view.findViewById(R.id.fl_inviting_others);
        invitingOthersLayout.setOnClickListener(this);

        // The card stays hidden until showSaveResult(true) reports a saved invitation.
        invitationCard.setVisibility(View.GONE);
        // A press held for 8000 ms on the head area opens SwitchUrlActivity. The handler returns
        // true to mark the press as handled.
        LongPressHelper.setLongPressListener(headLayout, 8000L, v -> onSwitchUrlClick(v));
    }

    private boolean onSwitchUrlClick( View v ) {
        openActivity(SwitchUrlActivity.class);
        return true;
    }

    /**
     * Shows the banner, its spacer and the goods fragment. The transaction only runs when the
     * fragment exists and is hidden, so repeated calls do nothing.
     */
    private void showCommonGoods() {
        bannerSpace.setVisibility(View.VISIBLE);
        banner.setVisibility(View.VISIBLE);
        if (commonProductFragment != null && commonProductFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().show(commonProductFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Mirror of showCommonGoods. It commits only when the fragment is currently shown.
     */
    private void hideCommonGoods() {
        banner.setVisibility(View.GONE);
        bannerSpace.setVisibility(View.GONE);
        if (commonProductFragment != null && !commonProductFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().hide(commonProductFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Sets up the banner's Glide loader, click and page listeners, and starts it with one loading
     * placeholder until real images arrive.
     */
    private void initBanner() {
        banner.setImageLoader(new ImageLoader() {
            public void loadImage( Context context, Object path, ImageView imageView ) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(path).apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_loading)).into(imageView);
            }

            @Override
            public void displayImage( Context context, Object path, View imageView ) {
                loadImage(context, path, (ImageView) imageView);
            }
        });

        // A placeholder resource id shows until showBanners supplies URLs. Clicks on it are
        // ignored because bannerList is still empty.
        List images = new ArrayList();
        images.add(R.drawable.ic_loading);
        banner.setImages(images);
        banner.setDelayTime(5000);
        banner.setBannerAnimation(Transformer.Default);
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick( int position ) {
                // Turns a click into a product lookup by the banner's relation value. The answer
                // comes back through showProductInfo.
                if (AppUtils.isNotEmpty(bannerList)) {
                    presenter.loadProductInfo(bannerList.get(position).getRelation());
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {
            }

            @Override
            public void onPageSelected( int position ) {
            }

            @Override
            public void onPageScrollStateChanged( int state ) {
            }
        });
        //开始载入
        banner.start();
        //加载轮播图
        if (shopId > 0) {
            // On a fresh fragment, initData calls this before it reads shopId, so the field is
            // still 0 and banners are instead requested later in initData.
            presenter.loadBannersWithType(shopId, Integer.valueOf(1));
        }
    }

    /**
     * 提示用户登录
     */
    private void promptLogin() {
        // Unlike the avatar path in onClick, order and preference entries show a toast before
        // opening the login screen.
        showToast("请先登录账号!");
        openActivity(DirectLoginActivity.class);
    }

    /**
     * Receives the product looked up after a banner click. It opens the detail screen with the
     * entity and type 0, and skips a null entity; SINGLE_TOP keeps repeated clicks from stacking
     * copies if the screen is already on top.
     */
    @Override
    public void showProductInfo( ProductInfoEntity entity ) {
        super.showProductInfo(entity);
        if (entity != null) {
            Intent intent = new Intent(getContext(), MallProductInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("product_info", entity);
            bundle.putInt("product_info_type_key", 0);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void showResult( String data, String qrCode ) {
        super.showResult(data, qrCode);
    }

    /**
     * Reports a failed avatar upload. It logs the trace, clears the loading indicator shown in
     * onActivityResult, and shows the failure toast.
     */
    @Override
    public void showQrError( Throwable throwable ) {
        Logger.info("修改头像失败：" + Log.getStackTraceString(throwable));
        hideLoading();
        showToast("修改头像失败");
    }

    /**
     * Swaps the banner images for the shop's URLs and keeps the list for click lookup.
     */
    @Override
    public void showBanners( List<BannerEntity> list, Integer type ) {
        super.showBanners(list, type);
        // An empty list, a null type or any type other than 1 leaves the previous images and
        // bannerList as they are.
        if (list.isEmpty() || type == null || type != 1) {
            return;
        }
        List urls = new ArrayList();
        for (BannerEntity entity : list) {
            urls.add(entity.getImgUrl());
        }
        banner.update(urls);
        bannerList = list;
    }

    /**
     * Shows the invitation card only when the presenter reports true.
     */
    @Override
    public void showSaveResult( boolean data ) {
        invitationCard.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the avatar working files and the banner, adds the goods fragment, subscribes to shop
     * events, then loads content for the current shop or hides it.
     */
    @Override
    protected void initData() {
        captureFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/capture.png");
        galleryFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/gallery.png");
        cropFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/crop.png");
        // Both memory and disk caching are off because the avatar is reloaded from the same cache
        // path after each change. A cached copy would show the old picture.
        avatarOptions = com.bumptech.glide.request.RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

        initBanner();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        commonProductFragment = new MallCommonProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_option", 4);
        commonProductFragment.setArguments(bundle);
        // State loss is allowed so the commit does not throw if state was already saved. The
        // fragment is built with goods_option 4.
        transaction.replace(R.id.fl_common_goods, commonProductFragment).commitAllowingStateLoss();

        // The disposable is held by the presenter, so the subscription is released with it.
        presenter.addDisposable(RxBus.getInstance().toObservable(ShopEntityEvent.class).subscribe(this::handleAccountEvent));

        // With no shop (0 or less), the banner and goods stay hidden until a shop event arrives.
        shopId = presenter.getShopId();
        if (shopId > 0) {
            presenter.loadBannersWithType(shopId, Integer.valueOf(1));
            showCommonGoods();
            presenter.loadQrCode(shopId);
        } else {
            hideCommonGoods();
        }
    }

    @Override
    public void showSaveQrError( Throwable throwable ) {
        invitationCard.setVisibility(View.GONE);
    }

    /**
     * Called after a successful avatar save. It drops the loading indicator and reloads the image
     * from the account's cache file with caching off, so the new picture shows at once.
     */
    @Override
    public void showQrLoading() {
        Logger.info("修改头像成功");
        hideLoading();
        showToast("修改头像成功");
        Glide.with(this).asBitmap().load(AppUtils.getCacheFilePath(presenter.getAccount())).apply(avatarOptions).into(avatarImage);
    }

    @Override
    public void showToast( String message ) {
        super.showToast(message);
    }

    @Override
    public String getFragmentName() {
        return getString(R.string.page_personal_center_title);
    }

    /**
     * Public entry that lets the host screen send the page back to the top.
     */
    public void resetScroll() {
        resetScrollOffset();
    }

    /**
     * Offset 0 fully expands the app bar. The goods list scrolls back only when it is visible, and
     * resetting the offset first keeps the header and the list in step.
     */
    private void resetScrollOffset() {
        flyingBehavior.setTopAndBottomOffset(0);
        if (commonProductFragment != null && commonProductFragment.isVisible()) {
            commonProductFragment.scrollToPosition(0);
        }
    }

    /**
     * Moves the avatar flow forward. Successful capture or gallery picks end in cropImage with a
     * URI suited to the API level, a crop result is decoded and uploaded, and cancelled results
     * stop here.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        Uri uri = null;
        switch (requestCode) {
            case REQUEST_CAPTURE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(activity, "com.sysato.common.fileProvider", captureFile);
                    } else {
                        uri = Uri.fromFile(captureFile);
                    }
                } else {
                    return;
                }
            }
            break;

            case REQUEST_GALLERY: {
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // On API 24 and up, the picked content URI is resolved to a file path and
                        // wrapped by the shared FileProvider, so cropImage can grant the crop app
                        // access to it.
                        File originFile = new File(FileUtils.getPath(activity, data.getData()));
                        uri = FileProvider.getUriForFile(activity, "com.sysato.common.fileProvider", originFile);
                    } else {
                        uri = data.getData();
                    }
                } else {
                    return;
                }
            }
            break;

            case REQUEST_CROP: {
                // The crop image is read from cropFile, not from data, but a null result intent
                // still skips the upload.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    Uri mImageCropUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        mImageCropUri = FileProvider.getUriForFile(activity, "com.sysato.common.fileProvider", cropFile);
                    } else {
                        mImageCropUri = Uri.fromFile(cropFile);
                    }
                    Logger.info("裁剪完成,mImageCropUri:" + mImageCropUri);
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), mImageCropUri);
                        // Loading is shown only after the bitmap decodes. A decode failure prints
                        // the stack trace and tells the user the change failed.
                        showLoading();
                        presenter.saveQrCode(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                        showToast("修改头像失败");
                    }
                }
                // Returning here keeps a crop result from being sent to cropImage again.
                return;
            }

            default:
                return;
        }

        // Reached only from the capture and gallery cases, each with a non-null URI.
        cropImage(uri);
    }

    @Override
    public void onClick( View v ) {
        Fragment fragment = null;
        Class intentClass = null;
        Intent intent = null;
        // Order status passed to MyOrderActivity: 1 to 4 for the four shortcuts. A value of 0
        // sends no extra, which the "my orders" entry uses.
        int status = 0;
        if (v.getId() == R.id.pf_settings) {
            // 设置
            fragment = Router.getFragment("/app/mainSettings");
        } else if (v.getId() == R.id.iv_setting_head || v.getId() == R.id.tv_user_name) {
            if (!presenter.isLoggedIn()) {
                // The avatar and name go straight to the routed login screen with no toast.
                Router.navigate("/common/login");
                return;
            }
            intentClass = PersonalInfoActivity.class;
        } else if (v.getId() == R.id.bt_choose_from_gallery) {
            if (avatarDialog != null && avatarDialog.isShowing()) {
                avatarDialog.dismiss();
            }
            openGallery();
            return;
        } else if (v.getId() == R.id.bt_take_picture) {
            // The camera opens only after both storage permissions are granted. The request is
            // tied to this fragment's lifecycle, and the dialog stays open until the result comes
            // in.
            new RxPermissions(activity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxTransformers.bindLifecycle(this))
                    .subscribe(this::handlePermissionResult);
            return;
        } else if (v.getId() == R.id.bt_exit) {
            if (avatarDialog != null && avatarDialog.isShowing()) {
                avatarDialog.dismiss();
            }
            return;
        } else if (v.getId() == R.id.fl_pending_payment) {
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            // 待付款
            intent = new Intent(activity, MyOrderActivity.class);
            status = 1;
        } else if (v.getId() == R.id.fl_pending_shipping) {
            // 待发货
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            intent = new Intent(activity, MyOrderActivity.class);
            status = 2;
        } else if (v.getId() == R.id.fl_pending_receipt) {
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            // 待收货
            intent = new Intent(activity, MyOrderActivity.class);
            status = 3;
        } else if (v.getId() == R.id.fl_complete_order) {
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            // 已完成
            intent = new Intent(activity, MyOrderActivity.class);
            status = 4;
        } else if (v.getId() == R.id.pr_my_order) {
            // 全部
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            intent = new Intent(activity, MyOrderActivity.class);
        } else if (v.getId() == R.id.pf_coupon) {
            // 优惠券
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            intentClass = MyCouponActivity.class;
        } else if (v.getId() == R.id.pf_shipping_address) {
            // 收货地址
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            intent = new Intent("com.sysato.mall.intent.action.MANAGE_DELIVERY_ADDRESS");
        } else if (v.getId() == R.id.pf_collect) {
            // 收藏
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            intentClass = MyCollectionActivity.class;
        } else if (v.getId() == R.id.fl_invitation_code) {
            // 邀请码
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            intentClass = BindInvitationCodeActivity.class;
        } else if (v.getId() == R.id.fl_inviting_others) {
            // 邀请他人
            if (!presenter.isLoggedIn()) {
                promptLogin();
                return;
            }
            intentClass = InviteOtherActivity.class;
        } else {
            return;
        }

        // Checked in a fixed order: an activity class first, then a fragment, then an intent. Each
        // branch above sets only one of them.
        if (intentClass != null) {
            openActivity(intentClass);
        } else if (fragment != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // The settings fragment replaces the parent manager's fl_settings_container and goes
            // on the back stack, so Back returns to this page.
            transaction.replace(R.id.fl_settings_container, fragment, "initialTimeSettings");
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } else if (intent != null) {
            if (status != 0) {
                intent.putExtra("order_status", status);
            }
            startActivity(intent);
        }
    }

    /**
     * Acts only when the permission is granted, then closes the dialog and opens the camera. A
     * denial does nothing and leaves the dialog open.
     */
    private void handlePermissionResult( Boolean aBoolean ) throws Exception {
        if (aBoolean) {
            if (avatarDialog != null && avatarDialog.isShowing()) {
                avatarDialog.dismiss();
            }
            openCamera();
        }
    }

    /**
     * Shows the avatar source dialog. It builds the dialog once and does nothing if it is already
     * on screen.
     */
    private void showAvatarDialog() {
        if (avatarDialog != null && avatarDialog.isShowing()) {
            return;
        }
        if (avatarDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.dialog_alter_avatar, null, false);
            view.findViewById(R.id.bt_choose_from_gallery).setOnClickListener(this);
            view.findViewById(R.id.bt_take_picture).setOnClickListener(this);
            view.findViewById(R.id.bt_exit).setOnClickListener(this);

            avatarDialog = new CommonDialog(activity, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            avatarDialog.setContentView(view);
            avatarDialog.setCancelable(true);
        }
        avatarDialog.show();
    }

    /**
     * Opens a content picker for images. On API 24 and up it also passes a FileProvider URI for
     * galleryFile, but onActivityResult reads the pick from data.getData().
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= 24) {
            Uri fileUri;
            fileUri = FileProvider.getUriForFile(activity,
                    "com.sysato.common.fileProvider", galleryFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Extras passed as-is to the camera app. Apps that do not recognise them ignore them.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("camerasensortype", 2);
        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fileUri = FileProvider.getUriForFile(activity, "com.sysato.common.fileProvider", captureFile);
        } else {
            fileUri = Uri.fromFile(captureFile);
        }
        // The camera writes to captureFile, which the REQUEST_CAPTURE branch of onActivityResult
        // then hands to cropImage.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter.isLoggedIn()) {
            UserInfo userInfo = presenter.getUserInfo();
            userNameText.setText(userInfo.getNickname());
            String cacheAvatar = AppUtils.getCacheFilePath(presenter.getAccount());
            if (new File(cacheAvatar).exists()) {
                Glide.with(this).asBitmap().load(cacheAvatar).apply(avatarOptions).into(avatarImage);
            } else if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                Glide.with(this).asBitmap().load(userInfo.getAvatar()).apply(avatarOptions).into(avatarImage);
            } else {
                avatarImage.setImageResource(R.drawable.setting_head_portrait);
            }
        } else {
            userNameText.setText("未登录");
            avatarImage.setImageResource(R.drawable.setting_head_portrait);
        }

    }

    @Override
    public void onStart() {
        // The banner autoplays only between onStart and onStop, so it does not turn pages while
        // the fragment is not visible.
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
