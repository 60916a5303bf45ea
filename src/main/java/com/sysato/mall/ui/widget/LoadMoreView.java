/*
 * Supplies the layout and view ids for the list footer's loading, failed and finished states. For
 * the finished state it picks one of two ids, depending on the flag set through setLoadEnd.
 */
package com.sysato.mall.ui.widget;

import com.sysato.mall.R;

public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

  /**
   * Starts false. It selects which id getLoadEndViewId() returns.
   */
  private boolean loadEnd;

  /**
   * This only stores the flag. The new id applies the next time getLoadEndViewId is called.
   */
  public void setLoadEnd(boolean loadEnd) {
    this.loadEnd = loadEnd;
  }

  @Override
  public int getLayoutId() {
    return R.layout.product_type_load_more_view;
  }

  @Override
  protected int getLoadingViewId() {
    return R.id.load_more_loading_view;
  }

  @Override
  protected int getLoadFailViewId() {
    return R.id.load_more_load_fail_view;
  }

  @Override
  protected int getLoadEndViewId() {
    return !loadEnd ? R.id.load_more_load_end_view : R.id.next_type_tip_view;
  }
}
