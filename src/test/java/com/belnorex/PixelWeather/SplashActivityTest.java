/*
 * Runs the launcher's start paths on Robolectric through AppTest's helpers. These are first launch
 * with the tips and permission dialogs, returning launches that locate the device and reconcile
 * the managed location city, the refresh path, swallowed keys, and the city search a first start
 * leads to. Each test sets preferences, managed cities, location and geocoder answers before
 * launch(). It then reads the outcome from the database, both preference stores, the analytics
 * flag and the next started screen.
 */
package com.belnorex.PixelWeather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnorex.PixelWeather.activity.MainActivity;
import com.belnorex.PixelWeather.activity.SearchListActivity;
import com.belnorex.PixelWeather.activity.SplashActivity;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.DBHelper;
import com.belnorex.PixelWeather.utils.PreferenceUtil;
import com.belnorex.PixelWeather.utils.UserUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowActivity;

public class SplashActivityTest extends AppTest {

    /**
     * The permissions delivered with request code 1315, granted or denied together.
     */
    private static final String[] PHONE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Before
    public void analyticsOff() {
        // UMConfigure.isInit is static and outlives a test, so resetting it makes each check of it
        // reflect only the current launches.
        UMConfigure.isInit = false;
    }

    @Test
    public void launchShowsNameSeedsCitiesAndKeepsFirstOpenTime() throws Exception {
        SplashActivity splash = launch();
        assertEquals("像素天气", ((TextView) splash.findViewById(R.id.tv_app_name)).getText().toString());
        // Seeding from the bundled city list yields two cities containing "长", the same count the
        // search test expects.
        assertEquals(2, DBHelper.getObscureData("长").size());
        long firstOpen = UserUtils.getInstance().getFirstOpenTime();
        assertTrue(firstOpen > 0);
        // A second launch leaves the first-open time as it was.
        launch();
        assertEquals(firstOpen, UserUtils.getInstance().getFirstOpenTime());
    }

