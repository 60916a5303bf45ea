/*
 * Lists four feedback scenes, titled from the FeedbackScene descriptions. Returns the tapped
 * scene's int value as the "feedback_scene" extra with RESULT_OK, then finishes.
 */
package com.sysato.icebox.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.Preference;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.presenter.CorePresenter;

public class FeedbackSceneActivity extends FridgeBaseActivity<CorePresenter> {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.pr_software_bug)
  Preference prSoftwareBug;
  @BindView(R.id.pr_pic_bug)
  Preference prPicBug;
  @BindView(R.id.pr_account_bug)
  Preference prAccountBug;
  @BindView(R.id.pr_ohter_bug)
  Preference prOhterBug;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback_scene;
  }

  @Override
  protected void initView() {
    prSoftwareBug.setTitle(FeedbackScene.FEEDBACK_SCENE_SOFTWARE.getDesc());
    prPicBug.setTitle(FeedbackScene.FEEDBACK_SCENE_PICTURE.getDesc());
    prAccountBug.setTitle(FeedbackScene.FEEDBACK_SCENE_ACCOUNT.getDesc());
    prOhterBug.setTitle(FeedbackScene.FEEDBACK_SCENE_OTHER.getDesc());
  }

  @Override
  protected void initData() {
    toolbarTitle.setText(R.string.feedback_scenes_title);
  }

  @OnClick({R.id.pr_software_bug, R.id.pr_pic_bug, R.id.pr_account_bug, R.id.pr_ohter_bug})
  public void onViewClicked(View view) {
    // FeedbackActivity reads this extra with -1 as default and only accepts values above 0.
    Intent data = new Intent();
    switch (view.getId()) {
      case R.id.pr_software_bug:
        data.putExtra("feedback_scene", FeedbackScene.FEEDBACK_SCENE_SOFTWARE.getValue());
        break;
      case R.id.pr_pic_bug:
        data.putExtra("feedback_scene", FeedbackScene.FEEDBACK_SCENE_PICTURE.getValue());
        break;
      case R.id.pr_account_bug:
        data.putExtra("feedback_scene", FeedbackScene.FEEDBACK_SCENE_ACCOUNT.getValue());
        break;
      case R.id.pr_ohter_bug:
        data.putExtra("feedback_scene", FeedbackScene.FEEDBACK_SCENE_OTHER.getValue());
        break;
    }
    setResult(RESULT_OK, data);
    finish();
  }


  public enum FeedbackScene {
    FEEDBACK_SCENE_SOFTWARE(1, "软件故障（闪退、卡顿、卡死）"),
    FEEDBACK_SCENE_PICTURE(2, "图片显示障碍"),
    FEEDBACK_SCENE_ACCOUNT(3, "帐号相关（收不到验证码、无法登录、无法修改头像昵称）"),
    FEEDBACK_SCENE_OTHER(4, "其他问题");

    FeedbackScene(int s, String c) {
      // Values 1 to 4 are what FeedbackActivity stores in its scene field and later submits.
      value = s;
      desc = c;
    }

    /**
     * A linear search over the constants; returns null when no value matches, for example for 0 or
     * 5.
     */
    public static FeedbackScene fromValue(int v) {
      for (FeedbackScene s : FeedbackScene.values()) {
        if (s.getValue() == v) {
          return s;
        }
      }
      return null;
    }

    /**
     * The constants are shared by the whole process, so setValue or setDesc changes them for every
     * caller, fromValue lookups included.
     */
    private int value;
    private String desc;

    public int getValue() {
      return value;
    }

    public void setValue(int value) {
      this.value = value;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public String getDesc() {
      return desc;
    }
  }
}
