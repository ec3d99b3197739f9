/*
 * Acts as the blog list's pull-to-refresh handler and as the Retrofit callback for the blog
 * request. Refresh calls the activity's loader. A response installs either an empty-state adapter
 * or a MultiTypeAdapter2 over the returned list. Both outcomes, like a failure, end by cancelling
 * the object held in activity.views.adapter.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.BlogActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BlogCallback implements PtrHandler, Callback {

    public final BlogActivity activity;

    public BlogCallback(BlogActivity activity) {
        this.activity = activity;
    }

    // RefreshHandler
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        BlogActivity activity = this.activity;
        try {
            // refreshComplete follows the loader call at once rather than waiting for onResponse.
            activity.loadBlogs();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    // Callback
    @Override
    public void onFailure(Call call, Throwable t) {
        BlogActivity activity = this.activity;

        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // Cancelled after the toast, so the screen is released on a network failure as well.
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            BlogActivity activity = this.activity;

            try {
                if (((List) response.body()).size() == 0) {
                    EmptyStateAdapter adapter = new EmptyStateAdapter(activity, 0);
                    RecyclerView recyclerView = activity.views.recyclerView;
                    recyclerView.setAdapter(adapter);
                } else {
                    List blogs = (List) response.body();

                    // Built with the single-argument constructor, so context and items are set as
                    // fields before the adapter is attached. The inner try keeps a failure there
                    // from stopping setAdapter.
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(1);

                    try {
                        adapter.context = activity;
                        adapter.items = blogs;
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                    } catch (Exception ignored) {
                    }

                    RecyclerView recyclerView = activity.views.recyclerView;
                    recyclerView.setAdapter(adapter);
                }
            } catch (Exception ignored) {
            }
        }

        // This sits outside the isSuccessful check, so it runs for error statuses too. Here
        // activity is the field, because the local is scoped to the if.
        try {
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }
}