    @Test
    public void consentAndPhoneStateGrantedStartAnalyticsThenCitySearch() throws Exception {
        SplashActivity splash = launch();
        // The first tap accepts the tips and stores VERSION_CODE as "version"; the second accepts
        // the permission dialog, which requests with code 1315.
        tap(splash, R.id.tv_agree);
        assertEquals(BuildConfig.VERSION_CODE, PreferenceUtil.getInt("version", 0));
        tap(splash, R.id.tv_agree);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1315, request.requestCode);
        shadowOf(app).grantPermissions(PHONE);
        // Robolectric delivers no result by itself, so the test grants and calls
        // onRequestPermissionsResult; 0 is PERMISSION_GRANTED.
        splash.onRequestPermissionsResult(1315, PHONE, new int[]{0, 0});
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        assertTrue(com.bafenyi.zh.bafenyilib.util.PreferenceUtil.getBoolean("phoneState", false));
        assertTrue(UMConfigure.isInit);
        // The search screen gets extra key 1, which makes it continue to the main screen after a
        // choice.
        assertEquals(1, shadowOf(splash).getNextStartedActivity().getIntExtra("key", 0));
    }

    @Test
    public void declinedTipsCloseTheAppAndDeclinedPermissionsStillRoute() throws Exception {
        SplashActivity splash = launch();
        // Declining the tips finishes the splash without storing a version, so the next launch
        // shows them again.
        tap(splash, R.id.tv_disagree);
        assertTrue(splash.isFinishing());
        assertEquals(0, PreferenceUtil.getInt("version", 0));

        splash = launch();
        tap(splash, R.id.tv_agree);
        // Declining the permission dialog stores PhoneState false, yet the splash still goes on to
        // the search.
        tap(splash, R.id.tv_disagree);
        assertFalse(PreferenceUtil.getBoolean("PhoneState", true));
        assertEquals(SearchListActivity.class, nextScreen(splash));

        // Resetting version to 0 brings the tips back, so both dialogs can be accepted again.
        PreferenceUtil.put("version", 0);
        splash = launch();
        tap(splash, R.id.tv_agree);
        tap(splash, R.id.tv_agree);
        // -1 is PERMISSION_DENIED: analytics stay off, and the splash still routes to the search.
        splash.onRequestPermissionsResult(1315, PHONE, new int[]{-1, -1});
        assertFalse(com.bafenyi.zh.bafenyilib.util.PreferenceUtil.getBoolean("phoneState", true));
        assertFalse(UMConfigure.isInit);
        assertEquals(SearchListActivity.class, nextScreen(splash));
    }

    @Test
    public void returningLaunchStartsAnalyticsOnlyWithPhoneStateOnAndLocationOffOpensMain() throws Exception {
        returning("北京", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With the permission granted but PhoneState false, analytics stay off; after storing
        // true, the next launch turns them on.
        PreferenceUtil.put("PhoneState", false);
        locateAt("深圳", "广东");
        // GPS is disabled after locateAt, so the fix is never used and Beijing stays the location
        // city.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        launch();
        assertFalse(UMConfigure.isInit);
        PreferenceUtil.put("PhoneState", true);
        SplashActivity splash = launch();
        assertTrue(UMConfigure.isInit);
        assertEquals(MainActivity.class, nextScreen(splash));
        assertEquals("北京", DBHelper.getIsLocation().get(0).getCityName());
    }

    @Test
    public void locatedCityWithoutLocationCityIsAddedDroppingTheTrailingShi() throws Exception {
        // Beijing is stored unflagged, so no location city exists; "广州市" loses its trailing 市 and
        // becomes a second, flagged row.
        returning("北京", false);
        locateAt("广州市", "广东");
        SplashActivity splash = launch();
        assertEquals("广州", DBHelper.getIsLocation().get(0).getCityName());
        assertEquals(2, LitePal.where().find(CityManageSQL.class).size());
        assertEquals(MainActivity.class, nextScreen(splash));
    }

    @Test
    public void locatedCityAlreadyManagedBecomesTheLocationCity() throws Exception {
        returning("杭州", false);
        locateAt("杭州市", "浙江");
        SplashActivity splash = launch();
        // The located name matches a managed row, so that row is flagged in place and given the
        // seeded city id instead of the fixture's "101010100".
        assertEquals(1, LitePal.where("isLocation = 1 and cityId = ?", "101210101").find(CityManageSQL.class).size());
        assertEquals(MainActivity.class, nextScreen(splash));
    }

    @Test
    public void locationCityMovesToTheLocatedCity() throws Exception {
        returning("北京", true);
        // An existing location city is overwritten with the located name, the seeded id and the
        // geocoder's province unchanged, here "广东省".
        locateAt("深圳", "广东省");
        SplashActivity splash = launch();
        assertEquals(1, LitePal.where("isLocation = 1 and cityName = ? and cityId = ? and province = ?", "深圳", "101280601", "广东省")
                .find(CityManageSQL.class).size());
        assertEquals(MainActivity.class, nextScreen(splash));
    }

    @Test
    public void unknownCityAndLocationErrorsOpenMainForAReturningUser() throws Exception {
        returning("北京", true);
        // Each case here changes nothing and still opens main: an unknown city, empty names, a
        // geocoder IOException and denied location permission.
        locateAt("纽约", "纽约州");
        assertEquals(MainActivity.class, nextScreen(launch()));
        locateAt("", "");
        assertEquals(MainActivity.class, nextScreen(launch()));
        CityGeocoder.addresses = null;
        assertEquals(MainActivity.class, nextScreen(launch()));
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(MainActivity.class, nextScreen(launch()));
        assertEquals("北京", DBHelper.getIsLocation().get(0).getCityName());
    }

    @Test
    public void refreshAsksForLocationAndLocatesAFirstCityOrShowsTheErrorWithoutNetwork() throws Exception {
        // With no managed city and location denied, refresh requests code 1001; granting it
        // locates Nanjing, opens main and keeps the error hidden.
        locateAt("南京市", "江苏");
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = launch();
        tap(splash, R.id.refresh);
        assertEquals(1001, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        splash.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        // Lets the main looper run what the result handler posted before the checks.
        idle(10);
        assertEquals("南京", DBHelper.getIsLocation().get(0).getCityName());
        assertEquals(MainActivity.class, nextScreen(splash));
        assertEquals(View.GONE, splash.findViewById(R.id.fl_error).getVisibility());

        // With no active network, refresh shows fl_error instead of locating.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(splash, R.id.refresh);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.fl_error).getVisibility());
    }

    @Test
    public void backAndHomeAreSwallowed() throws Exception {
        SplashActivity splash = launch();
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            // Down and up for back and home; the splash must not finish either way.
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void citySearchListsMatchesAndSavesTheChosenCity() throws Exception {
        // Consent is stored but no city, so the splash starts the search with key 1, and open
        // builds it from that intent.
        returning(null, false);
        Activity search = open(launch()).get();
        TextView field = search.findViewById(R.id.et_search);
        ListView list = search.findViewById(R.id.lv_city);
        field.setText("长");
        assertEquals(2, list.getCount());
        // Clearing the field empties the list rather than listing every city.
        field.setText("");
        assertEquals(0, list.getCount());
        field.setText("长沙");
        // Choosing the only "长沙" match saves it as the location city, starts main and finishes the
        // search.
        shadowOf(list).performItemClick(0);
        assertEquals("长沙", DBHelper.getIsLocation().get(0).getCityName());
        assertEquals(MainActivity.class, nextScreen(search));
        assertTrue(search.isFinishing());
    }
}
