/*
 * Stand-in for the Tencent location SDK's request (the served SDK runs on a device only). The level says
 * how much address the SDK adds; this stand-in always looks up city and province.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }
}
