/*
 * Runnable that sends a stored payload and callback to one of two static methods of its caller
 * type, chosen by kind.
 */
package retrofit2;

public final class a_2 implements Runnable {
    public final int p;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 q;
    public final Callback r;
    public final Object s;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 caller, Callback callback, Object payload, int kind) {
        this.p = kind;
        this.q = caller;
        this.r = callback;
        this.s = payload;
    }

    @Override
    public final void run() {
        // Kind 0 passes the payload to b as a Response, and any other kind passes it to a as a
        // Throwable; a payload of the other type throws ClassCastException.
        switch (this.p) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(q, r, (Response) s);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(q, r, (Throwable) s);
                return;
        }
    }
}
