/*
 * Dispatches taps on the verification screen by mode. Mode 0 hides the keyboard, 1 returns to
 * LoginActivity and closes this screen, 2 submits the entered code, and any other value asks for
 * the code to be sent again. Empty input in mode 2, or an empty stored mobile number in the resend
 * path, produces a toast instead of a request.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.LoginActivity;
import com.galrolor.dorbedex.Activities.VerifyActivity;

public final class VerifyClickListener implements View.OnClickListener {
    public final int mode;
    public final VerifyActivity activity;

    public VerifyClickListener(VerifyActivity verifyActivity, int i) {
        this.mode = i;
        this.activity = verifyActivity;
    }

    @Override
    public final void onClick(View view) {
        VerifyActivity verifyActivity = this.activity;
        try {
            switch (this.mode) {
                case 0:
                    VerifyActivity.hideKeyboard(verifyActivity);
                    return;
                case 1:
                    verifyActivity.startActivity(new Intent(verifyActivity.getApplicationContext(), LoginActivity.class));
                    verifyActivity.finish();
                    return;
                case 2:
                    // Only an empty string is rejected; whitespace-only input is passed on to
                    // verifyCode.
                    if (((EditText) verifyActivity.widgets.text3).getText().toString().equals("")) {
                        Toast.makeText(verifyActivity.getApplicationContext(), "لطفا کد فعال سازی را وارد کنید", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        verifyActivity.verifyCode();
                        return;
                    }
                default:
                    try {
                        // A null mobile throws here and, like any exception from sendLogin, is
                        // caught below and reported with the same connection toast.
                        if (verifyActivity.mobile.equals("")) {
                            Toast.makeText(verifyActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمایید.", Toast.LENGTH_LONG).show();
                        } else {
                            verifyActivity.sendLogin();
                        }
                    } catch (Exception unused) {
                        Toast.makeText(verifyActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمایید.", Toast.LENGTH_LONG).show();
                    }
                    return;
            }
        } catch (Exception unused) {
        }
    }
}
