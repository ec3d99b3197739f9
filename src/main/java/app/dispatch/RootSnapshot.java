/*
 * Exposes one shared instance of a memberless FaktorCallback subclass.
 */
package app.dispatch;

public final class RootSnapshot extends FaktorCallback {
    public static final RootSnapshot INSTANCE = new RootSnapshot();
}
