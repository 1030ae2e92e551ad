/*
 * Stand-in for the Tencent location SDK's manager (the served SDK loads a native library and dex code, so
 * it runs on a device only). The fix is Android's last known location; city and province come from
 * android.location.Geocoder. One result, on the main thread: 0 with the address (an empty city when the
 * geocoder finds none), 404 without a location permission, 1 without a fix or when the geocoder fails.
 */
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class TencentLocationManager {

    private final Context context;
    private TencentLocationListener listener;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(this::locate);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        this.listener = null;
    }

    private void locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(null, 404, "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (fix == null || last.getTime() > fix.getTime())) fix = last;
        }
        if (fix == null) {
            deliver(null, 1, "no fix");
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            Address address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
            String city = address == null || address.getLocality() == null ? "" : address.getLocality();
            String province = address == null ? null : address.getAdminArea();
            deliver(new TencentLocation() {
                @Override
                public String getCity() {
                    return city;
                }

                @Override
                public String getProvince() {
                    return province;
                }
            }, 0, "OK");
        } catch (IOException | IllegalArgumentException e) {
            deliver(null, 1, e.getMessage());
        }
    }

    private void deliver(TencentLocation location, int error, String reason) {
        if (listener != null) listener.onLocationChanged(location, error, reason);
    }
}
