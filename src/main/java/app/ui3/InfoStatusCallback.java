/*
 * Serves the order-status screen as both its pull-to-refresh handler and the Retrofit callback for
 * the status request. A pull calls loadOrderStatus for the activity's current orderId. The reply
 * then replaces the RecyclerView adapter with an empty-state placeholder or a list adapter, and
 * every reply or failure ends by calling cancel() on views.adapter.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.InfoStatusActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrHandler;

public final class InfoStatusCallback implements PtrHandler, Callback {
    public final InfoStatusActivity activity;

    public InfoStatusCallback(InfoStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout layout, View content, View header) {
        // Defers to the library's default test, so a pull starts a refresh only when the content
        // cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(layout, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        InfoStatusActivity activity = this.activity;
        try {
            // refreshComplete is called as soon as loadOrderStatus returns, not from onResponse.
            activity.loadOrderStatus(activity.orderId);
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception exception) {
            // empty catch block
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        InfoStatusActivity activity = this.activity;
        try {
            // Shows the long toast, then cancels views.adapter. Both steps share one try, so if
            // the toast throws, the cancel is skipped.
            Toast toast = Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG);
            toast.show();
            activity.views.adapter.cancel();
        } catch (Exception exception) {
            // empty catch block
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        InfoStatusActivity activity;
        if (response.isSuccessful()) {
            try {
                activity = this.activity;
                // A null body throws here and is swallowed, which leaves the current adapter in
                // place. The cancel below still runs.
                if (((List) response.body()).size() == 0) {
                    activity.views.recyclerView.setAdapter(new EmptyStateAdapter(activity, 0));
                } else {
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(activity, (List) response.body(), 8);
                    activity.views.recyclerView.setAdapter(adapter);
                }
            } catch (Exception exception) {
                // empty catch block
            }
        }
        // Runs for successful and unsuccessful responses alike. An unsuccessful reply shows no
        // toast, only this cancel.
        try {
            activity = this.activity;
            activity.views.adapter.cancel();
        } catch (Exception exception) {
            // empty catch block
        }
    }
}
