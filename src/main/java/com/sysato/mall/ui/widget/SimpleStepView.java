/*
 * Builds a vertical list of shipment-tracking rows, inflating one simple_step_view row per
 * ShipmentStep. addStep and setDatas change the step list and then rebuild every row through
 * refreshSteps. Each row is inserted at index 0, so the last step in the list is drawn at the top
 * and gets the "yes" status icon. A row shows its summary only when that step is highlighted and
 * its summary is non-empty. The step's position code hides one of its connector lines.
 */
package com.sysato.mall.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.mall.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleStepView extends LinearLayout {

    public static class ShipmentStep {

        /**
         * Position codes that decide which connector line a row hides; 0 (the default) or
         * POSITION_MIDDLE keeps both.
         */
        public static final int POSITION_FIRST = 1;

        public static final int POSITION_MIDDLE = 2;

        public static final int POSITION_LAST = 3;

        private String status;

        private String summary;

        private String time;

        private int position;

        private boolean highlighted;

        public int getPosition() {
            return position;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getTime() {
            return time;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public void setHighlighted(boolean isHighlighted) {
            this.highlighted = isHighlighted;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    private Context context;

    /**
     * setDatas stores the caller's list itself, so addStep appends to that caller-owned list.
     */
    private List<ShipmentStep> steps = new ArrayList<>();

    public SimpleStepView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleStepView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void refreshSteps() {
        setOrientation(VERTICAL);
        // Every refresh discards and re-inflates all rows, so n steps cost n inflations each time.
        removeAllViews();
        steps = getDatas();
        for (int i = 0; i < steps.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.simple_step_view, this, false);
            String time = steps.get(i).getTime();
            String summary = steps.get(i).getSummary();
            String status = steps.get(i).getStatus();

            if (!TextUtils.isEmpty(time)) {
                ((TextView) view.findViewById(R.id.tv_shipment_time)).setText(time);
            }
            if (!TextUtils.isEmpty(status)) {
                ((TextView) view.findViewById(R.id.tv_shipment_status)).setText(status);
            }
            // Visibility is set only here; rows for steps that are not highlighted keep the
            // summary view's layout default.
            if (!TextUtils.isEmpty(summary) && steps.get(i).isHighlighted()) {
                view.findViewById(R.id.tv_shipment_summary).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_shipment_summary)).setText(summary);
            }

            // The last list entry gets the "yes" icon; because rows are inserted at the top, that
            // row is drawn first.
            if (i == steps.size() - 1) {
                ((ImageView) view.findViewById(R.id.iv_status_icon))
                    .setImageDrawable(context.getResources().getDrawable(R.drawable.shape_shipment_status_yes));
            }

            int position = steps.get(i).getPosition();
            // POSITION_FIRST hides the bottom connector and POSITION_LAST the top one.
            if (position == ShipmentStep.POSITION_FIRST) {
                view.findViewById(R.id.view_divider_bottom).setVisibility(View.INVISIBLE);
            } else if (position == ShipmentStep.POSITION_LAST) {
                view.findViewById(R.id.view_divider_top).setVisibility(View.INVISIBLE);
            }

            // Inserting at index 0 reverses the order: steps A, B, C show top to bottom as C, B,
            // A.
            addView(view,0);
        }
        // 这个方法会重新去测量控件的宽和高
        requestLayout();
        // 刷新视图
        invalidate();
    }

    public void addStep(ShipmentStep step) {
        steps.add(step);
        refreshSteps();
    }

    public List<ShipmentStep> getDatas() {
        return steps;
    }

    public void setDatas(List<ShipmentStep> steps) {
        // A null list empties the current list in place, so a list passed in earlier through
        // setDatas is itself cleared.
        if (steps == null) {
            this.steps.clear();
        } else {
            this.steps = steps;
        }
        refreshSteps();
    }
}
