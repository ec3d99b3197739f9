/*
 * Runs on the Timer's background thread but never touches views there: run only checks the
 * activity and posts tick to the main thread. The four displayed numbers are the only state, so
 * each tick parses them back from the views, decrements them and writes them out again.
 */
package app.slider.config;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import app.platform.TimerCallbackHolder;

/**
 * The product page's special-offer countdown: TimerCallbackHolder (kind 6) schedules it every
 * second once the views show the remaining time. Each tick takes one second off the days, hours,
 * minutes and seconds shown in the holder's text1, text2, text3 and extra, on the main thread.
 * When the time has run out, or the page has closed, the timer stops; running out also hides the
 * timer layout (the holder's target).
 */
public final class CountdownTask extends TimerTask {
    public final TimerCallbackHolder holder;
    public final Timer timer;
    public final int kind;

    public CountdownTask(TimerCallbackHolder holder, Timer timer, int kind) {
        this.holder = holder;
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) holder.data;
        // Cancelling the Timer here stops further runs once the activity is finishing, so no tick
        // is posted against views of a closing screen.
        if (activity.isFinishing()) {
            timer.cancel();
            return;
        }
        activity.runOnUiThread(this::tick);
    }

    public final void tick() {
        TextView dayText = (TextView) holder.text1;
        TextView hourText = (TextView) holder.text2;
        TextView minuteText = (TextView) holder.text3;
        TextView secondText = (TextView) holder.extra;
        int days = Integer.parseInt(dayText.getText().toString());
        int hours = Integer.parseInt(hourText.getText().toString());
        int minutes = Integer.parseInt(minuteText.getText().toString());
        // Only seconds is decremented directly; minutes, hours and days change only when a smaller
        // unit borrows.
        int seconds = Integer.parseInt(secondText.getText().toString()) - 1;
        // A unit that drops below zero borrows one from the next larger unit.
        if (seconds < 0) {
            seconds = 59;
            if (--minutes < 0) {
                minutes = 59;
                if (--hours < 0) {
                    hours = 23;
                    days--;
                }
            }
        }
        // Example: 1 day 0:0:0 becomes 0 days 23:59:59, while 0 days 0:0:0 borrows down to -1
        // days, which stops the timer and hides the layout instead of showing 23:59:59.
        if (days < 0) {
            timer.cancel();
            ((View) holder.target).setVisibility(View.GONE);
            return;
        }
        dayText.setText(String.valueOf(days));
        hourText.setText(String.valueOf(hours));
        minuteText.setText(String.valueOf(minutes));
        secondText.setText(String.valueOf(seconds));
    }
}
