/*
 * Handles the verification screen's server replies and one image animation, with the int mode
 * choosing the flow. Mode 1 handles a resend of the activation code and confirms it with a toast
 * only when the status is -1. Any other mode handles the code check, and a status of -1 records a
 * last-login flag. Then, depending on the cod field, it either stores a token and opens
 * EditProfileActivity, or stores the full profile and opens Profile2Activity. Other statuses show
 * a wrong-code toast. Both failure branches show a connection toast, and every response path ends
 * by cancelling the loading dialog held in widgets.data.
 */
package app.ui3;

import android.view.View;
import android.content.Intent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.galrolor.dorbedex.R;
import com.galrolor.dorbedex.Activities.EditProfileActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.VerifyActivity;
import com.galrolor.dorbedex.Model.PassViewModel;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import dialogs.LoadingDialog;
import app.settings.PreferenceStore;
import app.visibility.VisibilityListener;

public final class VerifyResponseHandler implements VisibilityListener, Callback {
    /**
     * 1 selects the resend flow; every other value selects the code-check flow.
     */
    public final int mode;
    public final VerifyActivity activity;

    public VerifyResponseHandler(VerifyActivity verifyActivity, int i) {
        this.mode = i;
        this.activity = verifyActivity;
    }

    @Override
    public void animateImageVisibility(boolean z) {
        // Matches the login screen's handler. true slides the image out to the right over 200 ms
        // and sets it GONE; false sets it VISIBLE and slides it in from the left.
        VerifyActivity verifyActivity = this.activity;
        try {
            ImageView imageView = (ImageView) verifyActivity.findViewById(R.id.app_bar_search);
            if (z) {
                Animation loadAnimation = AnimationUtils.loadAnimation(verifyActivity.getApplicationContext(), android.R.anim.slide_out_right);
                loadAnimation.setInterpolator(new AccelerateInterpolator());
                loadAnimation.setDuration(200);
                imageView.startAnimation(loadAnimation);
                imageView.setVisibility(View.GONE);
                return;
            }
            Animation loadAnimation = AnimationUtils.loadAnimation(verifyActivity.getApplicationContext(), android.R.anim.slide_in_left);
            loadAnimation.setInterpolator(new AccelerateInterpolator());
            loadAnimation.setDuration(200);
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(loadAnimation);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Both branches act the same way; the switch only mirrors the mode split used in
        // onResponse.
        switch (this.mode) {
            case 1:
                VerifyActivity verifyActivity = this.activity;
                try {
                    Toast.makeText(verifyActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمایید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) verifyActivity.widgets.data).cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                VerifyActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمایید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity.widgets.data).cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        VerifyActivity verifyActivity = this.activity;
        switch (this.mode) {
            case 1:
                if (response.isSuccessful()) {
                    try {
                        // A null body throws and is caught, so no toast is shown, but the dialog
                        // is still cancelled below.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            Toast.makeText(verifyActivity.getApplicationContext(), "کد فعال سازی مجدد ارسال شد", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception unused) {
                    }
                }
                try {
                    ((LoadingDialog) verifyActivity.widgets.data).cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                if (response.isSuccessful()) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            // The flag is written with apply, which updates the in-memory
                            // preferences at once and saves to disk in the background. It is set
                            // before either route is chosen, so both routes record it.
                            verifyActivity.getSharedPreferences("lastlogin", 0).edit().putInt("lastlogin", 1).apply();
                            // A cod of 1 takes the profile-editing route and stores status 1. Any
                            // other value stores the account details and status 2 before opening
                            // the profile screen.
                            if (((PassViewModel) response.body()).getCod() == 1) {
                                PreferenceStore.setStatus(verifyActivity, 1);
                                PreferenceStore.setToken(verifyActivity.getApplicationContext(), ((PassViewModel) response.body()).getToken());
                                Intent intent = new Intent(verifyActivity, EditProfileActivity.class);
                                // Together with finish(), no
                                // earlier screen is left above the target activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                verifyActivity.startActivity(intent);
                                verifyActivity.finish();
                            } else {
                                // All values are stored before startActivity, so they are already
                                // in PreferenceStore when the next screen starts.
                                PreferenceStore.setToken(verifyActivity.getApplicationContext(), ((PassViewModel) response.body()).getToken());
                                PreferenceStore.setStatusGroup(verifyActivity.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
                                PreferenceStore.setWallet(verifyActivity.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                                PreferenceStore.setWalletExpiry(verifyActivity.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                                PreferenceStore.setGiftCredits(verifyActivity.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                                // The stored name joins the first name and the family name with an
                                // underscore, e.g. "A" and "B" give "A_B". A null part is appended
                                // as the text "null".
                                PreferenceStore.setName(verifyActivity.getApplicationContext(), ((PassViewModel) response.body()).getName() + "_" + ((PassViewModel) response.body()).getFamily());
                                PreferenceStore.setStatus(verifyActivity.getApplication(), 2);
                                Intent intent = new Intent(verifyActivity, Profile2Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                verifyActivity.startActivity(intent);
                                verifyActivity.finish();
                            }
                        } else {
                            Toast.makeText(verifyActivity.getApplicationContext(), "کد فعال سازی اشتباه می باشد", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception unused) {
                    }
                }
                // Kept in its own try so the dialog closes after both routes, after a wrong code,
                // and after an exception in the block above.
                try {
                    ((LoadingDialog) verifyActivity.widgets.data).cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
