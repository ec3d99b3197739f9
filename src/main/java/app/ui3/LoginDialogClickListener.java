/*
 * Handles login-screen dialog buttons: kind 0 finishes the activity and ends the whole process
 * with System.exit, while any other kind opens Profile2Activity, finishes the login screen and
 * cancels the dialog.
 */
package app.ui3;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrolor.dorbedex.Activities.LoginActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;

public final class LoginDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginDialogClickListener(LoginActivity activity0, int i) {
        kind = i;
        activity = activity0;
    }

    @Override
    public final void onClick(DialogInterface d, int n) {
        switch (kind) {
            case 0:
                activity.finish();
                System.exit(0);
                break;
            default:
                try {
                    LoginActivity activity1 = activity;
                    Intent iint = new Intent(activity1.getApplicationContext(), Profile2Activity.class);
                    activity1.startActivity(iint);
                    activity1.finish();
                } catch (Exception ex) {
                }
                // Runs even when starting the profile screen fails, so the dialog closes either
                // way.
                d.cancel();
                break;
        }
    }
}
