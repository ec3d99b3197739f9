/*
 * Handles sign-in by mobile number and registers the device's push token. onCreate builds a
 * LoginViews holder, a LoadingDialog and a keyboard-visibility listener. It also attaches three
 * LoginClickListener instances, with codes 0, 1 and 2, to the container, the register text and the
 * submit button. sendLoginCode posts the typed mobile number with reply code 2, and
 * registerPushToken posts the Firebase token with code 1. Both replies go to LoginResponseHandler,
 * and code 0 is the keyboard listener. Back on the root task shows a two-button dialog instead of
 * leaving at once.
 */
package com.galrolor.dorbedex.Activities;

import login.LoginViews;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import alert.AlertParams;


import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.dialog.CallbackHolder;

import app.ui3.LoginResponseHandler;
import app.ui3.LoginClickListener;
import app.ui3.LoginDialogClickListener;

import dialogs.LoadingDialog;

public class LoginActivity extends Activity
{
    public static final int dialogTheme = 0;
    public LoginViews views;

    /**
     * Not wrapped in try, so an exception here, such as a null views.mobileInput, reaches the
     * caller. The mobile text is sent as typed, and the dialog is shown just before the call is
     * queued.
     */
    public final void sendLoginCode() {

        Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.store.example/api/")
                .addConverterFactory(GsonConverterFactory.create()).build();

        PassViewModel passViewModel = new PassViewModel();
        String pass = "YOUR_API_PASS";
        passViewModel.setPass(pass);
        passViewModel.setToken(PreferenceStore.getToken(LoginActivity.this));
        passViewModel.setMobile(((EditText) views.mobileInput).getText().toString());

        ((LoadingDialog) views.loadingDialog).show();

        Call call = retrofit.create(RegisterAndLoginInterface.class).Login(passViewModel);
        call.enqueue(new LoginResponseHandler(LoginActivity.this, 2));
    }

    /**
     * The stored token is placed in the email field. The request is enqueued only inside the
     * success listener, so nothing is sent if Firebase cannot return a token. The try covers only
     * the setup, because the lambda runs later, outside it.
     */
    public final void registerPushToken() {

        try {

            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            ((LoadingDialog) views.loadingDialog).show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setEmail(PreferenceStore.getToken(
                    getApplicationContext()));
            // the push token arrives asynchronously
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            passViewModel.setTokenNotfication(String.valueOf(token));

            Call call = retrofit.create(RegisterAndLoginInterface.class).SetToken(passViewModel);
            call.enqueue(new LoginResponseHandler(LoginActivity.this, 1));
            });
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        // On the root task a confirmation dialog is built; otherwise the default back behavior
        // runs.
        if (isTaskRoot()) {
            CallbackHolder callbackHolder = new CallbackHolder(this);

            ((AlertParams) callbackHolder.payload).message = "آیا می خواهید از اپلیکیشن خارج شوید؟";
            // dialog icon resource
            ((AlertParams) callbackHolder.payload).iconId = 2131755008;
            // LoginDialogClickListener gets code 0 for the positive button and 1 for the negative
            // one.
            callbackHolder.setPositiveButton("بله", new LoginDialogClickListener(this, 0));
            callbackHolder.setNegativeButton("اکنون تمایل ثبت نام ندارم", new LoginDialogClickListener(this, 1));

            // buildDialog creates the dialog from the parameters stored in payload, and show
            // displays it.
            callbackHolder.buildDialog().show();

        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup is not wrapped in try, so any failure here propagates out of onCreate.
        this.setContentView(R.layout.activity_login);

        views = new LoginViews(0);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getColor(R.color.backgroud_header1));

        views.loadingDialog = new LoadingDialog(LoginActivity.this);

        // The handler with code 0 is registered to receive this activity's keyboard show and hide
        // events.
        KeyboardVisibilityEvent.setEventListener(this, new LoginResponseHandler(LoginActivity.this, 0));

        views.container = findViewById(R.id.frame_login_id);
        ((FrameLayout)views.container).setOnClickListener(new LoginClickListener(LoginActivity.this, 0));
        views.submitButton = findViewById(R.id.txt_submit_entery_green_btn);

        views.registerText = findViewById(R.id.more_detail);
        ((TextView) views.registerText).setOnClickListener(new LoginClickListener(this, 1));

        // sendLoginCode reads this field, so it is assigned before the submit listener is
        // attached.
        views.mobileInput = findViewById(R.id.phone_input);
        ((TextView) views.submitButton).setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public final void onTrimMemory(int level) {

        // Running levels clear Glide's memory cache. Every other level, including unknown ones, is
        // passed to trimMemory, and super is not called.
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
}
