/*
 * Shows shipping addresses in a RecyclerView and sends taps back to a strategy object from the
 * manage screen. Creating a row inflates it, registers this adapter as click listener on the row
 * and its mark icon, and remembers the parent RecyclerView. onClick later uses that RecyclerView
 * to turn the tapped view into an adapter position, then calls the strategy's select or edit
 * callback. The strategy also supplies each row's icon and gets a final bindItem call for extra
 * binding.
 */
package com.sysato.mall.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.mall.R;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.ui.activity.ShippingAddressManageActivity;

import java.util.Collections;
import java.util.List;

public class ShippingAddressAdapter extends RecyclerView.Adapter implements View.OnClickListener
{
    private List<ShippingAddress> addresses;
    private Context               context;
    /**
     * Supplies per-item icons and extra binding, and receives the select and edit events.
     */
    private ShippingAddressManageActivity.ShippingAddressStrategy listener;
    /**
     * Taken from the parent on the first inflate. onClick depends on it to map a tapped view back
     * to its position.
     */
    private RecyclerView          recyclerView;

    public ShippingAddressAdapter(List<ShippingAddress> addresses, Context context, ShippingAddressManageActivity.ShippingAddressStrategy listener)
    {
        this.addresses = addresses;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public ShippingAddressViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_shipping_address, viewGroup, false);
        // Treats the parent passed at creation as the RecyclerView itself.
        if (recyclerView == null)
            recyclerView = (RecyclerView)viewGroup;
        // One listener serves every row. The row is found at click time rather than stored per
        // holder, so rebinding needs no listener changes.
        v.setOnClickListener(this);
        v.findViewById(R.id.iv_mark).setOnClickListener(this);
        return new ShippingAddressViewHolder(v);
    }

    public void bindViewHolder(@NonNull ShippingAddressViewHolder holder, int i)
    {
        ShippingAddress item = addresses.get(i);
        // 编辑图标
        holder.markView.setImageDrawable(listener.getItemIcon(item));
        // 第一行（标题）
        holder.titleView.setText(item.getAddr());
        // 第二行（小标题）
        holder.summaryView.setText(item.getReceiver() + "  " + item.getMobile());
        // 标签
        if(!TextUtils.isEmpty(item.getTag())){
            holder.layoutContainer.setVisibility(View.VISIBLE);
            holder.tagView.setText(item.getTag());
        }else
            holder.layoutContainer.setVisibility(View.GONE);
        // 门牌号
        holder.subTitleView.setText(item.getDoorplate());
        // Runs after the default fields are set, so the strategy can override any of them.
        listener.bindItem(holder, i, item);
    }

    public void setAddresses(List<ShippingAddress> addresses)
    {
        // A null list becomes an empty list, so later calls index into an empty list instead of
        // null.
        this.addresses = addresses == null ? Collections.emptyList() : addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // The constructor may store null, hence the check.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder w, int i)
    {
        // Holders are always created by inflateViewHolder, so the cast matches.
        bindViewHolder((ShippingAddressViewHolder)w, i);
    }

    @Override
    public void onClick(View v)
    {
        // findContainingItemView climbs from the mark icon to its row, so both tap targets resolve
        // to the same position.
        int i = recyclerView.getChildAdapterPosition(recyclerView.getLayoutManager().findContainingItemView(v));
        ShippingAddress item = addresses.get(i);
        // Dispatches by id: fl_parent selects the address and iv_mark edits it. Any other id does
        // nothing.
        if (v.getId() == R.id.fl_parent)
            listener.onAddressSelected(i, item);
        else if (v.getId() == R.id.iv_mark)
            listener.onAddressEdit(i, item);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        return this.inflateViewHolder(viewGroup, i);
    }

    public class ShippingAddressViewHolder extends RecyclerView.ViewHolder
    {
        public TextView  tagView, titleView, summaryView, subTitleView;
        public ImageView markView;
        public ViewGroup layoutContainer;

        public ShippingAddressViewHolder(View itemView)
        {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            titleView = itemView.findViewById(R.id.tv_title);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            summaryView = itemView.findViewById(R.id.tv_summary);
            markView = itemView.findViewById(R.id.iv_mark);
            layoutContainer = itemView.findViewById(R.id.rc_layout);
        }
    }
}
