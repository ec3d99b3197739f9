/*
 * Declares an interface with no methods; implementing it requires nothing.
 */
package app.ui3;

public interface ProductListenerMarker {}
