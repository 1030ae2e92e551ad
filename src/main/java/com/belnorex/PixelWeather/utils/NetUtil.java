/*
 * Delegates the connectivity check to SplashActivity and turns its boolean into an int flag for
 * callers.
 */
package com.belnorex.PixelWeather.utils;

import android.content.Context;

import com.belnorex.PixelWeather.activity.SplashActivity;

public class NetUtil {

    /**
     * 1 when no network is connected, 0 otherwise.
     */
    public static int getNetWorkStart(Context context) {
        return SplashActivity.isNetworkConnected(context) ? 0 : 1;
    }
}
