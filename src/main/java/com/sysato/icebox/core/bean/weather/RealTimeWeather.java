package com.sysato.icebox.core.bean.weather;

/**
 * Today's weather from the weather api: description, high and low temperature and icon code.
 */
public class RealTimeWeather {

    private String wea;
    private String tem1;
    private String tem2;
    private String wea_img;

    public String getWea() {
        return wea;
    }

    public String getHighTemperature() {
        return tem1;
    }

    public String getLowTemperature() {
        return tem2;
    }

    public String getWea_img() {
        return wea_img;
    }
}
