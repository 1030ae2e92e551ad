/*
 * Runs the launch screen: it seeds the city table from a bundled JSON asset on a background
 * thread, then after a short delay either shows the first-run tips dialog or goes straight to the
 * location step. The location step may ask for fine-location permission, checks whether GPS is on,
 * and asks the Tencent locator for one fix; the city name it returns is matched against the local
 * city data and stored through DBHelper. Every successful path ends in starMainActivity or
 * starSeather, which report to the ad and statistics library, may show a splash ad, and then open
 * the main screen or the city search. The isLOad flag lets only the first of those two calls take
 * effect, and isFirstOpenApp, set while choosing the location path, decides which screen a failure
 * falls back to.
 */
package com.belnorex.PixelWeather.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.belnorex.PixelWeather.BuildConfig;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity;
import com.belnorex.PixelWeather.db.CityInfo;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.DBHelper;
import com.belnorex.PixelWeather.textutils.MyTextViewZpix;
import com.belnorex.PixelWeather.utils.DialogUtils;
import com.belnorex.PixelWeather.utils.NetUtil;
import com.belnorex.PixelWeather.utils.OnClickCallBack;
import com.belnorex.PixelWeather.utils.UserUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import per.goweii.anylayer.Layer;

/**
 * Splash screen whose views are filled in by the Butter Knife binding class below.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.fl_error)
    FrameLayout fl_error;

    @BindView(R.id.container)
    ViewGroup container;

    @BindView(R.id.skipView)
    TextView skipView;

    @BindView(R.id.tv_app_name)
    MyTextViewZpix tv_app_name;

    private CountDownTimer countDownTimer;

    private Layer tipsAnyLayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        tv_app_name.setText(AppUtils.getAppName());
        // Swipe-back is turned off so the splash cannot be dismissed by a gesture, in line with
        // the key handling in onKeyDown.
        getSwipeBackLayout().setEnableGesture(false);

        super.initView();

        // Records the first-launch time once; a stored 0 means it was never set.
        if (UserUtils.getInstance().getFirstOpenTime() == 0) {
            UserUtils.getInstance().setFirstOpenTime(new Date().getTime());
        }
        // Runs off the UI thread because the asset can be large. An empty CityInfo table is filled
        // from city.json; later launches find a row and skip the import.
        new Thread(() -> {
            CityInfo cityInfo = LitePal.findFirst(CityInfo.class);
            if (cityInfo == null){
                String json = getJson("city.json");
                // The asset holds a JSON array of CityInfo objects; the TypeToken keeps the
                // generic list type for Gson.
                List<CityInfo> infos = new Gson().fromJson(json, new TypeToken<List<CityInfo>>() {
                }.getType());
                LitePal.saveAll(infos);
            }
        }).start();
        // This PreferenceUtil is the library class, not the app's utils.PreferenceUtil used for
        // the version and PhoneState keys.
        PreferenceUtil.put("allowInit", true);
        UserUtils.getInstance().setisFirst(true);

        // The retry button on the error view checks the network again and, if connected, restarts
        // the location step with isSystem true so the location permission is requested.
        findViewById(R.id.refresh).setOnClickListener(view -> initNetWork());

        // The Handler is created on the UI thread, so after the 200 ms delay the runnable is
        // already there and runOnUiThread runs it at once.
        new Handler().postDelayed(() -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A missing value (0) and any value other than the version code both bring the
                // tips back. showTips stores it only when the user confirms, so a declined first
                // run asks again next launch.
                if (com.belnorex.PixelWeather.utils.PreferenceUtil.getInt("version", 0) == 0) {
                    showTips();
                } else {
                    if (com.belnorex.PixelWeather.utils.PreferenceUtil.getInt("version", 0) != BuildConfig.VERSION_CODE) {
                        showTips();
                    } else {
                        // On a returning launch analytics starts only when phone-state permission
                        // is held and the PhoneState flag, default true, was not set false by a
                        // refused permission dialog.
                        if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            if (com.belnorex.PixelWeather.utils.PreferenceUtil.getBoolean("PhoneState", true)) {
                                AnylizeInit();
                            }
                        }
                        // false means no location prompt here; the step goes on with whatever
                        // location permission is already held.
                        initLocationPremission(false);
                    }
                }

            }
        }), 200);

    }

    /**
     * Shows the first-run tips. Confirming stores the current version code, so the tips stay
     * hidden until the version changes, and then shows the permission dialog; rejecting the tips
     * finishes the splash.
     */
    final void showTips() {
        DialogUtils.showTips(SplashActivity.this, new OnClickCallBack() {
            @Override
            public void OnConfirm() {
                com.belnorex.PixelWeather.utils.PreferenceUtil.put("version", BuildConfig.VERSION_CODE);
                /*
                 *@describe 首次安装弹框
                 */
                DialogUtils.setPermission(SplashActivity.this, 0, new OnClickCallBack() {
                    @Override
                    public void OnConfirm() {
                        // Installs the handler for request code 1315, the same code passed to
                        // requestPermissions below, before the request is made so the result finds
                        // it.
                        permissionsLinsten = (requestCode, permissions, grantResults) -> {
                            switch (requestCode) {
                                case 1315:
                                    // The result arrays are not used; the permission is read
                                    // again, so only the phone-state outcome decides analytics,
                                    // whatever happened to storage.
                                    if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                        BFYMethod.setPhoneState(true);
                                        com.belnorex.PixelWeather.utils.PreferenceUtil.put("PhoneState", true);
                                        AnylizeInit();
                                    } else {
                                        BFYMethod.setPhoneState(false);
                                    }
                                    // Whatever was granted, the flow continues to the location
                                    // step.
                                    initLocationPremission(false);
                                    break;
                            }

                        };
                        // When storage and phone-state permissions are both held, no system dialog
                        // is needed; PhoneState is stored as true and the location step runs
                        // directly.
                        if (ContextCompat.checkSelfPermission(SplashActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            com.belnorex.PixelWeather.utils.PreferenceUtil.put("PhoneState", true);
                            initLocationPremission(false);
                        } else {
                            ActivityCompat.requestPermissions(SplashActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                                    }, 1315);
                        }
                    }

                    @Override
                    public void OnRejection() {
                        // Storing PhoneState false here keeps later launches from starting
                        // analytics on the version-match path.
                        com.belnorex.PixelWeather.utils.PreferenceUtil.put("PhoneState", false);
                        BFYMethod.setPhoneState(false);
                        initLocationPremission(false);
                    }
                });
            }

            @Override
            public void OnRejection() {
                finish();
            }
        });
    }

    /**
     * Starts Umeng analytics with automatic page collection and process event reporting; both
     * callers reach it only after confirming that READ_PHONE_STATE is granted.
     */
    public void AnylizeInit() {
        UMConfigure.init(this, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }


    /**
     * Consumes the back and home key codes so the splash is not left before it hands over to the
     * next screen; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands off to the main screen once: isLOad makes any later call to this method or to
     * starSeather return at once. The statistics call gives two callbacks: the first passes a
     * config JSON used to initialise ads on the UI thread, the second says whether to skip the
     * splash ad and supplies the ad server and ad JSON. A splash ad is shown only when not
     * suppressed and a network is connected; otherwise skipNext runs directly.
     */
    private void starMainActivity(int value) {
        if (isLOad) return;
        isLOad = true;
        BFYMethod.splashReportStatistical(this, json -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BFYAdMethod.initAd(SplashActivity.this, "像素天气_android", false, json, false);
            }
        }), (showSplash, adServer, adJson) -> {
            Log.e("asfa1f3", "本地版本= " + BFYConfig.getAppVersionCode());
            Log.e("asfa1f3", "后台版本= " + BFYConfig.getUpdateVersion());
            Log.e("asfa1f3", "starMainActivity: " + PreferenceUtil.getString("params", ""));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!showSplash && isNetworkConnected(SplashActivity.this)) {
                        Log.e("41413421", "starMainActivity:2 ");
                        // The VIP flag and the splashAd parameter go to the ad library; of the
                        // callbacks below, only skipNextPager moves on to the next screen, while
                        // OnShow and OnError just log.
                        BFYAdMethod.showSplashAd(SplashActivity.this, container, skipView, adServer, adJson, PreferenceUtil.getBoolean("is_vip", false), BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdCallBack() {
                            @Override
                            public void OnShow() {
                                Log.e("41413421", "OnError: 5");
                            }

                            @Override
                            public void OnError(boolean isError, String message, int fristError) {
                                Log.e("41413421", "OnError: "+message);
                            }

                            @Override
                            public void skipNextPager() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("41413421", "OnError: ");
                                        skipNext();
                                    }
                                });
                            }

                            @Override
                            public void OnClick() {

                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("41413421", "starMainActivity:3 ");
                                skipNext();
                            }
                        });
                    }
                }
            });
        });

    }

    /**
     * Finishes the splash after starting MainActivity, so going back from the main screen does not
     * return here.
     */
    final void skipNext() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * True when no CityManageSQL row exists, set in initLocationPremission; it sends failures and
     * unmatched cities to the city search instead of the main screen.
     */
    public boolean isFirstOpenApp = false;
    public boolean isLocationEnter = false;
    public boolean isStarActivity = false;
    /**
     * Set by the first of starMainActivity or starSeather; later calls return at once, so a late
     * location callback cannot open a second screen.
     */
    public boolean isLOad = false;

    /**
     * Entry to the location step. With isSystem true and fine location not held, it requests the
     * permission with code 1001 and re-enters from the result: granted calls itself with true,
     * refused with false, so the request is not repeated. Otherwise it works out first-open from
     * the CityManageSQL table; a first open with isSystem false goes straight to the city search.
     * The rest asks Tencent for a fix when GPS is on, or else goes to the search or the main
     * screen.
     */
    final void initLocationPremission(boolean isSystem) {
        if (isSystem && ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            permissionsLinsten = (requestCode, permissions, grantResults) -> {
                switch (requestCode) {
                    case 1001: {
                        if (ContextCompat.checkSelfPermission(SplashActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // Both branches of the rationale check do the same thing, so a refusal
                            // always continues without the permission.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this,
                                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                                initLocationPremission(false);
                            } else {
                                initLocationPremission(false);
                            }
                        } else {
                            initLocationPremission(true);
                        }
                    }
                    break;
                }
            };

            ActivityCompat.requestPermissions(SplashActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                    }, 1001);
        } else {

            CityManageSQL one = LitePal.findFirst(CityManageSQL.class);
            if (one == null) {
                isFirstOpenApp = true;
            } else {
                isFirstOpenApp = false;
            }
            // On a first open with isSystem false the locator is not used at all; the user picks a
            // city in the search screen.
            if (!isSystem && isFirstOpenApp) {
                starSeather();
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
            } else {
                isLocationEnter = true;
            }
            isStarActivity = false;

            // With GPS off no fix is attempted; isFirst() stays true until the app's isFirst
            // preference is set, and while it does, such launches go to the city search.
            if (isLoacationServiceOpen()) {
                initLocation();
            } else {
                Log.e("asfa1f3", "initLocationPremission: ");
                if (isFirst()) {
                    starSeather();
                } else {
                    starMainActivity(7);
                }
            }
        }
    }

    /**
     * On API 23 and above only the GPS provider counts, so a device with only network location
     * enabled is treated as off; older versions always report true.
     */
    private boolean isLoacationServiceOpen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * True when the isFirst preference is false or has never been written.
     */
    private boolean isFirst() {
        if (!com.belnorex.PixelWeather.utils.PreferenceUtil.getBoolean("isFirst", false)) {
            return true;
        }
        return false;

    }

    /**
     * A state of 1 shows the error view and stops here until the retry button is pressed; any
     * other state hides it and restarts the location step with the permission prompt.
     */
    private void initNetWork() {
        int netWorkState = NetUtil.getNetWorkStart(this);
        if (netWorkState == 1) {
            if (fl_error != null) {
                fl_error.setVisibility(View.VISIBLE);
            }
        } else {
            if (fl_error != null) {
                fl_error.setVisibility(View.GONE);
            }
            initLocationPremission(true);
        }
    }

    /**
     * Kept as a field so the listener can remove its own updates after the first callback.
     */
    TencentLocationManager locationManager;

    private void initLocation() {

        TencentLocationRequest request = TencentLocationRequest.create();
        locationManager = TencentLocationManager.getInstance(this);
        request.setRequestLevel(4);
        // Registers the listener below; it unregisters itself after its first result, so each call
        // uses a single fix.
        locationManager.requestLocationUpdates(request, listener);

    }


    /**
     * Handles one location result: success with a city name goes to initResult, every other
     * outcome to initError with a message, and the listener then removes itself.
     */
    TencentLocationListener listener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String
                reason) {
            Log.d("---------------------" + error, " ----- " + reason);
            isLocationEnter = true;
            // If the splash is already finishing, the result is dropped.
            if (isFinishing()) return;
            switch (error) {
                //定位成功
                case 0:
                    if (!TextUtils.isEmpty(tencentLocation.getCity())) {
                        String name = tencentLocation.getCity();
                        // Takes the last character of the city name; when it is 市 it is cut off,
                        // so a five-character name ending in 市 becomes the four-character base
                        // name used to search the city table.
                        String substring = tencentLocation.getCity().substring(tencentLocation.getCity().length() - 1, tencentLocation.getCity().length());
                        if (substring.equals("市")) {
                            name = tencentLocation.getCity().substring(0, tencentLocation.getCity().length() - 1);
                        }
                        initResult(name, tencentLocation);
                    } else {
                        initError("未找到当前城市天气");
                    }
                    break;
                case 1:
                    initError("请检查网络状态");
                    break;
                case 2:
                // Codes 2 and 404 are both reported as a missing location permission. Other codes
                // are reported as an error too.
                case 404:
                    initError("此功能需要定位权限");
                    break;
                default:
                    // 异常错误
                    initError("异常错误");
                    break;
            }
            // Removing the listener here stops further callbacks, so each request yields one
            // result.
            locationManager.removeUpdates(listener);
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }


    };


    /**
     * Matches the located city name against the local city data and chooses how to store it with
     * DBHelper before opening the main screen. The storing call depends on whether this is a first
     * open, whether a location entry already exists and whether a managed city has this name.
     */
    private void initResult(String value, TencentLocation tencentLocation) {
        // With no match, a first open goes on to the city search and a returning user to the main
        // screen.
        List<CityInfo> obscureData = DBHelper.getObscureData(value);
        if (obscureData.size() > 0) {
            if (isFirstOpenApp) {
                // A first open stores the matches as a new managed city with savCityManageSQL.
                DBHelper.savCityManageSQL(obscureData, value);
                starMainActivity(4);
            } else {
                List<CityManageSQL> location = DBHelper.getIsLocation();
                // With no entry from getIsLocation(), the name is looked up among managed cities
                // to choose savContentValues for an existing one or savCityManageSQL for a new
                // one.
                if (location == null || location.size() == 0) {
                    List<CityManageSQL> cityNameCityManageSQL = DBHelper.getIsLocation(value);
                    if (cityNameCityManageSQL != null && cityNameCityManageSQL.size() != 0) {
                        DBHelper.savContentValues(obscureData, value);
                        starMainActivity(2);
                    } else {
                        DBHelper.savCityManageSQL(obscureData, value);
                        starMainActivity(3);
                    }
                } else {
                    // An entry from getIsLocation() exists, so savContentValues1 is used, with the
                    // province taken from the fix.
                    DBHelper.savContentValues1(obscureData, value, tencentLocation.getProvince());
                    starMainActivity(1);
                }
            }

        } else {
            if (isFirstOpenApp) {
                starSeather();
            } else {
                starMainActivity(7);
            }
        }
    }

    /**
     * Routes a failed fix: a first open goes to the city search, a returning user to the main
     * screen with isLocationEnter set back to true.
     */
    private void initError(String value) {
        isLocationEnter = false;
        if (isFirstOpenApp) {
            starSeather();
        } else {
            isLocationEnter = true;
            starMainActivity(7);
        }
    }


    /**
     * Reads an asset as text by joining its lines with no separators, which keeps a JSON document
     * parseable when its line breaks fall between tokens. An IOException is printed and whatever
     * was read before it, possibly nothing, is returned.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Same once-only hand-off as starMainActivity, guarded by the same isLOad flag. The splash ad
     * here takes its ad server and adJson from BFYConfig rather than from the callback's values,
     * and each exit opens SearchListActivity with extra key 1, then finishes the splash.
     */
    void starSeather() {
        if (isLOad) return;
        isLOad = true;
        BFYMethod.splashReportStatistical(SplashActivity.this, json -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BFYAdMethod.initAd(SplashActivity.this, "像素天气_android", false, json, false);
            }
        }), (showSplash, adServer, adJson) -> runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.e("asfa1f3", "本地版本= " + BFYConfig.getAppVersionCode());
                Log.e("asfa1f3", "后台版本= " + BFYConfig.getUpdateVersion());
                Log.e("asfa1f3", "starMainActivity: " + PreferenceUtil.getString("params", ""));
                if (!showSplash && isNetworkConnected(SplashActivity.this)) {
                    BFYAdMethod.showSplashAd(SplashActivity.this, container, skipView, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), PreferenceUtil.getBoolean("is_vip", false), BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdCallBack() {


                        @Override
                        public void skipNextPager() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(SplashActivity.this, SearchListActivity.class);
                                    intent.putExtra("key", 1);
                                    startActivityForResult(intent, 0);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void OnClick() {

                        }

                        @Override
                        public void OnError(boolean isError, String message, int fristError) {

                        }

                        @Override
                        public void OnShow() {

                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(SplashActivity.this, SearchListActivity.class);
                            intent.putExtra("key", 1);
                            startActivityForResult(intent, 0);
                            finish();
                        }
                    });

                }
            }
        }));

    }

    /**
     * Returns false for a null context, for no active network, or when the lookup throws; true
     * only when the active network is both connected and available.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null && mNetworkInfo.isConnected() && mNetworkInfo.isAvailable()) {
                    return true;
                }
            } catch (Exception unused) {
            }
        }
        return false;
    }
}
