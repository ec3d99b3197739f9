/*
 * Serves the basket payment screen both as its pull-to-refresh handler and as a Retrofit callback
 * whose reply handling is chosen by mode. A refresh calls loadPayment on the activity. In the
 * default mode, the reply is a product list that fills the recycler view and sets
 * AppState.basketTotalPrice. Mode 1 copies wallet and credit values into PreferenceStore or, on
 * status -4, clears the stored account and restarts at the splash screen. Mode 2 handles the
 * checkout reply: it clears the AppState checkout fields and opens Profile2Activity with IdPage 5
 * on success, or with IdPage 6 on statuses -3 and -4 and on errors. The default mode and mode 2
 * call views.adapter.cancel after handling a reply; mode 1 never does.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.settings.PreferenceStore;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.ParentActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.ReportBasketPaymentActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.Model.ProductModel;

import app.state.AppState;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportBasketPaymentCallback implements PtrHandler, Callback {
    /**
     * 0, or any value other than 1 and 2, selects the product-list handling; 1 selects the account
     * sync and 2 the checkout reply.
     */
    public final int mode;
    public final ReportBasketPaymentActivity activity;

    public ReportBasketPaymentCallback(ReportBasketPaymentActivity reportBasketPaymentActivity, int i) {
        this.mode = i;
        this.activity = reportBasketPaymentActivity;
    }

    private final void ignoreFailure(Call call, Throwable th) {}

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View otherView) {
        // Delegates to the library's default check, which allows the pull only when the content
        // cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, otherView);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        ReportBasketPaymentActivity reportBasketPaymentActivity = this.activity;
        try {
            // refreshComplete runs as soon as loadPayment returns rather than from a reply
            // callback; if loadPayment throws, the catch skips refreshComplete.
            reportBasketPaymentActivity.loadPayment();
            reportBasketPaymentActivity.views.refreshLayout.refreshComplete();
        } catch (Exception e) {
        }
    }

    public final void onFailure(Call call, Throwable th) {
        ReportBasketPaymentActivity reportBasketPaymentActivity = this.activity;
        switch (this.mode) {
            default:
                // Covers every mode other than 1 and 2. The toast comes first and cancel second,
                // so a throwing toast leaves cancel uncalled.
                try {
                    Toast.makeText(reportBasketPaymentActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    reportBasketPaymentActivity.views.adapter.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                // Mode 1 failures are ignored, leaving the stored wallet and credit values as they
                // were.
                return;
            case 2:
                // A checkout failure closes the loading view and sends the user to
                // Profile2Activity with IdPage 6, the same page used for statuses -3 and -4.
                try {
                    reportBasketPaymentActivity.views.adapter.cancel();
                    Toast.makeText(reportBasketPaymentActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    reportBasketPaymentActivity.views.adapter.cancel();
                    Intent intent = new Intent(reportBasketPaymentActivity, Profile2Activity.class);
                    intent.putExtra("IdPage", 6);
                    // An existing Profile2Activity is
                    // reused and the activities above it are cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    reportBasketPaymentActivity.startActivity(intent);
                    reportBasketPaymentActivity.finish();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    public final void onResponse(Call call, Response response) {
        ReportBasketPaymentActivity reportBasketPaymentActivity = this.activity;
        switch (this.mode) {
            default:
                // An unsuccessful reply leaves the recycler view unchanged; a null body throws
                // inside the try and is ignored.
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            reportBasketPaymentActivity.views.recyclerView.setAdapter(new EmptyStateAdapter(reportBasketPaymentActivity.getApplicationContext(), 0));
                        } else {
                            MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(reportBasketPaymentActivity, (List) response.body(), 13);
                            reportBasketPaymentActivity.views.recyclerView.setAdapter(multiTypeAdapter2);
                            // The total is read from the last list element, which the adapter also
                            // shows; with four items, the price comes from index 3.
                            AppState.basketTotalPrice = ((ProductModel) ((List) response.body()).get(((List) response.body()).size() - 1)).getPrice1();
                        }
                    } catch (Exception e) {
                    }
                }
                // Runs whether or not the list was shown.
                try {
                    reportBasketPaymentActivity.views.adapter.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 1:
                if (response.isSuccessful()) {
                    Context context = reportBasketPaymentActivity;
                    try {
                        // Status -1 copies gift credits, status group, wallet, wallet expiry and
                        // sepan from the reply into PreferenceStore; statuses other than -1 and -4
                        // change nothing.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            PreferenceStore.setGiftCredits(context.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                            PreferenceStore.setStatusGroup(context.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
                            PreferenceStore.setWallet(context.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                            PreferenceStore.setWalletExpiry(context.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                            PreferenceStore.setSepan(context.getApplicationContext(), ((PassViewModel) response.body()).getSepan());
                        } else if (((PassViewModel) response.body()).getStatus() == -4) {
                            // Status -4 writes logged-out defaults: status group 1, zero wallet,
                            // expiry and credits, status 0, cleared social data, and an empty
                            // token and name. It then restarts at SpaleshScreen with CLEAR_TOP and
                            // finishes this screen.
                            PreferenceStore.setStatusGroup(context.getApplicationContext(), 1);
                            PreferenceStore.setWalletExpiry(context.getApplicationContext(), 0.0f);
                            PreferenceStore.setGiftCredits(context.getApplicationContext(), 0.0f);
                            PreferenceStore.setWallet(context.getApplicationContext(), 0.0f);
                            PreferenceStore.setStatus(context.getApplicationContext(), 0);
                            PreferenceStore.resetSocial(context.getApplicationContext());
                            PreferenceStore.setToken(context.getApplicationContext(), "");
                            PreferenceStore.setName(context.getApplicationContext(), "");
                            Intent intent = new Intent(context, SpaleshScreen.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            reportBasketPaymentActivity.finish();
                        }
                        // Mode 1 returns without calling cancel on the adapter, on success and on
                        // failure alike.
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            case 2:
                if (response.isSuccessful()) {
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            // sendRefreshInfo runs before the reset and outside the inner try, so
                            // if it throws, the outer catch opens IdPage 6.
                            reportBasketPaymentActivity.sendRefreshInfo();
                            try {
                                // After a successful checkout, the basket badge is reset and the
                                // AppState checkout fields return to their start values:
                                // checkoutMode 1, payment, address and shipping ids 0, and empty
                                // description, address and coupon. IdPage 5 is then opened.
                                ParentActivity.resetBasketBadge(reportBasketPaymentActivity);
                                AppState.checkoutMode = 1;
                                AppState.paymentId = 0;
                                AppState.addressId = 0;
                                AppState.shippingId = 0;
                                AppState.description = "";
                                AppState.address = "";
                                AppState.couponCode = "";
                                Intent intent2 = new Intent(reportBasketPaymentActivity, Profile2Activity.class);
                                intent2.putExtra("IdPage", 5);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                reportBasketPaymentActivity.startActivity(intent2);
                                reportBasketPaymentActivity.finish();
                            } catch (Exception e) {
                                // If the reset or the launch throws, IdPage 6 is opened instead of
                                // 5.
                                Intent intent3 = new Intent(reportBasketPaymentActivity, Profile2Activity.class);
                                intent3.putExtra("IdPage", 6);
                                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                reportBasketPaymentActivity.startActivity(intent3);
                                reportBasketPaymentActivity.finish();
                            }
                        } else if (((PassViewModel) response.body()).getStatus() == -3) {
                            // Status -3 reports an empty basket and status -4 below reports an
                            // unavailable item; both call cancel and open IdPage 6. Other statuses
                            // navigate nowhere.
                            Toast.makeText(reportBasketPaymentActivity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();
                            reportBasketPaymentActivity.views.adapter.cancel();
                            Intent intent4 = new Intent(reportBasketPaymentActivity, Profile2Activity.class);
                            intent4.putExtra("IdPage", 6);
                            intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            reportBasketPaymentActivity.startActivity(intent4);
                            reportBasketPaymentActivity.finish();
                        } else if (((PassViewModel) response.body()).getStatus() == -4) {
                            Toast.makeText(reportBasketPaymentActivity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();
                            reportBasketPaymentActivity.views.adapter.cancel();
                            Intent intent5 = new Intent(reportBasketPaymentActivity, Profile2Activity.class);
                            intent5.putExtra("IdPage", 6);
                            intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            reportBasketPaymentActivity.startActivity(intent5);
                            reportBasketPaymentActivity.finish();
                        }
                    } catch (Exception e) {
                        // A null or malformed body lands here and opens IdPage 6.
                        Intent intent6 = new Intent(reportBasketPaymentActivity, Profile2Activity.class);
                        intent6.putExtra("IdPage", 6);
                        intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        reportBasketPaymentActivity.startActivity(intent6);
                        reportBasketPaymentActivity.finish();
                    }
                }
                // Runs after mode-2 reply handling, including for unsuccessful replies, which get
                // no navigation.
                try {
                    reportBasketPaymentActivity.views.adapter.cancel();
                    return;
                } catch (Exception e) {
                    // If cancel throws, IdPage 6 is opened here, even when an earlier branch
                    // already started Profile2Activity.
                    Intent intent7 = new Intent(reportBasketPaymentActivity, Profile2Activity.class);
                    intent7.putExtra("IdPage", 6);
                    intent7.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    reportBasketPaymentActivity.startActivity(intent7);
                    reportBasketPaymentActivity.finish();
                    return;
                }
        }
    }
}
