package app.imageloader;

import util.LazyValue;

import okhttp3.Call;
import okhttp3.Request;

public final class LazyCallFactory implements Call.Factory {
    public final LazyValue lazyFactory;

    public LazyCallFactory(LazyValue lazyFactory) {
        this.lazyFactory = lazyFactory;
    }

    @Override // okhttp3.Call.Factory
    public Call newCall(Request request) {
        // The wrapped factory is taken from lazyFactory on each request, never in the constructor.
        return ((Call.Factory) this.lazyFactory.getValue()).newCall(request);
    }

}
