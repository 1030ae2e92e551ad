/*
 * Passed to DialogUtils; each method answers one of its two buttons.
 */
package com.belnorex.PixelWeather.utils;

public interface OnClickCallBack {

    void OnConfirm();

    void OnRejection();
}
