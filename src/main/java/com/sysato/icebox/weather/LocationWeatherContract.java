/*
 * Pairs a weather view that shows a RealTimeWeather with a presenter wrapping AMap location
 * tracking: a listener is set, location is started and stopped, and the city name is read back as
 * a String.
 */
package com.sysato.icebox.weather;

import com.amap.api.location.AMapLocationListener;
import com.sysato.icebox.base.presenter.FridgePresenter;
import com.sysato.icebox.base.view.FridgeView;
import com.sysato.icebox.core.bean.weather.RealTimeWeather;

/**
 * 位置天气契约类
 * 功能：定义位置天气服务的MVP接口规范
 */
public interface LocationWeatherContract {

    interface View extends FridgeView {

        void showWeather(RealTimeWeather weather);
    }

    interface Presenter extends FridgePresenter<View> {

        void setLocationListener(AMapLocationListener listener);

        void startLocation();

        String getCityName();

        void stopLocation();
    }
}
