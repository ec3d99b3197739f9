/*
 * Routes profile-related taps by the user status kept in PreferenceStore. In mode 0, status 1 or 2
 * opens profile editing. Any other status relabels the shared ResponseCallback title view and
 * opens login. In mode 1, status 2 opens CreditExpierActivity and anything else opens
 * GoToLoginActivity.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.settings.PreferenceStore;

import com.galrolor.dorbedex.Activities.CreditExpierActivity;
import com.galrolor.dorbedex.Activities.EditProfileActivity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.LoginActivity;
import com.galrolor.dorbedex.Activities.ParentActivity;

public final class ProfileClickListener implements View.OnClickListener {

    public final int mode;
    public final ParentActivity activity;

    /**
     * The constructor used decides the mode: this two-argument form gives 0 and the one-argument
     * form gives 1.
     */
    public ProfileClickListener(ParentActivity activity, ResponseCallback callback) {
        this.mode = 0;
        this.activity = activity;
    }

    public ProfileClickListener(ParentActivity activity) {
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ParentActivity activity = this.activity;

                // The status is read again for each test. Values 1 and 2 both lead to the same
                // screen, and every other value goes to login.
                if (PreferenceStore.getStatus(activity.getApplicationContext()) == 1) {
                    Intent intent = new Intent(activity.getApplicationContext(), EditProfileActivity.class);
                    activity.startActivity(intent);
                } else if (PreferenceStore.getStatus(activity.getApplicationContext()) == 2) {
                    Intent intent = new Intent(activity.getApplicationContext(), EditProfileActivity.class);
                    activity.startActivity(intent);
                } else {
                    // A static view on ResponseCallback. It must be set before this tap, because
                    // no try surrounds this branch and a null view throws.
                    TextView titleView = ResponseCallback.titleView;
                    titleView.setText("ثبت نام");
                    Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                ParentActivity activity = this.activity;

                // Unlike mode 0, failures here are swallowed, so a tap can end with no screen
                // opened.
                try {
                    Intent intent;
                    if (PreferenceStore.getStatus(activity.getApplicationContext()) == 2) {
                        intent = new Intent(activity.getApplicationContext(), CreditExpierActivity.class);
                    } else {
                        intent = new Intent(activity.getApplicationContext(), GoToLoginActivity.class);
                    }
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }
}
