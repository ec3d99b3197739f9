/*
 * Links a comment list's pull-to-refresh to its network load and shows the loaded data. A pull
 * calls onRefreshBegin, which asks the activity to reload comments and then ends the pull
 * animation at once. The Retrofit reply then reaches onResponse. An empty list gets an
 * EmptyStateAdapter, any other list gets a MultiTypeAdapter2 with type code 3, and the
 * LoadingDialog in commentViews.adapter is then cancelled. A non-successful HTTP status goes
 * through onFailure, which shows the connection-error toast and cancels the same dialog.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.CommentProductActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentProductCallback implements PtrHandler, Callback {




    public final CommentProductActivity activity;






    public CommentProductCallback(CommentProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        try {
            activity.loadComments();
            // This runs right after the load is queued, not when the reply arrives, so the pull
            // indicator closes before the new list is shown.
            activity.commentViews.refreshLayout.refreshComplete();
        } catch (Exception e) { }
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the content view is scrolled to its top, by the library's
        // default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            int commListCount;
            try {
                // A null or non-List body makes the cast or size() throw, and the method returns
                // here before the list or dialog is touched.
                commListCount = ((List) response.body()).size();
            } catch (Exception e) {
                return;
            }
            final CommentProductActivity activity = this.activity;
            try {
                if (commListCount == 0) {
                    activity.commentViews.recyclerView.setAdapter(new EmptyStateAdapter(activity, 0));
                } else {
                    List list = (List) response.body();
                    // Built with only the type code 3. Context and items are then set through its
                    // fields instead of a constructor.
                    final MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(3);
                    try {
                        adapter2.context = activity;
                        adapter2.items = list;
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                    } catch (Exception e) { }
                    activity.commentViews.recyclerView.setAdapter(adapter2);
                }
                // Runs after either adapter is installed. If setAdapter throws, the catch below
                // skips it.
                activity.commentViews.adapter.cancel();
            } catch (Exception e) { }
        } else {
            // An unsuccessful status is handled like a network failure, with a null Throwable.
            onFailure(call, null);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        final CommentProductActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(),
                    "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.commentViews.adapter.cancel();
        } catch (Exception e) { }
    }
}
