/*
 * A WebViewClient that shows a progress bar while a page loads, for a chat screen in mode 0 or a
 * blog screen in any other mode. onPageStarted sets loadState to 1 and shows the bar.
 * shouldOverrideUrlLoading sets loadState to 2, shows the bar and lets the WebView follow the
 * link. onPageFinished hides the bar only while loadState is still 1. Each callback casts the
 * activity to the subclass that matches the mode to reach its progress bar.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galrolor.dorbedex.Activities.ChatActivity;
import com.galrolor.dorbedex.Activities.ParentActivity;
import com.galrolor.dorbedex.Activities.SingleBlogActivity;

public final class PageWebViewClient extends WebViewClient {

    // 0 = ChatActivity, otherwise SingleBlogActivity
    public final int mode;

    /**
     * Must be a ChatActivity in mode 0 and a SingleBlogActivity otherwise, or the casts below
     * throw ClassCastException.
     */
    public final ParentActivity activity;

    // 1 while a page is loading, 2 after a link was intercepted
    public int loadState;

    public PageWebViewClient(ParentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView v, String url) {
        switch (this.mode) {
            case 0:
                // After an intercepted link (loadState 2), the bar stays visible at finish until a
                // later onPageStarted sets the state back to 1.
                if (this.loadState == 1) {
                    ((ProgressBar) ((ChatActivity) this.activity).views.target).setVisibility(ProgressBar.GONE);
                }
                break;
            default:
                if (this.loadState == 1) {
                    ((ProgressBar) ((SingleBlogActivity) this.activity).viewHolder.progressBar).setVisibility(ProgressBar.GONE);
                }
                break;
        }
    }

    @Override
    public final void onPageStarted(WebView v, String url, Bitmap b) {
        switch (this.mode) {
            case 0:
                // The base call runs before the state and the bar change.
                super.onPageStarted(v, url, b);
                this.loadState = 1;
                ((ProgressBar) ((ChatActivity) this.activity).views.target).setVisibility(ProgressBar.VISIBLE);
                break;
            default:
                super.onPageStarted(v, url, b);
                this.loadState = 1;
                ((ProgressBar) ((SingleBlogActivity) this.activity).viewHolder.progressBar).setVisibility(ProgressBar.VISIBLE);

                break;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView v, String url) {
        switch (this.mode) {
            case 0:
                this.loadState = 2;
                ((ProgressBar) ((ChatActivity) this.activity).views.target).setVisibility(ProgressBar.VISIBLE);
                // Returning false lets the WebView load the URL itself, not the app.
                return false;
            default:
                this.loadState = 2;
                ((ProgressBar) ((SingleBlogActivity) this.activity).viewHolder.progressBar).setVisibility(ProgressBar.VISIBLE);
                return false;
        }
    }
}
