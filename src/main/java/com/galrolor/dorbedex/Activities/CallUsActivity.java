/*
 * Shows the contact screen. Unlike the other screens it extends Activity directly and sets its own
 * layout. It colors the status bar and attaches a ContactClickListener to each of the phone, email
 * and address views. It also shrinks Glide's image cache when the system reports memory pressure.
 */
package com.galrolor.dorbedex.Activities;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.R;

import callbacks.ProductCallback;

import app.ui3.ContactClickListener;

public class CallUsActivity extends Activity
{
    /**
     * A ProductCallback built with 6 and false is used here only to hold the three contact views.
     */
    public ProductCallback contactViews;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {

            setContentView(R.layout.activity_contact);
            
            // The holder is created before the views are looked up, because the assignments below
            // write into its fields.
            contactViews=new ProductCallback(6, false);

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.icon_color));
            
            // Each contact view gets its own listener number: phone 1 (dialer), email 0 (mail), address 2.
            contactViews.phoneView = (TextView) findViewById(R.id.PhoneView);
            ((TextView) contactViews.phoneView).setOnClickListener(new ContactClickListener(this, 1));

            contactViews.emailView = (TextView) findViewById(R.id.EmailView);
            ((TextView) contactViews.emailView).setOnClickListener(new ContactClickListener(this, 0));

            contactViews.addressView = (TextView) findViewById(R.id.AddressView);
            ((TextView) contactViews.addressView).setOnClickListener(new ContactClickListener(this, 2));


        }
        catch (Exception ex){

        }



    }


    /**
     * The switch alone decides how Glide's memory cache shrinks. A RUNNING_CRITICAL signal clears
     * it outright, while BACKGROUND is passed on to trimMemory with its level.
     */
    @Override
    public final void onTrimMemory(int level) {

        // while the app is running, drop the image cache entirely; otherwise trim it by level
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;


            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

}
