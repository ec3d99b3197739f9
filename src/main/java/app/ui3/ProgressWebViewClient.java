/*
 * Drives a progress bar for a WebView on one of two screens. Mode 0 uses the chat screen's bar,
 * and any other mode uses the single-blog screen's bar. The bar is shown when a resource loads or
 * a URL is about to load, and hidden when a page finishes.
 */
package app.ui3;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galrolor.dorbedex.Activities.ChatActivity;
import com.galrolor.dorbedex.Activities.ParentActivity;
import com.galrolor.dorbedex.Activities.SingleBlogActivity;

public final class ProgressWebViewClient extends WebViewClient {

    public final int mode;
    /**
     * Must match the mode: a ChatActivity for 0 and a SingleBlogActivity otherwise. Any other
     * screen makes the casts in every callback throw ClassCastException.
     */
    public final ParentActivity activity;

    public ProgressWebViewClient(ParentActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        switch (this.mode) {
            case 0: {
                ParentActivity activity = this.activity;
                // onLoadResource fires for each resource, so the bar is set visible again and
                // again during one page load.
                ProgressBar progressBar = (ProgressBar)((ChatActivity)activity).views.target;
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                ParentActivity activity = this.activity;
                ProgressBar progressBar = (ProgressBar)((SingleBlogActivity)activity).viewHolder.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 0: {
                ParentActivity activity = this.activity;
                ProgressBar progressBar = (ProgressBar)((ChatActivity)activity).views.target;
                // Hidden once the page finishes, though any resource loaded afterwards shows it
                // again through onLoadResource.
                progressBar.setVisibility(View.GONE);
                return;
            }
            default: {
                ParentActivity activity = this.activity;
                ProgressBar progressBar = (ProgressBar)((SingleBlogActivity)activity).viewHolder.progressBar;
                progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Returning false lets the WebView load the URL itself;
     * only the bar is shown here.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both branches only show the bar. Which bar is chosen depends on the mode, just as in the
        // other two callbacks.
        switch (this.mode) {
            case 0: {
                ParentActivity activity = this.activity;
                ProgressBar progressBar = (ProgressBar)((ChatActivity)activity).views.target;
                progressBar.setVisibility(View.VISIBLE);
                return false;
            }
            default: {
                ParentActivity activity = this.activity;
                ProgressBar progressBar = (ProgressBar)((SingleBlogActivity)activity).viewHolder.progressBar;
                progressBar.setVisibility(View.VISIBLE);
                return false;
            }
        }
    }
}
