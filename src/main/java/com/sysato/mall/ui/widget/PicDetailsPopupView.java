/*
 * The chained setters store the pictures, start position, source view, listener and loader, and
 * return the view itself. They take effect only if they run before onCreate, which installs the
 * pager adapter and jumps to the stored position. The adapter builds one ImageView per page, hands
 * loading to the XPopupImageLoader, and wires a tap to dismiss and, when enabled, a long press to
 * saveImage. Each page change writes position back and reports it to the listener.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen gallery of the product pictures: swipe between them, tap to close. It opens at the
 * position of the tapped picture and tells the listener which picture is shown, so the caller can
 * keep its source view in step. With the save button enabled, a long press saves the picture to
 * the gallery.
 */
public class PicDetailsPopupView extends BasePopupView {

    public interface PicDetailsListener {
        void onImageChanged(@NonNull PicDetailsPopupView picDetailsPopupView, int position);
    }

    private final ViewPager pager;
    /**
     * The gallery's own list. setImageUrls clears and refills it, so later changes to the caller's
     * list do not reach the pager.
     */
    private final List<Object> urls = new ArrayList<>();
    private View srcView;
    /**
     * Page to open at; it is updated on every page change, so it tracks the picture now shown.
     */
    private int position;
    /**
     * Read each time a page is built, so a change affects only pages created afterwards.
     */
    private boolean showSaveButton = true;
    private PicDetailsListener listener;
    private XPopupImageLoader imageLoader;

    public PicDetailsPopupView(@NonNull Context context) {
        super(context);
        pager = new ViewPager(context);
        pager.setBackgroundColor(0xFF000000);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PicDetailsPopupView isShowSaveButton(boolean show) {
        showSaveButton = show;
        return this;
    }

    public PicDetailsPopupView setSrcView(View srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public PicDetailsPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public PicDetailsPopupView setSrcViewUpdateListener(PicDetailsListener listener) {
        this.listener = listener;
        return this;
    }

    public PicDetailsPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * The view the gallery belongs to, now showing image.
     */
    public void updateSrcView(View srcView, Object image) {
        this.srcView = srcView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own ImageView, so comparing by identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dismiss());
                if (showSaveButton) {
                    // Captures index, so a long press saves the picture of this page even after
                    // the user swipes elsewhere.
                    imageView.setOnLongClickListener(v -> saveImage(urls.get(index)));
                }
                container.addView(imageView);
                // Without a loader the page stays blank, and saving finds no file.
                if (imageLoader != null) {
                    imageLoader.loadImage(index, urls.get(index), imageView);
                }
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // The pager drops pages it no longer keeps; a later visit builds a new view and
                // loads the picture again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position = index;
                if (listener != null) {
                    listener.onImageChanged(PicDetailsPopupView.this, index);
                }
            }
        });
        pager.setCurrentItem(position, false);
    }

    private boolean saveImage(Object image) {
        // Runs on a new thread because fetching the file and inserting into MediaStore can block;
        // the toast is posted back to the view's thread.
        new Thread(() -> {
            File file = imageLoader == null ? null : imageLoader.getImageFile(getContext(), image);
            boolean saved = false;
            try {
                // A null file, a null returned URI and any exception all count as not saved.
                saved = file != null && MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null) != null;
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            boolean result = saved;
            post(() -> Toast.makeText(getContext(), result ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
        // Returning true consumes the long press.
        return true;
    }
}
