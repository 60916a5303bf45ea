/*
 * Collects a feedback message, a scene, up to three pictures and optional contact info, and
 * submits them through UploadPresenter. The scene comes from FeedbackSceneActivity (request code
 * 1) and the pictures from ImagePicker (request code 2), both through onActivityResult. Pictures
 * are kept as paths in picPaths and shown as thumbnails at the front of picContainer in the same
 * order, so an index in one matches the other. Most presenter callbacks hide the loading indicator
 * and show a toast. onUploadSuccess instead sends the message with the uploaded URL.
 */
package com.sysato.icebox.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.ImagePicker;
import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.common.ui.widget.Preference;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.GlideImageLoader;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.misc.MealPlanContract;
import com.sysato.icebox.presenter.UploadPresenter;
import com.sysato.icebox.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;

public class FeedbackActivity extends FridgeBaseActivity<UploadPresenter> implements View.OnClickListener, MealPlanContract.View {

  protected TextView toolbarTitle;
  protected EditText contentInput;
  protected MaskableImageView addImageView;
  protected TextView addResHint;
  protected LinearLayout picContainer;
  protected Preference sceneView;
  protected EditText contactInput;
  protected Button submitButton;

  /**
   * Paths of the picked pictures; at most three in total, because the picker's max count is 3
   * minus the current size.
   */
  private ArrayList<String> picPaths;
  /**
   * Stays 0 until a scene is chosen, and submitFeedback rejects 0 or below.
   */
  private int scene;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void initView() {
    // Created here so it exists before any result or click arrives.
    picPaths = new ArrayList<>();
  }

  @Override
  protected void initData() {
    // Views are looked up here, so toolbarTitle and the other view fields are usable only from
    // this point.
    initViews();
    toolbarTitle.setText(R.string.feedback_title);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2 && RESULT_OK == resultCode) {
      ArrayList<String> tempPics = data.getStringArrayListExtra("selectItems");
      // New picks are appended, so earlier picks are kept.
      picPaths.addAll(tempPics);
      if (AppUtils.isNotEmpty(picPaths)) {
        refreshPicViews();
      }
      File f = new File(picPaths.get(0));
    } else if (requestCode == 1 && RESULT_OK == resultCode) {
      // -1 marks a missing extra, and no scene label is set then.
      scene = data.getIntExtra("feedback_scene", -1);
      if (scene != -1) {
        // fromValue returns null for a value with no matching FeedbackScene.
        sceneView.setDesc(FeedbackSceneActivity.FeedbackScene.fromValue(scene).getDesc());
        sceneView.setDesc_color(Color.parseColor("#323232"));
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.iv_add_res) {
      // With two pictures already held, setMaxCount(3 - 2) lets the user pick one more.
      ImagePicker.getInstance()
              .setTitle("图片和视频")
              .showCamera(true)
              .showImage(true)
              .showVideo(true)
              .filterGif(true)
              .setMaxCount(3 - picPaths.size())
              .setSingleType(true)
              .setImageLoader(new GlideImageLoader())
              .setSingleType(false)
              .start(this, 2);
    } else if (v.getId() == R.id.pr_select_scenes) {
      navigateForResult(FeedbackSceneActivity.class, 1);
    } else if (v.getId() == R.id.iv_close) {
      // Every thumbnail's close button has the iv_close id and carries its picture path as tag;
      // onBackClicked removes that picture.
      onBackClicked(v);
    } else if (v.getId() == R.id.bt_submit) {
      submitFeedback();
    }
  }

  @Override
  public void onDeleteError(Throwable t) {
    hideLoading();
    showToast(AppUtils.getErrorMessage(t, "上传文件失败"));
  }

  @Override
  public void onUploadSuccess(String url) {
    String contact = contactInput.getText().toString().trim();
    // An empty contact goes out as null, the same as on the no-picture path in submitFeedback.
    presenter.sendMessage(contentInput.getText().toString().trim(), scene, url, TextUtils.isEmpty(contact) ? null : contact);
  }

  @Override
  public void onSendStart() {
    hideLoading();
    showToast("提交成功");
  }

  @Override
  public void onSendError(Throwable t) {
    hideLoading();
    showToast(AppUtils.getErrorMessage(t, "上传文件失败"));
  }

  private void initViews() {
    toolbarTitle = findViewById(R.id.toolbar_title);
    contentInput = findViewById(R.id.et_feedback_content);
    addImageView = findViewById(R.id.iv_add_res);
    addImageView.setOnClickListener(this);
    addResHint = findViewById(R.id.tv_add_res_hint);
    picContainer = (LinearLayout) findViewById(R.id.ll_add_res_container);
    sceneView = findViewById(R.id.pr_select_scenes);
    sceneView.setOnClickListener(this);
    contactInput = findViewById(R.id.et_contact_info);
    submitButton = findViewById(R.id.bt_submit);
    submitButton.setOnClickListener(this);
  }

  private void onBackClicked(View v) {
    String path = (String) v.getTag();
    // The same index serves both the list and the container, because refreshPicViews puts the
    // thumbnails at the front of the container in list order.
    int index = picPaths.indexOf(path);
    picContainer.removeViewAt(index);
    picPaths.remove(index);
    updatePicVisibility();
  }

  private void submitFeedback() {
    String content = contentInput.getText().toString().trim();
    if (content.isEmpty()) {
      showToast("反馈信息不能为空");
      return;
    }
    if (scene <= 0) {
      showToast("请选择具体场景");
      return;
    }

    showLoading();

    // With pictures, they are uploaded first and onUploadSuccess finishes the submit. Without
    // pictures, the feedback goes out directly with a null URL.
    if (CollectionUtils.isNotEmpty(picPaths)) {
      presenter.deleteMessages(picPaths);
      return;
    }

    String contact = contactInput.getText().toString().trim();
    presenter.sendMessage(contentInput.getText().toString().trim(), scene, null, TextUtils.isEmpty(contact) ? null : contact);
  }

  private void refreshPicViews() {
    int childViewCount = picContainer.getChildCount();
    // Removes all children except the last two, so old thumbnails go and the two trailing children
    // stay.
    if (childViewCount > 2) {
      picContainer.removeViews(0, childViewCount - 2);
    }

    // Walking backwards and inserting at index 0 keeps list order: for [a, b], b goes in first and
    // then a in front of it, giving a, b.
    for (int i = picPaths.size() - 1; i >= 0; i--) {
      String path = picPaths.get(i);
      View childView = LayoutInflater.from(this).inflate(R.layout.upload_pic_shrink, picContainer, false);
      ImageView imageView = childView.findViewById(R.id.iv_upload_pic);
      RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_loading).centerCrop();
      Glide.with(this).setDefaultRequestOptions(options).load(path).into(imageView);
      imageView = childView.findViewById(R.id.iv_close);
      imageView.setTag(path);
      imageView.setOnClickListener(this);
      picContainer.addView(childView, 0);
    }

    updatePicVisibility();
  }

  private void updatePicVisibility() {
    // The add button and hint become INVISIBLE, keeping their space, once three pictures are held.
    addImageView.setVisibility(picPaths.size() < 3 ? View.VISIBLE : View.INVISIBLE);
    addResHint.setVisibility(picPaths.size() < 3 ? View.VISIBLE : View.INVISIBLE);
  }
}
