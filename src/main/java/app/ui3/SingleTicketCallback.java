/*
 * Drives the single-ticket screen. As the pull-to-refresh handler it requests the tickets again,
 * and as the Retrofit callback it fills the RecyclerView. A successful reply hides views.adapter
 * and shows a TicketAdapter or an empty placeholder. An unsuccessful reply is routed to onFailure,
 * so network errors and error statuses both show the same toast and cancel views.adapter.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.SingleTicketActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.shop.EmptyStateAdapter;
import app.shop.TicketAdapter;
import in.srain.cube.views.ptr.PtrHandler;

public final class SingleTicketCallback implements PtrHandler, Callback {
    public final SingleTicketActivity activity;

    public SingleTicketCallback(SingleTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout layout, View content, View header) {
        // A pull starts a refresh only when the library's default check finds the content at its
        // top.
        return PtrDefaultHandler.checkContentCanBePulledDown(layout, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        SingleTicketActivity activity = this.activity;
        try {
            // The reload is requested before refreshLayout.refreshComplete() runs. Any exception is dropped so a
            // refresh never crashes the screen.
            activity.loadTickets();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception exception) {
            // empty catch block
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        SingleTicketActivity activity = this.activity;
        // Unlike the other callbacks here, nothing is caught, so an exception from the toast or
        // the cancel leaves this method.
        Toast toast = Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG);
        toast.show();
        activity.views.adapter.cancel();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            SingleTicketActivity activity = this.activity;
            // The success path calls hide() on views.adapter, while the failure path calls
            // cancel().
            activity.views.adapter.hide();
            // The body is expected to be a List. A non-empty list gets TicketAdapter and an empty
            // or null one gets an EmptyStateAdapter placeholder.
            if (response.body() != null && ((List) response.body()).size() > 0) {
                TicketAdapter adapter = new TicketAdapter(activity, (List) response.body());
                activity.views.recyclerView.setAdapter(adapter);
                return;
            }
            // The placeholder is built from activity.activity rather than from the activity
            // itself.
            activity.views.recyclerView.setAdapter(new EmptyStateAdapter(activity.activity, 0));
        } else {
            // Passes a null Throwable, which onFailure never reads.
            onFailure(call, null);
        }
    }
}
