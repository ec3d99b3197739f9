/*
 * Serves ShippingActivity as both the pull-to-refresh handler and the Retrofit callback for its
 * shipping list. A pull is allowed only when PtrDefaultHandler finds the content can be pulled
 * down, and starting a refresh calls loadShipping() and then marks the refresh complete. When a
 * call finishes, a failure shows a long toast and a successful empty list installs an
 * EmptyStateAdapter. Both response paths end by calling cancel() on views.adapter.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.ShippingActivity;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShippingRefreshCallback implements PtrHandler, Callback {
    public final int mode;
    public final ShippingActivity activity;

    public ShippingRefreshCallback(ShippingActivity shippingActivity, int mode) {
        this.mode = mode;
        this.activity = shippingActivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Mode 0 and every other mode run the same check, so the mode changes nothing here or in
        // onRefreshBegin.
        switch (this.mode) {
            default: {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }
            case 0: 
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        switch (this.mode) {
            default: {
                try {
                    this.activity.loadShipping();
                    this.activity.views.refreshLayout.refreshComplete();
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 0: 
        }
        // loadShipping() is started first, and refreshComplete() then closes the pull header in
        // the same call.
        try {
            this.activity.loadShipping();
            this.activity.views.refreshLayout.refreshComplete();
            return;
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        try {
            Toast.makeText(this.activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            // cancel() on views.adapter runs here after the toast, and in onResponse for every
            // response.
            this.activity.views.adapter.cancel();
            return;
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void onResponse(Call call, Response listResponse) {
        // Only an empty successful list changes the list here. A non-empty body leaves
        // views.recyclerView as it is.
        if (listResponse.isSuccessful()) {
            try {
                if (((List) listResponse.body()).size() == 0) {
                    this.activity.views.recyclerView.setAdapter(new EmptyStateAdapter(this.activity.getApplicationContext(), 0));
                }
            } catch (Exception exception) {}
        }
        // Outside the isSuccessful check, so cancel() also runs for error statuses and when the
        // size check threw.
        try {
            this.activity.views.adapter.cancel();
            return;
        } catch (Exception exception) {
            return;
        }
    }
}
