/*
 * Carries one ImageView by reference as an event payload; neither the constructor nor the setter
 * checks for null.
 */
package com.sysato.mall.core.event;

import android.widget.ImageView;

/**
 * 图片控件事件
 */
public class ImageViewEvent {
    private ImageView image;

    public ImageViewEvent(ImageView image) {
        this.image = image;
    }

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }
}
