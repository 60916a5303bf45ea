/*
 * Shows messages grouped by calendar day, with rows for group join applications first and then
 * rows for expired-food reminders; each row is a day header over a stack of detail views. The
 * constructor and the setters regroup the raw lists into TreeMaps keyed by local midnight, newest
 * day first, and adapter positions are mapped onto those maps by walking their entries.
 * onBindViewHolder inflates one detail view per item and tags clickable views with their model;
 * onClick reads the tag back and either forwards an index in the raw list to MessageActionListener
 * or flips a check flag and requests a partial rebind with a Pair payload. Select mode shows check
 * icons and stops agree, refuse and item clicks from reaching the listener.
 */
package com.sysato.icebox.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peiqifresh.icebox.R;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 消息列表
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Taken from the parent in the first onCreateViewHolder call; onClick needs it to map a tapped
     * child view back to its adapter position, so no click can be handled before a holder exists.
     */
    private RecyclerView recyclerView;
    /**
     * While true, each detail view shows its check icon, and agree, refuse and food item clicks
     * are not forwarded; changed only through enterSelectMode and exitSelectMode.
     */
    private boolean selectMode;
    private MessageActionListener listener;

    /**
     * The index passed to onAgreeClick and onRefuseClick is into the applications list, and the
     * one passed to onItemClick is into the foods list; both come from indexOf on the tapped
     * view's tag, so they are -1 if that object is no longer in the current list.
     */
    public interface MessageActionListener {
        void onAgreeClick(int index);
        void onRefuseClick(int index);
        void onItemClick(int index);
        void onCheckChanged(boolean checked);
    }

    /**
     * Day header format; for example, the midnight key for March 5 renders as 03月05日.
     */
    private final String datePattern = "MM月dd日";
    private final String timePattern = "HH:mm";

    private Context context;

    /**
     * The index reported to the listener refers to these raw lists, and getItemCount checks them
     * for emptiness before counting day groups.
     */
    private List<GroupApplication> applications;
    private List<ExpiredFood> foods;

    /**
     * Rebuilt from the raw lists whenever those lists change; the constructor replaces these
     * initial maps with maps that have a descending comparator.
     */
    private Map<Long, List<GroupApplication>> groupedApplications = new TreeMap<>();
    private Map<Long, List<ExpiredFood>> groupedFoods = new TreeMap<>();

    public MessageAdapter(Context context, List<GroupApplication> applications, List<ExpiredFood> foods) {
        this.context = context;
        this.applications = applications;
        this.foods = foods;
        // Both lists must be non-null here, because grouping iterates over them with for-each.
        groupedApplications = groupApplications(applications);
        groupedFoods = groupFoods(foods);
    }

    public MessageActionListener getListener() {
        return listener;
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public void setApplications(List<GroupApplication> applications) {
        this.applications = applications;
        // Regrouped before notifyDataSetChanged so the next layout pass sees counts that match the
        // new list.
        groupedApplications = groupApplications(applications);
        notifyDataSetChanged();
    }

    public void updateData(List<GroupApplication> applications, List<ExpiredFood> foods) {
        this.applications = applications;
        this.foods = foods;
        groupedApplications = groupApplications(applications);
        groupedFoods = groupFoods(foods);
        notifyDataSetChanged();
    }

    public void setFoods(List<ExpiredFood> foods) {
        this.foods = foods;
        groupedFoods = groupFoods(foods);
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void enterSelectMode() {
        if (!selectMode) {
            selectMode = true;
            // A full refresh is needed because every visible detail view must show or hide its
            // check icon; the guard skips the rebind when the mode does not change.
            notifyDataSetChanged();
        }
    }

    public void exitSelectMode() {
        if (selectMode) {
            selectMode = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Buckets applications by the midnight of their apply time in the default time zone, keeping
     * input order within each day. Example: apply times of 10:15 and 18:40 on the same day both
     * truncate to that day's 00:00 key and end up in one list.
     */
    private Map<Long, List<GroupApplication>> groupApplications(List<GroupApplication> applications) {
        Map<Long, List<GroupApplication>> groupedApplications = new TreeMap<>(new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                // Reversed natural order, so iterating the map yields the newest day first;
                // equality is tested on the primitive values, because == on two boxed Longs would
                // compare references.
                return o1 < o2 ? 1 : o1.longValue() == o2.longValue() ? 0 : -1;
            }
        });
        for (GroupApplication application : applications) {
            long applyTime = application.getApplyTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(applyTime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (groupedApplications.containsKey(calendar.getTimeInMillis())) {
                groupedApplications.get(calendar.getTimeInMillis()).add(application);
            } else {
                List<GroupApplication> applicationList = new ArrayList<>();
                applicationList.add(application);
                groupedApplications.put(calendar.getTimeInMillis(), applicationList);
            }
        }
        return groupedApplications;
    }

    /**
     * Same day bucketing as groupApplications, keyed on each food's time, with the newest day
     * first.
     */
    private Map<Long, List<ExpiredFood>> groupFoods(List<ExpiredFood> foods) {
        Map<Long, List<ExpiredFood>> groupedFoods = new TreeMap<>(new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                return o1 < o2 ? 1 : o1.longValue() == o2.longValue() ? 0 : -1;
            }
        });
        for (ExpiredFood food : foods) {
            long time = food.getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (groupedFoods.containsKey(calendar.getTimeInMillis())) {
                groupedFoods.get(calendar.getTimeInMillis()).add(food);
            } else {
                List<ExpiredFood> foodList = new ArrayList<>();
                foodList.add(food);
                groupedFoods.put(calendar.getTimeInMillis(), foodList);
            }
        }
        return groupedFoods;
    }

    private final int applicationType = 0;
    private final int foodType = 1;

    @Override
    public int getItemCount() {
        // One row per day group, application days first and then food days. Example: applications
        // on 2 days and foods on 3 days give 5 rows.
        int count = 0;
        if (CollectionUtils.isNotEmpty(applications)) {
            count += groupedApplications.size();
        }
        if (CollectionUtils.isNotEmpty(foods)) {
            count += groupedFoods.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the number of application days are application rows and the rest are
        // food rows; with no applications, every row is a food row.
        if (CollectionUtils.isNotEmpty(applications)) {
            if (position < groupedApplications.size()) {
                return applicationType;
            } else {
                return foodType;
            }
        }
        return foodType;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // The payload is the Pair that onClick posts with notifyItemChanged: the tapped check icon
        // and its model. Only that icon's drawable is refreshed and the row is not re-inflated;
        // only the first payload is read, and an empty payload list falls back to a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            switch (getItemViewType(position)) {
                case applicationType: {
                    Pair<View, GroupApplication> pair = (Pair<View, GroupApplication>) payloads.get(0);
                    GroupApplication application = pair.second;
                    ImageView iv_checked = (ImageView) pair.first;
                    iv_checked.setImageResource(application.isChecked() ? R.drawable.ic_checked : R.drawable.ic_not_checked);
                    break;
                }
                case foodType: {
                    Pair<View, ExpiredFood> pair = (Pair<View, ExpiredFood>) payloads.get(0);
                    ExpiredFood food = pair.second;
                    ImageView iv_checked = (ImageView) pair.first;
                    iv_checked.setImageResource(food.isNotified() ? R.drawable.ic_checked : R.drawable.ic_not_checked);
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageListVH vh = (MessageListVH) holder;
        // Holders are recycled, so detail views from an earlier binding are removed before new
        // ones are added.
        vh.ll_detail_container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (getItemViewType(position)) {
            case applicationType: {
                int index = 0;
                // TreeMap has no lookup by index, so this walks the sorted entries to the
                // position-th one, linear in the number of days.
                for (Map.Entry<Long, List<GroupApplication>> entry : groupedApplications.entrySet()) {
                    if (index == position) {
                        long clickTime = entry.getKey();
                        SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
                        vh.tv_date.setText(sdf.format(new Date(clickTime)));
                        List<GroupApplication> applications = entry.getValue();
                        for (int i = 0; i < applications.size(); i++) {
                            GroupApplication application = applications.get(i);
                            // The container is passed only for layout params (attachToRoot is
                            // false); the view is attached by addView below.
                            View detailView = inflater.inflate(R.layout.item_authentication_information, vh.ll_detail_container, false);
                            // Each clickable view carries the application as its tag so onClick
                            // can tell which item was hit.
                            detailView.findViewById(R.id.bt_agree).setTag(application);
                            detailView.findViewById(R.id.bt_refuse).setTag(application);
                            detailView.findViewById(R.id.iv_checked_g).setTag(application);

                            Glide.with(context).asBitmap().load(application.getAvatar())
                                    .apply(RequestOptions.errorOf(R.drawable.ic_avatar))
                                    .into((ImageView) detailView.findViewById(R.id.iv_avatar));
                            ((TextView) detailView.findViewById(R.id.tv_user_name)).setText(application.getNickname());
                            // A dispose result of 0 shows agree and refuse buttons plus the unread
                            // mark; 1 and 2 hide agree and turn refuse into a disabled status
                            // label. Any other value changes none of these, so the freshly
                            // inflated layout's defaults stay.
                            switch (application.getDisposeResult()) {
                                case 0: {
                                    detailView.findViewById(R.id.bt_agree).setVisibility(View.VISIBLE);
                                    ((TextView) detailView.findViewById(R.id.bt_agree)).setText(R.string.authentication_information_consent);
                                    detailView.findViewById(R.id.bt_agree).setOnClickListener(this);
                                    detailView.findViewById(R.id.bt_refuse).setEnabled(true);
                                    ((TextView) detailView.findViewById(R.id.bt_refuse)).setText(R.string.authentication_information_refuse);
                                    detailView.findViewById(R.id.bt_refuse).setOnClickListener(this);

                                    detailView.findViewById(R.id.iv_unread).setVisibility(View.VISIBLE);
                                    break;
                                }
                                case 1: {
                                    detailView.findViewById(R.id.bt_agree).setVisibility(View.GONE);
                                    ((TextView) detailView.findViewById(R.id.bt_refuse)).setText("已同意");
                                    detailView.findViewById(R.id.bt_refuse).setEnabled(false);

                                    detailView.findViewById(R.id.iv_unread).setVisibility(View.GONE);
                                    break;
                                }
                                case 2: {
                                    detailView.findViewById(R.id.bt_agree).setVisibility(View.GONE);
                                    ((TextView) detailView.findViewById(R.id.bt_refuse)).setText("已拒绝");
                                    detailView.findViewById(R.id.bt_refuse).setEnabled(false);

                                    detailView.findViewById(R.id.iv_unread).setVisibility(View.GONE);
                                    break;
                                }
                            }

                            // Check icon shows the model's checked flag and takes clicks only in
                            // select mode.
                            if (isSelectMode()) {
                                detailView.findViewById(R.id.iv_checked_g).setVisibility(View.VISIBLE);
                                ((ImageView) detailView.findViewById(R.id.iv_checked_g)).setImageResource(application.isChecked() ? R.drawable.ic_checked : R.drawable.ic_not_checked);
                                detailView.findViewById(R.id.iv_checked_g).setOnClickListener(this);
                            } else {
                                detailView.findViewById(R.id.iv_checked_g).setVisibility(View.GONE);
                            }

                            vh.ll_detail_container.addView(detailView);
                        }
                        break;
                    } else {
                        index++;
                    }
                }
                break;
            }
            case foodType: {
                int index = 0;
                for (Map.Entry<Long, List<ExpiredFood>> entry : groupedFoods.entrySet()) {
                    // Food rows follow the application rows, so the index into groupedFoods is the
                    // position minus the number of application days. Example: with 2 application
                    // days, position 3 maps to the second food day.
                    if (index == position - groupedApplications.size()) {
                        long clickTime = entry.getKey();
                        SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
                        vh.tv_date.setText(sdf.format(new Date(clickTime)));
                        List<ExpiredFood> applications = entry.getValue();
                        for (int i = 0; i < applications.size(); i++) {
                            ExpiredFood food = applications.get(i);
                            View detailView = inflater.inflate(R.layout.item_overdue_reminder, vh.ll_detail_container, false);
                            // The whole detail view is tagged with the food and listens for
                            // clicks; in onClick, a food item click is recognized by the id
                            // cl_ancestor.
                            detailView.setOnClickListener(this);
                            detailView.setTag(food);
                            detailView.findViewById(R.id.iv_checked_e).setTag(food);

                            if (isSelectMode()) {
                                detailView.findViewById(R.id.iv_checked_e).setVisibility(View.VISIBLE);
                                ((ImageView) detailView.findViewById(R.id.iv_checked_e)).setImageResource(food.isNotified() ? R.drawable.ic_checked : R.drawable.ic_not_checked);
                                detailView.findViewById(R.id.iv_checked_e).setOnClickListener(this);
                            } else {
                                detailView.findViewById(R.id.iv_checked_e).setVisibility(View.GONE);
                            }
                            // The unread mark is hidden for expired items and shown for the rest.
                            if (applications.get(i).isExpired()) {
                                detailView.findViewById(R.id.iv_unread).setVisibility(View.GONE);
                            } else {
                                detailView.findViewById(R.id.iv_unread).setVisibility(View.VISIBLE);
                            }

                            vh.ll_detail_container.addView(detailView);
                        }
                        break;
                    } else {
                        index++;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The row position is resolved before branching; the check-toggle cases use it as the
        // notifyItemChanged position.
        View holder = recyclerView.findContainingItemView(v);
        int holderIndex = recyclerView.getChildAdapterPosition(holder);
        switch (v.getId()) {
            case R.id.bt_agree:
                if (!isSelectMode() && listener != null) {
                    // Reports the index in the raw applications list, not the row position,
                    // because one row holds a whole day of items.
                    listener.onAgreeClick(applications.indexOf(v.getTag()));
                }
                break;
            case R.id.bt_refuse:
                if (!isSelectMode() && listener != null) {
                    listener.onRefuseClick(applications.indexOf(v.getTag()));
                }
                break;
            case R.id.iv_checked_g: {
                GroupApplication application = (GroupApplication) v.getTag();
                // Flips the model flag in place, then requests a payload rebind so only this
                // icon's image changes.
                application.setChecked(!application.isChecked());
                notifyItemChanged(holderIndex, new Pair<>(v, application));
                if (listener != null) {
                    listener.onCheckChanged(application.isChecked());
                }
                break;
            }
            case R.id.iv_checked_e: {
                ExpiredFood food = (ExpiredFood) v.getTag();
                // Same toggle as for applications, using the food's notified flag as the check
                // state.
                food.setNotified(!food.isNotified());
                notifyItemChanged(holderIndex, new Pair<>(v, food));
                if (listener != null) {
                    listener.onCheckChanged(food.isNotified());
                }
                break;
            }
            case R.id.cl_ancestor:
                if (!isSelectMode() && listener != null) {
                    listener.onItemClick(foods.indexOf(v.getTag()));
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        // Only the first parent is stored, so click handling resolves positions against that one
        // RecyclerView.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) parent;
        }
        return new MessageListVH(itemView);
    }

    /**
     * Row holder: a date header plus a container that gets one inflated detail view per item of
     * that day.
     */
    class MessageListVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_detail_container)
        LinearLayout ll_detail_container;

        public MessageListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
