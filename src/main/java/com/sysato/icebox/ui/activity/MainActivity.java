/*
 * Home screen that shows the weekday, the solar and lunar dates, the located city, the weather and
 * a row of shortcut tiles. On start, initData chains permission dialogs: storage first, then
 * location, then a check for the draw-over-other-apps permission that can open the system settings
 * page. onActivityResult re-runs that check every 2 seconds while the permission is still off.
 * onResume refreshes the dates, listens for clock changes and starts location through the
 * presenter; onPause undoes both. The presenter reports back through showWeather, and location
 * fixes arrive at onLocationChanged.
 */
package com.sysato.icebox.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.peiqifresh.icebox.R;
import com.sysato.common.base.AppConstants;
import com.sysato.common.util.Logger;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.bean.weather.RealTimeWeather;
import com.sysato.icebox.presenter.LocationWeatherPresenter;
import com.sysato.icebox.util.LunarCalendar;
import com.sysato.icebox.weather.LocationWeatherContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MainActivity extends FridgeBaseActivity<LocationWeatherPresenter> implements
        View.OnClickListener, AMapLocationListener, LocationWeatherContract.View {

    @BindView(R.id.tv_weekday)
    TextView tv_weekday;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_lunar_date)
    TextView tv_lunar_date;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_icebox_name)
    TextView tv_icebox_name;
    @BindView(R.id.iv_weather)
    ImageView iv_weather;
    @BindView(R.id.tv_weather)
    TextView tv_weather;

    /**
     * Created in initData; onResume calls isGranted on it, so it must be set before the first
     * resume.
     */
    private RxPermissions permissions;

    /**
     * Matched in onActivityResult to recognise the return from the overlay settings screen.
     */
    private final int overlayRequestCode = 1;

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; a Wednesday gives 4 and so
     * the fourth name. Any other value leaves the empty string.
     */
    private String getWeekdayName(Calendar cal){
        String weekdayName = "";
        int day = cal.get(Calendar.DAY_OF_WEEK);
        switch (day){
            case 1:
                weekdayName = "星期日";
                break;
            case 2:
                weekdayName = "星期一";
                break;
            case 3:
                weekdayName = "星期二";
                break;
            case 4:
                weekdayName = "星期三";
                break;
            case 5:
                weekdayName = "星期四";
                break;
            case 6:
                weekdayName = "星期五";
                break;
            case 7:
                weekdayName = "星期六";
                break;
        }
        return weekdayName;
    }


    /**
     * Runs after the storage request emits, so the location dialog follows the storage dialog. The
     * subscription goes to the presenter so it is disposed together with the presenter's others.
     */
    private void requestLocationPermissions(Boolean granted)throws Exception{
        presenter.addDisposable(permissions.request(AppConstants.LOCATION_PERMISSIONS).subscribe(result -> {
            onLocationPermissionResult(result);
        }));
    }

    /**
     * Fired by the 2-second timer set in onActivityResult, which repeats the overlay check.
     */
    private void onOverlayTimerTick(Long aLong)throws Exception{
        checkOverlayPermission();
    }

    /**
     * The overlay check runs whether or not location was granted, so the settings screen always
     * comes after the permission dialogs.
     */
    private void onLocationPermissionResult(Boolean granted)throws Exception{
        checkOverlayPermission();
        if(granted){
        }
    }

    /**
     * 申请悬浮窗权限
     */
    private void checkOverlayPermission() {
        // Android 6.0后的悬浮窗口处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // The "package:" URI opens the settings page at this app's own entry rather than at
            // the full list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            // The user's return arrives in onActivityResult tagged with overlayRequestCode.
            startActivityForResult(intent, overlayRequestCode);
        }
    }

    /**
     * Called from onResume and from dateChangeReceiver, so the labels follow midnight and manual
     * clock changes.
     */
    private void refreshDateTime(){
        tv_weekday.setText(getWeekdayText());
        tv_date.setText(getSolarDate());
        tv_lunar_date.setText(getLunarDate());
    }

    /**
     * 获取农历时间
     */
    private String getLunarDate(){
        return LunarCalendar.getLunarDate();
    }

    /**
     * 获取公历时间
     */
    private String getSolarDate(){
        // 获取日历对象
        Calendar cal = Calendar.getInstance();
        // Month and day are zero-padded, so the third month's fifth day reads 03/05 after the
        // year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String formatStr = format.format(cal.getTime());

        return String.format(formatStr);
    }

    /**
     * 获取星期时间
     */
    private String getWeekdayText(){
        // 获取日历对象
        Calendar cal = Calendar.getInstance();
        return String.format(getWeekdayName(cal));
    }


    /**
     * Active only between onResume and onPause, so date changes while the screen is hidden are
     * picked up by the refresh in onResume instead.
     */
    private BroadcastReceiver dateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshDateTime();
        }
    };

    private void registerDateReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Each registration here is matched by the unregisterReceiver call in onPause.
        registerReceiver(dateChangeReceiver, intentFilter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(){
        permissions = new RxPermissions(this);
        // The storage result is the trigger for the location request, which chains the dialogs one
        // after another instead of showing them all at once.
        presenter.addDisposable(permissions.request(AppConstants.WRITE_STORAGE_PERMISSIONS).subscribe(granted -> {
            requestLocationPermissions(granted);
        }));
    }

    @Override
    protected void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the overlay settings request is handled; other request codes are ignored.
        if (requestCode == overlayRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //SYSTEM_ALERT_WINDOW permission not granted...
                if (!Settings.canDrawOverlays(this)) {
                    // Warns the user, then re-checks after 2 seconds, which reopens the settings
                    // page if the permission is still off. The user is sent back until they allow
                    // it.
                    showToast("为确保应用正常使用，请打开悬浮窗权限！");
                    Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> {
                        onOverlayTimerTick(aLong);
                    });
                }
            }
        }
    }

    @OnClick({R.id.iv_cookbook, R.id.iv_icebox, R.id.iv_personal, R.id.iv_alarm,
            R.id.iv_market, R.id.iv_memo, R.id.iv_home})
    @Override
    public void onClick(View v) {
        // Clicks reach here through the binding class's debounced listeners.
        switch (v.getId()){
            case R.id.iv_icebox:
                startActivity(new Intent(this, InventoryManagementActivity.class));
                break;
            case R.id.iv_personal:
                navigateTo(IceboxSettingsActivity.class);   // 进入个人信息界面
                break;
            case R.id.iv_alarm:
                // Navigation goes by route path. The callbacks are empty, so arrival, interruption
                // and a missing route all pass silently.
                ARouter.getInstance().build("/deskclock/DeskClock")
                        .navigation(this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {

                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {

                            }


                            @Override
                            public void onLost(Postcard postcard) {
                            }
                        });

                break;
            case R.id.iv_home:
                //跳转至系统主界面
                try {
                    Intent intent = new Intent();
                    // Names the launcher3 home activity directly. NEW_TASK starts it in its own
                    // task. If that launcher is not installed, the ActivityNotFoundException is
                    // caught and the tap does nothing.
                    ComponentName componentName = new ComponentName("com.android.launcher3",
                            "com.android.launcher3.Launcher");
                    intent.setComponent(componentName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);  //系统首页
                } catch (ActivityNotFoundException e) {
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showWeather(RealTimeWeather realtimeWeather) {
        // A null result leaves the previous weather text and icon on screen.
        if(realtimeWeather != null){
            // The temperature_range resource takes three arguments in order: the weather text, the
            // low temperature and the high temperature.
            tv_weather.setText(getString(R.string.temperature_range,
                    realtimeWeather.getWea(),
                    realtimeWeather.getLowTemperature(),
                    realtimeWeather.getHighTemperature()));
            // Checked first because a switch on a null String throws NullPointerException.
            if(realtimeWeather.getWea_img() != null){
                // A code not listed below keeps whatever icon was shown before.
                switch (realtimeWeather.getWea_img()){
                    case "yu":
                        iv_weather.setImageResource(R.drawable.ic_yu);
                        break;
                    case "yin":
                        iv_weather.setImageResource(R.drawable.ic_yin);
                        break;
                    case "lei":
                        iv_weather.setImageResource(R.drawable.ic_lei);
                        break;
                    case "xue":
                        iv_weather.setImageResource(R.drawable.ic_xue);
                        break;
                    case "shachen":
                        iv_weather.setImageResource(R.drawable.ic_shachen);
                        break;
                    case "wu":
                        iv_weather.setImageResource(R.drawable.ic_wu);
                        break;
                    case "bingbao":
                        iv_weather.setImageResource(R.drawable.ic_bingbao);
                        break;
                    case "yun":
                        iv_weather.setImageResource(R.drawable.ic_yun);
                        break;
                    case "qing":
                        iv_weather.setImageResource(R.drawable.ic_qing);
                        break;
                    case "xiaoyu":
                        iv_weather.setImageResource(R.drawable.ic_xiaoyu);
                        break;
                }
            }
        }
    }

    /**
     * 定位回调函数
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code is only logged, and the
            // city label keeps its old text.
            if (aMapLocation.getErrorCode() == 0) {
                tv_location.setText(aMapLocation.getCity());
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Logger.e("AmapError,"
                        + "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: drops the date receiver and stops location so neither runs while the
        // screen is hidden.
        super.onPause();
        // 注销广播
        unregisterReceiver(dateChangeReceiver);
        // 关闭定位
        presenter.stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 初始化日历
        refreshDateTime();
        // 注册时间改变广播
        registerDateReceiver();
        // Only the first three entries of LOCATION_PERMISSIONS are checked. This activity is
        // attached as the location listener only when all three are granted.
        if (permissions.isGranted(AppConstants.LOCATION_PERMISSIONS[0]) &&
                permissions.isGranted(AppConstants.LOCATION_PERMISSIONS[1]) &&
                permissions.isGranted(AppConstants.LOCATION_PERMISSIONS[2]) ) {
            //开启定位
            presenter.setLocationListener((AMapLocationListener) this);
        }
        tv_icebox_name.setText(presenter.getCityName());
        // 获取城市当前天气
        presenter.startLocation();
    }

}
