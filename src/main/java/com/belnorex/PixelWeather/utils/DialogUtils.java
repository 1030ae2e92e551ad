/*
 * Both public methods build the same centered AnyLayer dialog, dimmed with the b_20 colour, and
 * differ only in the layout. A click on tv_agree dismisses it and calls OnConfirm, one on
 * tv_disagree dismisses it and calls OnRejection, so each layout must contain both ids.
 */
package com.belnorex.PixelWeather.utils;

import android.app.Activity;
import android.view.Gravity;

import com.belnorex.PixelWeather.R;

import per.goweii.anylayer.AnyLayer;

/**
 * First-run dialogs. Only their buttons close them: neither the back key nor a touch outside does.
 */
public class DialogUtils {

    public static void showTips(Activity activity, OnClickCallBack callBack) {
        show(activity, R.layout.dialog_tips, callBack);
    }

    public static void setPermission(Activity activity, int type, OnClickCallBack callBack) {
        show(activity, R.layout.dialog_permission, callBack);
    }

    private static void show(Activity activity, int layoutId, OnClickCallBack callBack) {
        AnyLayer.dialog(activity)
                .contentView(layoutId)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(activity.getResources().getColor(R.color.b_20))
                .gravity(Gravity.CENTER)
                .onClickToDismiss((layer, view) -> callBack.OnConfirm(), R.id.tv_agree)
                .onClickToDismiss((layer, view) -> callBack.OnRejection(), R.id.tv_disagree)
                .show();
    }
}
