/*
 * Handles two buttons on the ticket screen by mode. Mode 0 validates the title and message fields
 * and then calls sendTicket() on the activity, while any other mode hides the soft keyboard.
 * Validation stops at the first empty field, focuses it, shows the keyboard and a long toast with
 * a fixed message. Exceptions in either branch are swallowed.
 */
package app.ui3;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.SendTickettActivity;

public final class TicketClickListener implements View.OnClickListener {
    public final int mode;
    public final SendTickettActivity activity;

    public TicketClickListener(SendTickettActivity sendTickettActivity, int mode) {
        this.mode = mode;
        this.activity = sendTickettActivity;
    }

    @Override
    public final void onClick(View view) {
        SendTickettActivity sendTickettActivity = this.activity;
        switch (this.mode) {
            default: {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) sendTickettActivity.getSystemService("input_method");
                    // getCurrentFocus() returns null when no view has focus; the resulting
                    // exception is caught and the keyboard stays as it is.
                    inputMethodManager.hideSoftInputFromWindow(sendTickettActivity.getCurrentFocus().getWindowToken(), 0);
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 0: 
        }
        try {
            // Only an exactly empty string counts as missing, so a title made only of spaces
            // passes this check.
            if (((EditText) sendTickettActivity.views.titleInput).getText().toString().equals("")) {
                ((EditText) sendTickettActivity.views.titleInput).requestFocus();
                ((InputMethodManager) sendTickettActivity.getSystemService("input_method")).toggleSoftInput(2, 1);
                Toast.makeText(sendTickettActivity.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0622\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u067e\u0631\u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                return;
            }
            if (((EditText) sendTickettActivity.views.messageInput).getText().toString().equals("")) {
                ((EditText) sendTickettActivity.views.messageInput).requestFocus();
                ((InputMethodManager) sendTickettActivity.getSystemService("input_method")).toggleSoftInput(2, 1);
                Toast.makeText(sendTickettActivity.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0622\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u067e\u0631\u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                return;
            }
            // Reached only when both fields are non-empty; the title is always checked before the
            // message, so an empty title is reported first.
            sendTickettActivity.sendTicket();
            return;
        } catch (Exception exception) {
            return;
        }
    }
}
