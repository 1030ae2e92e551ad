/*
 * Stand-in for the maker's SDK (com.bafenyi.zh.bafenyilib, not served here): its own preferences. The
 * SDK's server would store its remote params here under "params"; this stand-in has no server.
 */
package com.bafenyi.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class PreferenceUtil {

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("bafenyi", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            sp().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
