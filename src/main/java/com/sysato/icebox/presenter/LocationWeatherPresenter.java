/*
 * Drives two independent streams for a location-and-weather view. Location fixes come from an AMap
 * client created inside a lazily built, cached Observable. Each subscription made through
 * setLocationListener gets its own client and forwards fixes to the given listener until the view
 * pauses. startLocation polls weather every 20 minutes on the io scheduler and shows results on
 * the main thread. The locationClient field points at the newest client, and stopLocation and
 * detachView act on it.
 */
package com.sysato.icebox.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.text.format.DateUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.app.App;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.weather.LocationWeatherContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.weather.RealTimeWeather;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class LocationWeatherPresenter extends FridgePresenterImpl<LocationWeatherContract.View> implements LocationWeatherContract.Presenter {

    /**
     * Newest client made by a subscription. It is null until the first subscribe and reset to null
     * when that client's subscription is cancelled.
     */
    AMapLocationClient locationClient = null;

    @Inject
    public LocationWeatherPresenter(UserRepository userRepository, IceboxRepository iceboxCoreRepository, RemoteControlManager remoteControlManager) {
        super(userRepository, iceboxCoreRepository, remoteControlManager);
    }

    /**
     * Built once and reused, but Observable.create is cold, so its subscribe body, and a new
     * client, runs again for every subscriber.
     */
    Observable<AMapLocation> locationObservable;

    private Observable<AMapLocation> createLocationObservable() {
        if (locationObservable == null) {
            locationObservable = Observable.create(new ObservableOnSubscribe<AMapLocation>() {
                @Override
                public void subscribe(final ObservableEmitter<AMapLocation> emitter) throws Exception {
                    final AMapLocationClient client = new AMapLocationClient(App.getInstance().getApplicationContext());
                    locationClient = client;
                    locationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            emitter.onNext(aMapLocation);
                        }
                    });
                    // Battery-saving mode and a fix every 60,000 ms. Address lookup is on, the
                    // HTTP timeout is 20 × 1,000 = 20,000 ms, and the location cache is off.
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                    option.setInterval(DateUtils.MINUTE_IN_MILLIS);
                    option.setNeedAddress(true);
                    option.setHttpTimeOut(20 * DateUtils.SECOND_IN_MILLIS);
                    option.setLocationCacheEnable(false);
                    locationClient.setLocationOption(option);
                    locationClient.stopLocation();
                    locationClient.startLocation();
                    // On dispose this client is stopped and destroyed. The field is cleared only
                    // if it still holds this client, so cancelling an older subscription does not
                    // drop a newer one's client.
                    emitter.setCancellable(() -> {
                        client.stopLocation();
                        client.onDestroy();
                        if (locationClient == client) {
                            locationClient = null;
                        }
                    });
                }
            });
        }
        return locationObservable;
    }

    @Override
    public String getCityName() {
        return dataSource.getFridgeName();
    }

    /**
     * Stops and destroys the current client after the base detach; the field keeps its reference.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * Each call adds another subscription, and so another client; the cast requires the view to be
     * a LifecycleOwner.
     */
    @Override
    public void setLocationListener(final AMapLocationListener aMapLocationListener) {
        createLocationObservable()
                .compose(RxTransformers.<AMapLocation>bindUntilPause((LifecycleOwner) view))
                .subscribe((aMapLocation) -> notifyLocationListener(aMapLocationListener, aMapLocation));
    }

    /**
     * The tick value is ignored. Only exceptions thrown while building the request become an empty
     * source, which skips that tick. An error emitted by the returned stream still reaches onError
     * in startLocation and ends the polling.
     */
    private ObservableSource<RealTimeWeather> fetchWeather(Long aLong) throws Exception {
        try {
            return dataSource.fetchWeather("YOUR_APP_ID", "YOUR_APP_SECRET", "v6", null, null, null);
        } catch (Exception e) {
            return Observable.empty();
        }
    }

    private static void notifyLocationListener(final AMapLocationListener aMapLocationListener, AMapLocation aMapLocation) throws Exception {
        if (aMapLocationListener != null) {
            aMapLocationListener.onLocationChanged(aMapLocation);
        }
    }

    /**
     * Starts only the weather poll, not the location client. The first tick fires at once, then at
     * 20 and 40 minutes and so on, until bindUntilPause ends the stream. observeOn(io) moves the
     * request off the interval's computation thread.
     */
    @Override
    public void startLocation() {
        Observable.interval(0, 20, TimeUnit.MINUTES)
                .compose(RxTransformers.<Long>bindUntilPause((LifecycleOwner) view))
                .observeOn(Schedulers.io())
                .flatMap(this::fetchWeather)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RealTimeWeather>() {
                    @Override
                    public void onNext(RealTimeWeather realTimeWeather) {
                        if (view != null) {
                            view.showWeather(realTimeWeather);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("获取天气失败:" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Halts updates from the current client without destroying it or clearing the field.
     */
    @Override
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
}
