/*
 * Static info screen: onCreate sets its layout, paints the status bar white, creates a loading
 * dialog and wires the contact label to an ActionClickListener built with 2. Glide's memory is
 * cleared or trimmed when the system reports memory pressure.
 */
package com.galrolor.dorbedex.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.R;

import app.ui3.ActionClickListener;
import app.ui3.ViewRefs;

import dialogs.LoadingDialog;

public class UserWebSipasActivity extends Activity {

    public ViewRefs views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure while building the screen is swallowed, leaving whatever had already been
        // set up.
        try {
            setContentView(R.layout.a_user_web_sipas);

            views = new ViewRefs();

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getColor(R.color.white));

            views.loader = new LoadingDialog(this);

            views.label = findViewById(R.id.t_contact_us);
            views.label.setOnClickListener(new ActionClickListener(2, this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Running-level signals clear Glide's memory cache; other levels, including UI_HIDDEN by
        // fall-through, trim according to the level.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // Release memory related to UI elements, such as bitmap caches.
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                // اپلیکشن توی پس زمینه اجرا میشه
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
            default:
                // Release any non-critical data structures.
                Glide.get(this).trimMemory(level);
        }
    }
}
