/*
 * Shows a static notice page from its layout. Its only behaviour is closing when the back icon is
 * tapped.
 */
package com.belnorex.PixelWeather.activity;

import android.view.View;

import butterknife.OnClick;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity;

public class AboutNoticeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_notice;
    }

    /**
     * Left empty: this page has nothing to set up beyond its layout.
     */
    @Override
    protected void initView() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
