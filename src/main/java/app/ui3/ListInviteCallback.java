/*
 * Serves the invite list screen as its pull-to-refresh handler and as the Retrofit callback for
 * the invite request. A pull calls loadInvites and closes the refresh indicator straight away. A
 * response installs an EmptyStateAdapter for an empty list, or an InviteAdapter that holds the
 * activity and the returned list. A failure shows a connection toast. Both the success and failure
 * paths then call cancel on views.adapter, and exceptions are swallowed at each step.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.ListInviteActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.InviteAdapter;

public final class ListInviteCallback implements PtrHandler, Callback {
    public final ListInviteActivity activity;

    public ListInviteCallback(ListInviteActivity listInviteActivity) {
        this.activity = listInviteActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // A pull is allowed only when the content cannot scroll further up, as decided by the
        // library default.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ListInviteActivity listInviteActivity = this.activity;
        try {
            listInviteActivity.loadInvites();
            // Runs right after loadInvites returns rather than in onResponse, so the indicator
            // does not wait for the server.
            listInviteActivity.views.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        ListInviteActivity listInviteActivity = this.activity;
        try {
            // If the toast throws, the cancel call on the next line is skipped by the shared try.
            Toast.makeText(listInviteActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمایید.", Toast.LENGTH_LONG).show();
            listInviteActivity.views.adapter.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean isSuccessful = response.isSuccessful();
        ListInviteActivity listInviteActivity = this.activity;
        if (isSuccessful) {
            try {
                if (((List) response.body()).size() == 0) {
                    RecyclerView recyclerView = listInviteActivity.views.recyclerView;
                    Context applicationContext = listInviteActivity.getApplicationContext();
                    recyclerView.setAdapter(new EmptyStateAdapter(applicationContext, 0));
                } else {
                    List list = (List) response.body();
                    // The adapter's fields are set directly. The inner try lets the adapter still
                    // be attached by the setAdapter call below even if this setup throws.
                    InviteAdapter inviteAdapter = new InviteAdapter();
                    try {
                        inviteAdapter.context = listInviteActivity;
                        inviteAdapter.invites = list;
                        LayoutInflater inflater = (LayoutInflater) listInviteActivity.getSystemService("layout_inflater");
                    } catch (Exception unused) {
                    }
                    listInviteActivity.views.recyclerView.setAdapter(inviteAdapter);
                }
            } catch (Exception unused) {
            }
        }
        try {
            // Kept in a separate try so cancel runs for successful, unsuccessful and unreadable
            // responses alike.
            listInviteActivity.views.adapter.cancel();
        } catch (Exception unused) {
        }
    }
}
