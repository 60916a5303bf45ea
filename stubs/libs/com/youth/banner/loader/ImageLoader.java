// Stand-in for youth Banner's ImageLoader: puts one banner image (a path, URL or resource) into the page's
// ImageView. Apps override either displayImage form; the View form hands over to the ImageView form, whose
// default shows drawable resource ids and Uris.
package com.youth.banner.loader;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {
    public void displayImage(Context context, Object path, View view) {
        displayImage(context, path, (ImageView) view);
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof Integer) imageView.setImageResource((Integer) path);
        else if (path instanceof Uri) imageView.setImageURI((Uri) path);
    }
}
