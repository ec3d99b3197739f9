/*
 * Handles FaktorPaymentActivity's pull-to-refresh and the replies to three kinds of Retrofit
 * request, chosen by the mode given at construction. Mode 1 expects a product list: it fills the
 * RecyclerView and picks the payment index and title from the last item's price. Mode 2 expects a
 * PassViewModel from a payment and marks the invoice paid on status -1. Any other mode expects a
 * PassViewModel and either copies account figures into PreferenceStore on status -1, or wipes them
 * and returns to the splash screen on status -4. Every step swallows its exceptions.
 */
package app.ui3;

import android.content.Intent;

import com.galrolor.dorbedex.Activities.ProfileActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;

public final class FaktorPaymentCallback implements in.srain.cube.views.ptr.PtrHandler, retrofit2.Callback {
    /**
     * Selects the branch in onFailure and onResponse. It is final, so one instance always handles
     * one kind of request.
     */
    public final int mode;
    public final com.galrolor.dorbedex.Activities.FaktorPaymentActivity activity;

    public FaktorPaymentCallback(com.galrolor.dorbedex.Activities.FaktorPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void handleFailure(retrofit2.Call call, Throwable t) {
    }

    @Override
    public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, android.view.View content, android.view.View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        try {
            // refreshComplete follows reportPayment directly and is skipped if reportPayment
            // throws.
            activity.reportPayment();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        // Modes 1 and 2 show the same connection-error toast and cancel views.adapter. Any other
        // mode does nothing on failure, so views.adapter is not cancelled.
        switch (mode) {
            case 1:
                try {
                    android.widget.Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", android.widget.Toast.LENGTH_LONG).show();
                    activity.views.adapter.cancel();
                } catch (Exception ignored) {

                }
                break;
            case 2:
                try {
                    android.widget.Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", android.widget.Toast.LENGTH_LONG).show();
                    activity.views.adapter.cancel();
                } catch (Exception ignored) {

                }
                break;
        }
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (mode) {
            default:
                // Unlike modes 1 and 2, this branch never cancels views.adapter.
                if (response.isSuccessful()) {
                    try {
                        // The body is cast again for each getter. A status other than -1 or -4
                        // changes nothing. An exception in a later setter leaves the earlier
                        // values already stored.
                        if (((com.galrolor.dorbedex.Model.PassViewModel) response.body()).getStatus() == -1) {
                            app.settings.PreferenceStore.setGiftCredits(activity.getApplicationContext(), ((com.galrolor.dorbedex.Model.PassViewModel) response.body()).getGiftCredits());
                            app.settings.PreferenceStore.setStatusGroup(activity.getApplicationContext(), ((com.galrolor.dorbedex.Model.PassViewModel) response.body()).getStatus_group());
                            app.settings.PreferenceStore.setWallet(activity.getApplicationContext(), ((com.galrolor.dorbedex.Model.PassViewModel) response.body()).getWallet());
                            app.settings.PreferenceStore.setWalletExpiry(activity.getApplicationContext(), ((com.galrolor.dorbedex.Model.PassViewModel) response.body()).getGetWalletExpier());
                            app.settings.PreferenceStore.setSepan(activity.getApplicationContext(), ((com.galrolor.dorbedex.Model.PassViewModel) response.body()).getSepan());
                        } else if (((com.galrolor.dorbedex.Model.PassViewModel) response.body()).getStatus() == -4) {
                            // Clear the stored user data and restart from the splash screen
                            app.settings.PreferenceStore.setStatusGroup(activity.getApplicationContext(), 1);
                            // The balances are zeroed, and the token and name are set to empty
                            // strings, before the splash screen is started and this activity is
                            // finished.
                            app.settings.PreferenceStore.setWalletExpiry(activity.getApplicationContext(), 0.0F);
                            app.settings.PreferenceStore.setGiftCredits(activity.getApplicationContext(), 0.0F);
                            app.settings.PreferenceStore.setWallet(activity.getApplicationContext(), 0.0F);
                            app.settings.PreferenceStore.setStatus(activity.getApplicationContext(), 0);
                            app.settings.PreferenceStore.resetSocial(activity.getApplicationContext());
                            app.settings.PreferenceStore.setToken(activity.getApplicationContext(), "");
                            app.settings.PreferenceStore.setName(activity.getApplicationContext(), "");
                            android.content.Intent intent = new android.content.Intent(activity, SpaleshScreen.class);
                            // If a splash-screen instance is already in the task,
                            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above it. finish()
                            // then removes this screen as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    try {
                        // If the body is null or not a list, the cast throws and is swallowed, but
                        // views.adapter is still cancelled below.
                        if (((java.util.List) response.body()).size() == 0) {
                            activity.views.recyclerView.setAdapter(new app.shop.EmptyStateAdapter(activity, 0));
                        } else {
                            app.shop.MultiTypeAdapter2 adapter = new app.shop.MultiTypeAdapter2(activity, (java.util.List) response.body(), 13);
                            activity.views.recyclerView.setAdapter(adapter);
                            // The last list item decides the payment path. With items priced 5, 0
                            // and 12.5 in getPrice1, 12.5 > 0 gives index 1; a last price of 0 or
                            // below gives index 0. A last item that is not a ProductModel throws
                            // after the adapter has already been set, leaving index and title
                            // unchanged.
                            if (((com.galrolor.dorbedex.Model.ProductModel) ((java.util.List) response.body()).get(((java.util.List) response.body()).size() - 1)).getPrice1() > 0.0F) {
                                activity.index = 1;
                                activity.views.titleView.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0646\u0644\u0627\u06cc\u0646 \u0641\u0627\u06a9\u062a\u0648\u0631");
                            } else {
                                activity.index = 0;
                                activity.views.titleView.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u0627\u0639\u062a\u0628\u0627\u0631\u0627\u062a");
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                // In mode 1 this is cancelled after any HTTP reply, successful or not.
                try {
                    activity.views.adapter.cancel();
                } catch (Exception ignored) {
                }
                break;
            case 2:
                if (response.isSuccessful()) {
                    try {
                        if (((com.galrolor.dorbedex.Model.PassViewModel) response.body()).getStatus() == -1) {
                            // On status -1 the activity refreshes its info, the title is replaced
                            // and disabled, and index moves to 3.
                            activity.refreshInfo();
                            activity.views.titleView.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f");
                            activity.views.titleView.setEnabled(false);
                            activity.index = 3;
                            android.widget.Toast.makeText(activity.getApplicationContext(), "\u0641\u0627\u06a9\u062a\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f", android.widget.Toast.LENGTH_LONG).show();
                        } else {
                            // Any status other than -1 shows a payment-error toast and leaves the
                            // title and index as they were.
                            android.widget.Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u067e\u0631\u062f\u0627\u062e\u062a", android.widget.Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Runs for every mode 2 reply, including unsuccessful HTTP codes and bodies that
                // fail the cast.
                try {
                    activity.views.adapter.cancel();
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
