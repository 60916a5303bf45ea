/*
 * Declares one GET call to an external weather API, kept apart from ApiService with its own base
 * URL constant, so it needs its own Retrofit instance.
 */
package com.sysato.icebox.core.http.api;

import com.sysato.icebox.core.bean.weather.RealTimeWeather;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherService {
    /**
     * Retrofit needs the trailing slash so that "api" resolves beneath this base.
     */
    String BASE_URL = "https://www.tianqiapi.com/";

    @GET("api")
    Observable<RealTimeWeather> getRealTimeWeather(@Query("appid") String appid,
                                           @Query("appsecret") String appScrete,
                                           @Query("version") String version,
                                           @Query("cityid") String cityId,
                                           @Query("city") String city,
                                           @Query("ip") String ip);

}
