// Stand-in for SmartRefreshLayout's OnLoadMoreListener: the user pulled up (or scrolled) past the end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
