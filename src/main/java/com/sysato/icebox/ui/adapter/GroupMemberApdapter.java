/*
 * Lists group members in a RecyclerView, followed by an add cell and, in manage mode with more
 * than one member, a delete cell. A MemberState mode decides how each row's mark icon is drawn and
 * what a tap does. Mode changes are reported through OnStateChangeListener, and member actions
 * through OnMemberActionListener. The adapter is itself the click listener for every row; it uses
 * the RecyclerView captured while creating holders to map a tapped view back to its position.
 */
package com.sysato.icebox.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.peiqifresh.icebox.R;
import com.sysato.icebox.core.bean.GroupMember;
import com.sysato.icebox.util.CollectionUtils;

import java.util.List;

public class GroupMemberApdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static final int TYPE_MEMBER = 0,
            TYPE_ADD = 1,
            TYPE_DELETE = 2,
            TYPE_FOOTER = 3;
    private Context context;
    private List<GroupMember> members;
    private OnMemberActionListener memberActionListener;
    private boolean manageMode;
    private OnStateChangeListener stateChangeListener;
    /**
     * Current mode. Its isGroupOwner flag is what resetState uses to pick the matching normal
     * state.
     */
    private MemberState state;
    /**
     * Taken from the first parent passed to createMemberViewHolder. onClick needs it to find the
     * adapter position of a tapped view.
     */
    private RecyclerView recyclerView;

    public GroupMemberApdapter(Context context, List<GroupMember> members) {
        this.context = context;
        this.members = members;
        state = MemberState.STATE_NORMAL_MEMBER;
    }

    /**
     * Single selection: only the given index is checked and every other member is unchecked.
     * Passing -1 therefore clears all checks, which is how clearChecked works.
     */
    private void setCheckedPosition(int position) {
        for (int index = 0; index < members.size(); index++) {
            members.get(index).setChecked(index == position);
        }
    }

    private void clearChecked() {
        setCheckedPosition(-1);
    }

    private void notifyStateChanged() {
        if (stateChangeListener != null) stateChangeListener.onStateChanged(state);
    }

    @NonNull
    public VH createMemberViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast relies on RecyclerView passing itself as the parent when it creates holders.
        if (recyclerView == null) recyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false);
        view.setOnClickListener(this);
        return new VH(view);
    }

    public void resetState() {
        // Keeps only the owner flag of the current state. For example, STATE_DELETE or
        // STATE_TRANSFER return to STATE_NORMAL_OWNER, while STATE_EMPTY returns to
        // STATE_NORMAL_MEMBER.
        state = state.isGroupOwner ? MemberState.STATE_NORMAL_OWNER : MemberState.STATE_NORMAL_MEMBER;
        notifyStateChanged();
        notifyDataSetChanged();
    }

    /**
     * Positions 0 to size-1 are members, position size is the add cell, and any later position is
     * the delete cell.
     */
    public void bindViewHolder(@NonNull VH vh, int position) {
        if (position < members.size()) {
            GroupMember member = members.get(position);
            if (!TextUtils.isEmpty(member.getAvatar())) {
                Glide.with(context).asBitmap().load(member.getAvatar()).into(vh.iv_avatar);
            } else {
                // The pending image load is cleared before a local drawable is set. Without this,
                // a recycled row could still receive the earlier member's avatar once that load
                // finishes.
                Glide.with(context).clear(vh.iv_avatar);
                vh.iv_avatar.setImageResource(R.drawable.ic_avatar);
            }
            vh.tv_name.setText(member.getNickname());
            // The owner label is shown for the owner. For other rows it is hidden but keeps its
            // space in the first six positions, and from position 6 onward it collapses with GONE.
            if (member.isGourpOwner()) {
                vh.tv_admin.setVisibility(View.VISIBLE);
            } else if (position < 6) {
                vh.tv_admin.setVisibility(View.INVISIBLE);
            } else {
                vh.tv_admin.setVisibility(View.GONE);
            }
            // The first row never shows a mark whatever the mode; onClick likewise ignores taps on
            // position 0.
            if (position == 0) {
                vh.iv_mark.setVisibility(View.GONE);
                return;
            }
            switch (state) {
                case STATE_DELETE:
                    vh.iv_mark.setVisibility(View.VISIBLE);
                    vh.iv_mark.setImageResource(R.drawable.ic_red_delete);
                    vh.iv_mark.setBackground(null);
                    break;
                case STATE_TRANSFER:
                    vh.iv_mark.setVisibility(View.VISIBLE);
                    // In transfer mode the background always shows the unchecked box. The checked
                    // icon is drawn over it only for the selected member, and the image is cleared
                    // for all others so recycled rows do not keep a stale tick.
                    vh.iv_mark.setBackgroundResource(R.drawable.ic_group_not_checked);
                    if (member.isChecked())
                        vh.iv_mark.setImageResource(R.drawable.ic_group_checked);
                    else vh.iv_mark.setImageDrawable(null);
                    break;
                case STATE_NORMAL_MEMBER:
                case STATE_NORMAL_OWNER:
                    vh.iv_mark.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else if (position == members.size()) {
            Glide.with(context).clear(vh.iv_avatar);
            vh.iv_avatar.setImageResource(R.drawable.ic_add);
            vh.tv_name.setText("");
            if (position >= 6) {
                vh.tv_admin.setVisibility(View.GONE);
            } else {
                vh.tv_admin.setVisibility(View.INVISIBLE);
            }
            vh.iv_mark.setVisibility(View.GONE);
        } else {
            Glide.with(context).clear(vh.iv_avatar);
            vh.iv_avatar.setImageResource(R.drawable.ic_delete);
            vh.tv_name.setText("");
            if (position >= 6) {
                vh.tv_admin.setVisibility(View.GONE);
            } else {
                vh.tv_admin.setVisibility(View.INVISIBLE);
            }
            vh.iv_mark.setVisibility(View.GONE);
        }
    }

    public void setOnMemberActionListener(OnMemberActionListener memberActionListener) {
        this.memberActionListener = memberActionListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * The list is replaced without a redraw, so callers must notify the adapter themselves. When
     * CollectionUtils does not report the list as non-empty, the state becomes STATE_EMPTY and the
     * listener hears about it.
     */
    public void setMembers(List<GroupMember> members) {
        this.members = members;
        if (!CollectionUtils.isNotEmpty(members)) {
            state = MemberState.STATE_EMPTY;
            notifyStateChanged();
        }
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Leaving manage mode from an owner-type state drops back to STATE_NORMAL_MEMBER and
        // redraws. Entering manage mode only sets STATE_NORMAL_OWNER, with no redraw requested
        // here. The listener is told the state in every case, even when it did not change.
        if (!this.manageMode && (state == MemberState.STATE_DELETE || state == MemberState.STATE_TRANSFER || state == MemberState.STATE_NORMAL_OWNER)) {
            state = MemberState.STATE_NORMAL_MEMBER;
            notifyDataSetChanged();
        } else if (this.manageMode) {
            state = MemberState.STATE_NORMAL_OWNER;
        }
        notifyStateChanged();
    }

    /**
     * Does nothing if already in transfer mode. Otherwise all checks are cleared first, so an
     * earlier selection does not carry into a new transfer.
     */
    public void enterTransferMode() {
        if (state != MemberState.STATE_TRANSFER) {
            clearChecked();
            state = MemberState.STATE_TRANSFER;
            notifyStateChanged();
            notifyDataSetChanged();
        }
    }

    public boolean isManageMode() {
        return manageMode;
    }

    public OnMemberActionListener getMemberActionListener() {
        return memberActionListener;
    }

    public List<GroupMember> getMembers() {
        return members;
    }

    public OnStateChangeListener getStateChangeListener() {
        return stateChangeListener;
    }

    public MemberState getState() {
        return state;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0. Otherwise the count is the members plus the add cell, plus a delete
        // cell only in manage mode with more than one member. For example, 3 members in manage
        // mode give 5 (members 0 to 2, add at 3, delete at 4), while 1 member gives 2.
        return members == null ? 0 : (members.size() + (manageMode && members.size() > 1 ? 2 : 1));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createMemberViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createMemberViewHolder only ever creates VH instances.
        bindViewHolder((VH) viewHolder, i);
    }

    @Override
    public void onClick(View v) {
        View view = recyclerView.findContainingItemView(v);
        int position = recyclerView.getChildAdapterPosition(view);
        // A tap on the add cell only fires the callback; state and drawing stay as they are.
        if (position == members.size()) {
            if (memberActionListener != null) {
                memberActionListener.onAddClick();
            }
            return;
        } else if (position == members.size() + 1) {
            // A tap on the delete cell switches to STATE_DELETE, then falls through to notify and
            // redraw so every member row shows the delete mark.
            state = MemberState.STATE_DELETE;
        } else {
            if (position == 0) return;
            // In delete mode a member tap is reported without a redraw. In transfer mode it
            // selects that row and redraws. Any other state ignores the tap.
            switch (state) {
                case STATE_DELETE:
                    if (memberActionListener != null) {
                        memberActionListener.onMemberClick(members.get(position));
                    }
                    return;
                case STATE_TRANSFER:
                    setCheckedPosition(position);
                    break;
                default:
                    return;
            }
        }
        notifyStateChanged();
        notifyDataSetChanged();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_admin)
        TextView tv_admin;
        @BindView(R.id.iv_mark)
        ImageView iv_mark;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMemberActionListener {
        void onMemberClick(GroupMember member);

        void onAddClick();
    }

    public interface OnStateChangeListener {
        void onStateChanged(MemberState state);
    }

    /**
     * Each mode carries an owner flag. resetState reads it to return to STATE_NORMAL_OWNER or
     * STATE_NORMAL_MEMBER.
     */
    public enum MemberState {
        STATE_DELETE(1, true),
        STATE_NORMAL_MEMBER(0, false),
        STATE_NORMAL_OWNER(0, true),
        STATE_TRANSFER(2, true),
        STATE_EMPTY(3, false);
        private int status;
        private boolean isGroupOwner;

        MemberState(int status, boolean isGroupOwner) {
            this.status = status;
            this.isGroupOwner = isGroupOwner;
        }
    }
}
