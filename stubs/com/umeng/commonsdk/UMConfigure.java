/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:common, not served here): it records that analytics
 * started and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static boolean isInit;

    public static void init(Context context, int deviceType, String pushSecret) {
        isInit = true;
    }

    public static void setProcessEvent(boolean processEvent) {
    }
}
