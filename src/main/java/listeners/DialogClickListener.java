/*
 * One listener class serves the buttons of several dialogs, and kind decides the types of owner
 * and extra. extra is the Dialog for kinds 1, 2 and 4 but a Retrofit Response for kind 3. Any kind
 * other than 2, 3 and 4 takes the plain close path.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.galrolor.dorbedex.Model.PassViewModel;

import app.ui3.StartupCallback;
import retrofit2.Response;

/**
 * Button click inside a plain Dialog; kind picks the job. 1: closes the dialog (extra). 2: the
 * update dialog's cancel: closes it (extra) and goes on to the news check of the splash screen
 * (owner is a StartupCallback). 3: the news dialog's OK: stores the news id of the response
 * (extra) in prefs "news" so it is not shown again, then leaves the splash. 4: the news dialog's
 * cancel: closes it (extra) and leaves the splash.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public DialogClickListener(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((Dialog) this.extra).dismiss();
                ((StartupCallback) this.owner).screen.checkPopupNews();
                return;
            case 3: {
                StartupCallback callback = (StartupCallback) this.owner;
                try {
                    // Reads getId_cat of the response body as the news id. A null body, an id that
                    // does not parse or a failing prefs write is swallowed, and the splash is left
                    // anyway.
                    int newsId = Integer.parseInt(((PassViewModel) ((Response) this.extra).body()).getId_cat());
                    // SharedPreferences.apply writes to disk in the background and does not block
                    // the click.
                    callback.screen.getApplicationContext().getSharedPreferences("news", 0).edit().putInt("news", newsId).apply();
                } catch (Exception ignored) {
                }
                callback.screen.navigateNext();
                return;
            }
            case 4:
                ((Dialog) this.extra).dismiss();
                ((StartupCallback) this.owner).screen.navigateNext();
                return;
            default:
                ((Dialog) this.extra).dismiss();
                return;
        }
    }
}
