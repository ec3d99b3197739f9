/*
 * Value type with no fields: toString returns a fixed string, every instance equals every other,
 * and hashCode is always 32 to match.
 */
package app.imageloader;

public final class ImageLoaderOptions {

    public final String toString() {
        return "ImageLoaderOptions(addLastModifiedToFileCacheKey=true, launchInterceptorChainOnMainThread=true)";
    }

    public final int hashCode() {
        return 32;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageLoaderOptions)) {
            return false;
        }
        return true;
    }
}
