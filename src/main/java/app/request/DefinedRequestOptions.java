/*
 * A value type with no fields: any two instances are equal, every hash is 0, and the text form
 * always reports each option as null.
 */
package app.request;

public final class DefinedRequestOptions {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DefinedRequestOptions)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "DefinedRequestOptions(lifecycle=null, sizeResolver=null, scale=null, dispatcher=null, transition=null, precision=null, bitmapConfig=null, allowHardware=null, allowRgb565=null, memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null)";
    }
}
