package com.belnorex.PixelWeather.db;

import org.litepal.crud.LitePalSupport;

/**
 * A city the user manages. At most one is the location city.
 */
public class CityManageSQL extends LitePalSupport {

    private String cityId;
    private String cityName;
    private String province;
    private boolean isLocation;

    public CityManageSQL() {
    }

    public CityManageSQL(String cityId, String cityName, String province, boolean isLocation) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.province = province;
        this.isLocation = isLocation;
    }

    public String getCityName() {
        return cityName;
    }
}
