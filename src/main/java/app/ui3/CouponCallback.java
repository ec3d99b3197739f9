/*
 * Handles pull-to-refresh and two kinds of Retrofit replies for the coupon screen. Which one
 * applies depends on the mode fixed at construction. Mode 1 expects a List: an empty list installs
 * an EmptyStateAdapter, and anything else installs a MultiTypeAdapter2 with type code 4. Any other
 * mode expects a PassViewModel whose status decides whether the wallet total is written into
 * titleView or the connection-error toast is shown. onRefreshBegin reloads all coupons and closes
 * the pull indicator right away, so the list is replaced later by onResponse.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.CouponActivity;
import com.galrolor.dorbedex.Model.PassViewModel;

import app.settings.PreferenceStore;

import in.srain.cube.views.ptr.PtrFrameLayout;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponCallback implements PtrHandler, Callback {

    // 1 = coupon list, otherwise wallet balance
    public final int mode;


    public final CouponActivity activity;




    public CouponCallback(CouponActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		try {
            activity.loadAllCoupons();
            activity.couponViews.refreshLayout.refreshComplete();
        } catch (Exception e) { }
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the list is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 1:
                if (response.isSuccessful()) {
                    int size;
                    try {
                        // A null or non-List body throws here, and the method returns without
                        // changing the list.
                        size = ((List) response.body()).size();
                    } catch (Exception e) {
                        return;
                    }
                    final CouponActivity activity = this.activity;
                    try {

                        if (size == 0) {
                            activity.couponViews.recyclerView.setAdapter(new EmptyStateAdapter(activity, 0));
                        } else {
                            // The three-argument constructor takes the activity, the reply list
                            // and type code 4 in one call.
                            final MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(activity, (List) response.body(), 4);
                            activity.couponViews.recyclerView.setAdapter(adapter2);
                        }
                    } catch (Exception e) { }
                }
                // In mode 1 the LoadingDialog in couponViews.adapter is not cancelled, for a
                // success or an unsuccessful status.
                break;
            default:
                // In the wallet branch, an unsuccessful status skips the title update and shows no
                // toast. It only reaches the dialog cancel below.
                final boolean successful = response.isSuccessful();
                final CouponActivity activity = this.activity;
                if (successful) {
                    try {
                        // Only status -1 updates the title. The wallet value goes through
                        // Float.valueOf and PreferenceStore.formatPrice and is appended after the
                        // label. Any other status shows the error toast.
                        if (((PassViewModel) response.body()).getStatus() == -1)
                            activity.couponViews.titleView.setText("جمع اعتبار قابل استفاده:" + PreferenceStore.formatPrice(Float.valueOf(((PassViewModel) response.body()).getWallet())));
                        else
                            Toast.makeText(activity.getApplicationContext(),
                                    "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) { }
                }
                // This cancel runs for every wallet reply, successful or not, once the title or
                // toast step is done.
                try {
                    activity.couponViews.adapter.cancel();
                } catch (Exception e) { }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.mode) {
            case 1:
                // The coupon-list branch shows only the toast on failure. The dialog is cancelled
                // only in the wallet branch.
                try {
                    Toast.makeText(this.activity.getApplicationContext(),
                            "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                } catch (Exception e) { }
                break;
            default:
                final CouponActivity activity = this.activity;
                try {
                    // The toast and the dialog cancel share one try, so if the toast throws, the
                    // dialog stays open.
                    Toast.makeText(activity.getApplicationContext(),
                            "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    activity.couponViews.adapter.cancel();
                } catch (Exception e) { }
                break;
        }
    }
}
