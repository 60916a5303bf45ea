// Stand-in for SmartRefreshLayout's RefreshState: where a pull stands. Refreshing is the in-progress state
// of both a refresh and a load-more.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, PullUpToLoad, ReleaseToLoad, Refreshing
}
