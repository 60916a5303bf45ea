/*
 * Shows one tab of coupons, either the user's own coupons fetched page by page or the coupons
 * handed in for an order, with each row styled by an ItemBinder chosen from the status. configure
 * must run before onResume, because onResume switches on the status and the mode. In OPTION_MY,
 * onResume picks a record binder and calls loadPage. Presenter callbacks then build or refill a
 * CouponAdapter2, and scrolling to the end calls onLoadMoreRequested, whose pages are added by
 * appendCoupons. In OPTION_ORDER, onResume builds a CouponAdapter over the list passed to
 * setCoupons, and a tap on an available coupon makes it the single chosen one and reports its id
 * to the order listener.
 */
package com.sysato.mall.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.util.AppUtils;
import com.sysato.mall.R;
import com.sysato.mall.base.fragment.MallBaseMainFragment;
import com.sysato.mall.contract.CouponListContract;
import com.sysato.mall.core.bean.CouponListParams;
import com.sysato.mall.core.bean.CouponListResponse;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.presenter.CouponPresenter;
import com.sysato.mall.ui.activity.MyCouponActivity;
import com.sysato.mall.ui.adapter.CouponAdapter;
import com.sysato.mall.ui.adapter.CouponAdapter2;
import com.sysato.mall.ui.callback.DeliveryTimeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponsDetailsFragment extends MallBaseMainFragment<CouponPresenter> implements
        BaseQuickAdapter.RequestLoadMoreListener,
        CouponListContract.View {


    /**
     * loadPage and onLoadMoreRequested send AVAILABLE as request status 1 and DISABLED as status
     * 0.
     */
    public enum CouponStatus {
        AVAILABLE,//可用优惠券
        DISABLED//不可用优惠券
    }

    /**
     * Styles one row for the adapters. Each implementation below casts the item to either a
     * RecordsBean or a CouponsBean, so the binder must match the kind of list the adapter holds.
     */
    public interface ItemBinder {
        <T> void bind(BaseViewHolder holder, T item);
    }

    /**
     * Size of every page request, both the first page and each further page.
     */
    private static final long pageSize = 10;

    protected RecyclerView recyclerView;
    private CouponStatus status;
    /**
     * OPTION_MY means records fetched from the presenter with paging. OPTION_ORDER means the list
     * given through setCoupons, with no request made.
     */
    private ChooseCouponsFragment.ChooseMode option;
    private ItemBinder binder;
    private DeliveryTimeCallback orderListener;
    /**
     * The order adapter shows these same objects, and onCouponItemClick changes their localChoose
     * flags in place.
     */
    private List<OrderConfirmResponse.CouponsBean> coupons;//选择优惠券


    /**
     * Last page received; onLoadMoreRequested reads its current page to work out the next one.
     */
    private CouponListResponse response;//我的优惠券响应
    private List<CouponListResponse.RecordsBean> records;

    /**
     * Stays null until a first response with records arrives.
     */
    private CouponAdapter2 adapter;
    /**
     * Never advanced here, so each onResume in OPTION_MY requests page 1 again.
     */
    private long currentPage = 1;
    protected View rootView;

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons_details;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public CouponsDetailsFragment configure(CouponStatus status, ChooseCouponsFragment.ChooseMode option) {
        this.status = status;
        this.option = option;//参数选择优惠券
        return this;
    }

    /**
     * The loading indicator is shown only in OPTION_MY, and the showCoupons and showCouponError
     * callbacks hide it under the same condition.
     */
    public void loadPage(long current) {
        CouponListParams params = new CouponListParams();
        params.setCurrent(current);
        params.setSize(pageSize);
        switch (status) {
            case AVAILABLE://可用
                params.setStatus((long) 1);
                break;
            case DISABLED:
                params.setStatus((long) 0);//不可用
                break;
        }
        presenter.loadCoupons(params);
        if (option == ChooseCouponsFragment.ChooseMode.OPTION_MY) {
            showLoading();
        }
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        recyclerView = v.findViewById(R.id.rv_coupons_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showCoupons(CouponListResponse response) {
        showCouponList(response);
        if (option == ChooseCouponsFragment.ChooseMode.OPTION_MY) {
            hideLoading();
        }
        // The activity is told true when the page has records, and the status tells it which tab
        // that is.
        if (activity instanceof MyCouponActivity) {
            ((MyCouponActivity)activity).updateEmptyState(!response.getRecords().isEmpty(),status);
        }
    }

    /**
     * Receives the chosen coupon id from onCouponItemClick.
     */
    public void setOrderListener(DeliveryTimeCallback orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    public void showCouponError(Throwable error) {
        showToast(com.sysato.mall.util.AppUtils.getErrorMessage(error));
        if (option == ChooseCouponsFragment.ChooseMode.OPTION_MY) {
            hideLoading();
        }
    }

    @Override
    public void showMoreCoupons(CouponListResponse response) {
        appendCoupons(response);
    }

    @Override
    public void showMoreCouponError(Throwable error) {
        showToast(com.sysato.mall.util.AppUtils.getErrorMessage(error));
        // Marks the load-more footer as failed so the adapter can offer a retry.
        adapter.loadMoreFail();
    }

    /**
     * Casts to RecordsBean, so it fits only the fetched list used in OPTION_MY.
     */
    class AvailableRecordBinder implements ItemBinder {
        @Override
        public <T> void bind(BaseViewHolder holder, T item) {
            bindAvailableRecord(holder, (CouponListResponse.RecordsBean) item);
        }
    }

    class DisabledRecordBinder implements ItemBinder {
        @Override
        public <T> void bind(BaseViewHolder holder, T item) {
            bindDisabledRecord(holder, (CouponListResponse.RecordsBean) item);
        }
    }

    /**
     * Casts to CouponsBean, so it fits only the order list used in OPTION_ORDER.
     */
    class AvailableCouponBinder implements ItemBinder {
        @Override
        public <T> void bind(BaseViewHolder holder, T item) {
            bindAvailableCoupon(holder, (OrderConfirmResponse.CouponsBean) item);
        }
    }

    class DisabledCouponBinder implements ItemBinder {
        @Override
        public <T> void bind(BaseViewHolder holder, T item) {
            bindDisabledCoupon(holder, (OrderConfirmResponse.CouponsBean) item);
        }
    }

    public void setCoupons(List<OrderConfirmResponse.CouponsBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * The first response with records creates the adapter with the binder that showOptions set. If
     * the first response is empty, no adapter is made and the list stays blank.
     */
    private void showCouponList(CouponListResponse response) {
        this.response = response;
        this.records = response != null ? response.getRecords() : null;
        if (adapter == null) {
            if (AppUtils.isNotEmpty(this.records)) {
                adapter = new CouponAdapter2(R.layout.item_coupons_details, this.records, binder);
                adapter.setOnItemChildClickListener((adapter, view, position) -> {
                    onItemChildClick(adapter, view, position);
                });
                recyclerView.setAdapter(adapter);

                // Load more is registered only when pages remain. With current 1 and pages 3 it is
                // registered, and with current 1 and pages 1 it is not.
                if (response.getCurrent() < response.getPages()) {
                    adapter.setOnLoadMoreListener(this, recyclerView);
                    adapter.disableLoadMoreIfNotFullPage();
                }
            }
        } else {
            // A later first-page response replaces all rows, and load more is switched off if the
            // page is empty or is the last one.
            adapter.setNewData(this.records);

            if (!AppUtils.isNotEmpty(this.records) || response.getCurrent() >= response.getPages()) {
                adapter.setEnableLoadMore(false);
            }
        }
    }

    /**
     * A null page ends paging. The records field keeps only the latest page, while the adapter
     * gains each new page's rows.
     */
    private void appendCoupons(CouponListResponse response) {
        if (response == null) {
            adapter.loadMoreEnd(true);
            return;
        }
        this.response = response;
        List<CouponListResponse.RecordsBean> records = response.getRecords();
        if (AppUtils.isNotEmpty(records)) {
            this.records = records;
            adapter.addData(records);
        }
        // With current 3 and pages 3 paging ends; with current 2 and pages 3 the footer resets for
        // another request.
        if (response.getCurrent() >= response.getPages()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        CouponListParams params = new CouponListParams();
        // The next page is the last received page plus one. This relies on response being set by
        // showCouponList or appendCoupons.
        params.setCurrent(this.response.getCurrent() + 1);
        params.setSize(pageSize);
        // Uses the same status mapping as loadPage, so further pages come from the same tab.
        switch (status) {
            case AVAILABLE:
                params.setStatus((long) 1);
                break;
            case DISABLED:
                params.setStatus((long) 0);
                break;
        }
        presenter.loadMoreCoupons(params);
    }

    /**
     * Only the go-use button reacts; it opens the "/app/main" route with the store flag set to
     * true.
     */
    private static void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.bt_go_use) {
            ARouter.getInstance().build("/app/main").withBoolean("store", true).navigation();
        }
    }

    private void bindAvailableRecord(BaseViewHolder holder, CouponListResponse.RecordsBean record) {
        holder.setVisible(R.id.bt_go_use, true);
    }

    /**
     * Greys the name, assignment and date text, swaps in the disabled background and hides the
     * go-use button.
     */
    private void bindDisabledRecord(BaseViewHolder holder, CouponListResponse.RecordsBean record) {
        TextView couponName = (TextView) holder.getView(R.id.tv_coupon_name);
        couponName.setBackground(getResources().getDrawable(R.drawable.radius_coupons_disabled));
        couponName.setTextColor(getResources().getColor(R.color.colorWhite));
        TextView assign = (TextView) holder.getView(R.id.tv_coupon_assign);
        assign.setTextColor(getResources().getColor(R.color.coupons_disabled_name_color));
        TextView date = (TextView) holder.getView(R.id.tv_coupon_limit_time);
        date.setTextColor(getResources().getColor(R.color.coupons_disabled_name_color));
        View bg = holder.getView(R.id.iv_coupons_bg);
        bg.setBackground(getResources().getDrawable(R.mipmap.ic_disabled_conpouns));
        holder.setVisible(R.id.bt_go_use, false);
    }

    /**
     * The check box mirrors localChoose, so after notifyDataSetChanged each row shows whether it
     * is the chosen coupon.
     */
    private void bindAvailableCoupon(BaseViewHolder holder, OrderConfirmResponse.CouponsBean record) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_coupon_selected);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(record.isLocalChoose());
        holder.setVisible(R.id.bt_go_use, false);
    }

    private void bindDisabledCoupon(BaseViewHolder holder, OrderConfirmResponse.CouponsBean coupon) {
        TextView couponName = (TextView) holder.getView(R.id.tv_coupon_name);
        couponName.setBackground(getResources().getDrawable(R.drawable.radius_coupons_disabled));
        couponName.setTextColor(getResources().getColor(R.color.colorWhite));
        TextView assign = (TextView) holder.getView(R.id.tv_coupon_assign);
        assign.setTextColor(getResources().getColor(R.color.coupons_disabled_name_color));
        TextView date = (TextView) holder.getView(R.id.tv_coupon_limit_time);
        date.setTextColor(getResources().getColor(R.color.coupons_disabled_name_color));
        View bg = holder.getView(R.id.iv_coupons_bg);
        bg.setBackground(getResources().getDrawable(R.mipmap.ic_disabled_conpouns));
        holder.setVisible(R.id.bt_go_use, false);
    }

    /**
     * Flips the tapped row's check box, then acts on its new state.
     */
    private void onCouponItemClick(BaseQuickAdapter adapter, View view, int position) {
        CheckBox checkBox = view.findViewById(R.id.cb_coupon_selected);
        checkBox.setChecked(!checkBox.isChecked());
        OrderConfirmResponse.CouponsBean item = (OrderConfirmResponse.CouponsBean) adapter.getItem(position);
        if (checkBox.isChecked()) {
            // Keeps the choice to a single coupon. For ids 5 and 7 with 7 tapped, 7 is marked
            // chosen, 5 is cleared, and the listener gets a form whose timeSlots list is [7].
            for (OrderConfirmResponse.CouponsBean coupon : coupons) {
                if (coupon.getCouponId() == item.getCouponId()) {
                    coupon.setLocalChoose(true);
                    DeliveryTimeCallback.DeliveryTimeForm form = new DeliveryTimeCallback.DeliveryTimeForm();
                    List<Long> list = new ArrayList<>();
                    list.add(coupon.getCouponId());
                    form.setTimeSlots(list);
                    orderListener.onSelected(form);
                } else {
                    coupon.setLocalChoose(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            coupons.get(position).setLocalChoose(false);
            DeliveryTimeCallback.DeliveryTimeForm form = new DeliveryTimeCallback.DeliveryTimeForm();
            orderListener.onSelected(form);
        }
    }

    /**
     * showOptions must run before setupAdapter because setupAdapter passes the binder that
     * showOptions sets.
     */
    @Override
    public void onResume() {
        super.onResume();
        showOptions();
        setupAdapter();
    }

    /**
     * Sets the binder from the mode and the status; only OPTION_MY goes on to request a page.
     */
    private void showOptions() {
        switch (option) {
            case OPTION_MY:
                ItemBinder binder = null;
                switch (status) {
                    case AVAILABLE:
                        binder = new AvailableRecordBinder();
                        break;
                    case DISABLED:
                        binder = new DisabledRecordBinder();
                        break;
                }
                this.binder = binder;
                loadPage(currentPage);
                break;
            case OPTION_ORDER:
                ItemBinder binder2 = null;
                switch (status) {
                    case AVAILABLE:
                        binder2 = new AvailableCouponBinder();
                        break;
                    case DISABLED:
                        binder2 = new DisabledCouponBinder();
                        break;
                    default:
                        return;
                }
                this.binder = binder2;
                break;
        }
    }

    /**
     * In OPTION_ORDER a new adapter is built on every resume from the current coupons list. Only
     * the available tab gets a click listener, so disabled coupons cannot be chosen.
     */
    private void setupAdapter() {
        switch (option) {
            case OPTION_ORDER:
                CouponAdapter couponAdapter = new CouponAdapter(R.layout.item_coupons_details, coupons, binder);
                if (status.equals(CouponStatus.AVAILABLE)) {
                    couponAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
                        onCouponItemClick(baseAdapter, view, position);
                    });
                }
                recyclerView.setAdapter(couponAdapter);
                break;
        }
    }
}
