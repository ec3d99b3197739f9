/*
 * Runnable chosen by a kind code. For the pull-to-refresh kinds it ends the refresh spinner of the
 * layout held by its callback target.
 */
package tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch2.MultiTaskCallback;

/**
 * Posted by a pull-to-refresh MultiTaskCallback 4 s after it started the reload: kind 8 from the
 * product page, 10 from the second home page, 11 from the first. Each stops the spinner of the
 * SwipeRefreshLayout that the callback holds as owner.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * kind decides which branch of run executes.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds other than 8, 10 and 11 fall through the switch, so run does nothing.
        switch (this.kind) {
            case 8:
            case 10:
            case 11:
                ((SwipeRefreshLayout) ((MultiTaskCallback) this.target).owner).setRefreshing(false);
                return;
        }
    }
}
