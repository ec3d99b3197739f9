/*
 * Links the parent-category list's pull-to-refresh to its Retrofit load and shows the result.
 * onRefreshBegin asks the activity to reload and closes the pull frame at once. onResponse
 * installs an EmptyStateAdapter for an empty list or a RevealCategoryAdapter otherwise, and then
 * cancels the LoadingDialog. The activity keeps its widgets in general fields of views that are
 * cast here: data is the refresh frame, text1 the RecyclerView, text2 the LoadingDialog, and text3
 * a CardView handed to the adapter. A failure shows the connection-error toast and cancels the
 * dialog.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.EmptyStateAdapter;
import app.shop.RevealCategoryAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.ParentCategoryActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dialogs.LoadingDialog;

public final class ParentCategoryCallback implements PtrHandler, Callback {




    public final ParentCategoryActivity activity;






    public ParentCategoryCallback(ParentCategoryActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		try {
            activity.loadParentCategories();
            ((PtrClassicFrameLayout) activity.views.data).refreshComplete();
        } catch (Exception e) { }
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is accepted only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            final ParentCategoryActivity activity = this.activity;
            try {
                // A null or non-List body throws inside this try, which leaves the current adapter
                // in place.
                if (((List) response.body()).size() == 0) {
                    ((RecyclerView) activity.views.text1).setAdapter(new EmptyStateAdapter(activity.getApplicationContext(), 0));
                } else {
                    // The CardView from text3 goes to the adapter together with the list.
                    final RevealCategoryAdapter adapter2 = new RevealCategoryAdapter(activity, (List) response.body(), (CardView) activity.views.text3);
                    ((RecyclerView) activity.views.text1).setAdapter(adapter2);
                }
            } catch (Exception e) { }
        }
        // Runs for every reply, successful or not. An unsuccessful status gets no toast, only the
        // dialog cancel.
        try {
            ((LoadingDialog) activity.views.text2).cancel();
        } catch (Exception e) { }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        final ParentCategoryActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(),
                    "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) activity.views.text2).cancel();
        } catch (Exception e) { }
    }
}
