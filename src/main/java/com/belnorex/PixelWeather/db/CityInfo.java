/*
 * A LitePal row with getters only; DBHelper queries it by name and copies the first match's cityId
 * and province into managed cities.
 */
package com.belnorex.PixelWeather.db;

import org.litepal.crud.LitePalSupport;

/**
 * A city of assets/city.json, with its weather id.
 */
public class CityInfo extends LitePalSupport {

    private String cityId;
    private String cityName;
    private String province;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvince() {
        return province;
    }
}
