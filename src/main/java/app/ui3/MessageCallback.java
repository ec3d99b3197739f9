/*
 * Drives pull-to-refresh on the message list and receives a message-list response. A pull calls
 * loadMessages on MessageActivity. A successful response fills the RecyclerView with an
 * empty-state adapter or a MultiTypeAdapter2 holding the messages, and every response or failure
 * calls cancel on views.adapter.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.MessageActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessageCallback implements PtrHandler, Callback {
    public final MessageActivity activity;

    public MessageCallback(MessageActivity activity0) {
        activity = activity0;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        try {
            activity.loadMessages();
            // The refresh header closes as soon as loadMessages returns, not when a response
            // arrives here.
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception error) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable err) {
        try {
            Toast.makeText(activity.getApplicationContext(),
                    "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.",
                    Toast.LENGTH_LONG).show();
            // On failure the list is left as it was; only the toast is shown and views.adapter is
            // cancelled.
            activity.views.adapter.cancel();
        } catch (Exception error) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                // An empty list swaps in EmptyStateAdapter with argument 0; a null body throws and
                // leaves the current adapter.
                if (((List<?>) response.body()).size() == 0) {
                    RecyclerView recyclerView = activity.views.recyclerView;
                    Context appContext = activity.getApplicationContext();
                    recyclerView.setAdapter(new EmptyStateAdapter(appContext, 0));
                } else {
                    List list = (List) response.body();
                    var adapter = new MultiTypeAdapter2(9);
                    try {
                        // context and items are set before setAdapter, so the adapter already has
                        // the activity and data when attached.
                        adapter.context = activity;
                        adapter.items = list;
                    } catch (Exception ignored) {}
                    activity.views.recyclerView.setAdapter(adapter);
                }
            } catch (Exception error) {
            }
        }
        // Also runs for unsuccessful responses, so views.adapter is cancelled whatever the
        // outcome.
        try {
            activity.views.adapter.cancel();
        } catch (Exception error) {
        }
    }
}
