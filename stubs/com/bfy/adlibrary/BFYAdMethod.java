/*
 * Stand-in for the maker's ad SDK (com.gitee.dvoyages:Android_BafenyiAd_cn, an ad service, not served
 * here): no ad is ever set up or shown, so the splash moves straight on.
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {

    public static void initAd(Activity activity, String appName, boolean isDebug, String json, boolean isVip) {
    }

    public static void showSplashAd(Activity activity, ViewGroup container, TextView skipView, String adServer,
                                    String adJson, boolean isVip, String splashAd, SplashAdCallBack callBack) {
        callBack.skipNextPager();
    }
}
