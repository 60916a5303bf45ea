/*
 * The setters collect the activity, both views and the image URL and return the builder; build and
 * create return the same instance, and start does the work. start adds an ImageView to the decor
 * view and converts both views' window positions into decor coordinates. It then moves the image
 * along a quadratic Bezier curve while shrinking it, and removes it when the animation ends.
 */
package com.sysato.mall.ui.widget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mall.R;

/**
 * Fly-to-cart animation: a small copy of the product picture travels on a curve from the tapped
 * view (start) to the cart icon (end) over the activity's window, then disappears.
 */
public class CartAnimationBuilder {
    private Activity activity;
    private View startView, endView;
    private String imageUrl;
    /**
     * Flight time in milliseconds; no setter changes it.
     */
    private long duration = 600L;

    public CartAnimationBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CartAnimationBuilder setStartView(View startView) {
        this.startView = startView;
        return this;
    }

    public CartAnimationBuilder setEndView(View endView) {
        this.endView = endView;
        return this;
    }

    public CartAnimationBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public CartAnimationBuilder build() {
        return this;
    }

    public CartAnimationBuilder create() {
        return build();
    }

    /** Runs the animation; does nothing when the activity or either view is missing. */
    public void start() {
        if (activity == null || startView == null || endView == null) return;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The flying image is square, with the larger side of the start view as its size.
        int size = Math.max(startView.getWidth(), startView.getHeight());
        // A start view not yet laid out has size 0, so 40 dp is used instead, for example 120 px
        // at density 3.
        if (size <= 0) size = (int) (40 * activity.getResources().getDisplayMetrics().density);
        final ImageView flying = new ImageView(activity);
        flying.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(imageUrl).apply(RequestOptions.placeholderOf(R.drawable.ic_loading)).into(flying);
        // Its layout params give only the size; setX and setY place it on every frame.
        decor.addView(flying, new FrameLayout.LayoutParams(size, size));
        int[] origin = new int[2], from = new int[2], to = new int[2];
        decor.getLocationInWindow(origin);
        startView.getLocationInWindow(from);
        endView.getLocationInWindow(to);
        // Centers the square on the start view. Example: a 120x80 start view at window (300, 900)
        // with the decor at (0, 0) gives size 120, x0 = 300 and y0 = 900 + (80 - 120) / 2 = 880.
        final float x0 = from[0] - origin[0] + (startView.getWidth() - size) / 2f;
        final float y0 = from[1] - origin[1] + (startView.getHeight() - size) / 2f;
        final float x2 = to[0] - origin[0] + (endView.getWidth() - size) / 2f;
        final float y2 = to[1] - origin[1] + (endView.getHeight() - size) / 2f;
        // Control point above the higher end gives the thrown-arc path.
        final float x1 = (x0 + x2) / 2f, y1 = Math.min(y0, y2) - size * 2f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // Accelerating timing starts the flight slowly and speeds it up toward the cart.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue(), u = 1 - t;
            // At t = 0 the point is (x0, y0), at t = 1 it is (x2, y2), and in between it is pulled
            // toward (x1, y1). With y0 = 880, y2 = 100 and size 120, y1 = 100 - 240 = -140, so the
            // arc rises above the cart before dropping onto it.
            flying.setX(u * u * x0 + 2 * u * t * x1 + t * t * x2);
            flying.setY(u * u * y0 + 2 * u * t * y1 + t * t * y2);
            // Shrinks linearly from full size at t = 0 to 40% at t = 1.
            float scale = 1f - 0.6f * t;
            flying.setScaleX(scale);
            flying.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Takes the temporary view out of the window once it has arrived, so no copy is
                // left over the screen.
                decor.removeView(flying);
            }
        });
        animator.start();
    }
}
