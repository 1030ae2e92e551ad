/*
 * Stand-in for the Tencent location SDK's result (the served SDK loads a native library and dex code, so
 * it runs on a device only).
 */
package com.tencent.map.geolocation;

public interface TencentLocation {

    String getCity();

    String getProvince();
}
