/*
 * Stand-in for the maker's SDK (not served here): reads the remote params, a JSON object of strings
 * kept in the SDK's preferences under "params".
 */
package com.bafenyi.zh.bafenyilib.config;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BFYConfig {

    public static String getOtherParamsForKey(String key, String defValue) {
        try {
            return new JSONObject(PreferenceUtil.getString("params", "{}")).optString(key, defValue);
        } catch (JSONException e) {
            return defValue;
        }
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    /** The newest version code, 0 when the params give none. */
    public static int getUpdateVersion() {
        try {
            return Integer.parseInt(getOtherParamsForKey("updateVersion", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
