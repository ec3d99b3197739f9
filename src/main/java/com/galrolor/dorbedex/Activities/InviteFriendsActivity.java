/*
 * Sends an invite request from a small form. onCreate sets the content view and gathers the title,
 * subtitle and input views plus a LoadingDialog into an ItemViewHolder. It also colors the status
 * bar and attaches an InviteFriendsClickListener to each title view, with codes 0 and 1.
 * sendInvite reads the input text, shows the dialog and enqueues the request, and ResponseCallback
 * handles the reply.
 */
package com.galrolor.dorbedex.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.InviteFriendsClickListener;
import app.ui3.ItemViewHolder;

import dialogs.LoadingDialog;

public class InviteFriendsActivity extends Activity
{
    public ItemViewHolder views;

    /**
     * Requires views from onCreate. If views is missing, the exception is caught and nothing is
     * sent. The response goes to a ResponseCallback instance built with 1 and this activity.
     */
    public final void sendInvite() {
        try {

            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            // The raw text of the input goes into the name field without trimming, so an empty
            // field sends an empty string.
            passViewModel.setName(views.input.getText().toString());

            views.loader.show();

            Call call = retrofit.create(RegisterAndLoginInterface.class).invite(passViewModel);
            call.enqueue(new ResponseCallback(1, InviteFriendsActivity.this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Any exception from the default back handling is caught and ignored.
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_invite_friends);

            views = new ItemViewHolder();
            views.loader = new LoadingDialog(this);
            views.title = findViewById(R.id.txt_title1);
            views.subtitle = findViewById(R.id.txt_title2);
            views.input = findViewById(R.id.ref);

            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.backgroud_header1));

            // The title gets code 0 and the subtitle gets code 1; each listener also receives this
            // activity.
            views.title.setOnClickListener(new InviteFriendsClickListener(InviteFriendsActivity.this, 0));
            views.subtitle.setOnClickListener(new InviteFriendsClickListener(InviteFriendsActivity.this, 1));

        } catch (Exception e) {
        }
    }
}
