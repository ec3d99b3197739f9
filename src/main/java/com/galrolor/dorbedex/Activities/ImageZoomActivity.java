/*
 * Product image screen built on AppCompatActivity directly, so it uses setContentView and has none
 * of the shared container or menu handling. onCreate tints the status bar, sets up a horizontal
 * RecyclerView held in a MultiTaskCallback, reads the product id from the "id" extra, and calls
 * loadImageProducts. That method enqueues GetAllImageProduct, and the reply is delivered to a
 * LoginViews callback that is given this activity.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import login.LoginViews;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.dispatch2.MultiTaskCallback;

public class ImageZoomActivity extends AppCompatActivity {

    /**
     * owner holds the RecyclerView and target holds its layout manager; both are cast back to
     * their real types where they are used.
     */
    public MultiTaskCallback viewHolder;

    /**
     * Sends the product id as a string in the id_cat field (for example 42 becomes "42") with the
     * fixed pass and no login token. The call is asynchronous, and any exception ends the method
     * without a request.
     */
    public final void loadImageProducts(int idProduct) {

        try {
            PassViewModel passViewModel = new PassViewModel();

            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(idProduct));

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface registerInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerInterface.GetAllImageProduct(passViewModel).enqueue(new LoginViews(29, this));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_image_zoom);

            viewHolder = new MultiTaskCallback(5);

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.colorSpashDark));

            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);

            viewHolder.owner = (RecyclerView) findViewById(2131362833);
            // Horizontal orientation, so the images scroll sideways.
            viewHolder.target = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            ((RecyclerView) viewHolder.owner).setLayoutManager((LinearLayoutManager) viewHolder.target);

            // If no extras were passed, getExtras returns null and the catch ends onCreate before
            // any request. If the "id" key is missing, getInt returns 0 and images are requested
            // for id "0".
            Bundle bundle = getIntent().getExtras();
            int idProduct = bundle.getInt("id");

            loadImageProducts(idProduct);

        } catch (Exception e) {

        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The RUNNING levels clear Glide's memory cache entirely; every other level is handed to
        // Glide.trimMemory unchanged.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
