package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;
import login.LoginViews;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.R;

/**
 * Prompt screen whose only control is the login link.
 */
public class GoToLoginActivity extends Activity {


    public LoginViews views;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_go_to_login);
            views= new LoginViews(28, false);
            Window window = getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar color takes effect only while the window draws system bar
            // backgrounds, so the flag above must be set first.
            window.setStatusBarColor(getColor(R.color.gray_dark));
            views.loginLink = findViewById(R.id.login_link);
            ((TextView) views.loginLink).setOnClickListener(new ClickHandler(17, this));
        } catch (Exception ignored) {

        }
    }
    /**
     * Same trim policy as the favorites screen: the running-low levels take a separate Glide call,
     * and every other level passes the level through.
     */
    @Override
    public final void onTrimMemory(int level) {
        // Determine which lifecycle or system event was raised.
        switch (level) {

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                /*
                   The device is running low on memory while the app is running.
                */
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                /*
                   The user interface has moved to the background.
                */
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                /*
                   The app is on the LRU list and the system is running low on memory.
                */
                Glide.get(this).trimMemory(level);
                break;

            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

}
