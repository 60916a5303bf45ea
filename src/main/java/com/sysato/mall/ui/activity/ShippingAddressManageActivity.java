/*
 * Drives a shipping-address screen whose behaviour is picked once from the launching intent's
 * action. Manage mode opens addresses for editing, choose mode returns a deliverable address to
 * the caller, and the default-address mode also locates the device and lists nearby points of
 * interest. initViews stores the matching ShippingAddressStrategy, then initData reloads the list
 * through the presenter and calls strategy.prepare. The View2 callbacks fill an adapter that is
 * also handed the strategy. Results leave through setResult plus finish, from a strategy,
 * onBackPressed or onActivityResult, and onDestroy calls strategy.release.
 */
package com.sysato.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.extra.DividerItemDecoration;
import com.sysato.common.ui.widget.MaskableImageView;
import com.sysato.common.ui.widget.Preference;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.Logger;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.ShippingAddressListContract;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.core.event.AddressChangedEvent;
import com.sysato.mall.presenter.AddressPresenter2;
import com.sysato.mall.ui.adapter.PoiAdapter;
import com.sysato.mall.ui.adapter.ShippingAddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理界面
 */
public class ShippingAddressManageActivity extends MallBaseActivity<AddressPresenter2> implements
        View.OnClickListener,
        ShippingAddressListContract.View2 {
    /**
     * Created on the first showAddressList call and reused afterwards, so the layout manager and
     * divider are added to recyclerView only once.
     */
    private ShippingAddressAdapter addressAdapter;

    /**
     * Set once in initViews from the intent action; every mode-specific decision in this class
     * goes through it or through instanceof checks on it.
     */
    private ShippingAddressStrategy strategy;

    /**
     * Stays -1 except in choose mode, where it holds the "addrId" extra; onBackPressed uses it to
     * return that address's current data.
     */
    private long addressId = -1;
    /**
     * A private copy of the last list passed to showAddressList, kept so onBackPressed can search
     * it.
     */
    private List<ShippingAddress> addresses = new ArrayList<>();

    /**
     * Used as the toolbar logo's click handler; the id check means only the logo view triggers
     * back navigation.
     */
    private void onBackClicked(View v) {
        if (v.getId() == R.id.toolbar_logo) {
            onBackPressed();
        }
    }

    // --------------- private functions -----------------

    private void initViews() {

        // 通过启动action来判断Activity的模式
        String intentAction = getIntent().getAction();

        // A launch without an action fails fast here, before any view is touched.
        if (TextUtils.isEmpty(intentAction)) {
            throw new IllegalStateException("请通过action启动此activity");
        }
        // Only these three actions assign strategy, and the rest of initViews dereferences it
        // through getTitle and setupHeader.
        switch (intentAction) {
            case "com.sysato.mall.intent.action.MANAGE_DELIVERY_ADDRESS":
                // 管理地址,可以增加新地址,选中地址即编辑地址
                strategy = new ManageAddressStrategy();
                break;
            case "com.sysato.mall.intent.action.CHOOSE_DELIVERY_ADDRESS":
                // 选择地址,选中可配送的地址后返回结果
                addressId = getIntent().getLongExtra("addrId", -1);
                strategy = new ChooseAddressStrategy();
                break;
            case "com.sysato.mall.intent.action.CHOOSE_DEFAULT_DELIVERY_ADDRESS":
                // 选择商品默认配送地址
                strategy = new LocationChooseStrategy();
                break;
        }

        // These lookups fill the protected view fields declared at the end of the class; they must
        // run before any View2 callback touches them.
        logoView = (MaskableImageView) findViewById(R.id.toolbar_logo);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        actionButton = (Button) findViewById(R.id.toolbar_action_button);

        actionButton.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.common_toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        nearbyRecyclerView = (RecyclerView) findViewById(R.id.rv_nearby);

        addressScrollView = (NestedScrollView) findViewById(R.id.ns_address);
        emptyView = (LinearLayout) findViewById(R.id.ll_not_address);
        refreshView = (TextView) findViewById(R.id.tv_refresh);
        myAddressView = (TextView) findViewById(R.id.tv_my_address);

        refreshView.setOnClickListener(this);

        // 布局初始化
        titleView.setText(strategy.getTitle());
        // The "new address" button is shown in every mode; onClick decides whether it opens the
        // editor or the login screen.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setTextColor(0xFFFF9100);
        actionButton.setText(R.string.new_address);

        // Hands the strategy the root view so it can hide header rows it does not use, such as the
        // nearby list in manage mode.
        strategy.setupHeader(findViewById(android.R.id.content).getRootView());
    }

    /**
     * 重新加载地址数据
     */
    private void reloadAddresses() {
        // Without a login nothing is requested, so the loading indicator is not shown and stays in
        // its current state.
        if (!presenter.isLoggedIn()) {
            return;
        }
        // hideLoading is only called from showAddressList and showListError, so this indicator
        // stays up until one of those runs.
        showLoading();
        // Only choose mode passes presenter.getShopId() to the presenter; the other two modes pass
        // -1.
        long selectAddrId = strategy instanceof ChooseAddressStrategy ? presenter.getShopId() : -1;

        presenter.setDefaultAddress(selectAddrId);
    }

    // ---------------- view implementation ------------------

    @Override
    public void showAddressLoading() {
        // Both this callback and showSelectedAddress just trigger a full reload; the event
        // argument is not read.
        reloadAddresses();
    }

    @Override
    public void showSelectedAddress(AddressChangedEvent event) {
        reloadAddresses();
    }

    @Override
    public void showListError(Throwable e) {
        // Clears the rows if the list was already shown; before the first successful load there is
        // no adapter to clear.
        if (addressAdapter != null) {
            addressAdapter.setAddresses(null);
        }
        hideLoading();
    }

    @Override
    public void showDeleteError(Throwable e) {
        // Only a toast is shown; the list and loading state are left as they are.
        showToast("默认地址设置失败");
    }

    @Override
    public void showAddressList(List<ShippingAddress> addresses) {
        // Copies the content instead of keeping the reference, so later changes to the passed list
        // do not alter what onBackPressed searches.
        this.addresses.clear();
        this.addresses.addAll(addresses);
        if (addressAdapter == null) {
            // The adapter receives the passed list itself plus the strategy, which supplies item
            // icons, binding and click handling.
            addressAdapter = new ShippingAddressAdapter(addresses, this, strategy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 0xFFE6E6E6));
            recyclerView.setAdapter(addressAdapter);
        } else {
            addressAdapter.setAddresses(addresses);
        }
        // ChooseAddressStrategy extends ManageAddressStrategy, so this empty-state switch also
        // runs in choose mode; only the location mode skips it.
        if (strategy instanceof ManageAddressStrategy) {
            if (addresses.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                addressScrollView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                addressScrollView.setVisibility(View.VISIBLE);
            }
        }
        // Re-shows the "my address" label that LocationChooseStrategy.setupHeader hid, so it
        // appears only once a list has arrived.
        if (strategy instanceof LocationChooseStrategy) {
            myAddressView.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_address_manage;
    }

    @Override
    protected void initData() {
        // The reload is requested before prepare starts location, so in the default-address mode
        // both run side by side.
        reloadAddresses();
        strategy.prepare();
    }

    @Override
    protected void initView() {
        initViews();
        // Set after initViews so the logo found there also gets the back handler.
        findViewById(R.id.toolbar_logo).setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onMoreClick uses for the map screen; the map result is
        // forwarded unchanged and this screen closes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ShippingAddress addr = data.getParcelableExtra("shipping_address");
            if (addr != null) {

                setResult(resultCode, data);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only in choose mode with an initial "addrId": if that address is still in the latest
        // list, its current data is returned instead of a plain cancel.
        if (addressId != -1 && AppUtils.isNotEmpty(addresses)) {
            for (ShippingAddress a : addresses) {
                // The long ids are compared as doubles; for example addressId 42 and getAddrId()
                // 42 give 0, which counts as a match.
                if (Double.compare(addressId, a.getAddrId()) == 0) {
                    // Returns with the edit action and RESULT_OK, and the return stops
                    // super.onBackPressed from also running.
                    Intent addressIntent = new Intent("com.sysato.mall.intent.action.EDIT_DELIVERY_ADDRESS");
                    addressIntent.putExtra("shipping_address", a);
                    setResult(Activity.RESULT_OK, addressIntent);
                    finish();
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_action_button) {
            // A guest is sent to DirectLoginActivity instead of the address editor.
            boolean isLoggedIn = presenter.isLoggedIn();
            if (!isLoggedIn) {
                showToast("请先登录账号！");
                navigateTo(DirectLoginActivity.class);
            } else {
                startActivity(new Intent("com.sysato.mall.intent.action.NEW_DELIVERY_ADDRESS"));
            }
        } else if (v.getId() == R.id.tv_refresh) {
            // The refresh view reuses the same reload path, so it also does nothing while logged
            // out.
            reloadAddresses();
        }
    }

    @Override
    protected void onDestroy() {
        // strategy is still null when initViews threw for a missing action, hence the check before
        // release.
        if (strategy != null) {
            strategy.release();
        }
        super.onDestroy();
    }

    /**
     * Each mode supplies one implementation; the adapter receives it in showAddressList, prepare
     * runs from initData and release from onDestroy.
     */
    public interface ShippingAddressStrategy {

        /**
         * 得到每个地址子项的图标
         */
        @Nullable
        Drawable getItemIcon(ShippingAddress address);

        /**
         * 当前activity的标题
         */
        String getTitle();

        /**
         * 绑定列表view,如果没有额外工作提供默认实现就行
         */
        default void bindItem(ShippingAddressAdapter.ShippingAddressViewHolder holder, int position, ShippingAddress data) {

        }

        /**
         * 选中地址处理,可能是管理地址的编辑,也可能是选择地址的确定
         */
        void onAddressSelected(int position, ShippingAddress data);

        /**
         * 每种地址选择方式实现可能不同,但是都会响应这个方法.
         */
        void onAddressEdit(int position, ShippingAddress data);

        /**
         * 设置定制的HeaderTip
         */
        void setupHeader(View root);

        /**
         * 准备工作
         */
        default void prepare() {
        }

        /**
         * 清理工作
         */
        default void release() {
        }
    }

    /**
     * 管理地址策略
     */
    private class ManageAddressStrategy implements ShippingAddressStrategy {

        /**
         * Every row in manage mode (and in choose mode, which inherits this) shows the same edit
         * icon.
         */
        @Nullable
        @Override
        public Drawable getItemIcon(ShippingAddress address) {
            return getResources().getDrawable(R.drawable.ic_edit_address);
        }

        @Override
        public String getTitle() {
            return getString(R.string.shipping_address_manage_title);
        }

        @Override
        public void onAddressSelected(int position, ShippingAddress data) {
            // Opens the address editor for the tapped address; this screen stays open underneath.
            Intent addressIntent = new Intent("com.sysato.mall.intent.action.EDIT_DELIVERY_ADDRESS");
            addressIntent.putExtra("shipping_address", data);
            startActivity(addressIntent);
        }

        @Override
        public void onAddressEdit(int position, ShippingAddress data) {
            // Tapping the row and tapping edit do the same thing in manage mode.
            onAddressSelected(position, data);
        }

        @Override
        public void setupHeader(View root) {
            // Manage mode shows only the saved list, so the "my address" label and the nearby
            // block are hidden.
            root.findViewById(R.id.tv_my_address).setVisibility(View.GONE);
            root.findViewById(R.id.fl_nearby).setVisibility(View.GONE);
        }
    }

    /**
     * 选择收货地址,一旦选中,直接关闭当前收货地址界面.
     */
    private class ChooseAddressStrategy extends ManageAddressStrategy {
        @Override
        public String getTitle() {
            return getString(R.string.shipping_address_choose_title);
        }

        /**
         * Undeliverable addresses are rejected with a toast, leaving this screen open; a
         * deliverable one is returned with RESULT_OK and the screen closes.
         */
        @Override
        public void onAddressSelected(int position, ShippingAddress data) {

            // 判断地址是否可达
            if (!data.isDeliverable()) {
                showToast("该地址不在配送范围内！");
                return;
            }

            Intent addressIntent = new Intent();
            addressIntent.putExtra("shipping_address", data);
            setResult(RESULT_OK, addressIntent);
            finish();
        }

        @Override
        public void bindItem(ShippingAddressAdapter.ShippingAddressViewHolder holder, int position, ShippingAddress data) {

            // 不可达地址显示为灰色
            if (!data.isDeliverable()) {
                // Both branches set a colour because RecyclerView reuses holders; without the
                // black branch, a gray holder reused for a deliverable address would stay gray.
                holder.titleView.setTextColor(getResources().getColor(R.color.color_common_gray_text));
                holder.subTitleView.setTextColor(getResources().getColor(R.color.color_common_gray_text));
            } else {
                holder.titleView.setTextColor(Color.BLACK);
                holder.subTitleView.setTextColor(Color.BLACK);
            }
        }

        @Override
        public void onAddressEdit(int position, ShippingAddress data) {
            // Calls the manage-mode handler directly, so editing opens the editor even for
            // undeliverable addresses, bypassing the check in this class's onAddressSelected.
            super.onAddressSelected(position, data);
        }
    }

    /**
     * 收货地址选择策略,通过地址定位功能,获取附近的收货地址.
     */
    private class LocationChooseStrategy implements ShippingAddressStrategy {
        /**
         * Created in prepare and destroyed in release; relocate assumes prepare has already run.
         */
        private AMapLocationClient locationClient;
        /**
         * Null until the first location callback reaches showNearby.
         */
        PoiAdapter nearbyAdapter;

        @Override
        public Drawable getItemIcon(ShippingAddress address) {
            // Only common addresses get the tick; null means the row has no icon, as allowed by
            // the interface's @Nullable.
            return address.isCommonAddr() ? getResources().getDrawable(R.drawable.ic_check_tick) : null;
        }

        @Override
        public String getTitle() {
            return getString(R.string.shipping_address_choose_title);
        }

        @Override
        public void onAddressSelected(int position, ShippingAddress data) {

            // A non-common address triggers deleteAddressById with its id turned into a string,
            // and the address is then returned and the screen closed either way.
            if (!data.isCommonAddr()) {
                presenter.deleteAddressById(data.getAddrId() + "");
            }
            Intent addressIntent = new Intent();
            addressIntent.putExtra("shipping_address", data);

            setResult(RESULT_OK, addressIntent);
            finish();
        }

        @Override
        public void onAddressEdit(int position, ShippingAddress data) {
            onAddressSelected(position, data);
        }

        @Override
        public void setupHeader(View root) {
            // Hides the spacer and the "my address" label; showAddressList makes the label visible
            // again once the saved list has loaded.
            root.findViewById(R.id.space).setVisibility(View.GONE);
            root.findViewById(R.id.tv_my_address).setVisibility(View.GONE);
        }

        private void onNearbyChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.iv_mark) {
                // 支持重定位
                if (position == 0) {
                    relocate();
                }
            }
        }

        private void showNearby(List<PoiItem> addresses) {
            // The first call builds the list with a footer row; later calls swap the data and
            // clear the locating flag that relocate set.
            if (nearbyAdapter == null) {
                nearbyRecyclerView.setLayoutManager(new LinearLayoutManager(ShippingAddressManageActivity.this));

                nearbyAdapter = new PoiAdapter(R.layout.item_nearby_address, addresses, ShippingAddressManageActivity.this);
                // The decor view is passed only so the footer gets layout params; attachToRoot is
                // false, so it is added solely as the adapter footer.
                Preference footer = (Preference) LayoutInflater.from(ShippingAddressManageActivity.this).inflate(R.layout.item_nearby_address, (ViewGroup) getWindow().getDecorView(), false);

                footer.setTitle("更多地址");

                footer.setMark(getResources().getDrawable(R.drawable.ic_enter));

                // The footer has its own click listener, so footer taps go to onMoreClick rather
                // than onNearbyItemClick.
                footer.setOnClickListener(v -> onMoreClick(v));

                nearbyAdapter.addFooterView(footer);

                nearbyAdapter.setOnItemClickListener((adapter, view, position) -> onNearbyItemClick(adapter, view, position));
                nearbyAdapter.setOnItemChildClickListener((adapter, view, position) -> onNearbyChildClick(adapter, view, position));

                nearbyRecyclerView.setAdapter(nearbyAdapter);
            } else {
                nearbyAdapter.setLocating(false);
                nearbyAdapter.setNewData(addresses);
            }
        }

        private void onMoreClick(View v) {
            // Request code 1 ties the map screen's result to onActivityResult, which forwards it
            // to the caller.
            navigateForResult(SwitchAddressMapActivity.class, 1);

        }

        private void onNearbyItemClick(BaseQuickAdapter adapter, View view, int position) {
            PoiItem data = (PoiItem) adapter.getItem(position);
            String addressCode = data.getAdCode();
            // Rows tagged "error_address" are the placeholder rows the location listener adds on
            // failure; tapping one retries instead of returning an address.
            if ("error_address".equals(addressCode)) {
                relocate();
            } else {
                Intent addressIntent = new Intent();
                // Builds a new, unsaved ShippingAddress from the POI; latitude and longitude are
                // stored as strings via string concatenation.
                ShippingAddress address = new ShippingAddress();
                address.setProvince(data.getProvinceName());
                address.setCity(data.getCityName());
                address.setArea(data.getAdName());
                address.setAddr(data.getTitle());
                address.setLatitude(data.getLatLonPoint().getLatitude() + "");
                address.setLongitude(data.getLatLonPoint().getLongitude() + "");
                // 跳转地址参数
                addressIntent.putExtra("shipping_address", address);
                setResult(RESULT_OK, addressIntent);
                finish();
            }
        }

        private void relocate() {
            // Ignores taps while a location request is running, so repeated taps do not restart
            // it.
            if (nearbyAdapter.isLocating()) {
                return;
            }
            // Stopping first makes the start below issue a new single-shot request even if one was
            // still pending.
            locationClient.stopLocation();
            locationClient.startLocation();
            nearbyAdapter.setLocating(true);
            // Only row 0 is redrawn so it can show the locating state set just above.
            nearbyAdapter.notifyItemChanged(0);
        }

        @Override
        public void prepare() {
            // The application context is used for the client, whose lifetime release then ends in
            // onDestroy.
            locationClient = new AMapLocationClient(getApplicationContext());

            // 设置定位监听
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    PoiItem tmpItem;
                    List<PoiItem> items;
                    // Every outcome ends in showNearby: real POIs on success, otherwise one
                    // placeholder row tagged "error_address" that onNearbyItemClick turns into a
                    // retry.
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {

                            // 搜索关键字
                            String searchCode = "";

                            // 服务类别
                            String searchCategory = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|商务住宅|政府机构及社会团体|科教文化服务|金融保险服务|公司企业|门牌信息|交通地名";

                            // 城市
                            String cityCode = "";

                            // Empty keyword and empty city, so the search is narrowed only by the
                            // category list and the circle bound set below.
                            com.amap.api.services.poisearch.PoiSearch.Query query = new com.amap.api.services.poisearch.PoiSearch.Query(searchCode, searchCategory, cityCode);

                            // At most four POIs per page are requested for the nearby list.
                            query.setPageSize(4);

                            com.amap.api.services.poisearch.PoiSearch poiSearch;
                            try {
                                poiSearch = new com.amap.api.services.poisearch.PoiSearch(ShippingAddressManageActivity.this, query);
                            } catch (com.amap.api.services.core.AMapException e) {
                                // If the search object cannot be built, the placeholder is shown
                                // and no search is started.
                                tmpItem = new PoiItem(null, null, "搜索地址失败", null);
                                tmpItem.setAdCode("error_address");
                                items = new ArrayList<>();
                                items.add(tmpItem);
                                showNearby(items);
                                return;
                            }

                            // 查询半径(1KM)
                            com.amap.api.services.poisearch.PoiSearch.SearchBound circleSearchBound = new com.amap.api.services.poisearch.PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 1000);

                            poiSearch.setBound(circleSearchBound);

                            poiSearch.setOnPoiSearchListener(new com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener() {
                                @Override
                                public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

                                }

                                @Override
                                public void onPoiSearched(com.amap.api.services.poisearch.PoiResult result, int resultCode) {
                                    PoiItem tmpItem;
                                    List<PoiItem> items;
                                    // Only code 1000 is treated as success here; any other code
                                    // shows the failure placeholder.
                                    if (resultCode == 1000) {
                                        // A result without its query counts as no result and shows
                                        // the "nothing nearby" placeholder.
                                        if (result != null && result.getQuery() != null) {
                                            // 解析结果
                                            ArrayList<PoiItem> pois = result.getPois();
                                            showNearby(pois);
                                        } else {
                                            tmpItem = new PoiItem(null, null, "附近没有搜索到地址", null);
                                            tmpItem.setAdCode("error_address");
                                            items = new ArrayList<>();
                                            items.add(tmpItem);
                                            showNearby(items);
                                        }
                                    } else {
                                        tmpItem = new PoiItem(null, null, "搜索地址失败", null);
                                        tmpItem.setAdCode("error_address");
                                        items = new ArrayList<>();
                                        items.add(tmpItem);
                                        showNearby(items);
                                    }
                                }
                            });

                            // The search runs asynchronously; its outcome reaches showNearby
                            // through onPoiSearched above.
                            poiSearch.searchPOIAsyn();

                        } else {
                            // The error code and info are logged, and the user sees a placeholder
                            // row they can tap to retry.
                            Logger.e("AmapError,location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                            tmpItem = new PoiItem(null, null, "定位失败", null);
                            tmpItem.setAdCode("error_address");
                            items = new ArrayList<>();
                            items.add(tmpItem);
                            showNearby(items);
                        }
                    } else {
                        tmpItem = new PoiItem(null, null, "定位失败", null);
                        tmpItem.setAdCode("error_address");
                        items = new ArrayList<>();
                        items.add(tmpItem);
                        showNearby(items);
                    }
                }
            });

            // 设置定位参数
            AMapLocationClientOption lOption = new AMapLocationClientOption();
            // 定位模式为AMapLocationMode.Battery_Saving,低功耗模式。
            lOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            //单次定位模式
            lOption.setOnceLocation(true);

            //需要包含地址
            lOption.setNeedAddress(true);

            // 设置网络请求超时时间
            lOption.setHttpTimeOut(20000);

            // 关闭定位缓存
            lOption.setLocationCacheEnable(false);

            // Single-shot mode means each startLocation yields one callback, which is why relocate
            // must restart the client to search again.
            locationClient.setLocationOption(lOption);

            // Stop-then-start is the same sequence relocate uses, making sure a new request is
            // issued.
            locationClient.stopLocation();
            locationClient.startLocation();
        }

        @Override
        public void release() {
            // locationClient is null if prepare never ran, so release does nothing in that case.
            if (locationClient != null) {
                locationClient.stopLocation();
                // Stopping before onDestroy halts any pending request before the client is torn
                // down.
                locationClient.onDestroy();
            }
        }
    }

    /**
     * These view references are filled by initViews and read by the View2 callbacks and the
     * strategies.
     */
    protected MaskableImageView logoView;
    protected TextView titleView;
    protected Button actionButton;
    protected Toolbar toolbar;
    protected RecyclerView recyclerView;
    protected RecyclerView nearbyRecyclerView;
    protected NestedScrollView addressScrollView;
    protected LinearLayout emptyView;
    protected TextView refreshView;
    protected TextView myAddressView;
}
