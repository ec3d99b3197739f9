/*
 * Click listener for the comment screen: kind 0 checks the input and sends the comment, and any
 * other kind closes the keyboard. It reads the activity's views and calls sendComment only when
 * both checks pass. Every exception is caught, so a missing view or service makes the click do
 * nothing.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;

import com.galrolor.dorbedex.Activities.SendCommentActivity;

public final class SendCommentClickListener implements View.OnClickListener {
    public final int kind;
    public final SendCommentActivity activity;

    public SendCommentClickListener(SendCommentActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    @Override
    public final void onClick(View view) {
        SendCommentActivity verbose = activity;
        switch (kind) {
            case 0: {
                // sends only with a non-empty comment and a rating; otherwise shows the keyboard on the comment field
                try {
                    // Only an exactly empty string fails; spaces alone count as text.
                    if (((EditText) verbose.views.commentInput).getText().toString().equals("")) {
                        ((EditText) verbose.views.commentInput).requestFocus();
                        InputMethodManager important = (InputMethodManager) verbose.getSystemService(Context.INPUT_METHOD_SERVICE);
                        important.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        break;
                    }
                    // A rating of 0 or less counts as not rated: the comment field gets focus and
                    // the keyboard is toggled even though text is present, and nothing is sent.
                    if (!(((RatingBar) verbose.views.ratingBar).getRating() <= 0.0f)) {
                        verbose.sendComment();
                    } else {
                        ((EditText) verbose.views.commentInput).requestFocus();
                        InputMethodManager relevant = (InputMethodManager) verbose.getSystemService(Context.INPUT_METHOD_SERVICE);
                        relevant.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            // Any kind other than 0; when no view has focus, getCurrentFocus gives null, the hide
            // call throws, and the catch leaves the keyboard as it is.
            default: {
                // hides the keyboard
                try {
                    int ds = SendCommentActivity.defaultValue;
                    ((InputMethodManager) verbose.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(verbose.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored2) {
                }
                break;
            }
        }
    }
}
