/*
 * Plays two roles, depending on which fields are set. Screens keep their views in the untyped
 * fields, and as a Callback it copies a TimerSpecialViewModel reply into layout and the three time
 * views. Every use casts a field, so a field left null or of another type throws, and onResponse
 * swallows that.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import com.galrolor.dorbedex.Model.TimerSpecialViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Untyped view holder of the search, send-comment and send-ticket screens; as a Retrofit callback
 * it also fills the special-offer timer of a home page (owner, layout and the three time fields).
 */
public final class ActivityViews implements Callback {
    public final int kind;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object commentInput;
    public Object ratingBar;
    public Object titleInput;
    public Object messageInput;

    public Object owner;
    public Object layout;
    public Object hoursView;
    public Object minutesView;
    public Object secondsView;

    public ActivityViews(int kind) {
        this.kind = kind;
    }

    /**
     * Status -2 hides the timer; otherwise it shows the total hours, the minutes (D) and the
     * seconds (S) of the reply.
     */
    @Override
    public void onResponse(Call call, Response response) {
        try {
            // An unsuccessful HTTP reply leaves the timer as it was.
            if (!response.isSuccessful()) {
                return;
            }
            // A null body makes getStatus throw NullPointerException, which the catch swallows, so
            // nothing changes.
            TimerSpecialViewModel timer = (TimerSpecialViewModel) response.body();
            if (timer.getStatus() == -2) {
                ((View) layout).setVisibility(View.GONE);
                return;
            }
            ((View) layout).setVisibility(View.VISIBLE);
            ((TextView) hoursView).setText(String.valueOf(timer.getH()));
            ((TextView) minutesView).setText(String.valueOf(timer.getD()));
            ((TextView) secondsView).setText(String.valueOf(timer.getS()));
        } catch (Exception ignored) {
        }
    }

    /**
     * A network failure is ignored, so the timer keeps whatever it showed before.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
