/*
 * Serves the social screen as its pull-to-refresh handler and as the Retrofit callback for its
 * list. A pull calls loadSocial. A successful reply installs either an empty-state placeholder or
 * a HomeListAdapter filled by setting its fields directly, and every reply or failure ends by
 * cancelling views.adapter.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.SocialActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.shop.EmptyStateAdapter;
import app.shop.HomeListAdapter;
import in.srain.cube.views.ptr.PtrHandler;

public final class SocialCallback implements PtrHandler, Callback {
    public final SocialActivity activity;

    public SocialCallback(SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout layout, View content, View header) {
        // Uses the library's default test, so a refresh starts only when the content cannot scroll
        // further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(layout, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        SocialActivity activity = this.activity;
        try {
            // refreshComplete follows loadSocial directly instead of waiting for onResponse.
            activity.loadSocial();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception exception) {
            // empty catch block
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        SocialActivity activity = this.activity;
        try {
            Toast toast = Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG);
            toast.show();
            activity.views.adapter.cancel();
        } catch (Exception exception) {
            // empty catch block
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        SocialActivity activity;
        if (response.isSuccessful()) {
            try {
                activity = this.activity;
                // A null body throws here and is swallowed, which leaves the old adapter shown.
                // Unlike InfoStatusCallback, this placeholder gets the application context.
                if (((List) response.body()).size() == 0) {
                    activity.views.recyclerView.setAdapter(new EmptyStateAdapter(activity.getApplicationContext(), 0));
                } else {
                    List list = (List) response.body();
                    HomeListAdapter adapter = new HomeListAdapter();
                    // The adapter is filled field by field after the no-argument constructor:
                    // colors starts as ten null entries, then context and items are set.
                    adapter.colors = new String[10];
                    try {
                        adapter.context = activity;
                        adapter.items = list;
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                    } catch (Exception exception) {
                        // empty catch block
                    }
                    // The adapter is installed even if the inner try stopped early, because that
                    // try's exceptions are swallowed before this line.
                    activity.views.recyclerView.setAdapter(adapter);
                }
            } catch (Exception exception) {
                // empty catch block
            }
        }
        // Runs whatever the response status, so an unsuccessful reply only cancels and shows no
        // toast.
        try {
            activity = this.activity;
            activity.views.adapter.cancel();
        } catch (Exception exception) {
            // empty catch block
        }
    }
}
