/*
 * Drives ReportSepanActivity's pull-to-refresh and the reply to its list request. A pull calls
 * loadSepan. A successful reply shows either the empty-state adapter or a multi-type adapter over
 * the returned list. Failures show a connection-error toast, and views.adapter is cancelled on
 * every path.
 */
package app.ui3;

public final class ReportSepanCallback implements in.srain.cube.views.ptr.PtrHandler, retrofit2.Callback {
    public final com.galrolor.dorbedex.Activities.ReportSepanActivity activity;

    public ReportSepanCallback(com.galrolor.dorbedex.Activities.ReportSepanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, android.view.View content, android.view.View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        try {
            // refreshComplete runs right after loadSepan returns, and not at all if loadSepan
            // throws.
            activity.loadSepan();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        try {
            // The toast and the cancel share one try, so an error while showing the toast also
            // skips the cancel.
            android.widget.Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", android.widget.Toast.LENGTH_LONG).show();
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        if (response.isSuccessful()) {
            try {
                // The empty-state adapter gets the application context here. A null or non-list
                // body throws, the exception is swallowed, and the current adapter is kept.
                if (((java.util.List) response.body()).size() == 0) {
                    activity.views.recyclerView.setAdapter(new app.shop.EmptyStateAdapter(activity.getApplicationContext(), 0));
                } else {
                    app.shop.MultiTypeAdapter2 adapter = new app.shop.MultiTypeAdapter2(activity, (java.util.List) response.body(), 13);
                    activity.views.recyclerView.setAdapter(adapter);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            // Cancelled after every HTTP reply, successful or not.
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }
}
