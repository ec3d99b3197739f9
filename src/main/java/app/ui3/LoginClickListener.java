/*
 * Handles three login-screen buttons chosen by kind: 0 hides the soft keyboard, 1 opens
 * Profile2Activity and closes the login screen, and any other value checks the mobile number
 * before calling registerPushToken. Errors in the first two are ignored.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.LoginActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity0, int i) {
        kind = i;
        activity = activity0;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus; the catch turns that
                    // into a no-op.
                    inputMethodManager.hideSoftInputFromWindow(
                            activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception error) {
                }
                break;
            case 1:
                try {
                    // Calling finish after startActivity removes the login screen from the back
                    // stack, so Back does not return to it.
                    Intent iint = new Intent(activity.getApplicationContext(), Profile2Activity.class);
                    activity.startActivity(iint);
                    activity.finish();
                } catch (Exception ex) {
                }
                break;
            default:
                try {
                    if (!((EditText) activity.views.mobileInput).getText().equals("")) {
                        // Only a number starting with "09" proceeds: "0912..." registers, "912..."
                        // shows the invalid-mobile toast, and text shorter than two characters
                        // makes subSequence throw, which the catch reports with the
                        // required-fields toast.
                        if (((EditText) activity.views.mobileInput).getText().subSequence(0, 2)
                                .toString()
                                .equals("09")) {

                            activity.registerPushToken();

                        } else {
                            Toast.makeText(activity.getApplicationContext(),
                                    "موبایل وارد شده صحیح نمی باشد",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                "لطفا آیتم های اجباری را پرکنید",
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    Toast.makeText(activity.getApplicationContext(),
                            "لطفا آیتم های اجباری را پرکنید",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
