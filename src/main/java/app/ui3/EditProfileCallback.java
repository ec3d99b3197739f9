/*
 * Handles the two Retrofit results of the profile edit screen, and kind picks which one: 0 is the
 * save request and any other value is the load of the current profile. Both paths read a
 * PassViewModel body and act mainly when its status is -1. The save path writes the returned
 * account fields to PreferenceStore and replaces the screen with Profile2Activity, while the load
 * path copies the fields into the form inputs. Each path ends by cancelling the activity's loading
 * dialog, and each UI step sits in a try whose catch swallows the exception.
 */
package app.ui3;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import dialogs.LoadingDialog;
import app.settings.PreferenceStore;

import com.galrolor.dorbedex.Activities.EditProfileActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Model.PassViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditProfileCallback implements Callback {
    /**
     * Fixed at construction and read by both callbacks: 0 takes the save branch, and any other
     * value, including negatives, takes the profile-load branch.
     */
    public final int kind;

    public final EditProfileActivity activity;

    public EditProfileCallback(final EditProfileActivity activity, final int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Both branches do the same thing: a long toast with a fixed connection error text, then
        // the loading dialog is cancelled. If the toast throws, the cancel is skipped and the
        // dialog stays open.
        switch (this.kind) {
            case 0:
                final EditProfileActivity activity = this.activity;
                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity.views.loadingDialog).cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                final EditProfileActivity activity1 = this.activity;
                try {
                    Toast.makeText(activity1.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity1.views.loadingDialog).cancel();
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                // A failed HTTP code or a null body skips every status check and goes straight to
                // closing the dialog below.
                if (response.isSuccessful() && response.body() != null) {
                    // Status -1 is the only one that stores data and leaves the screen.
                    // Statuses -3, -33 and -4 each show their own message. Any other status shows
                    // nothing, but the dialog below still closes.
                    if (((PassViewModel) response.body()).getStatus() == -1) {
                        try {
                            // The writes run in order inside one try. An exception in any of them
                            // skips the remaining writes, the navigation and finish(), but the
                            // dialog cancel after this block still runs.
                            PreferenceStore.setStatusGroup(this.activity.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
                            PreferenceStore.setWallet(this.activity.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                            PreferenceStore.setWalletExpiry(this.activity.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                            PreferenceStore.setGiftCredits(this.activity.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                            // The stored name joins the two parts with an underscore, so name N
                            // and family F are saved as N_F.
                            PreferenceStore.setName(this.activity.getApplicationContext(), ((PassViewModel) response.body()).getName() + "_" + ((PassViewModel) response.body()).getFamily());
                            PreferenceStore.setStatus(this.activity.getApplication(), 2);
                            // FLAG_ACTIVITY_CLEAR_TOP makes Android drop any activities above an
                            // existing Profile2Activity in the task, and finish() then removes
                            // this edit screen.
                            this.activity.startActivity(new Intent(this.activity, Profile2Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            this.activity.finish();
                        } catch (Exception unused) {
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -3) {
                        try {
                            Toast.makeText(this.activity.getApplicationContext(), "ایمیل متعلق به فرد دیگری است یا صحیح وارد نشده است", Toast.LENGTH_LONG).show();
                        } catch (Exception unused2) {
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -33) {
                        try {
                            Toast.makeText(this.activity.getApplicationContext(), "ایمیل اشتباه است ", Toast.LENGTH_LONG).show();
                        } catch (Exception unused3) {
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -4) {
                        try {
                            Toast.makeText(this.activity.getApplicationContext(), "تاریخ تولد صحیح نیست", Toast.LENGTH_LONG).show();
                        } catch (Exception unused4) {
                        }
                    }
                }
                // Runs for every kind-0 response, whatever the status, so the dialog closes even
                // when no message was shown.
                try {
                    ((LoadingDialog) this.activity.views.loadingDialog).cancel();
                } catch (Exception unused5) {
                }
                return;
            default:
                // Fills the form with the loaded profile.
                if (response.isSuccessful() && response.body() != null && ((PassViewModel) response.body()).getStatus() == -1) {
                    // An exception while filling the name, family or email inputs skips the
                    // remaining inputs, but not the dialog cancel below.
                    try {
                        ((EditText) this.activity.views.nameInput).setText(((PassViewModel) response.body()).getName());
                        ((EditText) this.activity.views.familyInput).setText(((PassViewModel) response.body()).getFamily());
                        ((EditText) this.activity.views.emailInput).setText(((PassViewModel) response.body()).getEmail());
                        try {
                            // The birth date is split on '/' and read as year/month/day, so
                            // 'Y/M/D' gives split[0]=Y, split[1]=M and split[2]=D. A null date or
                            // fewer than three parts throws, and the catch then clears all three
                            // inputs, including any already set.
                            String[] split = ((PassViewModel) response.body()).getBirthDate().toString().split("/");
                            ((EditText) this.activity.views.yearInput).setText(split[0]);
                            ((EditText) this.activity.views.dayInput).setText(split[2]);
                            ((EditText) this.activity.views.monthInput).setText(split[1]);
                        } catch (Exception unused7) {
                            ((EditText) this.activity.views.yearInput).setText("");
                            ((EditText) this.activity.views.dayInput).setText("");
                            ((EditText) this.activity.views.monthInput).setText("");
                        }
                    } catch (Exception unused8) {
                    }
                }
                // Runs for every response of a non-zero kind, successful or not.
                try {
                    ((LoadingDialog) this.activity.views.loadingDialog).cancel();
                } catch (Exception unused9) {
                }
                return;
        }
    }
}
