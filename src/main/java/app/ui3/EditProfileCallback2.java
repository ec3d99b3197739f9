/*
 * Retrofit callback for the profile edit screen whose behaviour is chosen by mode: mode 0 handles
 * the reply to a save, and any other mode handles the reply that fills the form. A network failure
 * shows the same connection-error toast in both modes and then cancels the activity's loading
 * dialog. On a save reply with status -1, the returned name, wallet, wallet expiry and gift
 * credits go to PreferenceStore, status 2 is stored and Profile2Activity replaces this screen.
 * Statuses -3, -33 and -4 only show a toast. Both response branches cancel the loading dialog
 * after handling the body.
 */
package app.ui3;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import app.settings.PreferenceStore;
import com.galrolor.dorbedex.Activities.EditProfileLoginActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Model.PassViewModel;
import dialogs.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditProfileCallback2 implements Callback {
    /**
     * 0 selects the save-reply handling; every other value selects form filling.
     */
    public final int mode;
    public final EditProfileLoginActivity activity;

    public EditProfileCallback2(EditProfileLoginActivity editProfileLoginActivity, int i) {
        this.mode = i;
        this.activity = editProfileLoginActivity;
    }

    /**
     * Both branches are identical, and the dialog is cancelled after the toast, so if the toast
     * throws the dialog stays open.
     */
    public final void onFailure(Call call, Throwable th) {
        EditProfileLoginActivity editProfileLoginActivity = this.activity;
        switch (mode) {
            case 0:
                try {
                    Toast.makeText(editProfileLoginActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) editProfileLoginActivity.views.loadingDialog).cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    Toast.makeText(editProfileLoginActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) editProfileLoginActivity.views.loadingDialog).cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    public final void onResponse(Call call, Response response) {
        EditProfileLoginActivity editProfileLoginActivity = this.activity;
        switch (mode) {
            case 0:
                // An unsuccessful reply or an empty body skips straight to cancelling the dialog,
                // with no message.
                if (response.isSuccessful() && response.body() != null) {
                    if (((PassViewModel) response.body()).getStatus() == -1) {
                        try {
                            // Name and family are stored joined by an underscore, so name X and
                            // family Y are saved as X_Y.
                            PreferenceStore.setName(editProfileLoginActivity.getApplicationContext(), ((PassViewModel) response.body()).getName() + "_" + ((PassViewModel) response.body()).getFamily());
                            PreferenceStore.setWallet(editProfileLoginActivity.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                            PreferenceStore.setWalletExpiry(editProfileLoginActivity.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                            PreferenceStore.setGiftCredits(editProfileLoginActivity.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                            // Status 2 is written last among the preferences, just before the
                            // profile screen opens and this activity finishes.
                            PreferenceStore.setStatus(editProfileLoginActivity.getApplication(), 2);
                            editProfileLoginActivity.startActivity(new Intent(editProfileLoginActivity, Profile2Activity.class));
                            editProfileLoginActivity.finish();
                        } catch (Exception e) {
                            // Any exception while storing values or starting the profile screen
                            // shows the same message as status -4.
                            Toast.makeText(editProfileLoginActivity.getApplicationContext(), "تاریخ تولد صحیح نیست", Toast.LENGTH_LONG).show();
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -3) {
                        // Statuses -3, -33 and -4 leave the user on the form to correct it; any
                        // other status shows nothing, and only the dialog is cancelled.
                        try {
                            Toast.makeText(editProfileLoginActivity.getApplicationContext(), "ایمیل متعلق به فرد دیگری است یا صحیح وارد نشده است", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -33) {
                        try {
                            Toast.makeText(editProfileLoginActivity.getApplicationContext(), "ایمیل اشتباه است ", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                        }
                    } else if (((PassViewModel) response.body()).getStatus() == -4) {
                        try {
                            Toast.makeText(editProfileLoginActivity.getApplicationContext(), "تاریخ تولد صحیح نیست", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                        }
                    }
                }
                try {
                    ((LoadingDialog) editProfileLoginActivity.views.loadingDialog).cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                // The form is filled only when the reply succeeds with status -1; otherwise the
                // fields keep their current text.
                if (response.isSuccessful() && response.body() != null && ((PassViewModel) response.body()).getStatus() == -1) {
                    try {
                        ((EditText) editProfileLoginActivity.views.nameInput).setText(((PassViewModel) response.body()).getName());
                        ((EditText) editProfileLoginActivity.views.familyInput).setText(((PassViewModel) response.body()).getFamily());
                        ((EditText) editProfileLoginActivity.views.emailInput).setText(((PassViewModel) response.body()).getEmail());
                        try {
                            // The birth date is split on slashes in year/month/day order, so
                            // 1370/05/12 puts 1370 in year, 05 in month and 12 in day. A null date
                            // or fewer than three parts throws, and the catch clears all three
                            // date fields.
                            String[] split = ((PassViewModel) response.body()).getBirthDate().toString().split("/");
                            ((EditText) editProfileLoginActivity.views.yearInput).setText(split[0]);
                            ((EditText) editProfileLoginActivity.views.dayInput).setText(split[2]);
                            ((EditText) editProfileLoginActivity.views.monthInput).setText(split[1]);
                        } catch (Exception e) {
                            ((EditText) editProfileLoginActivity.views.yearInput).setText("");
                            ((EditText) editProfileLoginActivity.views.dayInput).setText("");
                            ((EditText) editProfileLoginActivity.views.monthInput).setText("");
                        }
                    } catch (Exception e) {
                    }
                }
                // Runs after the fill attempt, whether or not any fields were filled.
                try {
                    ((LoadingDialog) editProfileLoginActivity.views.loadingDialog).cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
