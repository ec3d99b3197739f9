/*
 * Handles discount-code replies on the discount screen, with kind choosing between two flows. Kind
 * 0 is the code check: it reads a PassViewModel status and picks one of four toasts. On success it
 * also opens the coupon list and finishes, and the loader is closed after every reply. Any other
 * kind copies account values from the same model into PreferenceStore, or on status -4 wipes them
 * and restarts from the splash screen. Only kind 0 reports failures.
 */
package app.ui3;

import android.content.Intent;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.CouponActivity;
import com.galrolor.dorbedex.Activities.OffActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Model.PassViewModel;

import app.settings.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OffCallback implements Callback {
    /**
     * 0 selects the code-check flow; any other value takes the account flow in both callback
     * methods.
     */
    public final int kind;
    public final OffActivity activity;

    public OffCallback(OffActivity offActivity, int kind) {
        this.kind = kind;
        this.activity = offActivity;
    }

    private final void handleFailure(Call call, Throwable th) {
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // For kinds other than 0, a failure shows nothing and leaves the loader as it is.
        switch (this.kind) {
            case 0: {
                OffActivity offActivity = this.activity;
                try {
                    Toast.makeText(offActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    offActivity.views.loader.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default:
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        PassViewModel passViewModel;
        switch (this.kind) {
            case 0: {
                if (response.isSuccessful()) {
                    OffActivity offActivity = this.activity;
                    try {
                        // A failed cast leaves passViewModel null, so getStatus below throws. The
                        // toasts are then skipped, but control still reaches the loader cancel.
                        passViewModel = (PassViewModel) response.body();
                    } catch (Exception e) {
                        passViewModel = null;
                    }
                    try {
                        // On -1 the activity refreshes its info and opens CouponActivity. It then
                        // finishes itself, so back does not return to this screen.
                        if (passViewModel.getStatus() == -1) {
                            offActivity.refreshInfo();
                            Toast.makeText(offActivity.getApplicationContext(), "کد تخفیف  اضافه شد", Toast.LENGTH_LONG).show();
                            offActivity.startActivity(new Intent(offActivity.getApplicationContext(), CouponActivity.class));
                            offActivity.finish();
                        } else if (((PassViewModel) response.body()).getStatus() == -3) {
                            Toast.makeText(offActivity.getApplicationContext(), "کد تخفیف  را شما قبلا استفاده کرده اید ", Toast.LENGTH_LONG).show();
                        } else if (((PassViewModel) response.body()).getStatus() == -4) {
                            Toast.makeText(offActivity.getApplicationContext(), "تعداد استفاده تمام شده است", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(offActivity.getApplicationContext(), "کد تخفیف صحیح نیست", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                }
                try {
                    // Runs after every kind-0 reply, successful or not, so the loader closes even
                    // when the body could not be read.
                    this.activity.views.loader.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                if (response.isSuccessful()) {
                    int status;
                    try {
                        // A null or wrongly typed body throws here and ends the handler before any
                        // stored preference is touched.
                        status = ((PassViewModel) response.body()).getStatus();
                    } catch (Exception e) {
                        return;
                    }
                    OffActivity offActivity = this.activity;
                    try {
                        // On -1, five stored values are copied from the model: gift credits,
                        // status group, wallet, wallet expiry and sepan.
                        if (status == -1) {
                            PreferenceStore.setGiftCredits(offActivity.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                            PreferenceStore.setStatusGroup(offActivity.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
                            PreferenceStore.setWallet(offActivity.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                            PreferenceStore.setWalletExpiry(offActivity.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                            PreferenceStore.setSepan(offActivity.getApplicationContext(), ((PassViewModel) response.body()).getSepan());
                        } else if (((PassViewModel) response.body()).getStatus() == -4) {
                            PreferenceStore.setStatusGroup(offActivity.getApplicationContext(), 1);
                            PreferenceStore.setWalletExpiry(offActivity.getApplicationContext(), 0.0f);
                            PreferenceStore.setGiftCredits(offActivity.getApplicationContext(), 0.0f);
                            PreferenceStore.setWallet(offActivity.getApplicationContext(), 0.0f);
                            PreferenceStore.setStatus(offActivity.getApplicationContext(), 0);
                            PreferenceStore.resetSocial(offActivity.getApplicationContext());
                            PreferenceStore.setToken(offActivity.getApplicationContext(), "");
                            PreferenceStore.setName(offActivity.getApplicationContext(), "");
                            Intent intent = new Intent(offActivity, SpaleshScreen.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            offActivity.startActivity(intent);
                            offActivity.finish();
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
