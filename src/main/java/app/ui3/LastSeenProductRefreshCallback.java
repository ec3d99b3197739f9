/*
 * Serves the last-seen products screen as both its pull-to-refresh handler and the Retrofit
 * callback for the product list request. A pull reloads the list for the activity's current
 * categoryId. A response fills the RecyclerView with either an empty-state adapter or a product
 * grid. A failure shows a connection toast. The loading dialog is cancelled on each outcome, and
 * exceptions are caught and dropped at each step.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.LastSeenProductActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import dialogs.LoadingDialog;
import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.ProductGridAdapter;

public final class LastSeenProductRefreshCallback implements PtrHandler, Callback {
    public final LastSeenProductActivity activity;

    public LastSeenProductRefreshCallback(LastSeenProductActivity lastSeenProductActivity) {
        this.activity = lastSeenProductActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // Defers to the library default, which allows a pull only when the content is scrolled to
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        LastSeenProductActivity lastSeenProductActivity = this.activity;
        try {
            // refreshComplete is called as soon as loadLastSeen returns, not from onResponse, so
            // the pull indicator closes without waiting for the data.
            lastSeenProductActivity.loadLastSeen(lastSeenProductActivity.categoryId);
            ((PtrClassicFrameLayout) lastSeenProductActivity.views.data).refreshComplete();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        LastSeenProductActivity lastSeenProductActivity = this.activity;
        try {
            // If showing the toast throws, the dialog below is not cancelled.
            Toast.makeText(lastSeenProductActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمایید.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) lastSeenProductActivity.views.extra).cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        LastSeenProductActivity lastSeenProductActivity = this.activity;
        if (isSuccessful) {
            try {
                // A null body throws here and is caught, leaving the current adapter in place. An
                // empty list gets the empty-state adapter instead of a blank grid.
                if (((List) response.body()).size() == 0) {
                    ((RecyclerView) lastSeenProductActivity.views.text1).setAdapter(new EmptyStateAdapter(lastSeenProductActivity.getApplicationContext(), 0));
                } else {
                    ((RecyclerView) lastSeenProductActivity.views.text1).setAdapter(new ProductGridAdapter(lastSeenProductActivity, (List) response.body()));
                }
            } catch (Exception unused) {
            }
        }
        // Kept in its own try so the dialog is cancelled even when the request was unsuccessful or
        // the adapter step threw.
        try {
            ((LoadingDialog) lastSeenProductActivity.views.extra).cancel();
        } catch (Exception unused) {
        }
    }
}
