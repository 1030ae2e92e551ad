/*
 * One eagerly created instance reads and writes keys through PreferenceUtil; getFirstOpenTime
 * returns 0 until setFirstOpenTime has stored a value.
 */
package com.belnorex.PixelWeather.utils;

public class UserUtils {

    private static final UserUtils instance = new UserUtils();

    public static UserUtils getInstance() {
        return instance;
    }

    public long getFirstOpenTime() {
        return PreferenceUtil.getLong("firstOpenTime", 0);
    }

    public void setFirstOpenTime(long time) {
        // The long goes through putLong, matching getLong in the getter.
        PreferenceUtil.put("firstOpenTime", time);
    }

    /**
     * Writes the key that SplashActivity.isFirst() reads.
     */
    public void setisFirst(boolean isFirst) {
        PreferenceUtil.put("isFirst", isFirst);
    }
}
