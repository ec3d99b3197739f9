/*
 * A Dialog whose only content is a ProgressBar on a transparent window, built in onCreate.
 * Dialog's default cancelable behaviour applies unless a caller changes it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The app's loading dialog: a screen shows it before a request and the request's callback cancels
 * it (cancel() or dismiss()). Callers that must not be interrupted call setCancelable(false).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException; without a title bar only the spinner shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        // The transparent background drops the default dialog frame, leaving only the spinner over
        // the screen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
