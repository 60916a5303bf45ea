/*
 * Lists WLAN networks in a RecyclerView, one row per WlanInfo, showing signal level, name and a
 * lock, connecting or connected indicator, and reports row taps to an ItemClickListener with the
 * adapter position. The RecyclerView comes from the first holder's parent, and onClick uses it to
 * map a tapped row to its position. A single connecting animation, loaded in the constructor, is
 * shared by every row.
 */
package com.sysato.icebox.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peiqifresh.icebox.R;
import com.sysato.icebox.core.data.WlanInfo;

import java.util.List;

public class WlanListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private ItemClickListener listener;
    private Context context;
    /**
     * One Animation instance is reused by every row that shows the connecting state.
     */
    private Animation connectingAnimation;
    private List<WlanInfo> wlanList;

    private RecyclerView recyclerView;

    public WlanListAdapter(Context context, List<WlanInfo> wlanList) {
        this.context = context;
        this.wlanList = wlanList;
        connectingAnimation = AnimationUtils.loadAnimation(context, R.anim.wifi_connecting);
    }

    /**
     * Every row uses item_wlan_list with this adapter as its click listener; viewType is not used.
     */
    @NonNull
    public VH inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wlan_list, parent, false);
        if (null == recyclerView)
            recyclerView = (RecyclerView) parent;
        view.setOnClickListener(this);
        return new VH(view);
    }

    //data bind
    public void bindItem(@NonNull VH holder, int position) {
        WlanInfo info = wlanList.get(position);

        holder.iv_signal_level.setImageResource(R.drawable.level_list_ic_wlan_level);
        // The level-list drawable picks its image from the level; Math.abs turns a negative value
        // such as -65 into level 65.
        holder.iv_signal_level.setImageLevel(Math.abs(info.getLevel()));
        holder.tv_wlan_name.setText(info.getSsid());
        // Hidden first, and shown again at the end only for the hidden-and-not-secured case.
        holder.tv_wlan_desc.setVisibility(View.GONE);
        // Connected entries show either the connecting animation or the fixed state text. Other
        // entries show the lock icon when isSecured is false and nothing when it is true.
        if (info.isConnected()) {
            if (info.isConnecting()) {
                holder.tv_connect_state.setVisibility(View.GONE);
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.iv_lock.setImageResource(R.drawable.ic_wifi_connecting);
                // setAnimation only attaches the shared animation; the other branches call
                // clearAnimation so a recycled row stops animating.
                holder.iv_lock.setAnimation(connectingAnimation);
            } else {
                holder.tv_connect_state.setVisibility(View.VISIBLE);
                holder.iv_lock.setVisibility(View.GONE);
                holder.tv_connect_state.setText("已连接");
                holder.iv_lock.clearAnimation();
            }
        } else {
            if (!info.isSecured()) {
                holder.tv_connect_state.setVisibility(View.GONE);
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.iv_lock.setImageResource(R.drawable.ic_wifi_lock);
            } else {
                holder.tv_connect_state.setVisibility(View.GONE);
                holder.iv_lock.setVisibility(View.GONE);
            }
            holder.iv_lock.clearAnimation();
        }
        // The description text appears only when isHidden is true and isSecured is false.
        if (info.isHidden() && !info.isSecured()) {
            holder.tv_wlan_desc.setVisibility(View.VISIBLE);
            holder.tv_wlan_desc.setText("已保存");
        } else {
            holder.tv_wlan_desc.setVisibility(View.GONE);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return wlanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((VH) holder, position);
    }

    @Override
    public void onClick(View view) {
        // Without a listener the tap is ignored and no position lookup is done.
        if (null != listener) {
            View inflate = recyclerView.findContainingItemView(view);
            int position = recyclerView.getChildAdapterPosition(inflate);
            listener.onItemClick(view, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_signal_level)
        ImageView iv_signal_level;
        @BindView(R.id.tv_wlan_name)
        TextView tv_wlan_name;
        @BindView(R.id.tv_wlan_desc)
        TextView tv_wlan_desc;
        @BindView(R.id.tv_connect_state)
        TextView tv_connect_state;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
