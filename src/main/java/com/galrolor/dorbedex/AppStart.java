/*
 * Sets an app-wide default font at startup. Calligraphy gets font/iransans.ttf as its default
 * path. The same asset is then loaded as a Typeface and written by reflection into a static
 * Typeface field.
 */
package com.galrolor.dorbedex;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppStart extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();

        // Initialize Calligraphy
        try {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("font/iransans.ttf").build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String fontName = "font/iransans.ttf";
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), fontName);

            // The field is looked up by the asset path string. Any exception in this block is only
            // logged, and startup continues.
            final Field defaultField = Typeface.class.getDeclaredField(fontName);
            defaultField.setAccessible(true);
            defaultField.set(null, customFontTypeface);
        } catch (Exception e) {
            Log.e("TypefaceUtil", "Can not set custom font " + fontName + " instead of " + fontName);
        }
    }
}
