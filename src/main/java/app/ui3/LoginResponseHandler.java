/*
 * Handles the login screen's network results and one image animation, with the int mode choosing
 * between two request flows. Mode 1 answers a token request: when the status is -1 it stores the
 * returned token and, if the stored token is non-empty, asks the activity to send the login code.
 * Any other mode answers that send: a status of -1 opens VerifyActivity with the typed mobile
 * number and closes the login screen. Every response path ends by cancelling the loading dialog.
 * Only the non-1 mode shows a connection toast on failure.
 */
package app.ui3;

import android.view.View;
import android.content.Intent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.galrolor.dorbedex.R;
import com.galrolor.dorbedex.Activities.LoginActivity;
import com.galrolor.dorbedex.Activities.VerifyActivity;
import com.galrolor.dorbedex.Model.PassViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import dialogs.LoadingDialog;
import app.settings.PreferenceStore;
import app.visibility.VisibilityListener;

public final class LoginResponseHandler implements VisibilityListener, Callback {
    /**
     * Only 1 selects the token flow; every other value selects the code-sending flow.
     */
    public final int mode;
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public void animateImageVisibility(boolean z) {
        // When z is true, the image slides out to the right over 200 ms and is hidden. When z is
        // false, it is shown and slides in from the left over 200 ms. Both directions use an
        // accelerating interpolator.
        LoginActivity loginActivity = this.activity;
        try {
            ImageView imageView = (ImageView) loginActivity.findViewById(R.id.app_bar_search);
            if (z) {
                Animation loadAnimation = AnimationUtils.loadAnimation(loginActivity.getApplicationContext(), android.R.anim.slide_out_right);
                loadAnimation.setInterpolator(new AccelerateInterpolator());
                loadAnimation.setDuration(200);
                imageView.startAnimation(loadAnimation);
                imageView.setVisibility(View.GONE);
                return;
            }
            Animation loadAnimation = AnimationUtils.loadAnimation(loginActivity.getApplicationContext(), android.R.anim.slide_in_left);
            loadAnimation.setInterpolator(new AccelerateInterpolator());
            loadAnimation.setDuration(200);
            // The view is made visible before the animation starts so the slide-in is drawn. When
            // hiding, the animation starts before the view is set to GONE.
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(loadAnimation);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            // Unlike the default branch, this is not wrapped in a try, so an exception from cancel
            // reaches the caller.
            case 1:
                ((LoadingDialog) this.activity.views.loadingDialog).cancel();
                return;
            default:
                LoginActivity loginActivity = this.activity;
                try {
                    Toast.makeText(loginActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمایید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) loginActivity.views.loadingDialog).cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 1:
                boolean isSuccessful = response.isSuccessful();
                LoginActivity loginActivity = this.activity;
                if (isSuccessful) {
                    try {
                        // -1 is the only status treated as accepted in this class. Any other
                        // status falls through to cancelling the dialog.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            PreferenceStore.setToken(loginActivity, ((PassViewModel) response.body()).getToken());
                            // Checks the value read back from PreferenceStore rather than the
                            // response, so sendLoginCode runs only when a non-empty token was
                            // stored.
                            if (!PreferenceStore.getToken(loginActivity).equals("")) {
                                loginActivity.sendLoginCode();
                            }
                            ((LoadingDialog) loginActivity.views.loadingDialog).cancel();
                        }
                    } catch (Exception unused) {
                        ((LoadingDialog) loginActivity.views.loadingDialog).cancel();
                    }
                }
                ((LoadingDialog) loginActivity.views.loadingDialog).cancel();
                return;
            default:
                boolean successful = response.isSuccessful();
                LoginActivity activity = this.activity;
                if (successful) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            Intent intent = new Intent(activity, VerifyActivity.class);
                            // The number is read from the input field when the response arrives.
                            // Finishing this activity removes the login screen once the verify
                            // screen is started.
                            intent.putExtra("Mobile", ((EditText) activity.views.mobileInput).getText().toString());
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } catch (Exception unused) {
                    }
                }
                try {
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
