package com.sysato.mall.ui.widget;

import com.sysato.mall.R;

public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

  /**
   * Starts false. It selects which id g() returns.
   */
  private boolean loadEnd;

  public void setLoadEnd(boolean loadEnd) {
    this.loadEnd = loadEnd;
  }

  @Override
  public int d() {
    return R.layout.product_type_load_more_view;
  }

  @Override
  protected int e() {
    return R.id.load_more_loading_view;
  }

  @Override
  protected int f() {
    return R.id.load_more_load_fail_view;
  }

  @Override
  protected int g() {
    return !loadEnd ? R.id.load_more_load_end_view : R.id.next_type_tip_view;
  }
}
