/*
 * Moves a counter field up or down by one; kind 0 works on an ObservedEntry's count and any other
 * kind on a CounterHolder's counter.
 */
package app.dispatch;

import counters.CounterHolder;

public final class CountAdjuster {
    public final Object target;
    public final int kind;

    public CountAdjuster(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * No lower bound is checked, so repeated calls can push the field below zero.
     */
    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((ObservedEntry) this.target).count--;
                return;
            default:
                ((CounterHolder) this.target).counter--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((ObservedEntry) this.target).count++;
                return;
            default:
                ((CounterHolder) this.target).counter++;
                return;
        }
    }
}
