/*
 * Handles the About screen's list: pull-to-refresh plus the Retrofit callback for its data
 * request. A pull that the content allows starts onRefreshBegin, which asks the activity to
 * reload. onResponse then swaps the recycler view's adapter for an empty-state or multi-type
 * adapter depending on the list size. Both response paths end by cancelling the activity's
 * listViews.adapter. Every step is wrapped so that any exception is swallowed and the screen is
 * left as it was.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.AboutActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import in.srain.cube.views.ptr.PtrHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AboutCallback implements PtrHandler, Callback {
    public final AboutActivity activity;

    public AboutCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // refreshComplete is called as soon as loadData returns. If loadData throws, the indicator
        // is never told to finish, because the exception is silently dropped.
        AboutActivity activity = this.activity;
        try {
            activity.loadData();
            activity.listViews.refreshLayout.refreshComplete();
        }
        catch (Exception unused) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        AboutActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور \u060c لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // Cancelling here and at the end of onResponse means both outcomes of the request
            // release the same object.
            activity.listViews.adapter.cancel();
        }
        catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            AboutActivity activity = this.activity;
            try {
                // The body is cast to a raw List. A null body throws here, and the exception is
                // swallowed, so the current adapter stays in place.
                if (((List) response.body()).size() == 0) {
                    activity.listViews.recyclerView.setAdapter(new EmptyStateAdapter(activity, 0));
                } else {
                    activity.listViews.recyclerView.setAdapter(new MultiTypeAdapter2(activity, (List) response.body(), 8));
                }
            }
            catch (Exception unused) {
            }
        }
        // Runs whether or not the response was successful. Outside the if block, activity resolves
        // to the field rather than the local copy.
        try {
            activity.listViews.adapter.cancel();
        }
        catch (Exception unused2) {
        }
    }
}
