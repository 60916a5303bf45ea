// Stand-in for EasyNavigationBar's Anim: how the selected tab's icon is animated.
package com.next.easynavigation.constant;

public enum Anim {
    ZoomIn
}
