/*
 * Centered popup that shows one image fetched with Glide from imageUrl, plus a close icon.
 * onCreate finds both views, routes their taps to onClick, and starts the load. When the drawable
 * arrives, the image view is capped at getMaxWidth and getMaxHeight and sized to the drawable.
 * onClick dismisses for the close icon and forwards image taps to the caller's listener.
 */
package com.sysato.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.util.XPopupUtils;
import com.sysato.common.R;

public class ImageLoadPopup extends RepairedCenterPopupView implements View.OnClickListener {
    private String imageUrl;
    private ImageView contentView;
    private ImageView closeView;
    private View.OnClickListener clickListener;
    public ImageLoadPopup(@NonNull Context context) {
        // Leaves imageUrl and clickListener null, so onCreate starts no load and image taps do
        // nothing.
        super(context);
    }

    public ImageLoadPopup(@NonNull Context context, String imageUrl, View.OnClickListener clickListener){
        super(context);
        this.imageUrl = imageUrl;
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return  R.layout.image_load_popup;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The views must be found before the load starts, since the Glide callback writes into
        // contentView.
        closeView = findViewById(R.id.iv_close);
        contentView = findViewById(R.id.iv_content);
        closeView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        if (imageUrl != null) {
            // The target gets the drawable itself, so the callback can size contentView before
            // putting the image in.
            Glide.with(getContext()).asDrawable().load(imageUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    // The caps come from this class: the inherited width limit and 86% of the
                    // window height.
                    contentView.setMaxHeight(getMaxHeight());
                    contentView.setMaxWidth(getMaxWidth());
                    ViewGroup.LayoutParams params = contentView.getLayoutParams();
                    // Layout params take the drawable's intrinsic size. A drawable without one
                    // reports -1, which as a layout param means MATCH_PARENT.
                    params.height = drawable.getIntrinsicHeight();
                    params.width = drawable.getIntrinsicWidth();
                    contentView.setLayoutParams(params);
                    contentView.setImageDrawable(drawable);
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Taps on the close view go to dismiss(). Taps on the image go to clickListener, and nothing
        // happens when it is null.
        if(view.getId() == R.id.iv_close){
            dismiss();
        }else if(view.getId() == R.id.iv_content){
            if(clickListener != null){
                clickListener.onClick(view);
            }
        }
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    /**
     * 86% of the window height of this context, truncated. For example, 2000 gives 1720.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.86f);
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
