/*
 * Runs two functions in order on the same argument and returns Unit; both kinds follow the same
 * path.
 */
package app.dispatch;

import kotlin.Unit;
import util.functions.Function1;

public final class SequentialAction implements Function1 {
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public SequentialAction(Function1 first, Function1 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object proposal) {
        switch (this.kind) {
            case 0:
                // The second function sees whatever the first changed, and an exception from the
                // first keeps the second from running.
                this.first.invoke(proposal);
                this.second.invoke(proposal);
                return Unit.INSTANCE;
            default:
                this.first.invoke(proposal);
                this.second.invoke(proposal);
                return Unit.INSTANCE;
        }
    }
}
