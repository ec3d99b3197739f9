/*
 * Drives the address list on the basket-address screen in two roles. As a pull-to-refresh handler,
 * it allows a pull only at the top of the content and then reloads through the activity. As a
 * Retrofit callback, it fills the recycler view with either an empty-state adapter or an
 * AddressAdapter built from the response list. Both callback paths end by cancelling the
 * activity's loading dialog, and each step swallows its own exceptions.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.AddressBuyBasketActivity;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.AddressAdapter;
import app.shop.EmptyStateAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddressBasketCallback implements PtrHandler, Callback {
    public final AddressBuyBasketActivity activity;

    public AddressBasketCallback(AddressBuyBasketActivity addressBuyBasketActivity) {
        this.activity = addressBuyBasketActivity;
    }

    @Override // app.refresh.RefreshHandler
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // Delegates to the library default, which allows the pull only when the content view
        // cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override // app.refresh.RefreshHandler
    public final void onRefreshBegin(PtrFrameLayout frame) {
        AddressBuyBasketActivity addressBuyBasketActivity = this.activity;
        try {
            addressBuyBasketActivity.loadData();
            // The pull indicator is released as soon as loadData returns, without waiting for
            // onResponse.
            addressBuyBasketActivity.listViews.refreshLayout.refreshComplete();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        AddressBuyBasketActivity addressBuyBasketActivity = this.activity;
        try {
            Toast.makeText(addressBuyBasketActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // The toast is shown before the dialog is closed, so a null dialog field cannot
            // suppress the message.
            addressBuyBasketActivity.listViews.adapter.cancel();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        AddressBuyBasketActivity addressBuyBasketActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // A null body throws here and is caught, so the previous adapter stays in place;
                // the dialog is still closed below.
                if (((List) response.body()).size() == 0) {
                    // This screen passes 1 as the second argument, where the other list callbacks
                    // pass 0.
                    addressBuyBasketActivity.listViews.recyclerView.setAdapter(new EmptyStateAdapter(addressBuyBasketActivity, 1));
                } else {
                    List list = (List) response.body();
                    RecyclerView recyclerView = addressBuyBasketActivity.listViews.recyclerView;
                    AddressAdapter addressAdapter = new AddressAdapter();
                    try {
                        // The fields are set directly rather than through a constructor. If one
                        // assignment throws, the partly filled adapter is still installed after
                        // the inner catch.
                        addressAdapter.context = addressBuyBasketActivity;
                        addressAdapter.items = list;
                        addressAdapter.recyclerView = recyclerView;
                        LayoutInflater layoutInflater = (LayoutInflater) addressBuyBasketActivity.getSystemService("layout_inflater");
                    } catch (Exception e) {
                    }
                    addressBuyBasketActivity.listViews.recyclerView.setAdapter(addressAdapter);
                }
            } catch (Exception e) {
            }
        }
        try {
            // Runs for successful and unsuccessful responses alike, so the loading dialog is
            // closed after every reply.
            addressBuyBasketActivity.listViews.adapter.cancel();
        } catch (Exception e) {
        }
    }
}
