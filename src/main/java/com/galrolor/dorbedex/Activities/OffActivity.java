/*
 * Provides a screen where a code is typed and checked, using a plain Activity that sets its own
 * layout and a white status bar. The title and subtitle trigger OffClickListener actions 0 and 1.
 * checkOffCode sends the typed text with the saved token and shows the loader, while refreshInfo
 * sends a fixed category id of "1" without the loader. Both responses go to OffCallback, in modes
 * 0 and 1 respectively.
 */
package com.galrolor.dorbedex.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ItemViewHolder;
import app.ui3.OffClickListener;
import app.ui3.OffCallback;

import dialogs.LoadingDialog;

public class OffActivity extends Activity {

    /**
     * Holds the loader, title, subtitle and input. It is created in onCreate before any click can
     * trigger a request.
     */
    public ItemViewHolder views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_off);
            views = new ItemViewHolder();
            views.loader = new LoadingDialog(OffActivity.this);
            Window window = getWindow();
            // This flag is required for setStatusBarColor on the next line to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.white));
            views.title  = findViewById(R.id.atabt);
            views.input = findViewById(R.id.atabet);
            views.title.setOnClickListener(new OffClickListener(this, 0));
            views.subtitle = findViewById(R.id.atabt3);
            views.subtitle.setOnClickListener(new OffClickListener(this, 1));

        } catch (Exception exception) {

        }
    }

    /**
     * Running-memory pressure clears Glide's memory cache. Every other level lets Glide trim by
     * level.
     */
    @Override
    public final void onTrimMemory(int level) {

        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    /**
     * A new Retrofit client is built on each call. No dialog is shown before this request.
     */
    public final void refreshInfo() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            model.setId_cat(String.valueOf(1));
            retrofit.create(RegisterAndLoginInterface.class).RefreshInfo(model).enqueue(new OffCallback(this, 1));
        } catch (Exception exception) {

        }
    }

    public final void checkOffCode() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            // The input's text is sent as it is, including when the field is empty.
            model.setName(views.input.getText().toString());
            ((LoadingDialog) views.loader).show();
            retrofit.create(RegisterAndLoginInterface.class).ChekOffCode(model).enqueue(new OffCallback(this, 0));
        } catch (Exception exception) {

        }
    }
}
