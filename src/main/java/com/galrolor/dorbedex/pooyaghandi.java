/*
 * A MultiDexApplication that calls MultiDex.install right after super.attachBaseContext, so
 * classes in secondary dex files can load.
 */
package com.galrolor.dorbedex;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class pooyaghandi extends MultiDexApplication {
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }
}
