/*
 * Subclasses only supply a layout id and override initView; because initView runs last in
 * onCreate, views, ButterKnife fields and the status bar are ready there. Screens that set
 * permissionsLinsten get each permission result after the framework's own handling. postEventBus
 * posts an Integer code on the default EventBus for subscribers such as MainActivity.
 */
package com.belnorex.PixelWeather.base;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.belnorex.PixelWeather.R;

import org.greenrobot.eventbus.EventBus;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of every screen: content view from getLayoutId, ButterKnife bindings, status bar, then initView.
 */
public abstract class BaseActivity extends SwipeBackActivity {

    protected ImmersionBar mImmersionBar;

    /**
     * Receives every permission result of this screen.
     */
    protected ActivityCompat.OnRequestPermissionsResultCallback permissionsLinsten;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The bar object is created even when isStatusBarColor returns false, so such a subclass
        // can still configure mImmersionBar itself.
        mImmersionBar = ImmersionBar.with(this);
        if (isStatusBarColor()) {
            mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
        initView();
    }

    protected void initView() {
    }

    public boolean isStatusBarColor() {
        return true;
    }

    protected void postEventBus(int code) {
        // The int is boxed to Integer, the type MainActivity's onEvent subscribes to; e.g.
        // postEventBus(9) hides its red dot.
        EventBus.getDefault().post(code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsLinsten != null) {
            permissionsLinsten.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // unbind runs before super.onDestroy, while the bound views still exist.
        unbinder.unbind();
        super.onDestroy();
    }
}
