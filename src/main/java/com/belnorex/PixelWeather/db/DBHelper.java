package com.belnorex.PixelWeather.db;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.util.List;

public class DBHelper {

    /**
     * Cities whose name contains the given text.
     */
    public static List<CityInfo> getObscureData(String name) {
        return LitePal.where("cityName like ?", "%" + name + "%").find(CityInfo.class);
    }

    public static List<CityManageSQL> getIsLocation() {
        return LitePal.where("isLocation = ?", "1").find(CityManageSQL.class);
    }

    public static List<CityManageSQL> getIsLocation(String name) {
        return LitePal.where("cityName = ?", name).find(CityManageSQL.class);
    }

    /**
     * Saves the first match as a new managed city under the given name, flagged as the location city.
     */
    public static void savCityManageSQL(List<CityInfo> list, String name) {
        new CityManageSQL(list.get(0).getCityId(), name, list.get(0).getProvince(), true).save();
    }

    /**
     * Flags the managed city of that name as the location city.
     */
    public static void savContentValues(List<CityInfo> list, String name) {
        ContentValues values = new ContentValues();
        values.put("cityId", list.get(0).getCityId());
        values.put("isLocation", true);
        LitePal.updateAll(CityManageSQL.class, values, "cityName = ?", name);
    }

    /**
     * Moves the location city to the given name and province.
     */
    public static void savContentValues1(List<CityInfo> list, String name, String province) {
        ContentValues values = new ContentValues();
        values.put("cityId", list.get(0).getCityId());
        values.put("cityName", name);
        values.put("province", province);
        LitePal.updateAll(CityManageSQL.class, values, "isLocation = ?", "1");
    }
}
