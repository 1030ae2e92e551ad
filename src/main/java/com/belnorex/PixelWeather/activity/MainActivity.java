/*
 * Picks the city to show from the managed-city table, preferring the row flagged as location city
 * and otherwise the first stored row, then opens About from its text control. The red dot is
 * decided once in initView by comparing two strings. The screen registers with EventBus there and
 * unregisters in onDestroy, so it only hears Integer events while it exists.
 */
package com.belnorex.PixelWeather.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity;
import com.belnorex.PixelWeather.db.CityManageSQL;
import com.belnorex.PixelWeather.db.DBHelper;
import com.belnorex.PixelWeather.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.util.List;

/**
 * Main screen: the managed city (the location city when there is one) and the way to the About screen.
 */
public class MainActivity extends BaseActivity {

    private View iv_point;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        List<CityManageSQL> location = DBHelper.getIsLocation();
        // findFirst returns null when no city is managed at all, so the null check leaves the
        // layout's own text in tv_city.
        CityManageSQL city = location.isEmpty() ? LitePal.findFirst(CityManageSQL.class) : location.get(0);
        if (city != null) {
            ((TextView) findViewById(R.id.tv_city)).setText(city.getCityName());
        }
        // The same red dot as on the About screen; event 9 from there clears it.
        iv_point = findViewById(R.id.iv_point);
        // Both sides default to "0", so with neither the stored value nor the remote PrivacyPolicy
        // parameter set, the dot stays hidden; e.g. PrivacyPolicy "2" against a stored "0" shows
        // it.
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_about).setOnClickListener(view -> startActivity(new Intent(this, AboutActivity.class)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer code) {
        // Codes other than 9 are ignored, so other posters of Integer events leave the dot alone.
        if (code == 9) {
            iv_point.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps later events from reaching a screen whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
