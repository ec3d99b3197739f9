/*
 * Handles the PassViewModel replies to requests made by SaveBuyActivity, choosing the handling by
 * a mode fixed at construction. Mode 0 copies account values into PreferenceStore or signs the
 * user out. Mode 1 finishes an order, opening either Profile2Activity or the order payment page.
 * Every other mode opens the invoice payment page. In modes 1 and other, statuses -3 and -4 report
 * a basket problem, and the loading dialog is cancelled after every response and every failure.
 * Every exception is caught, so nothing propagates to Retrofit.
 */
package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.settings.PreferenceStore;
import com.galrolor.dorbedex.Activities.BasketBuyActivity;
import com.galrolor.dorbedex.Activities.OrderrActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.SaveBuyActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import dialogs.LoadingDialog;

/**
 * Handles the server responses of the requests sent from {@link SaveBuyActivity};
 * {@link #mode} selects how a response is handled.
 */
public final class SaveBuyCallback implements Callback<PassViewModel> {

    public final int mode; // 0 = account values, 1 = order payment, other = invoice payment
    public final SaveBuyActivity activity;

    public SaveBuyCallback(SaveBuyActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<PassViewModel> call, Response<PassViewModel> response) {
        // Any mode value other than 0 or 1, for example 2, takes the default branch.
        switch (mode) {
            case 0: // refresh the stored account values, sign out on -4
                if (response.isSuccessful()) {
                    try {
                        // Status -1 copies five values into PreferenceStore. Other statuses except
                        // -4, and unsuccessful responses, leave the stored values unchanged.
                        if (response.body().getStatus() == -1) {
                            PreferenceStore.setGiftCredits(activity.getApplicationContext(), response.body().getGiftCredits());
                            PreferenceStore.setStatusGroup(activity.getApplicationContext(), response.body().getStatus_group());
                            PreferenceStore.setWallet(activity.getApplicationContext(), response.body().getWallet());
                            PreferenceStore.setWalletExpiry(activity.getApplicationContext(), response.body().getGetWalletExpier());
                            PreferenceStore.setSepan(activity.getApplicationContext(), response.body().getSepan());
                        } else if (response.body().getStatus() == -4) {
                            // Clears every stored account value before navigating, so the splash
                            // screen starts with no token or name.
                            PreferenceStore.setStatusGroup(activity.getApplicationContext(), 1);
                            PreferenceStore.setWalletExpiry(activity.getApplicationContext(), 0.0F);
                            PreferenceStore.setGiftCredits(activity.getApplicationContext(), 0.0F);
                            PreferenceStore.setWallet(activity.getApplicationContext(), 0.0F);
                            PreferenceStore.setStatus(activity.getApplicationContext(), 0);
                            PreferenceStore.resetSocial(activity.getApplicationContext());
                            PreferenceStore.setToken(activity.getApplicationContext(), "");
                            PreferenceStore.setName(activity.getApplicationContext(), "");
                            Intent intent = new Intent(activity, SpaleshScreen.class);
                            // CLEAR_TOP together with finish() removes this screen, so back
                            // navigation does not return to checkout.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;

            case 1: // open the payment page of the order
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getStatus() == -1) {
                            // Runs before the payType check, so it happens on every -1 path,
                            // including those that end in OrderrActivity.
                            activity.refreshInfo();
                            try {
                                // payType 0 short-circuits, so parseInt runs only for other pay
                                // types. A non-numeric id_cat throws NumberFormatException and
                                // leads to the OrderrActivity fallback below.
                                if (activity.payType == 0 || Integer.parseInt(response.body().getId_cat()) == -1) {
                                    Intent intent = new Intent(activity, Profile2Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    try {
                                        // The token is URL-encoded as UTF-8, so a space becomes
                                        // '+'. For id_cat "42" the query is
                                        // order_id=42&Token=<encoded token>. The activity is not
                                        // finished here, so it stays under the browser.
                                        Uri uri = Uri.parse("https://api.store.example/api/mellat?order_id=" + response.body().getId_cat() +
                                                "&Token=" + URLEncoder.encode(PreferenceStore.getToken(activity.getApplicationContext()), "utf-8"));

                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                        activity.startActivity(intent);
                                    } catch (android.content.ActivityNotFoundException ex) {
                                        ex.printStackTrace();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception ex) {
                                // Reached by exceptions from the -1 path other than the two caught
                                // above, such as a non-numeric id_cat.
                                Intent intent = new Intent(activity, OrderrActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        } else if (response.body().getStatus() == -3) {
                            Toast.makeText(activity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();
                            ((LoadingDialog) activity.views.loadingDialog).cancel();
                        } else if (response.body().getStatus() == -4) {
                            Toast.makeText(activity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();
                            ((LoadingDialog) activity.views.loadingDialog).cancel();
                            activity.startActivity(new Intent(activity, BasketBuyActivity.class));
                            activity.finish();
                        }
                    } catch (Exception ignored) {
                    }
                }

                // Runs after every response in this mode, including unsuccessful ones and statuses
                // with no branch, so the loading dialog never stays open.
                try {
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                } catch (Exception ignored) {
                }
                break;

            default: // open the payment page of the invoice
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getStatus() == -1) {
                            try {
                                try {
                                    // Same encoding as the order URL, but with the Faktor_id
                                    // parameter. There is no payType check or screen change, and
                                    // the activity is not finished.
                                    Uri uri = Uri.parse("https://api.store.example/api/mellat/Faktor.php?Faktor_id=" + response.body().getId_cat() +
                                            "&Token=" + URLEncoder.encode(PreferenceStore.getToken(activity.getApplicationContext()), "utf-8"));

                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent);
                                } catch (android.content.ActivityNotFoundException ex) {
                                    ex.printStackTrace();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                                ((LoadingDialog) activity.views.loadingDialog).cancel();
                            }
                        } else if (response.body().getStatus() == -3) {
                            Toast.makeText(activity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();
                            ((LoadingDialog) activity.views.loadingDialog).cancel();
                        } else if (response.body().getStatus() == -4) {
                            Toast.makeText(activity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();
                            ((LoadingDialog) activity.views.loadingDialog).cancel();
                            activity.startActivity(new Intent(activity, BasketBuyActivity.class));
                            activity.finish();
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Unconditional, like the cancel in mode 1, so every response closes the dialog.
                try {
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                } catch (Exception ignored) {
                }
                break;
        }
    }

    private void ignoreFailure(Call<PassViewModel> call, Throwable t) {
    }

    @Override
    public void onFailure(Call<PassViewModel> call, Throwable t) {
        switch (mode) {
            // A failed mode-0 request is dropped silently, keeping the stored account values as
            // they were.
            case 0:
                break;
            // Modes 1 and other handle failure identically: a long connection-error toast, then
            // the dialog is closed.
            case 1: {
                SaveBuyActivity a = activity;
                try {
                    Toast.makeText(a.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) a.views.loadingDialog).cancel();
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                SaveBuyActivity a = activity;
                try {
                    Toast.makeText(a.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) a.views.loadingDialog).cancel();
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
