/*
 * Shows the contact layout; the back arrow only finishes this screen, returning to whichever
 * activity started it.
 */
package com.belnorex.PixelWeather.activity;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity;

public class ContactUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }
}
