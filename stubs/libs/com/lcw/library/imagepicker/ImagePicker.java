// Stand-in for the lcw image picker's ImagePicker: the picker settings, and start() to open the picker
// screen; the chosen file paths come back to onActivityResult as the String list extra "selectItems".
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();
    public String title;
    public boolean showCamera, showImage = true, showVideo = true, filterGif, singleType;
    public int maxCount = 1;
    public ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) { this.title = title; return this; }

    public ImagePicker showCamera(boolean showCamera) { this.showCamera = showCamera; return this; }

    public ImagePicker showImage(boolean showImage) { this.showImage = showImage; return this; }

    public ImagePicker showVideo(boolean showVideo) { this.showVideo = showVideo; return this; }

    public ImagePicker filterGif(boolean filterGif) { this.filterGif = filterGif; return this; }

    public ImagePicker setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }

    /** When true, one pick holds only images or only videos. */
    public ImagePicker setSingleType(boolean singleType) { this.singleType = singleType; return this; }

    public ImagePicker setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; return this; }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
