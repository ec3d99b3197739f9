/*
 * Shows a static screen: onCreate inflates the activity_3__3 layout and attaches no data or
 * behaviour to it.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrolor.dorbedex.R;

public final class PostersGridDemoActivity extends AppCompatActivity
{
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_3__3);
    }
}
