/*
 * Stand-in for Umeng analytics (not served here): page collection has nothing to collect.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
