/*
 * Drives the code-verification screen. onCreate reads the mobile number from the launching intent,
 * stores the loader and views in a TimerCallbackHolder, and hooks up click and keyboard-visibility
 * listeners. sendLogin asks the server to send a code to that number, and verifyCode submits the
 * typed code. Both show the loader first and hand replies to a VerifyResponseHandler, built with 1
 * for login and 2 for verification. onCreate must fill the holder before either request runs,
 * since both read the loader from it.
 */
package com.galrolor.dorbedex.Activities;

import app.platform.TimerCallbackHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.VerifyClickListener;
import app.ui3.VerifyResponseHandler;

import dialogs.LoadingDialog;

public class VerifyActivity extends Activity {

    /**
     * Built in onCreate: data holds the LoadingDialog, extra the root layout, target, text1 and
     * text2 the helper labels, and text3 the code field.
     */
    public TimerCallbackHolder widgets;
    /**
     * Taken from the "Mobile" extra; stays null when the intent carries no extras.
     */
    public String mobile;

    /**
     * When no view has focus, getCurrentFocus returns null, the call throws, and the catch leaves
     * the keyboard as it is.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception v) {}
    }

    /**
     * Sends the pass, the stored token and the mobile number, showing the loader before
     * enqueueing. Any exception before the enqueue is swallowed.
     */
    public final void sendLogin(){
        try {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            passViewModel.setMobile(mobile);

            ((LoadingDialog) widgets.data).show();

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerAndLoginInterface.Login(passViewModel).enqueue(new VerifyResponseHandler(this, 1));
        } catch (Exception t) {
        }
    }

    /**
     * The loader is shown before the code is parsed, so the catch has a dialog to cancel when
     * parsing fails.
     */
    public final void verifyCode() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // نمایش لودینگ
            ((LoadingDialog) widgets.data).show();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            // Sends an empty notification token alongside the stored login token.
            passViewModel.setTokenNotfication("");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            // parseInt throws on empty, non-digit or over-int input, so no request is sent and
            // the catch closes the loader. Leading zeros are lost: "0123" is sent as 123.
            passViewModel.setCod(Integer.parseInt(((EditText) widgets.text3).getText().toString()));

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerAndLoginInterface.Verification(passViewModel).enqueue(new VerifyResponseHandler(this, 2));
        } catch (Exception e) {
            ((LoadingDialog) widgets.data).cancel();
        }
    }

    /**
     * Takes a View so it fits a click-handler signature; the argument is ignored.
     */
    public void hidekyboard(View vi) {
        hideKeyboard(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.a_verify_code);

            // Built with 7. It must exist before sendLogin or verifyCode runs, since both cast
            // widgets.data to LoadingDialog.
            widgets = new TimerCallbackHolder(7);
            widgets.data = new LoadingDialog(this);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mobile = extras.getString("Mobile");
            }

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getColor(R.color.white));

            // Taps on the root layout go to VerifyClickListener 0; the three helper labels below
            // use 1, 2 and 3.
            widgets.extra = (FrameLayout) findViewById(R.id.fl_main_layout);
            ((FrameLayout) widgets.extra).setOnClickListener(new VerifyClickListener(this, 0));

            // Keyboard show and hide events go to a VerifyResponseHandler built with 0, the same
            // class that receives request replies with 1 and 2.
            KeyboardVisibilityEvent.setEventListener(this, new VerifyResponseHandler(this, 0));

            widgets.target = (TextView) findViewById(R.id.t_region_helper);
            widgets.text1 = (TextView) findViewById(R.id.t_verification_helper);
            widgets.text2 = (TextView) findViewById(R.id.t_help);
            widgets.text3 = (EditText) findViewById(R.id.et_verification);

            ((EditText) widgets.text3).setFocusable(true);

            ((TextView) widgets.text1). setOnClickListener(new VerifyClickListener(this, 1));
            ((TextView) widgets.target). setOnClickListener(new VerifyClickListener(this, 2));
            ((TextView) widgets.text2). setOnClickListener(new VerifyClickListener(this, 3));
        } catch (Exception v) {}
    }

    @Override
    public final void onTrimMemory(int level) {
        // Running-level signals clear Glide's memory cache; all other levels let Glide trim
        // according to the level.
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
