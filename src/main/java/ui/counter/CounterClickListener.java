/*
 * Steps a HorizontalCounter's q by p on each click, adding for action 0 and subtracting for any
 * other action, and calls c only after q changes.
 */
package ui.counter;

import android.view.View;

import com.gildaswise.horizontalcounter.HorizontalCounter;

// Click Listeners
public final class CounterClickListener implements View.OnClickListener {
    public final HorizontalCounter counter;
    public final int action;


    public CounterClickListener(HorizontalCounter counter, int action) {
        this.action=action;
        this.counter=counter;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                // Adds only if the result stays at or below r; q 8, p 5, r 10 leaves q at 8.
                if (counter.q < counter.r && counter.q + counter.p <= counter.r) {
                    //noinspection SuspiciousNameCombination
                    counter.q += counter.p;
                    counter.c();
                }
                break;
            default:
                // Subtracts only if the result stays at or above s, with no update otherwise.
                if (counter.q > counter.s && counter.q - counter.p >= counter.s) {
                    //noinspection SuspiciousNameCombination
                    counter.q -= counter.p;
                    counter.c();
                }
                break;
        }
    }

}
