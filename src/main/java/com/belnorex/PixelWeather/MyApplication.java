package com.belnorex.PixelWeather;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

/**
 * Hands the app's context to utilcode (and through Utils.getApp() to the preferences) and to LitePal.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        LitePal.initialize(this);
    }
}
