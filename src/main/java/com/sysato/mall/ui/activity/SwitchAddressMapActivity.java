/*
 * initData picks the starting point: a passed address with both coordinates is searched around at
 * once, otherwise a one-shot location fix is requested and onLocationChanged searches around it.
 * Nearby searches and the keyword box both go through search, which numbers each request so that
 * only the newest reply reaches onPoiSearched. onPoiSearched fills the list, and a tapped row goes
 * to returnAddress. Three fields hold shared state: address (the one passed in), city (scopes
 * keyword searches) and keywordSearch (chooses the row type).
 */
package com.sysato.mall.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.presenter.SwitchAddressMapPresenter;
import com.sysato.mall.ui.adapter.PoiAdapter2;

import java.util.List;

/**
 * Picks the location of a delivery address. It lists the places around the current position
 * (the first row is "[我的位置]") or, after a keyword search, the matching places of the city, and
 * returns the tapped one as "shipping_address" with RESULT_OK. An address passed in under the same
 * extra is returned with only its location fields (province, city, area, addr, latitude,
 * longitude) replaced.
 */
public class SwitchAddressMapActivity extends MallBaseActivity<SwitchAddressMapPresenter>
        implements TextView.OnEditorActionListener, PoiSearch.OnPoiSearchListener {

    /**
     * Place categories for the nearby search, separated by '|'. The nearby query has an empty
     * keyword, so these categories alone decide which places come back.
     */
    private static final String NEARBY_CATEGORY = "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|商务住宅|政府机构及社会团体|科教文化服务|公司企业|门牌信息|交通地名";

    private ShippingAddress address;
    private AMapLocationClient locationClient;
    /**
     * City for keyword searches, filled from the passed address or from the location fix. Until
     * one of them arrives it is empty, and a keyword search runs with an empty city.
     */
    private String city = "";
    /**
     * Kind of the latest search started. search sets it just before sending the request, and
     * onPoiSearched reads it to choose the row type.
     */
    private boolean keywordSearch;
    /**
     * Count of searches started. Each request keeps its own number, and a reply whose number is no
     * longer the latest is dropped, so a slow nearby reply cannot replace newer keyword results.
     */
    private int searchSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_address_map;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择收货地址");
        ((EditText) findViewById(R.id.et_search_address)).setOnEditorActionListener(this);
        ((RecyclerView) findViewById(R.id.rv_address)).setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        address = getIntent().getParcelableExtra("shipping_address");
        // Coordinates are stored as strings and are parsed with Double.parseDouble. Locating is
        // skipped only when both are non-empty.
        if (address != null && !TextUtils.isEmpty(address.getLatitude()) && !TextUtils.isEmpty(address.getLongitude())) {
            city = address.getCity();
            searchNearby(Double.parseDouble(address.getLatitude()), Double.parseDouble(address.getLongitude()));
            return;
        }
        // Creating the client can throw. The screen then only shows a toast and the list stays
        // empty; keyword search still works, with an empty city.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            showToast("定位失败");
            return;
        }
        locationClient.setLocationListener(this::onLocationChanged);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix in battery-saving mode, with address data (which supplies getCity), a 20 s
        // network timeout and no cached position, so the result reflects where the device is now.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setHttpTimeOut(20000);
        option.setLocationCacheEnable(false);
        locationClient.setLocationOption(option);
        // The result arrives later in onLocationChanged.
        locationClient.startLocation();
    }

    private void onLocationChanged(AMapLocation location) {
        // A null location or any nonzero error code counts as failure: a toast is shown and no
        // search runs.
        if (location == null || location.getErrorCode() != 0) {
            showToast("定位失败");
            return;
        }
        city = location.getCity();
        searchNearby(location.getLatitude(), location.getLongitude());
    }

    private void searchNearby(double latitude, double longitude) {
        // Empty keyword and empty city, with the category filter; the bound passed below limits
        // the results to a circle.
        PoiSearch.Query query = new PoiSearch.Query("", NEARBY_CATEGORY, "");
        query.setPageSize(20);
        // A 1000 m radius around the point. false marks this as a nearby search, so the rows use
        // the my-location type.
        search(query, new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000), false);
    }

    private void search(PoiSearch.Query query, PoiSearch.SearchBound bound, boolean byKeyword) {
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            // Keyword searches pass no bound and rely on the city in the query.
            if (bound != null) {
                poiSearch.setBound(bound);
            }
            // Incremented before the listener is registered, so this request owns the newest
            // number and every earlier listener now fails the seq == searchSeq check.
            final int seq = ++searchSeq;
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int resultCode) {
                    if (seq == searchSeq) {
                        SwitchAddressMapActivity.this.onPoiSearched(result, resultCode);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
                }
            });
            // Set only after the PoiSearch was created, so if creation throws, the flag of the
            // previous search stays.
            keywordSearch = byKeyword;
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            showToast("搜索地址失败");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = v.getText().toString().trim();
        // Only the keyboard's search action with non-blank text starts a search. Returning false
        // for anything else leaves that input to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(keyword)) {
            search(new PoiSearch.Query(keyword, "", city), null, true);
            return true;
        }
        return false;
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        // The code treats 1000 as the success code; any other code, or a null result, gives no
        // list.
        List<PoiItem> pois = resultCode == 1000 && result != null ? result.getPois() : null;
        if (pois == null || pois.isEmpty()) {
            // An empty success reports that nothing was found, and any other code reports a failed
            // search; in both cases the previous list stays on screen.
            showToast(resultCode == 1000 ? "附近没有搜索到地址" : "搜索地址失败");
            return;
        }
        // Each result set gets a new adapter, whose row type follows the kind of search that
        // produced these results.
        PoiAdapter2 poiAdapter = new PoiAdapter2(R.layout.item_nearby_address, pois, keywordSearch ? PoiAdapter2.normalType : PoiAdapter2.myLocationType);
        poiAdapter.setOnItemClickListener((adapter, view, position) -> returnAddress((PoiItem) adapter.getItem(position)));
        ((RecyclerView) findViewById(R.id.rv_address)).setAdapter(poiAdapter);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }

    private void returnAddress(PoiItem item) {
        // Works on a copy, so the object from the intent extra is not changed.
        ShippingAddress result = address != null ? new ShippingAddress(address) : new ShippingAddress();
        result.setProvince(item.getProvinceName());
        result.setCity(item.getCityName());
        result.setArea(item.getAdName());
        result.setAddr(item.getTitle());
        // Coordinates go back into strings by concatenation, the same string form that initData
        // parses.
        result.setLatitude(item.getLatLonPoint().getLatitude() + "");
        result.setLongitude(item.getLatLonPoint().getLongitude() + "");
        setResult(RESULT_OK, new Intent().putExtra("shipping_address", result));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when a passed address with coordinates made locating unnecessary, or when creating
        // the client failed.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
