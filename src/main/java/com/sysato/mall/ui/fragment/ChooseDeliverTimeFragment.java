/*
 * Lets the user pick a delivery date and then a time slot from the options the server returns.
 * initData asks the presenter for the options and sets up the adapters over the shared dates and
 * times lists, and showDeliverTimeResult fills those lists and timesByDate before restoreSelection
 * marks the initial or first choice. What is chosen lives in each bean's choose flag. The
 * adapters' bind methods copy it into selectedDateIndex, selectedTimeIndex and selectedDelivery,
 * and binding a chosen time reports the current pick to the listener. setInitialTime, setFreight
 * and setListener are meant to be called before initData runs.
 */
package com.sysato.mall.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.DeliveryTimeContract;
import com.sysato.mall.core.bean.DeliveryTimeBean;
import com.sysato.mall.core.bean.OrderDeliverTimeResponse;
import com.sysato.mall.presenter.DeliveryTimePresenter;
import com.sysato.mall.ui.callback.DeliveryTimeCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseDeliverTimeFragment extends MallBaseMainFragment<DeliveryTimePresenter> implements DeliveryTimeContract.View {

    protected View rootView;

    protected RecyclerView dateList;

    protected RecyclerView timeList;

    protected DateAdapter dateAdapter;
    protected TimeAdapter timeAdapter;

    /**
     * Pick to restore when results arrive; it is matched by date string and then by
     * DeliveryTimeBean.equals.
     */
    private DeliveryTimeBean initialTime;
    /**
     * Filled in during row binding: the date when a chosen date row is bound, the time when a
     * chosen time row is bound.
     */
    private DeliveryTimeBean selectedDelivery;

    private DeliveryTimeCallback.DeliveryTimeForm deliveryResult;

    private OrderDeliverTimeResponse response;

    /**
     * Passed to the presenter together with the shop id when options are requested.
     */
    private double freight;

    /**
     * Today and tomorrow in "MM-dd" form, set in initData and compared with each delivery date to
     * label its row.
     */
    private String today;
    private String tomorrow;

    private DeliveryTimeCallback listener;

    @Override
    protected void setupViews() {
    }

    /**
     * The earlier time is cleared by index only while that index still exists in the current times
     * list, which may have been replaced by another date's slots.
     */
    private void onTimeClicked(BaseQuickAdapter adapter1, View view, int position) {
        if (selectedTimeIndex != -1 && selectedTimeIndex != position
                && selectedTimeIndex < times.size()) {
            times.get(selectedTimeIndex).setChoose(false);
        }
        times.get(position).setChoose(true);
        // Rebinding makes convertTime store the new index and time in selectedDelivery, and report
        // again to the listener.
        adapter1.notifyDataSetChanged();

        notifySelectionChanged();
    }

    private void onDateClicked(BaseQuickAdapter adapter1, View view, int position) {
        // Changing date clears the old date's flag, the flags of its time slots and the time
        // index, so no earlier slot stays chosen.
        if (selectedDateIndex != -1 && selectedDateIndex != position) {
            dates.get(selectedDateIndex).setChoose(false);
            for (DeliveryTimeBean time : times) {
                time.setChoose(false);
            }
            selectedTimeIndex = -1;
        }
        dates.get(position).setChoose(true);
        times.clear();
        // The new date's slots come from timesByDate by its delivery date string, and replace the
        // shared times list in place so the time adapter sees them.
        times.addAll(timesByDate.get(dates.get(position).getDeliveryDate()));
        timeAdapter.notifyDataSetChanged();
        adapter1.notifyDataSetChanged();
        // The time is cleared right away, but the date in selectedDelivery changes only when the
        // new date row is rebound, so the report below can still carry the earlier date.
        selectedDelivery.setTime(null);
        notifySelectionChanged();
    }

    private void showOptions() {
        // Both adapters wrap the shared lists directly, so later clear and addAll calls followed
        // by a notify update the rows.
        dateAdapter = new DateAdapter(R.layout.item_choose_deliver_date, dates);
        timeAdapter = new TimeAdapter(R.layout.item_choose_deliver_time, times);

        dateAdapter.setOnItemClickListener((adapter1, view, position) -> onDateClicked(adapter1, view, position));
        timeAdapter.setOnItemClickListener((adapter1, view, position) -> onTimeClicked(adapter1, view, position));
    }

    private void notifySelectionChanged() {
        // deliveryResult is created in initData, so this must not run before it.
        deliveryResult.setDeliveryTime(selectedDelivery);
        if (listener != null) {
            listener.onSelected(deliveryResult);
        }
    }

    private void restoreSelection() {
        if (initialTime != null) {
            // The times lookup uses DeliveryTimeBean.equals. If no time matches, the first date
            // and first time are chosen instead. The date the server marked chosen is unmarked
            // first, so only one date shows as chosen.
            for (OrderDeliverTimeResponse.DeliveryItemBean delivery : dates) {
                delivery.setChoose(false);
            }
            // Dates are scanned in order and the first one with a matching time slot wins; a date
            // with no match is unmarked again and the scan goes on.
            for (OrderDeliverTimeResponse.DeliveryItemBean delivery : dates) {
                String date = delivery.getDeliveryDate();
                if (!TextUtils.isEmpty(date) && date.equals(initialTime.getDate())) {
                    delivery.setChoose(true);
                    times.clear();
                    times.addAll(timesByDate.get(date));

                    if (!times.isEmpty()) {
                        int position = times.indexOf(initialTime);
                        if (position != -1) {
                            times.get(position).setChoose(true);
                            dateAdapter.notifyDataSetChanged();
                            timeAdapter.notifyDataSetChanged();

                            return;
                        }
                    }
                    delivery.setChoose(false);
                }
            }
        }


        // Fallback: the first date and its first time slot are chosen. With no dates, both lists
        // end up empty and nothing is chosen.
        if (!dates.isEmpty()) {
            dates.get(0).setChoose(true);
        }
        times.clear();
        if (!dates.isEmpty()) {
            times.addAll(timesByDate.get(dates.get(0).getDeliveryDate()));
        }
        if (!times.isEmpty()) {
            times.get(0).setChoose(true);
            dateAdapter.notifyDataSetChanged();
            timeAdapter.notifyDataSetChanged();
        } else {
            dateAdapter.notifyDataSetChanged();
            timeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds one delivery date row and records which date is chosen each time that row is bound.
     */
    class DateAdapter extends BaseQuickAdapter {

        public DateAdapter(int layoutResId, @Nullable List<OrderDeliverTimeResponse.DeliveryItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertDate(helper, (OrderDeliverTimeResponse.DeliveryItemBean) item);
        }

        protected void convertDate(BaseViewHolder helper, OrderDeliverTimeResponse.DeliveryItemBean item) {
            // A date equal to today's "MM-dd" string shows "今天", one equal to tomorrow's shows
            // "明天", and any other shows the raw date.
            helper.setText(R.id.tv_date, TextUtils.equals(item.getDeliveryDate(), today) ?
                    "今天" :
                    TextUtils.equals(item.getDeliveryDate(), tomorrow) ?
                            "明天" :
                            item.getDeliveryDate());
            if (item.getChoose()) {
                // Stores the adapter position of the chosen date, which onDateClicked later uses
                // to clear it.
                selectedDateIndex = helper.getAdapterPosition();
                selectedDelivery.setDate(item.getDeliveryDate());
                helper.setTextColor(R.id.tv_date, getResources().getColor(R.color.colorPrimaryDark));
            } else {
                helper.setTextColor(R.id.tv_date, getResources().getColor(R.color.color_order_text));
            }
        }
    }

    /**
     * Binds one time slot row and, when the row is chosen, records it and reports the pick.
     */
    class TimeAdapter extends BaseQuickAdapter {

        public TimeAdapter(int layoutResId, @Nullable List<DeliveryTimeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertTime(helper, (DeliveryTimeBean) item);
        }

        protected void convertTime(BaseViewHolder helper, DeliveryTimeBean item) {
            // The first row reads "尽快送达" only when the selected date is today, or, trimmed, is
            // exactly "今天". That date must have been bound before.
            helper.setText(R.id.tv_time, helper.getAdapterPosition() == 0 && !TextUtils.isEmpty(selectedDelivery.getDate())
                    && (selectedDelivery.getDate().equals(today) || selectedDelivery.getDate().trim().equals("今天"))
                    ? "尽快送达" : item.getTime());
            helper.setText(R.id.tv_freight, item.getFreight());
            helper.setVisible(R.id.iv_selected, item.getChoose());
            if (item.getChoose()) {
                // Every bind of a chosen row calls the listener, so it may be told of the same
                // pick several times.
                selectedTimeIndex = helper.getAdapterPosition();
                selectedDelivery.setTime(item.getTime());
                notifySelectionChanged();
                helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.colorPrimaryDark));
                helper.setTextColor(R.id.tv_freight, getResources().getColor(R.color.colorPrimaryDark));
            } else {
                helper.setTextColor(R.id.tv_time, getResources().getColor(R.color.color_order_text));
                helper.setTextColor(R.id.tv_freight, getResources().getColor(R.color.color_order_text));
            }
        }
    }

    /**
     * Adds a bottom gap of R.dimen.dp_1 pixels under every item.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int bottomSpace;

        public SpaceItemDecoration(Context context) {
            bottomSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_1);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = bottomSpace;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_deliver_time;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    @Override
    protected void initView(View view) {
        // Both lists are vertical; their adapters are attached later in initData.
        dateList = (RecyclerView) view.findViewById(R.id.rv_date);
        dateList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        timeList = (RecyclerView) view.findViewById(R.id.rv_time);
        timeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setInitialTime(DeliveryTimeBean initialTime) {
        this.initialTime = initialTime;
    }

    @Override
    public void showDeliverTimeLoadError(Throwable throwable) {

    }

    /**
     * -1 means nothing has been chosen. Both indices are written by the bind methods, not when a
     * row is clicked.
     */
    private int selectedDateIndex = -1;
    private int selectedTimeIndex = -1;
    List<OrderDeliverTimeResponse.DeliveryItemBean> dates = new ArrayList<>();
    List<DeliveryTimeBean> times = new ArrayList<>();
    /**
     * Maps each delivery date string to its time slots; a repeated date keeps the last list given.
     */
    Map<String, List<DeliveryTimeBean>> timesByDate = new HashMap<>();

    @Override
    protected void initData() {
        // The request goes out first, and the result holder, adapters and day strings below must
        // exist before showDeliverTimeResult runs.
        presenter.loadDeliverTime(Long.toString(presenter.getShopId()), freight);

        deliveryResult = new DeliveryTimeCallback.DeliveryTimeForm();
        selectedDelivery = new  DeliveryTimeBean();

        showOptions();

        dateList.setAdapter(dateAdapter);
        timeList.setAdapter(timeAdapter);

        Date today = new Date();
        this.today = new SimpleDateFormat("MM-dd").format(today);

        // Calendar.add rolls over month and year ends, so the day after the last day of a month
        // formats as the next month's "01".
        Calendar time = Calendar.getInstance();
        time.setTime(today);
        time.add(Calendar.DATE, 1);
        tomorrow = new SimpleDateFormat("MM-dd").format(time.getTime());
    }

    @Override
    public void showDeliverTimeResult(OrderDeliverTimeResponse orderDeliverTimeResponse) {
        Logger.log("1321", "orderDeliverTimeResponse = " + orderDeliverTimeResponse);
        response = orderDeliverTimeResponse;
        if (response != null) {
            dates.clear();
            // dates is cleared and refilled, but timesByDate is not cleared, so entries are only
            // overwritten date by date.
            dates.addAll(response.getDeliveryItem());

            if (!dates.isEmpty()) {
                for (OrderDeliverTimeResponse.DeliveryItemBean item : dates) {
                    timesByDate.put(item.getDeliveryDate(), item.getDeliveryTime());
                }
            }
        }

        // Runs even with a null response, so a failed load reapplies the choice to the lists
        // already held.
        restoreSelection();
    }

    public void setListener(DeliveryTimeCallback listener) {
        this.listener = listener;
    }
}
