/*
 * Holds three view references beside a kind and a flag fixed at construction; the references are
 * public and mutable, so the owning screen assigns and casts them.
 */
package app.common;

/**
 * SingleBlogActivity's view holder: the loading dialog, the WebView and its progress bar. The
 * fields are untyped, so every reader casts. Every field stays null until its owner assigns it.
 */
public final class ObjectTriple {
    public final int kind;
    public final boolean flag;
    public Object loadingDialog;
    public Object webView;
    public Object progressBar;

    public ObjectTriple(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
