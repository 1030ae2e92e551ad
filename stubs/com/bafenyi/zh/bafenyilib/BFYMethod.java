/*
 * Stand-in for the maker's SDK (com.gitee.dvoyages:Android_BafenyiSdk_cn, not served here). It answers
 * from the remote params that its preferences hold (see BFYConfig) and opens pages with ACTION_VIEW.
 */
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class BFYMethod {

    public interface ParamsCallback {
        void onResult(String json);
    }

    public interface SplashCallback {
        void onResult(boolean showSplash, String adServer, String adJson);
    }

    public interface UpdateTypeCallback {
        void onResult(ShowUpdateType type);
    }

    private static final String SDK = "Android_BafenyiSdk_cn:";

    public static void setPhoneState(boolean phoneState) {
        PreferenceUtil.put("phoneState", phoneState);
    }

    public static void splashReportStatistical(Activity activity, ParamsCallback paramsCallback, SplashCallback splashCallback) {
        paramsCallback.onResult(PreferenceUtil.getString("params", ""));
        splashCallback.onResult("1".equals(BFYConfig.getOtherParamsForKey("showSplash", "")),
                BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""));
    }

    public static void getUpdateType(boolean showLoading, boolean manual, UpdateTypeCallback callback) {
        if (BFYConfig.getUpdateVersion() <= BFYConfig.getAppVersionCode()) {
            callback.onResult(ShowUpdateType.ShowUpdateTypeNone);
        } else if ("1".equals(BFYConfig.getOtherParamsForKey("forceUpdate", ""))) {
            callback.onResult(ShowUpdateType.ShowUpdateTypeForceUpdate);
        } else {
            callback.onResult(ShowUpdateType.ShowUpdateTypeNormalUpdate);
        }
    }

    public static void updateApk(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** Opens the address that the remote params hold under the type's name. */
    public static void openUrl(Activity activity, UrlType type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BFYConfig.getOtherParamsForKey(type.name(), ""))));
    }

    /** The version on the dependency line that names this SDK. */
    public static String getRelyVersion(String[] relyVersion) {
        for (String line : relyVersion) {
            int at = line.indexOf(SDK);
            if (at >= 0 && !line.trim().startsWith("//")) {
                return line.substring(at + SDK.length(), line.lastIndexOf('\''));
            }
        }
        return "";
    }
}
