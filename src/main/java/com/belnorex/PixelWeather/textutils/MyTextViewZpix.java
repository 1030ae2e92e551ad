/*
 * Loads fonts/zpix.ttf from assets in the constructor, so each instance creates its own Typeface;
 * only the XML constructor with attributes exists.
 */
package com.belnorex.PixelWeather.textutils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the Zpix font.
 */
public class MyTextViewZpix extends TextView {

    public MyTextViewZpix(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/zpix.ttf"));
    }
}
