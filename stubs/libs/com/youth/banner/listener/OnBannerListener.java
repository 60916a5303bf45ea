// Stand-in for youth Banner's OnBannerListener: a banner image was tapped (position in the image list).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
