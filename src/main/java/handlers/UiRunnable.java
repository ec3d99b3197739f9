/*
 * Runs on the main thread as posted. It reads the countdown's four values back from the TextViews'
 * own text, steps them down by one second and writes all four back. The views are the only store
 * of the time, so a tick that cannot read one of them stops the fragment's timer instead of
 * ticking on. Every other kind returns at once.
 */
package handlers;

import android.widget.TextView;

import com.galrolor.dorbedex.Fragment.FragmentHomeMain;

import app.platform.TimerCallbackHolder;
import app.ui3.SearchTimerTask;

/**
 * Work posted to the main thread; kind picks the job. Kind 12 is one tick of the home fragment's
 * countdown: target is the SearchTimerTask whose TimerCallbackHolder holds the day, hour, minute
 * and second TextViews (text1, text2, text3, extra) and the fragment (data).
 */
public final class UiRunnable implements Runnable {
    /**
     * Selects the branch of run; only kind 12 does any work.
     */
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 12: {
                TimerCallbackHolder holder = (TimerCallbackHolder) ((SearchTimerTask) this.target).target;
                try {
                    // Integer.parseInt throws NumberFormatException on empty or non-numeric text,
                    // and the catch below turns that into a stopped timer.
                    int days = Integer.parseInt(((TextView) holder.text1).getText().toString());
                    int hours = Integer.parseInt(((TextView) holder.text2).getText().toString());
                    int minutes = Integer.parseInt(((TextView) holder.text3).getText().toString());
                    int seconds = Integer.parseInt(((TextView) holder.extra).getText().toString());
                    // One second less, borrowing from the next unit; at zero the countdown stops.
                    if (seconds > 0) {
                        seconds--;
                    } else if (minutes > 0) {
                        minutes--;
                        seconds = 59;
                    } else if (hours > 0) {
                        hours--;
                        minutes = 59;
                        seconds = 59;
                    } else if (days > 0) {
                        // Example: 1 day 0:00:00 becomes 0 days 23:59:59.
                        days--;
                        hours = 23;
                        minutes = 59;
                        seconds = 59;
                    } else {
                        ((FragmentHomeMain) holder.data).timer.cancel();
                        // Returns before the setText calls, so the views keep showing all zeros
                        // once the timer is cancelled.
                        return;
                    }
                    ((TextView) holder.text1).setText(String.valueOf(days));
                    ((TextView) holder.text2).setText(String.valueOf(hours));
                    ((TextView) holder.text3).setText(String.valueOf(minutes));
                    ((TextView) holder.extra).setText(String.valueOf(seconds));
                } catch (Exception e) {
                    // unreadable or detached views: stop the countdown
                    ((FragmentHomeMain) holder.data).timer.cancel();
                }
                return;
            }
            default:
                return;
        }
    }
}
