/*
 * Adjusts how an AppBarLayout scrolls inside a CoordinatorLayout so that it cooperates with a
 * scroll offset reported by a FlingOffsetListener and never keeps flinging once a new gesture
 * starts. Running flings are cancelled through reflection on private fields of the behavior's
 * superclasses, both when a nested scroll starts and on each ACTION_DOWN seen while intercepting.
 * Nested pre-scrolls and touch moves are either consumed, passed on whole, or cut down to the
 * magnitude of a negative offset. State is shared across callbacks: onNestedPreScroll sets
 * flinging and lastScrollUp, onTouchIntercept turns flinging into blockNestedScroll, handleFling
 * reads lastScrollUp, and onStopNestedScroll clears both flags.
 */
package com.sysato.mall.ui.extra;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class SmoothFlyingBehavior extends AppBarLayout.Behavior {


    private static final String TAG = "SmoothFlyingBehavior";

    /**
     * An expanding fling on a RecyclerView counts as consumed only when the first attached child's
     * adapter position is greater than this.
     */
    private static final int FLING_THRESHOLD_POSITION = 3;

    /**
     * -1 means the scaled touch slop has not been read yet; both touch paths load it lazily from
     * the parent's context.
     */
    private int touchSlop = -1;
    private float lastTouchY;
    /**
     * True when the last pre-scroll forwarded to the superclass had a positive dy; handleFling
     * uses it to orient the fling velocity.
     */
    private boolean lastScrollUp;
    /**
     * Set by a non-touch pre-scroll and cleared only in onStopNestedScroll.
     */
    private boolean flinging;
    /**
     * Cleared when an upward drag is refused at a non-negative offset, so that the following
     * ACTION_UP or ACTION_CANCEL is also kept from the superclass.
     */
    private boolean dragEnabled = true;
    /**
     * -1 means no pointer went down, and ACTION_MOVE is then ignored.
     */
    private int activePointerId = -1;
    /**
     * While true, onNestedScroll and onNestedPreScroll do nothing; it is recomputed on every
     * intercepted touch event.
     */
    private boolean blockNestedScroll;
    private FlingOffsetListener offsetListener;

    public SmoothFlyingBehavior() {
        super();
    }

    public SmoothFlyingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffsetListener(FlingOffsetListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    /**
     * Writes the last touch position into the private mLastMotionY of the superclass.
     */
    private void resetLastMotionY() {
        // The field is looked up two superclass levels above the runtime class. Lookup or access
        // failures are only printed, which leaves the superclass value unchanged.
        try {
            Field lastMotionYField = this.getClass()
                    .getSuperclass()
                    .getSuperclass()
                    .getDeclaredField("mLastMotionY");
            lastMotionYField.setAccessible(true);

            // The float position is truncated to int, so 412.7 is stored as 412.
            lastMotionYField.set(this, (int) lastTouchY);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops a running fling of the superclass by removing its private fling runnable
     * from the given view and aborting its private scroller.
     *
     * @param appBarLayout the view the fling runnable is posted on.
     */
    private void stopFling(AppBarLayout appBarLayout) {
        // Each field is taken from the older prefixed name first and then from the unprefixed name
        // one level higher; if neither exists, the fling keeps running.
        try {
            Field flingRunnableField = getFlingRunnableField();
            Field scrollerField = getScrollerField();

            flingRunnableField.setAccessible(true);
            scrollerField.setAccessible(true);

            Runnable flingRunnable = (Runnable) flingRunnableField.get(this);
            OverScroller overScroller = (OverScroller) scrollerField.get(this);
            if (flingRunnable != null) {
                Log.d(TAG, "存在flingRunnable");
                // Removing the posted runnable stops further animation frames, and nulling the
                // field means the superclass no longer sees a fling in progress.
                appBarLayout.removeCallbacks(flingRunnable);
                flingRunnableField.set(this, null);
            }
            // The scroller is aborted only while it still runs, so calling this when nothing is
            // flinging changes nothing.
            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private Field getFlingRunnableField() throws NoSuchFieldException {
        Field field;
        try {
            field = this.getClass()
                    .getSuperclass()
                    .getSuperclass()
                    .getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            field = this.getClass()
                    .getSuperclass()
                    .getSuperclass()
                    .getSuperclass()
                    .getDeclaredField("flingRunnable");
        }

        return field;
    }

    public Field getScrollerField() throws NoSuchFieldException {
        Field field;
        try {
            field = this.getClass()
                    .getSuperclass()
                    .getSuperclass()
                    .getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            field = this.getClass()
                    .getSuperclass()
                    .getSuperclass()
                    .getSuperclass()
                    .getDeclaredField("scroller");
        }

        return field;
    }

    /**
     * Cancels any running app bar fling before the superclass decides whether to accept the new
     * nested scroll, so the old fling and the new scroll never move the bar at once.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        Log.d("SmoothFlyingBehavior", "onStartNestedScroll");
        stopFling(child);
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return onTouch(parent, child, ev);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return onTouchIntercept(parent, child, ev);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        return layoutAppBar(parent, abl, layoutDirection);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return measureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        return handlePreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return handleFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    /**
     * Ending the nested scroll clears both fling flags, which lets later nested scroll callbacks
     * reach the superclass again.
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        flinging = false;
        blockNestedScroll = false;
    }

    private boolean layoutAppBar(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    private boolean measureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Dispatched scrolls are dropped while a touch arrived during a fling.
        if (!blockNestedScroll)
            super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * Consumes the whole scroll while the listener reports a non-negative offset at the top,
     * otherwise limits an upward scroll to the remaining offset.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // type 1 is a non-touch (fling) scroll
        if (type == 1)
            flinging = true;

        // A fling pre-scroll leaves flinging true until onStopNestedScroll, and the next
        // intercepted touch event turns it into blockNestedScroll, which makes this method do
        // nothing.
        if (!blockNestedScroll) {
            if (dy >= 0 && offsetListener != null && offsetListener.getOffset() >= 0 &&
                    offsetListener.isAtTop()) {
                consumed[1] = dy;
                return;
            }

            // Passed on unchanged when moving down, without a listener, at a non-negative offset,
            // or when dy fits within the negative offset's magnitude, for example dy 20 with
            // offset -30.
            if (dy < 0 || offsetListener == null || offsetListener.getOffset() >= 0 ||
                    (dy <= Math.abs(offsetListener.getOffset()))) {
                super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);

                // Only a positive dy counts as upward, so dy 0 also records false.
                lastScrollUp = dy > 0;

            } else {
                // 进入AppBarLayout的Scroll范围
                int dyAbs = dy;
                if (dyAbs >= 0 && offsetListener != null && offsetListener.getOffset() < 0 &&
                        dyAbs > Math.abs(offsetListener.getOffset())) {
                    // Example: offset -30 and dy 50 give dyAbs 30, so the superclass receives only
                    // the 30 pixels left before the offset reaches zero.
                    dyAbs = (int) Math.abs(offsetListener.getOffset());
                }

                super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dyAbs, consumed, type);
                lastScrollUp = dyAbs > 0;
            }
        }
    }

    private boolean handlePreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, abl, target, velocityX, velocityY);
    }

    /**
     * The velocity sign is flipped when it disagrees with the direction of the last forwarded
     * pre-scroll. For example, velocityY 2000 after a pre-scroll with dy 0 or less becomes -2000,
     * and a velocity of 0 stays 0.
     */
    private boolean handleFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed) {
        float velocity = velocityY;
        if (velocityY > 0 && !lastScrollUp || velocityY < 0 && lastScrollUp) {
            velocity *= -1;
        }
        if (target instanceof RecyclerView && velocity < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // A caller-supplied consumed value is replaced here. Position 5 gives true, while
            // positions 0 to 3 give false.
            consumed = childAdapterPosition > FLING_THRESHOLD_POSITION;
        }
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocity, consumed);
    }

    private boolean onTouchIntercept(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (touchSlop < 0)
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();

        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch cancels any running app bar fling before the superclass sees the down
            // event.
            stopFling(child);

            float x = ev.getX();
            float y = ev.getY();
            activePointerId = ev.getPointerId(0);
            lastTouchY = y;
        }

        // blockNestedScroll is recomputed on every intercepted event, so it stays set only while
        // flinging is still true.
        blockNestedScroll = false;
        if (flinging)
            blockNestedScroll = true;

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private boolean onTouch(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        final int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                float x = ev.getX();
                float y = ev.getY();
                activePointerId = ev.getPointerId(0);
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag refused at a non-negative offset also hides its release from the
                // superclass, after syncing the superclass's stored position to lastTouchY.
                if (offsetListener != null &&
                        offsetListener.getOffset() >= 0 && !dragEnabled) {
                    resetLastMotionY();
                    return false;
                }
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == -1)
                    break;

                float y = ev.getY();
                // Positive dy means the finger moved up. For example, 500 followed by 440 gives
                // 60.
                float dy = lastTouchY - y;

                lastTouchY = y;

                // At a non-negative offset an upward move is refused, and the gesture stays
                // refused until a move that is not upward sets dragEnabled again.
                if (offsetListener != null && offsetListener.getOffset() >= 0) {
                    if (dy > 0) {
                        dragEnabled = false;
                        resetLastMotionY();
                        return false;
                    }
                } else if (offsetListener != null && dy > 0
                        && dy > Math.abs(offsetListener.getOffset())) {
                    // Only the part of the move beyond the offset's magnitude is left. With
                    // lastTouchY 500, y 440 and offset -20, the event is moved down 40 to 480, a
                    // 20 pixel move.
                    ev.offsetLocation(0, dy - Math.abs(offsetListener.getOffset()));
                    lastTouchY = ev.getY();
                } else {
                    // A move that is neither refused nor trimmed reaches the superclass unchanged
                    // and leaves dragEnabled as it was.
                    break;
                }
                dragEnabled = true;
                break;
            }
        }
        return super.onTouchEvent(parent, child, ev);
    }

    public FlingOffsetListener getOffsetListener() {
        return offsetListener;
    }

    /**
     * A non-negative getOffset together with isAtTop makes pre-scrolls fully consumed. A negative
     * offset's magnitude caps how far an upward pre-scroll or drag moves the app bar.
     */
    public interface FlingOffsetListener {
        float getOffset();
        boolean isAtTop();
    }
}
