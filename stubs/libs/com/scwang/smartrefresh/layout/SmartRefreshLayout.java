// Stand-in for SmartRefreshLayout: a container whose content can be pulled down to refresh and pulled up
// (or, with auto load-more, scrolled to its end) to load more. XML children: the content view, plus
// InternalAbstract views before it (header) or after it (footer); without a header a spinner is used.
// A pull past the header/footer height (footer: times the trigger rate) calls the listener and holds the
// Refreshing state until finishRefresh/finishLoadMore slides the content back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View content, header, footer;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, disableContentWhenRefresh, autoLoadMore = true;
    private float footerTriggerRate = 1f;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean loadSide, dragging;
    private int spinner;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof InternalAbstract) && content == null) content = child;
            else if (child instanceof InternalAbstract && content == null) header = child;
            else if (child instanceof InternalAbstract) footer = child;
        }
        // Without an InternalAbstract header, this stub adds a bare centred ProgressBar 60 dp
        // tall, while the library creates its default header through its header creator.
        if (header == null) {
            FrameLayout spinnerHeader = new FrameLayout(getContext());
            spinnerHeader.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            addView(header = spinnerHeader, new MarginLayoutParams(-1, (int) (60 * getResources().getDisplayMetrics().density)));
        }
        if (content != null) content.setOnScrollChangeListener((v, x, y, ox, oy) -> {
            if (autoLoadMore && enableLoadMore && state == RefreshState.None && !content.canScrollVertically(1)) startLoad();
        });
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) { manualLoadMore = true; enableLoadMore = enabled; return this; }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) { disableContentWhenRefresh = disable; return this; }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) { setNestedScrollingEnabled(enabled); return this; }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) { autoLoadMore = enabled; return this; }

    @Override
    public RefreshLayout setFooterTriggerRate(float rate) { footerTriggerRate = rate; return this; }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    // ---- refresh / load ----

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        post(() -> { if (state == RefreshState.None) startRefresh(); });
        return true;
    }

    private void startRefresh() {
        loadSide = false;
        setState(RefreshState.Refreshing);
        animateSpinner(header.getMeasuredHeight());
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoad() {
        loadSide = true;
        // A load-more runs here under the Refreshing state, so the footer sees Refreshing, whereas
        // the library switches to its separate Loading state for it.
        setState(RefreshState.Refreshing);
        animateSpinner(footer == null ? 0 : -footer.getMeasuredHeight());
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) { return finish(false, success); }

    @Override
    public RefreshLayout finishLoadMore() { return finish(true, true); }

    private RefreshLayout finish(boolean load, boolean success) {
        if (state != RefreshState.Refreshing || loadSide != load) return this;
        InternalAbstract internal = internal(load ? footer : header);
        int delay = internal == null ? 0 : internal.onFinish(this, success);
        postDelayed(() -> {
            setState(RefreshState.None);
            animateSpinner(0);
        }, delay);
        return this;
    }

    private static InternalAbstract internal(View view) {
        return view instanceof InternalAbstract ? (InternalAbstract) view : null;
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        InternalAbstract internal = internal(loadSide ? footer : header);
        if (internal != null) internal.onStateChanged(this, old, newState);
    }

    private void animateSpinner(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, target).setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        for (View v : new View[]{content, header, footer}) if (v != null) v.setTranslationY(value);
        View side = loadSide ? footer : header;
        int height = side == null ? 0 : side.getMeasuredHeight();
        InternalAbstract internal = internal(side);
        // maxDragHeight is passed here as the plain header or footer height, not that height times
        // the library's max drag rate.
        if (internal != null && height > 0) internal.onMoving(isDragging, Math.abs(value) / (float) height, Math.abs(value), height, height);
        if (!isDragging) return;
        if (loadSide) setState(-value >= height * footerTriggerRate && height > 0 ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        else setState(value >= height && height > 0 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
    }

    // ---- touch ----

    private boolean startDrag(float dy) {
        // Pull-up needs a footer view here, so without one load-more starts only through auto
        // load-more on scroll, whereas the library supplies a default footer.
        if (Math.abs(dy) <= touchSlop || state != RefreshState.None || content == null) return false;
        if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) loadSide = false;
        else if (dy < 0 && enableLoadMore && !content.canScrollVertically(1) && footer != null) loadSide = true;
        else return false;
        downY += dy > 0 ? touchSlop : -touchSlop;
        return dragging = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (state == RefreshState.Refreshing) return disableContentWhenRefresh;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDrag(e.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (state == RefreshState.Refreshing) return disableContentWhenRefresh;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(e.getY() - downY)) {
                    float dy = (e.getY() - downY) * 0.5f;
                    // Past the header or footer height, the pull here keeps following the finger
                    // at half speed with no limit, while the library damps it toward a maximum
                    // drag height.
                    moveSpinner((int) (loadSide ? Math.min(0, dy) : Math.max(0, dy)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) startRefresh();
                else if (state == RefreshState.ReleaseToLoad) startLoad();
                else {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
                return true;
        }
        return true;
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; i < getChildCount(); i++) measureChildWithMargins(getChildAt(i), widthSpec, 0, heightSpec, 0);
        int w = content == null ? 0 : content.getMeasuredWidth(), h = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        if (header != null) header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        if (footer != null) footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        moveSpinner(spinner, false);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
