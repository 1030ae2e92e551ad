/*
 * Stand-in for the ad SDK's splash callback (an ad service, not served here).
 */
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {

    void OnShow();

    void OnError(boolean isError, String message, int fristError);

    void skipNextPager();

    void OnClick();
}
