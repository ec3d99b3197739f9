/*
 * Links the payment list's pull-to-refresh to its Retrofit load and shows the result.
 * onRefreshBegin reloads payments for the activity's current shippingId and ends the pull
 * animation at once. onResponse installs an EmptyStateAdapter for an empty list or a
 * MultiTypeAdapter2 with type code 10 otherwise. It then cancels the LoadingDialog in
 * views.adapter whether or not the status was successful. onFailure shows the connection-error
 * toast and cancels the same dialog.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.PaymentActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCallback implements PtrHandler, Callback {




    public final PaymentActivity activity;






    public PaymentCallback(PaymentActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		try {
            final PaymentActivity activity = this.activity;
            // The refresh reuses the shippingId the activity already holds, so it asks again for
            // the same shipment's payments.
            activity.loadPayments(activity.shippingId);
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception e) { }
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            final PaymentActivity activity = this.activity;
            try {
                if (((List) response.body()).size() == 0) {
                    // The empty-state adapter gets the application context, not the activity.
                    activity.views.recyclerView.setAdapter(new EmptyStateAdapter(activity.getApplicationContext(), 0));
                } else {
                    List list = (List) response.body();
                    // Built with only type code 10. Context and items are then set directly on its
                    // fields.
                    final MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(10);
                    try {
                        adapter2.context = activity;
                        adapter2.items = list;
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                    } catch (Exception e) { }
                    activity.views.recyclerView.setAdapter(adapter2);
                }
            } catch (Exception e) { }
        }
        // Reached after successful and unsuccessful replies alike, so the dialog closes once any
        // reply arrives.
        try {
            activity.views.adapter.cancel();
        } catch (Exception e) { }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        final PaymentActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(),
                    "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.adapter.cancel();
        } catch (Exception e) { }
    }
}
