/*
 * Loads attribute items for the attribute screen. A pull-to-refresh reloads through the activity.
 * A successful Retrofit reply is shown either through an empty-state adapter or through a
 * MultiTypeAdapter over the returned list. A non-successful HTTP reply is routed into onFailure,
 * so it gets the same toast and dialog close as a network error.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.AttributeActivity;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttributeCallback implements PtrHandler, Callback {
    public final AttributeActivity activity;

    public AttributeCallback(AttributeActivity attributeActivity) {
        this.activity = attributeActivity;
    }

    @Override // app.refresh.RefreshHandler
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // Lets a pull begin only when the library reports that the content is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override // app.refresh.RefreshHandler
    public final void onRefreshBegin(PtrFrameLayout frame) {
        AttributeActivity attributeActivity = this.activity;
        try {
            attributeActivity.loadData();
            // Marks the refresh as finished right after starting the reload, before any response
            // arrives.
            attributeActivity.listViews.refreshLayout.refreshComplete();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        AttributeActivity attributeActivity = this.activity;
        try {
            // The th parameter is never read, so an HTTP error passed in from onResponse with null
            // behaves the same as a network failure.
            Toast.makeText(attributeActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            attributeActivity.listViews.adapter.cancel();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                // Only successful responses with a list body reach the cancel call below. An
                // unsuccessful response goes to onFailure instead; a null or non-list body leaves
                // the loading dialog showing.
                int size = ((List) response.body()).size();
                AttributeActivity attributeActivity = this.activity;
                try {
                    if (size == 0) {
                        // The empty state gets the application context rather than the activity,
                        // with 0 as its second argument.
                        attributeActivity.listViews.recyclerView.setAdapter(new EmptyStateAdapter(attributeActivity.getApplicationContext(), 0));
                    } else {
                        // The body is read a second time for the adapter; the explicit Context
                        // cast fixes which constructor overload is chosen.
                        attributeActivity.listViews.recyclerView.setAdapter(new MultiTypeAdapter((Context) attributeActivity, (List) response.body()));
                    }
                    attributeActivity.listViews.adapter.cancel();
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        } else {
            // Reuses the failure path so an HTTP error code shows the same message and closes the
            // dialog.
            onFailure(call, null);
        }
    }
}
