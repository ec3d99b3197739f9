/*
 * Drives the help screen's pull-to-refresh and receives the help list from Retrofit. A pull calls
 * loadHelp on the activity. A reply installs either an empty-state adapter or a MultiTypeAdapter2
 * built with code 8 on the recycler view. Both onFailure and onResponse end by calling cancel on
 * binding.adapter.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.HelpActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HelpPageCallback implements PtrHandler, Callback {
    public final HelpActivity activity;

    public HelpPageCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override // app.refresh.RefreshHandler
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only when the pull-to-refresh library's default check finds the
        // content can be pulled down, meaning it is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override // app.refresh.RefreshHandler
    public void onRefreshBegin(PtrFrameLayout frame) {
        HelpActivity context = this.activity;
        try {
            context.loadHelp();
            // The refresh indicator is closed as soon as loadHelp returns, not when the reply
            // arrives.
            context.binding.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        HelpActivity context = this.activity;
        try {
            Toast.makeText(context.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            context.binding.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        HelpActivity context = this.activity;
        if (response.isSuccessful()) {
            try {
                // A null or non-list body throws and is swallowed, so the old adapter stays in
                // place.
                if (((List) response.body()).size() == 0) {
                    context.binding.recyclerView.setAdapter(new EmptyStateAdapter(context.getApplicationContext(), 0));
                } else {
                    // Code 8 is passed on to the adapter unchanged.
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(context, (List) response.body(), 8);
                    context.binding.recyclerView.setAdapter(adapter);
                }
            } catch (Exception ignored) {
            }
        }
        // Runs for successful and unsuccessful replies alike.
        try {
            context.binding.adapter.cancel();
        } catch (Exception ignored2) {
        }
    }
}
