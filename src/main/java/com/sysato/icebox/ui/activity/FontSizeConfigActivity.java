/*
 * Lets the user choose between two font sizes and saves the choice through ConfigPresenter as soon
 * as it is tapped. On start, the current size is read from the presenter and kept as initialSize.
 * The tapped Preference gets the tick mark and the previous one loses it. If the activity is
 * destroyed with a size different from the starting one, the new value is posted on RxBus wrapped
 * in an IntHolder.
 */
package com.sysato.icebox.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.widget.Preference;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.holder.IntHolder;
import com.sysato.icebox.misc.NotificationContract;
import com.sysato.icebox.presenter.ConfigPresenter;

public class FontSizeConfigActivity extends FridgeBaseActivity<ConfigPresenter> implements NotificationContract.View2 {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.pr_default_size)
  Preference prDefaultSize;
  @BindView(R.id.pr_larger_size)
  Preference prLargerSize;

  /**
   * The Preference that shows the tick now; set in both branches of initView, so onClick can
   * always clear its mark.
   */
  private Preference selectedView;
  private FontSize initialSize;
  private FontSize selectedSize;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_font_size_config;
  }

  @Override
  protected void initView() {
    // Stored values with no matching constant fall back to FONT_SIZE_DEFAULT in fromValue.
    selectedSize = FontSize.fromValue(presenter.getFontSize());
    initialSize = selectedSize;
    prDefaultSize.setTitle(FontSize.FONT_SIZE_DEFAULT.getDesc());
    prLargerSize.setTitle(FontSize.FONT_SIZE_LARGER.getDesc());

    // Any size other than default ticks the larger option, which covers both constants.
    if (selectedSize == FontSize.FONT_SIZE_DEFAULT) {
      prDefaultSize.setMark(getResources().getDrawable(R.drawable.ic_check_tick));
      selectedView = prDefaultSize;
    } else {
      prLargerSize.setMark(getResources().getDrawable(R.drawable.ic_check_tick));
      selectedView = prLargerSize;
    }
  }

  @Override
  protected void initData() {
    toolbarTitle.setText(R.string.font_size_config_title);
  }

  @OnClick({R.id.pr_default_size, R.id.pr_larger_size})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.pr_default_size:
        // Tapping the option that is already ticked returns early, so nothing is saved again.
        if (selectedView == view) {
          return;
        }
        selectedView.setMark(null);
        prDefaultSize.setMark(getResources().getDrawable(R.drawable.ic_check_tick));
        // Saved right away, before the screen is left.
        presenter.setFontSize(FontSize.FONT_SIZE_DEFAULT.getValue());
        selectedView = (Preference) view;
        selectedSize = FontSize.FONT_SIZE_DEFAULT;
        break;
      case R.id.pr_larger_size:
        if (selectedView == view) {
          return;
        }
        selectedView.setMark(null);
        prLargerSize.setMark(getResources().getDrawable(R.drawable.ic_check_tick));
        presenter.setFontSize(FontSize.FONT_SIZE_LARGER.getValue());
        selectedView = (Preference) view;
        selectedSize = FontSize.FONT_SIZE_LARGER;
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Compares only the start and end sizes: default to larger posts IntHolder(1), while default
    // to larger and back again posts nothing.
    if (selectedSize != initialSize) {
      RxBus.getInstance().post(new IntHolder(selectedSize.getValue()));
    }
    super.onDestroy();
  }

  public enum FontSize {
    FONT_SIZE_DEFAULT(0, "默认"),
    FONT_SIZE_LARGER(1, "较大");

    FontSize(int s, String c) {
      value = s;
      desc = c;
    }

    public static FontSize fromValue(int v) {
      for (FontSize s : FontSize.values()) {
        if (s.getValue() == v) {
          return s;
        }
      }
      // Unlike FeedbackScene.fromValue, an unknown value falls back to default instead of null.
      return FontSize.FONT_SIZE_DEFAULT;
    }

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
