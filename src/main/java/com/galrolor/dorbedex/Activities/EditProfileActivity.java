/*
 * Shows a profile form, loads the user's current profile from the server as soon as the screen is
 * built, and sends edited values back. onCreate inflates the layout and stores every input and the
 * loading dialog in the views holder. It then wires the submit view and the option row to
 * EditProfileClickListener with codes 0 and 1, and calls loadProfile. loadProfile and saveProfile
 * each build a Retrofit client, fill a PassViewModel with the pass and the stored token, show the
 * loading dialog, and queue the request to EditProfileCallback. Load passes mode 1 and save passes
 * MODE_FIRST (0).
 */
package com.galrolor.dorbedex.Activities;

import holders.BuyInfoViews;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.EditProfileClickListener;
import app.ui3.EditProfileCallback;

import dialogs.LoadingDialog;

public class EditProfileActivity extends Activity {

    /**
     * Mode passed to EditProfileCallback by saveProfile; loadProfile passes the literal 1 instead.
     */
    public static final int MODE_FIRST = 0;
    
    /**
     * Holds the form inputs, the click targets and the loading dialog. It is filled in onCreate,
     * so saveProfile and loadProfile depend on it being set first.
     */
    public BuyInfoViews views;

    /* ── Save profile ──────────────────────────────────────── */
    public final void saveProfile() {
        // Any exception, such as a null holder or a failed cast, is swallowed, so nothing is sent
        // and no dialog is shown.
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            model.setName(((EditText) views.nameInput).getText().toString());
            model.setFamily(((EditText) views.familyInput).getText().toString());
            // The birth date is joined as day/month/year text with no checks. For example, 5, 3
            // and 1990 give "5/3/1990", and three empty fields give "//".
            model.setBirthDate(
                    ((EditText) views.dayInput).getText().toString() + "/"
                            + ((EditText) views.monthInput).getText().toString() + "/"
                            + ((EditText) views.yearInput).getText().toString()
            );
            model.setEmail(((EditText) views.emailInput).getText().toString());

            ((LoadingDialog) views.loadingDialog).show();

            // enqueue returns at once and the request runs in the background; the reply goes to
            // EditProfileCallback with MODE_FIRST.
            retrofit.create(RegisterAndLoginInterface.class)
                    .EditUser(model)
                    .enqueue(new EditProfileCallback(this, MODE_FIRST));
        } catch (Exception ignored) {
        }
    }

    /* ── Load current profile data ─────────────────────────── */
    public final void loadProfile() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            // Only the pass and the token are set, so this request carries no form values.
            model.setToken(PreferenceStore.getToken(getApplicationContext()));

            ((LoadingDialog) views.loadingDialog).show();

            // Same endpoint setup as saveProfile, but GetEditUser is called and the callback gets
            // mode 1.
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetEditUser(model)
                    .enqueue(new EditProfileCallback(this, 1));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_edit_profile);

            views = new BuyInfoViews();
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so this flag is set first.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.colorPrimary));
            // Created before loadProfile runs, because loadProfile shows it.
            views.loadingDialog = new LoadingDialog(this);
            views.nameInput = findViewById(R.id.name_btn);
            views.familyInput = findViewById(R.id.family_btn);
            views.emailInput = findViewById(R.id.email_btn);
            views.yearInput = findViewById(R.id.year_btn);
            views.monthInput = findViewById(R.id.month_btn);
            views.dayInput = findViewById(R.id.day_btn);
            // The submit view is cast to TextView and the option row to LinearLayout. If the
            // layout uses other types, the cast throws and the catch skips the remaining setup,
            // including loadProfile.
            views.submitButton = findViewById(R.id.newpassword);
            ((TextView) views.submitButton).setOnClickListener(new EditProfileClickListener(this, 0));
            views.optionLayout = findViewById(R.id.queryuser);
            ((LinearLayout) views.optionLayout).setOnClickListener(new EditProfileClickListener(this, 1));

            // Called last so every input and the dialog are already in the holder.
            loadProfile();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // At the running-process pressure levels, Glide's memory cache is cleared completely.
        // Every other level is passed to Glide's trimMemory. This override does not call
        // super.onTrimMemory.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            default:
                Glide.get(this).trimMemory(level);
        }
    }

}
