/*
 * Handles the ticket list: pull-to-refresh and the Retrofit callback for loading tickets. A pull
 * that the content allows calls loadTickets. A successful response installs a TicketAdapter2, or
 * an EmptyStateAdapter for a missing or empty list. The activity's views.adapter is hidden on
 * every response and cancelled on failure. Unlike the About screen's callback, the response and
 * failure paths have no try blocks, so their exceptions propagate.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import app.shop.EmptyStateAdapter;
import app.shop.TicketAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.ticketActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import in.srain.cube.views.ptr.PtrHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TicketCallback implements PtrHandler, Callback
{
    public final ticketActivity activity;

    public TicketCallback(ticketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ticketActivity activity = this.activity;
        try {
            // refreshComplete follows immediately after loadTickets returns. If loadTickets
            // throws, the indicator is not completed, because the exception is swallowed.
            activity.loadTickets();
            activity.views.refreshLayout.refreshComplete();
        }
        catch (Exception unused) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ticketActivity activity = this.activity;
        Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور \u060c لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
        // This call is not guarded, so a null views or adapter throws inside the callback.
        activity.views.adapter.cancel();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // On an unsuccessful response the loading dialog is hidden before returning; onFailure
        // dismisses it as well.
        if (!response.isSuccessful()) {
            this.activity.views.adapter.hide();
            return;
        }
        ticketActivity activity = this.activity;
        // A null body gets the same EmptyStateAdapter as an empty list.
        activity.views.adapter.hide();
        // The body is null-checked before the cast, so a null body cannot throw here.
        if (response.body() != null && ((List) response.body()).size() > 0) {
            activity.views.recyclerView.setAdapter(new TicketAdapter2(activity, (List) response.body()));
        } else {
            activity.views.recyclerView.setAdapter(new EmptyStateAdapter(activity.activity, 0));
        }
    }
}
