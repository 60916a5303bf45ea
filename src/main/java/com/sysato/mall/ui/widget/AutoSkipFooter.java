/*
 * Footer for a SmartRefreshLayout list that invites the user to pull up to the next category and
 * shows matching status text and a bending arrow. The refresh layout drives it. onStateChanged
 * picks the prompt text, onMoving bends the arrow by pull percent, and onFinish shows the success
 * or failure text. The five texts are static fields shared by every footer instance.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysato.mall.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class AutoSkipFooter extends InternalAbstract {

    /**
     * Static and non-final, so assigning a new text changes it for every footer, and it shows from
     * the next state change on.
     */
    public static String pullUpText = "上拉 至下个分类";
    public static String loadingText = "正在加载...";
    public static String releaseText = "释放 至下个分类";
    public static String successText = "加载成功";
    public static String failureText = "加载失败";

    private TextView statusText;
    private AutoTransformArrowView arrowView;

    public AutoSkipFooter(Context context) {
        this(context, null);
    }

    public AutoSkipFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected AutoSkipFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the inflated layout to the footer. Both ids must exist in
        // auto_skip_footer, or the fields stay null and the first callback throws.
        View root = LayoutInflater.from(context).inflate(R.layout.auto_skip_footer, this);

        statusText = (TextView) root.findViewById(R.id.tv_refresh_status);
        arrowView = (AutoTransformArrowView) root.findViewById(R.id.next_category_arrow);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        statusText.setText(success ? successText : failureText);
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any other state leaves the text as it was. Only ReleaseToLoad resets the arrow, drawing
        // it flat at angle 0.
        switch (newState) {
            case PullUpToLoad:
                statusText.setText(pullUpText);
                break;
            case ReleaseToLoad:
                statusText.setText(releaseText);
                arrowView.setAngle(0);
                break;
            case Refreshing:
                statusText.setText(loadingText);
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        super.onMoving(isDragging, percent, offset, headerHeight, extendHeight);
        // Bend the arrow more the less the footer has been pulled out
        if (percent <= 0.8f) {
            // Worked values: percent 0 gives 48 degrees, 0.5 gives 18, and 0.8 gives 0. Above 0.8
            // no call is made, so the arrow keeps its last angle.
            arrowView.setAngle((0.8f - percent) * 60);
        }
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return super.getSpinnerStyle();
    }
}
