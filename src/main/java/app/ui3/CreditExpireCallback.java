/*
 * Handles pull-to-refresh and Retrofit replies for the expiring-credit screen, in one of two modes
 * set at construction. Mode 1 expects a List and installs an EmptyStateAdapter when it is empty or
 * a MultiTypeAdapter2 with type code 4 otherwise. Any other mode expects a PassViewModel: status
 * -1 writes the formatted wallet total into titleView, and other statuses show the
 * connection-error toast. In both modes the LoadingDialog in creditViews.adapter is cancelled
 * after a reply or a failure. onRefreshBegin reloads all credits and closes the pull indicator
 * before the reply arrives.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.CreditExpierActivity;
import com.galrolor.dorbedex.Model.PassViewModel;

import app.settings.PreferenceStore;

import in.srain.cube.views.ptr.PtrFrameLayout;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditExpireCallback implements PtrHandler, Callback {

    // 1 = credit list, otherwise wallet balance
    public final int mode;


    public final CreditExpierActivity activity;




    public CreditExpireCallback(CreditExpierActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		try {
            activity.loadAllCredits();
            activity.creditViews.refreshLayout.refreshComplete();
        } catch (Exception e) { }
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 1:
                final CreditExpierActivity activity = this.activity;
                if (response.isSuccessful()) {
                    try {
                        // A null or non-List body throws inside this try. That skips the adapter
                        // change but not the dialog cancel below.
                        if (((List) response.body()).size() == 0) {
                            activity.creditViews.recyclerView.setAdapter(new EmptyStateAdapter(activity, 0));
                        } else {
                            // The activity, the reply list and type code 4 go straight into the
                            // constructor.
                            final MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(activity, (List) response.body(), 4);
                            activity.creditViews.recyclerView.setAdapter(adapter2);
                        }
                    } catch (Exception e) { }
                }
                try {
                    // Reached for successful and unsuccessful statuses alike, so the dialog closes
                    // as soon as any reply arrives.
                    activity.creditViews.adapter.cancel();
                } catch (Exception e) { }
                break;
            default:
                // An unsuccessful status skips both the title and the toast, leaving only the
                // dialog cancel.
                final boolean successful = response.isSuccessful();
                final CreditExpierActivity activity2 = this.activity;
                if (successful) {
                    try {
                        // Status -1 is the only value that sets the title: the wallet value is
                        // passed through Float.valueOf and PreferenceStore.formatPrice, then
                        // appended to the label.
                        if (((PassViewModel) response.body()).getStatus() == -1)
                            activity2.creditViews.titleView.setText("جمع اعتبار قابل استفاده:" + PreferenceStore.formatPrice(Float.valueOf(((PassViewModel) response.body()).getWallet())));
                        else
                            Toast.makeText(activity2.getApplicationContext(),
                                    "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) { }
                }
                try {
                    activity2.creditViews.adapter.cancel();
                } catch (Exception e) { }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both modes react the same to a failure: they show the toast, then cancel the dialog
        // inside the same try.
        switch (this.mode) {
            case 1:
                final CreditExpierActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(),
                            "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    activity.creditViews.adapter.cancel();
                } catch (Exception e) { }
                break;
            default:
                final CreditExpierActivity activity2 = this.activity;
                try {
                    Toast.makeText(activity2.getApplicationContext(),
                            "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    activity2.creditViews.adapter.cancel();
                } catch (Exception e) { }
                break;
        }
    }
}
