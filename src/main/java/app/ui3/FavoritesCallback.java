/*
 * Serves both as the pull-to-refresh handler and as the Retrofit callback for the favorites list
 * of FavoritesActivity, sharing only the activity reference. A pull is allowed only when the
 * content can be pulled down, and starting one calls the activity's loadFavorites. When the list
 * arrives, the recycler view gets an empty-state adapter or a product adapter. views.adapter is
 * then cancelled after any response, successful or not, and after a failed request, which also
 * shows a long toast.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import app.shop.EmptyStateAdapter;
import app.shop.ProductAdapter;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.FavoritesActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pull-to-refresh handler and favorites list callback of {@link FavoritesActivity}.
 */
public final class FavoritesCallback implements PtrHandler, Callback<List> {

    public final FavoritesActivity activity;

    public FavoritesCallback(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        FavoritesActivity a = activity;
        try {
            a.loadFavorites();
            // Runs as soon as loadFavorites returns, not when the list response arrives, and is
            // skipped if loadFavorites throws.
            a.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call<List> call, Response<List> response) {
        if (response.isSuccessful()) {
            try {
                // A null body throws here, the exception is swallowed, and the recycler view keeps
                // its previous adapter.
                if (response.body().size() == 0) {
                    activity.views.recyclerView.setAdapter(new EmptyStateAdapter(activity, 0));
                } else {
                    ProductAdapter productAdapter = new ProductAdapter(activity, response.body());
                    activity.views.recyclerView.setAdapter(productAdapter);
                }
            } catch (Exception ignored) {
            }
        }
        // Outside the success check, so views.adapter is cancelled even for an unsuccessful HTTP
        // response.
        try {
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<List> call, Throwable t) {
        FavoritesActivity a = activity;
        try {
            Toast.makeText(a.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
            a.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }
}
