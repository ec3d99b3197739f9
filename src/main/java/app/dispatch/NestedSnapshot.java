/*
 * Declares a final FaktorCallback subclass with no members of its own.
 */
package app.dispatch;

public final class NestedSnapshot extends FaktorCallback {
}
