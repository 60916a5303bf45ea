// Stand-in for SmartRefreshLayout's SpinnerStyle: how a header/footer moves; this layout translates it
// together with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
