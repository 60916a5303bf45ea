/*
 * Lets the user request a refund for a whole order or for a single item, then submits it through
 * the presenter. initData reads the order detail and optional base parameters from the intent,
 * shows the items and the refundable amount, and copies the reason and description into
 * refundParams as the user edits them. Up to three pictures from camera or gallery are kept in
 * picUris, in the same order as their thumbnails in uploadContainer. On submit with pictures, each
 * one is compressed off the main thread and the files go to the presenter for upload. The returned
 * path string then triggers the refund request; without pictures the request is sent at once.
 * Presenter callbacks close the loading popup and re-enable the submit button.
 */
package com.sysato.mall.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.extra.DividerItemDecoration;
import com.sysato.common.ui.widget.Preference;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.FileUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.OrderRefundApplyContract;
import com.sysato.mall.core.bean.OrderDetailResponse;
import com.sysato.mall.core.bean.OrderRefundApplyParams;
import com.sysato.mall.core.bean.OrderRefundApplyResponse;
import com.sysato.mall.presenter.RefundApplyPresenter;
import com.sysato.mall.ui.callback.DeliveryTimeCallback;
import com.sysato.mall.ui.widget.ShopCartOrderPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance is the click listener for every clickable view here, including the picker dialog
 * buttons and each thumbnail's close icon. It also serves as the presenter's view and as the
 * reason popup's listener.
 */
