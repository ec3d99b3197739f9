/*
 * Listener for a Task<String>: a failed task logs its exception at warning level and a successful
 * one logs the result at debug level, both under tag FCM.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of the splash screen's messaging-token request. The home screens send the
 * token to the server themselves (SetToken), so here it is only logged.
 */
public final class OptionsAdapter implements OnCompleteListener<String> {
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("FCM", "token request failed", task.getException());
            return;
        }
        Log.d("FCM", "token " + task.getResult());
    }
}
