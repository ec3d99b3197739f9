package app.ui3;

import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.EmptyStateAdapter;
import app.shop.RevealCategoryAdapter;

import com.google.android.gms.internal.measurement.I1_2;
import com.galrolor.dorbedex.Activities.ParentCategoryActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import app.refresh.RefreshHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.dialog.LoadingDialog;

/**
 * Pull-to-refresh handler and Retrofit callback for the parent category list.
 */
public final class ParentCategoryCallback implements RefreshHandler, Callback {




    public final ParentCategoryActivity activity;






    public ParentCategoryCallback(ParentCategoryActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onRefreshBegin() {
		try {
            activity.loadParentCategories();
            ((PtrClassicFrameLayout) activity.views.refreshLayout).e();
        } catch (Exception e) { }
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return I1_2.f(content);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            final ParentCategoryActivity activity = this.activity;
            try {
                // A null body throws inside this try and skips setting the adapter, but the dialog
                // below is still cancelled.
                if (((List) response.body()).size() == 0) {
                    ((RecyclerView) activity.views.recyclerView).setAdapter(new EmptyStateAdapter(activity.getApplicationContext(), 0));
                } else {
                    // RevealCategoryAdapter receives the activity's card view together with the
                    // category list.
                    final RevealCategoryAdapter adapter2 = new RevealCategoryAdapter(activity, (List) response.body(), (CardView) activity.views.cardView);
                    ((RecyclerView) activity.views.recyclerView).setAdapter(adapter2);
                }
            } catch (Exception e) { }
        }
        // Cancelled after every response, successful or not. It sits in its own try, so adapter
        // failures cannot block it.
        try {
            ((LoadingDialog) activity.views.loadingDialog).cancel();
        } catch (Exception e) { }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        final ParentCategoryActivity activity = this.activity;
        try {
            // The toast comes first inside the same try, so an exception from it also skips the
            // cancel.
            Toast.makeText(activity.getApplicationContext(),
                    "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.views.loadingDialog).cancel();
        } catch (Exception e) { }
    }
}