public class RequestRefundActivity extends MallBaseActivity<RefundApplyPresenter>
        implements View.OnClickListener, OrderRefundApplyContract.View, ShopCartOrderPopup.PopupListener {

    /**
     * initData dereferences this extra without a null check, so the caller must always supply it.
     */
    public static final String EXTRA_ORDER_DETAIL = "OrderDetailResponse";
    /**
     * Optional; when it is absent, a new empty OrderRefundApplyParams is used, and its refund type
     * decides between full and partial refund.
     */
    public static final String EXTRA_REFUND_PARAMS = "orderrefundparams";//退款申请基本参数
    /**
     * The two request codes tell onActivityResult which source produced the picture.
     */
    private static final int REQUEST_CAMERA_CODE = 1;
    private static final int REQUEST_GALLERY_PHOTO_CODE = 2;
    protected TextView toolbarTitle;
    protected ImageView imageView;
    protected TextView textView;
    protected Preference reasonPreference;//选择退款原因
    protected Preference amountPreference;//退款金额
    protected EditText instructionsInput;//退款说明
    protected ImageView uploadTrigger;//上传图片入口
    protected LinearLayout uploadContainer;//上传图片容器，根据上传图片的数量，动态增长该 Container
    protected Button submitButton;//提交申请
    protected RecyclerView recyclerItems;//选中的商品项列表
    private OrderDetailResponse orderDetail;
    private List<OrderDetailResponse.OrderItemDtosBean> orderItems;
    /**
     * Collects reason, description and photo path string across user actions until
     * submitRefundApply fills in the rest.
     */
    private OrderRefundApplyParams refundParams;
    /**
     * True only when the refund type equals 1; otherwise the refund covers the first order item
     * alone.
     */
    private boolean fullRefund;//是否是全部订单退款
    /**
     * Created lazily on first use and then reused by showPickerDialog.
     */
    private Dialog pickerDialog;
    /**
     * Replaced with a new timestamped file on each openCamera call, so a new photo does not
     * overwrite one already listed in picUris.
     */
    private File cameraFile;//照相上传用的文件
    private File galleryFile;//相册中选择的文件
    /**
     * Null until the first picture is added; index i matches child index i of uploadContainer, and
     * size never exceeds three while the trigger is hidden at three.
     */
    private List<Uri> picUris;//上传的图片Uri
    /**
     * Built once in initData and reused for every submit attempt.
     */
    private LoadingPopupView loadingPopup7;//提交退款进度Popup

    /**
     * Reads outWidth and outHeight, so options must already hold a bounds-only decode. Images
     * within the target on both sides give 1. Example: 1000x3000 against 320x480 gives heightRatio
     * round(6.25)=6 and widthRatio round(3.125)=3, so 3 is chosen and decoding yields about
     * 333x1000.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 将图片压缩存入指定文件中
     *
     * @param bitmap 图片
     *
     * @return 图片位置
     */
    private File saveBitmap(@NonNull Bitmap bitmap, @NonNull String name) {
        // An older file of the same name is deleted first, so the new JPEG replaces it rather than
        // appending.
        String file = getExternalCacheDir().getAbsolutePath() + name + ".jpeg";
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
        // try-with-resources closes the stream; on an IOException the trace is printed and the
        // File object is still returned to the caller.
        try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(f))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            stream.flush();
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 操作位图并转化为文件
     *
     * @param uri 文件
     *
     * @return 压缩后文件
     *
     * @throws FileNotFoundException
     */
    private File decodeUriToFile(@NonNull Uri uri, @NonNull String name) throws FileNotFoundException {
        // Decodes in two passes: the first reads only the size, and the second decodes a
        // scaled-down bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只解析图片边沿，获取宽高
        options.inJustDecodeBounds = true;
        // A second stream is opened later because this one is consumed by the bounds decode.
        InputStream boundsStream = getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            closeQuietly(boundsStream);
        }
        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options, 320, 480);
        // 完整解析图片返回bitmap
        options.inJustDecodeBounds = false;
        // ARGB_4444 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving the decoded
        // bitmap's memory.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        InputStream imageStream = getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(imageStream, null, options);
        } finally {
            closeQuietly(imageStream);
        }
        // The name comes from uploadPics, such as image_0, so each picture of one submit gets its
        // own cache file.
        File file = saveBitmap(bitmap, name);
        bitmap.recycle();
        return file;
    }

    /**
     * Inflates a thumbnail, loads the Uri with Glide, and tags the close icon with the Uri so
     * onClick can pass it to removePic.
     */
    private void addPicView(Uri fileUri) {
        Log.d("1321", "addNewPic fileUri = " + fileUri);
        Log.d("1321", "addNewPic fileUri.getPath = " + fileUri.getPath());
        if (picUris == null) {
            picUris = new ArrayList<>(3);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.upload_pic, uploadContainer, false);
        ImageView iv_upload_pic = (ImageView) view.findViewById(R.id.iv_upload_pic);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_loading);
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(fileUri)
                .into(iv_upload_pic);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setTag(fileUri);
        iv_close.setOnClickListener(this);
        // Inserting at the current list size before adding the Uri keeps the container's child
        // index equal to the list index.
        uploadContainer.addView(view, picUris.size());
        picUris.add(fileUri);
        // Hides the trigger once three pictures are listed, which is what caps the count at three.
        uploadTrigger.setVisibility(picUris.size() == 3 ? ImageView.GONE : ImageView.VISIBLE);
        if (picUris.size() == 3) {
            uploadTrigger.setVisibility(View.GONE);
        }
    }

    /**
     * Sets fixed apply type 1 and goods count 0, then chooses receiver flag, item id and amount by
     * refund scope. The result arrives in showRefundApplyResult or showRefundApplyError.
     */
    private void submitRefundApply(OrderRefundApplyParams params) {
        params.setApplyType(1);
        params.setGoodsNum(0);
        Double refundAmount;
        if (fullRefund) {
            //全部订单
            params.setReceiver(false);//默认为未到货
            refundAmount = orderDetail.getActualTotal();
        } else {
            //部分订单
            OrderDetailResponse.OrderItemDtosBean itemDtosBean = orderItems.get(0);
            params.setReceiver(itemDtosBean.getStatus() == 4);//status = 4，已收货
            params.setOrderItemId(itemDtosBean.getOrderItemId());
            refundAmount = itemDtosBean.getActualTotal();
        }
        params.setRefundAmount(refundAmount);
        presenter.applyRefund(params);
    }

    /**
     * Receives RxPermissions' combined result for the three permissions requested in onClick; true
     * only if all were granted. A denial does nothing.
     */
    private void onCameraPermission(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if (pickerDialog != null && pickerDialog.isShowing()) {
                pickerDialog.dismiss();
            }
            openCamera();
        }
    }

    /**
     * Runs on every text change, keeping buyerDesc in step with the field; empty input stores an
     * empty string.
     */
    private void onBuyerDescChanged(CharSequence charSequence) throws Exception {
        refundParams.setBuyerDesc(TextUtils.isEmpty(charSequence) ? "" : charSequence.toString());
    }


    /**
     * The index is read before removal so the matching thumbnail view is removed. With a duplicate
     * Uri, both list and container lose the first occurrence, so they stay aligned.
     */
    private void removePic(Uri uri) {
        int index = picUris.indexOf(uri);
        picUris.remove(uri);
        uploadContainer.removeViewAt(index);
        if (picUris.size() < 3) {
            uploadTrigger.setVisibility(View.VISIBLE);
        }
    }

    // 输入框失去焦点时隐藏软键盘
    private void onGalleryPermission(Boolean aBoolean) throws Exception {
        // Receives the focus state of the instructions field; false means focus was lost.
        if (!aBoolean) {
            hideKeyboard(getWindow());
        }
    }

    /**
     * With no pictures, submits at once without showing the loading popup. Otherwise it shows the
     * popup, disables the button and compresses every picture before uploading.
     */
    private void uploadPics(List<Uri> uploadPicsList) {
        Logger.d("1321", "mOrderRefundApplyParams = " + refundParams + " uploadPicsList = " + uploadPicsList);
        if (uploadPicsList == null || uploadPicsList.isEmpty()) {
            submitRefundApply(refundParams);
            return;
        }
        if (!loadingPopup7.isShow()) {
            loadingPopup7.show();
            submitButton.setEnabled(false);
        }

        if (AppUtils.isNotEmpty(uploadPicsList)) {
            // A one-element array lets the counter be incremented while the anonymous subscriber
            // captures names; the names become image_0, image_1 and image_2.
            int[] index = new int[1];
            List<Observable<File>> obl = new ArrayList<>();
            for (Uri uri : uploadPicsList) {
                String name = "image_" + index[0]++;
                obl.add(Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // Runs on the computation scheduler because decoding and JPEG compression
                        // are too slow for the main thread; results are observed back on the main
                        // thread.
                        File file = decodeUriToFile(uri, name);
                        emitter.onNext(file);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
            }

            // zip waits until every decode has emitted and passes the files on in the order of
            // obl. If any decode throws, the error goes to showUploadError, which ends the attempt,
            // and neither the upload nor the submit is started.
            Observable.zip(obl, new Function<Object[], List<File>>() {
                @Override
                public List<File> apply(Object[] objects) throws Exception {
                    List<File> list = new ArrayList<>();
                    for (Object obj : objects) {
                        list.add((File) obj);
                    }
                    return list;
                }
            }).subscribe(files -> onPicsUploaded(files), this::showUploadError);
        }
    }

    /**
     * Accepts null because openInputStream can return null, and ignores close failures so they do
     * not replace the decode outcome.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Hands the compressed files to the presenter; the upload result then comes back through the
     * view callbacks.
     */
    private void onPicsUploaded(List<File> localMediaFiles) throws Exception {
        presenter.uploadRefundImages(localMediaFiles);
    }

    /**
     * Creates a new reason popup on each tap; the chosen value comes back through onPopupConfirm.
     */
    private void showReasonPopup() {
        ShopCartOrderPopup popup = new ShopCartOrderPopup(this, ShopCartOrderPopup.PopupType.REFUND_REASON);
        popup.setPopupOnClickListener(this);
        popup.setEnabled(true);
        new XPopup.Builder(this)
                .asCustom(popup)
                .show();
    }

    @Override
    public void onPopupSelect(ShopCartOrderPopup.PopupType type) {
        // Not in use
    }

    /**
     * The selected reason arrives as form.getPeriod(); it is stored for submission and shown on
     * the preference row. Submit refuses to proceed while it is empty.
     */
    @Override
    public void onPopupConfirm(ShopCartOrderPopup.PopupType type, DeliveryTimeCallback.DeliveryTimeForm form) {
        refundParams.setBuyerReason(form.getPeriod());
        reasonPreference.setDesc(form.getPeriod());
    }

    /**
     * Always ends the loading state. Only a message equal to the fixed success text opens
     * RefundDetailsActivity with the refund serial number and finishes this screen. Any other
     * message leaves the form open.
     */
    @Override
    public void showRefundApplyResult(OrderRefundApplyResponse orderRefundApplyResponse) {
        loadingPopup7.dismiss();
        submitButton.setEnabled(true);
        if (TextUtils.equals("申请成功", orderRefundApplyResponse.getMessage())) {
            Intent intent = new Intent(this, RefundDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra("refundSn", orderRefundApplyResponse.getRefundSn());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Uses the mall package's AppUtils.getErrorMessage, not the common AppUtils imported above, to
     * turn the throwable into toast text.
     */
    @Override
    public void showRefundApplyError(Throwable e) {
        Logger.d("1321", "postOrderRefundApplyFail = " + e);
        loadingPopup7.dismiss();
        submitButton.setEnabled(true);
        Toast.makeText(RequestRefundActivity.this, com.sysato.mall.util.AppUtils.getErrorMessage(e), Toast.LENGTH_SHORT).show();
    }

    /**
     * Also reached when any picture fails to decode in uploadPics, and it ends that attempt the
     * same way.
     */
    @Override
    public void showUploadError(Throwable e) {
        loadingPopup7.dismiss();
        submitButton.setEnabled(true);
        Toast.makeText(RequestRefundActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
    }

    private void initViews() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        reasonPreference = (Preference) findViewById(R.id.pr_refund_reason);
        reasonPreference.setOnClickListener(this);
        amountPreference = (Preference) findViewById(R.id.pr_refund_amount);
        instructionsInput = (EditText) findViewById(R.id.et_refund_instructions);
        uploadTrigger = (ImageView) findViewById(R.id.iv_upload_pic_trigger);
        uploadTrigger.setOnClickListener(this);
        uploadContainer = (LinearLayout) findViewById(R.id.ll_upload_pic_container);
        submitButton = (Button) findViewById(R.id.btn_refund_submit);
        submitButton.setOnClickListener(this);
        recyclerItems = (RecyclerView) findViewById(R.id.rv_refund_items);
    }

    /**
     * Returns early if the dialog is already visible, so repeated taps do not stack dialogs. Its
     * three buttons are routed to onClick.
     */
    private void showPickerDialog() {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            return;
        }
        if (pickerDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_alter_avatar, null, false);
            view.findViewById(R.id.bt_choose_from_gallery).setOnClickListener(this);
            view.findViewById(R.id.bt_take_picture).setOnClickListener(this);
            view.findViewById(R.id.bt_exit).setOnClickListener(this);
            pickerDialog = new CommonDialog(this,
                    (int) getResources().getDimension(R.dimen.common_white_dialog_width),
                    (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            pickerDialog.setContentView(view);
            pickerDialog.setCancelable(true);
        }
        pickerDialog.show();
    }

    /**
     * Asks for any image through ACTION_GET_CONTENT. On API 24 and up it also passes galleryFile
     * as a FileProvider output Uri with read and write grants. The picked image is still read from
     * the returned data Uri.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    "com.sysato.common.fileProvider", galleryFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_GALLERY_PHOTO_CODE);
    }

    private void openCamera() {
        cameraFile = new File(getExternalCacheDir().getAbsolutePath() + System.currentTimeMillis() + ".png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri= FileProvider.getUriForFile(this,
                    "com.sysato.common.fileProvider", cameraFile);
        }else {
            uri = Uri.fromFile(cameraFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        startActivityForResult(intent, REQUEST_CAMERA_CODE);
    }

    /**
     * Reads the intent extras, fills the item list and amount row, and wires the input listeners.
     * It uses recyclerItems and amountPreference, so those views must already be bound.
     */
    @Override
    protected void initData() {
        orderDetail = getIntent().getParcelableExtra(EXTRA_ORDER_DETAIL);//订单详情展示信息
        refundParams = getIntent().getParcelableExtra(EXTRA_REFUND_PARAMS);//申请退款参数
        orderItems = orderDetail.getOrderItemDtos();//选中的订单项
        if (refundParams == null) {
            refundParams = new OrderRefundApplyParams();
        }
        fullRefund = refundParams.getRefundType() == 1;//1:全部退款
        // The divider is added only when more than one item is listed.
        if (orderItems.size() > 1) {
            recyclerItems.addItemDecoration(new DividerItemDecoration(2, 0xFFE6E6E6));
        }
        recyclerItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RefundItemAdapter adapter = new RefundItemAdapter(R.layout.item_refund_activity_item, orderItems);
        recyclerItems.setAdapter(adapter);
        // Fixed name, so each openGallery call reuses the same output file.
        galleryFile = new File(getExternalCacheDir().getAbsolutePath() + "gallery.png");
        String refundAmountStr;
        SpannableString span;
        if (fullRefund) {
            //全部退款
            refundAmountStr = String.format(getString(R.string.refund_amount), orderDetail.getActualTotal());
            span = new SpannableString(refundAmountStr);
            span.setSpan(new ForegroundColorSpan(0xFFFF5032),
                    refundAmountStr.indexOf("￥"), refundAmountStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            amountPreference.setTitle(span);
            amountPreference.setSummary(String.format(getString(R.string.max_refundable_amount), orderDetail.getActualTotal()));
        } else {
            //一个产品退款
            OrderDetailResponse.OrderItemDtosBean itemDtosBean = orderItems.get(0);
            refundAmountStr = String.format(getString(R.string.refund_amount), itemDtosBean.getActualTotal());
            span = new SpannableString(refundAmountStr);
            span.setSpan(new ForegroundColorSpan(0xFFFF5032),
                    refundAmountStr.indexOf("￥"), refundAmountStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            amountPreference.setTitle(span);
            amountPreference.setSummary(String.format(getString(R.string.max_refundable_amount), itemDtosBean.getActualTotal()));//最高可退款金额变为单产品的金额
        }
        // Each text change and focus change is forwarded to the handlers above for the lifetime of
        // the field.
        RxTextView.textChanges(instructionsInput).subscribe(c -> onBuyerDescChanged(c));
        RxView.focusChanges(instructionsInput).subscribe(bool -> onGalleryPermission(bool));
        loadingPopup7 = new XPopup.Builder(this).asLoading("提交申请中...");
    }

    @Override
    protected void initView() {
        initViews();
        toolbarTitle.setText(R.string.request_refund_title);
    }

    /**
     * A non-empty path string is stored as the photo files and the refund is submitted; an empty
     * value submits nothing.
     */
    @Override
    public void showRefundTip(String filesPath) {
        if (!TextUtils.isEmpty(filesPath)) {
            refundParams.setPhotoFiles(filesPath);
            submitRefundApply(refundParams);
        }
    }

    /**
     * A cancelled or failed pick returns without adding anything. The camera case rebuilds the Uri
     * from cameraFile, because the capture intent writes to it. The gallery case, on API 24 and
     * up, resolves the returned Uri to a path through FileUtils and wraps it in a FileProvider
     * Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri fileUri;
        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    fileUri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", cameraFile);
                } else {
                    fileUri = Uri.fromFile(cameraFile);
                }
                break;
            case REQUEST_GALLERY_PHOTO_CODE:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    fileUri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", new File(FileUtils.getPath(this, data.getData())));
                } else {
                    fileUri = data.getData();
                }
                break;
            default:
                return;
        }
        addPicView(fileUri);
    }

    /**
     * Dispatches on view id. All thumbnail close icons share one id, so the Uri tag identifies
     * which picture to remove.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pr_refund_reason) {
            showReasonPopup();
        } else if (v.getId() == R.id.iv_upload_pic_trigger) {
            showPickerDialog();
        } else if (v.getId() == R.id.bt_choose_from_gallery) {
            if (pickerDialog != null && pickerDialog.isShowing()) {
                pickerDialog.dismiss();
            }
            openGallery();
        } else if (v.getId() == R.id.bt_take_picture) {
            // The request is bound until destroy, so a result arriving after the activity ends is
            // not delivered to onCameraPermission.
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxTransformers.bindUntilDestroy(this))
                    .subscribe(bool -> onCameraPermission(bool));
        } else if (v.getId() == R.id.bt_exit) {
            if (pickerDialog != null && pickerDialog.isShowing()) {
                pickerDialog.dismiss();
            }
        } else if (v.getId() == R.id.iv_close) {
            removePic((Uri) v.getTag());
        } else if (v.getId() == R.id.btn_refund_submit) {
            // The button is disabled first to block double submits, and re-enabled when the reason
            // check fails or a result or error callback arrives.
            submitButton.setEnabled(false);
            if (TextUtils.isEmpty(refundParams.getBuyerReason())) {
                loadingPopup7.dismiss();
                submitButton.setEnabled(true);
                Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show();
                return;
            }
            uploadPics(picUris);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears and drops the picture list; a null or empty list is left as is.
        if (AppUtils.isNotEmpty(picUris)) {
            picUris.clear();
            picUris = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_refund;
    }

    /**
     * Uses the raw adapter type, so convert casts each item to an order item before binding.
     */
    class RefundItemAdapter extends BaseQuickAdapter {
        private RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_loading)
                .placeholder(R.drawable.ic_loading);

        public RefundItemAdapter(int layoutResId, @Nullable List<OrderDetailResponse.OrderItemDtosBean> data) {
            super(layoutResId, data);
        }

        protected void bindItem(BaseViewHolder holder, OrderDetailResponse.OrderItemDtosBean data) {
            //商品图片
            Glide.with(RequestRefundActivity.this.getContext())
                    .setDefaultRequestOptions(options)
                    .asBitmap()
                    .load(data.getPic())
                    .into((ImageView) holder.getView(R.id.iv_goods_pic));
            // Shows only the part of the properties string before the first colon, appended
            // directly after name and count.
            String spec = data.getProperties().split(":")[0];
            ((TextView) holder.getView(R.id.tv_goods_specification)).setText(data.getProdName() + data.getProdCount() + spec);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (OrderDetailResponse.OrderItemDtosBean) item);
        }
    }
}
