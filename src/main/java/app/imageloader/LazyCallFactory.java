/*
 * Call.Factory that defers creating the real factory: each newCall takes the Lazy's value, casts
 * it to Call.Factory, and passes the request on.
 */
package app.imageloader;

import kotlin.Lazy;

import okhttp3.Call;
import okhttp3.Request;

public final class LazyCallFactory implements Call.Factory {
    public final Lazy lazyFactory;

    public LazyCallFactory(Lazy lazyFactory) {
        this.lazyFactory = lazyFactory;
    }

    @Override // okhttp3.Call.Factory
    public Call newCall(Request request) {
        // A value that is not a Call.Factory makes this cast throw ClassCastException.
        return ((Call.Factory) this.lazyFactory.getValue()).newCall(request);
    }

}
