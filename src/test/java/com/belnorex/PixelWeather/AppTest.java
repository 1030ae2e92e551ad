package com.belnorex.PixelWeather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.belnorex.PixelWeather.activity.SplashActivity;
import com.belnorex.PixelWeather.db.CityInfo;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.utils.PreferenceUtil;

import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * What the tests share: the launcher start, the device's location, the managed cities, the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.CityGeocoder.class)
public abstract class AppTest {

    /** The device's geocoder: answers the addresses set here, or fails when there are none. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (addresses == null) throw new IOException("no geocoder");
            return addresses;
        }
    }

    protected final Application app = RuntimeEnvironment.getApplication();

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher activity, waits until the city table is seeded and the splash's 200 ms passed. */
    protected SplashActivity launch() throws InterruptedException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        while (LitePal.findFirst(CityInfo.class) == null) Thread.sleep(10);
        idle(200);
        return splash;
    }

    /** A returning user: consent given, phone state off, these cities managed. */
    protected static void returning(String city, boolean isLocation) {
        PreferenceUtil.put("version", BuildConfig.VERSION_CODE);
        if (city != null) new CityManageSQL("101010100", city, "北京", isLocation).save();
    }

    /** Location on, a fix, and what the geocoder says of it (no address list: it fails). */
    protected void locateAt(String city, String province) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        address.setAdminArea(province);
        CityGeocoder.addresses = Collections.singletonList(address);
    }

    protected static Class<?> nextScreen(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /** Builds the activity that this one started last, as the system would. */
    protected static ActivityController<? extends Activity> open(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }
}
