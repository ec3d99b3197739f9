/*
 * Receives the two search replies queued by SearchTimerTask: kind 0 fills the activity's second
 * list with product results, and any other kind fills its first list with matching categories.
 * These builders set no callback executor, so Retrofit calls both methods on the Android main
 * thread, which lets onResponse set RecyclerView adapters directly. Errors inside are caught and
 * dropped, so a bad reply leaves the list as it was.
 */
package app.ui3;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrolor.dorbedex.Activities.SearchViewActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;
import app.shop.ProductGridAdapter;

public final class SearchCallback implements Callback {
    /**
     * 0 for the product search; any other value is handled as the category search.
     */
    public final int kind;
    public final SearchViewActivity activity;

    public SearchCallback(SearchViewActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    private void handleError(Call call, Throwable t) {
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // 0: product results; otherwise: matching categories
        switch (kind) {
            case 0: {
                if (response.isSuccessful()) {
                    int spot;
                    try {
                        // A null body throws here, and the catch leaves the case without touching
                        // the list.
                        spot = ((List) response.body()).size();
                    } catch (Exception e) {
                        break;
                    }
                    SearchViewActivity fade = this.activity;
                    try {
                        // An empty result swaps in an EmptyStateAdapter, so results from an
                        // earlier query are replaced by the empty view; a non-empty one gets a
                        // fresh ProductGridAdapter.
                        if (spot == 0) {
                            ((RecyclerView) fade.views.second).setAdapter(new EmptyStateAdapter(fade.getApplicationContext(), 0));
                            break;
                        }
                        List grow = (List) response.body();
                        ProductGridAdapter collect = new ProductGridAdapter(fade, grow);
                        ((RecyclerView) fade.views.second).setAdapter(collect);
                    } catch (Exception el) {
                    }
                }
                break;
            }
            default: {
                SearchViewActivity alpha = this.activity;
                try {
                    if (response.isSuccessful()) {
                        // An empty category list keeps whatever adapter the first list already
                        // had, unlike the product branch; an unsuccessful reply also changes
                        // nothing.
                        if (((List) response.body()).size() != 0) {
                            List add = (List) response.body();
                            MultiTypeAdapter2 baseline = new MultiTypeAdapter2(2);
                            try {
                                baseline.context = alpha;
                                baseline.items = add;
                            } catch (Exception ignored2) {
                            }
                            ((RecyclerView) alpha.views.first).setAdapter(baseline);
                        }
                        break;
                    } else {
                        break;
                    }
                } catch (Exception ignored3) {
                }
                break;
            }
        }
    }
}
