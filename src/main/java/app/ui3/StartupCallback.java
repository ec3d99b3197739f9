/*
 * Handles the two startup requests of SpaleshScreen, chosen by mode, and decides where the splash
 * goes next. The version check (mode 0) either shows a non-cancelable update dialog or moves on to
 * checkPopupNews. The news check (any other mode) either shows a non-cancelable news dialog or
 * calls navigateNext. Every failure, error status or exception falls back to that same next step,
 * so startup keeps moving unless a dialog is shown, in which case its buttons take over.
 */
package app.ui3;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.settings.PreferenceStore;
import listeners.DialogClickListener;

public final class StartupCallback implements Callback {
    // Mode 0 checks the app version, any other mode checks for news
    public final int mode;
    /**
     * The activity this callback reports to. ActionClickListener code 1 also reaches it through
     * this field.
     */
    public final SpaleshScreen screen;

    public StartupCallback(SpaleshScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            default: {
                // A failed news request skips straight to the next screen, while a failed version
                // request still goes on to the news check.
                this.screen.navigateNext();
                break;
            }
            case 0: {
                this.screen.checkPopupNews();
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        SpaleshScreen activity = this.screen;
        switch (this.mode) {
            default: {
                // An unsuccessful news reply goes to the next screen just as a failure does.
                if (!response.isSuccessful()) { activity.navigateNext(); break; }
                try {
                    // Only status -1 is acted on. Any other status goes to the next screen
                    // without showing news.
                    if (((PassViewModel) response.body()).getStatus() != -1) { activity.navigateNext(); break; }
                    try {
                        // Compares the last seen news id, stored under key news in preferences
                        // file news with 0 as the default, against the id sent in id_cat. Example:
                        // a stored 3 and a received 5 show the dialog, while a stored 5 and a
                        // received 5 go on. A non-numeric id throws NumberFormatException and also
                        // goes on.
                        int seenNewsId = activity.getApplicationContext().getSharedPreferences("news", 0).getInt("news", 0);
                        int newsId = Integer.parseInt(((PassViewModel) response.body()).getId_cat());
                        if (seenNewsId < newsId) {
                            Dialog dialog = new Dialog(activity);
                            // Not cancelable, so the dialog can be left only through its buttons.
                            dialog.setCancelable(false);
                            dialog.setContentView(2131558565);
                            try {
                                dialog.getWindow().setBackgroundDrawableResource(17170445);
                            } catch (Exception exception) {
                                // empty catch block
                            }
                            TextView t1 = (TextView) dialog.findViewById(R.id.ok_news);
                            TextView t2 = (TextView) dialog.findViewById(R.id.title_news);
                            TextView t3 = (TextView) dialog.findViewById(R.id.cancel_news);
                            t2.setText(((PassViewModel) response.body()).getDescriptin());
                            // The ok button gets the whole response (code 3), and the cancel
                            // button gets the dialog (code 4).
                            t1.setOnClickListener(new DialogClickListener(this, 3, response));
                            t3.setOnClickListener(new DialogClickListener(this, 4, dialog));
                            dialog.show();
                            break;
                        }
                        activity.navigateNext();
                        break;
                    }
                    catch (Exception exception) {
                        activity.navigateNext();
                        break;
                    }
                }
                catch (Exception exception) {
                    activity.navigateNext();
                }
                break;
            }
            case 0: {
                if (response.isSuccessful()) {
                    try {
                        // Only status -1 carries a version to compare. Any other status goes on
                        // to the news check.
                        if (((PassViewModel) response.body()).getStatus() != -1) {
                            activity.checkPopupNews();
                            return;
                        }
                        try {
                            // Compares the installed versionName with id_cat as exact strings, so
                            // any difference, newer or older, shows the update dialog. A null
                            // versionName throws NullPointerException, which the outer catch turns
                            // into checkPopupNews.
                            String s = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                            if (s.equals(((PassViewModel) response.body()).getId_cat())) {
                                activity.checkPopupNews();
                                return;
                            }
                            Dialog dialog = new Dialog(activity);
                            dialog.setCancelable(false);
                            dialog.setContentView(2131558564);
                            try {
                                dialog.getWindow().setBackgroundDrawableResource(17170445);
                            } catch (Exception exception) {
                                // empty catch block
                            }
                            TextView t1 = (TextView) dialog.findViewById(R.id.ok_news);
                            TextView t2 = (TextView) dialog.findViewById(R.id.title_news);
                            TextView t3 = (TextView) dialog.findViewById(R.id.cancel_news);
                            t2.setText(((PassViewModel) response.body()).getDescriptin());
                            // The ok button opens the download address through ActionClickListener
                            // code 1. The cancel button hands the dialog to DialogClickListener
                            // with code 2.
                            t1.setOnClickListener(new ActionClickListener(1, this));
                            t3.setOnClickListener(new DialogClickListener(this, 2, dialog));
                            dialog.show();
                        }
                        catch (PackageManager.NameNotFoundException nameNotFoundException) {
                            // If the package's own info cannot be found, the version dialog is
                            // skipped and the news check runs.
                            nameNotFoundException.printStackTrace();
                            activity.checkPopupNews();
                            break;
                        }
                    }
                    catch (Exception exception) {
                        activity.checkPopupNews();
                    }
                } else {
                    // An unsuccessful version reply goes on to the news check, just as a failure
                    // does.
                    activity.checkPopupNews();
                }
            }
        }
    }
}
