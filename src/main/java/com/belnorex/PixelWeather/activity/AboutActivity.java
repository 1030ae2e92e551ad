/*
 * Runs the about screen, which shows the app name, a version line, an update check and rows that
 * open notice, contact, agreement and privacy pages. initView sets the red dot and version text,
 * then checks for an update and may open showUpdateDialog. Every tap arrives in onViewClicked. The
 * buttonClick flag is shared by four of the rows: a tap sets it, and onResume clears it, so only
 * one page opens per visit. The red dot compares a saved preference with the remote
 * "PrivacyPolicy" parameter, and tapping the privacy row stores that parameter so the two match.
 */
package com.belnorex.PixelWeather.activity;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnorex.PixelWeather.BuildConfig;
import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity;
import com.belnorex.PixelWeather.utils.PreferenceUtil;

import java.text.SimpleDateFormat;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 关于界面
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_about_version)
    TextView tv_about_version;
    @BindView(R.id.tv_about_score_en)
    TextView tv_about_score_en;
    @BindView(R.id.tv_about_invited_en)
    TextView tv_about_invited_en;
    @BindView(R.id.tv_update_en)
    TextView tv_update_en;
    @BindView(R.id.tv_about_title_en)
    TextView tv_about_title_en;
    @BindView(R.id.iv_point)
    ImageView iv_point;
    /**
     * Time in milliseconds of the last update-row tap that got through; the 1-second throttle in
     * onViewClicked reads it.
     */
    private long currentTime = 0;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set when the notice, contact, agreement or privacy row opens something; further taps on
     * those rows are ignored until onResume sets it back to false.
     */
    private boolean buttonClick = false;
    private int mVersion = 0;

    /**
     * The red dot shows only while the saved value differs from the remote one. For example, a
     * saved "0" against a remote "3" shows the dot, while a remote "0" with nothing saved hides
     * it, because both default to "0".
     */
    @Override
    protected void initView() {
        //设置红点
        if (!PreferenceUtil.getString("HomeFragment_point","0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","0"))){
            iv_point.setVisibility(View.VISIBLE);
        }
        initTitle();
        tv_about_title_en.setText(AppUtils.getAppName());
        // 获取当前版本号
        try {
            // If the package lookup fails, the exception is printed and mVersion keeps its initial
            // 0.
            mVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 显示app版本
        tv_about_version.setText("Version "+BuildConfig.VERSION_NAME+" / "+BFYMethod.getRelyVersion(BuildConfig.relyVersion));

        // Any result other than ShowUpdateTypeNone opens the dialog, and only
        // ShowUpdateTypeForceUpdate makes it forced, which hides the cancel button and blocks
        // dismissal by an outside touch.
        BFYMethod.getUpdateType(false,false,type -> {
            if (type != ShowUpdateType.ShowUpdateTypeNone){
                showUpdateDialog(type == ShowUpdateType.ShowUpdateTypeForceUpdate);
            }
        });

    }

    /**
     * The back key never closes this dialog, and a touch outside closes it only when isForce is
     * false.
     */
    private void showUpdateDialog(boolean isForce){
        // Both buttons dismiss the layer. tv_enter also calls BFYMethod.updateApk, so in a forced
        // dialog, where cancel is gone and back is disabled, that is the only way to close it.
        AnyLayer.dialog(this)
                .contentView(R.layout.dialog_gengxin_layout)
                .cancelableOnTouchOutside(!isForce)
                .cancelableOnClickKeyBack(false)
                .backgroundBlurPercent(0.05f)
                .backgroundColorInt(getResources().getColor(R.color.b_20))
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createAlphaOutAnim(target);
                    }
                })
                .bindData(layer -> {
                    layer.getView(R.id.tv_cancel).setVisibility(isForce ? View.GONE : View.VISIBLE);
                })
                .onClickToDismiss(new int[]{R.id.tv_cancel})
                .onClickToDismiss((target, view) -> BFYMethod.updateApk(AboutActivity.this),R.id.tv_enter)
                .show();
    }

    /**
     * 设置状态栏是否显示深色字体
     */
    private void initTitle() {
        // mImmersionBar comes from BaseActivity; init must follow the settings for them to apply.
        mImmersionBar
                .statusBarDarkFont(true, 0f)
                .init();
    }

    @OnClick({R.id.rl_about_update, R.id.rl_about_notice, R.id.rl_setting_score, R.id.rl_setting_invited, R.id.iv_about_back, R.id.rl_test_google})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_about_update:
                // Throttles repeat taps. With taps at 10,000 ms and 10,600 ms, the second returns
                // because 600 < 1000. currentTime moves only on a tap that passes, so a stream of
                // fast taps keeps being measured against the last accepted one.
                if (System.currentTimeMillis() - currentTime < 1000)
                    return;
                currentTime = System.currentTimeMillis();
                //版本更新
                BFYMethod.getUpdateType(false,true,type -> {
                    if (type == ShowUpdateType.ShowUpdateTypeNone){
                        ToastUtils.showShort("已是最新版本");
                    }else {
                        // Always shown as non-forced here, even when the reported type is a forced
                        // update, so the user can still cancel from this row.
                        showUpdateDialog(false);
                    }
                });
                break;
            case R.id.rl_about_notice:
                // The flag is set before the activity starts, so a second quick tap sees it and
                // returns instead of launching a duplicate page.
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(this, AboutNoticeActivity.class));
                break;
            case R.id.rl_setting_score:
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(this,ContactUsActivity.class));
                break;
            case R.id.rl_setting_invited:
                if (buttonClick) return;
                buttonClick = true;
                BFYMethod.openUrl(this, UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_test_google:
                // The guard comes before the dot is cleared, so a blocked tap leaves the dot and
                // the preference untouched.
                if (buttonClick) return;
                //去掉红点
                if (!BFYConfig.getOtherParamsForKey("PrivacyPolicy","0").equals("0")){
                    // Nothing is stored when the remote value is "0". That is enough, because the
                    // preference defaults to "0" and the dot stays hidden on the next visit.
                    PreferenceUtil.put("HomeFragment_point",BFYConfig.getOtherParamsForKey("PrivacyPolicy","0"));
                }
                iv_point.setVisibility(View.GONE);
                // Posts event code 9 through BaseActivity's helper after the dot is hidden.
                postEventBus(9);
                buttonClick = true;
                //隐私政策
                BFYMethod.openUrl(this,UrlType.UrlTypePrivacy);
                break;
            case R.id.iv_about_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from any opened page re-enables the guarded rows.
        buttonClick = false;
    }
}
