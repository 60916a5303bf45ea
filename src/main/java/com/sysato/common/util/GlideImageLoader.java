/*
 * Adapts the image picker's ImageLoader to Glide: thumbnails and previews load the path the same
 * way, and clearing frees Glide's memory cache through the application context.
 */
package com.sysato.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Image picker thumbnails and previews loaded with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Glide is tied to the view's context, so loading follows that context's lifecycle.
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide.get is given the application rather than a view context, so it can be called
        // without a view.
        Glide.get(com.sysato.common.base.BaseApplication.getInstance()).clearMemory();
    }
}
