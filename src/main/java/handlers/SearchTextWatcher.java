/*
 * Debounces typing: only afterTextChanged does any work, and the other two TextWatcher callbacks
 * are empty.
 */
package handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.galrolor.dorbedex.Activities.SearchViewActivity;

import java.util.Timer;

import app.ui3.SearchTimerTask;

/**
 * Watches the search bar's text. Each change restarts the activity's search timer, so the search
 * (SearchTimerTask kind 0) goes out once typing pauses.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchViewActivity activity;
    public final int kind;

    public SearchTextWatcher(SearchViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A cancelled java.util.Timer cannot schedule again, so a new one replaces it. Cancelling
        // first drops the search still pending from the previous keystroke.
        activity.searchTimer.cancel();
        activity.searchTimer = new Timer();
        // Example: keys at 0, 300 and 500 ms leave a single search, at 1100 ms. The task is handed
        // this watcher.
        activity.searchTimer.schedule(new SearchTimerTask(0, this), 600L);
    }
}
