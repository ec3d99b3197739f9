/*
 * Opens one of two screens from EtebarHedieActivity: mode 0 starts InviteFriendsActivity, and
 * every other mode starts OffActivity.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;

import com.galrolor.dorbedex.Activities.EtebarHedieActivity;
import com.galrolor.dorbedex.Activities.InviteFriendsActivity;
import com.galrolor.dorbedex.Activities.OffActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final EtebarHedieActivity activity;

    public NavClickListener(EtebarHedieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
      switch (mode) {
            case 0:
                try {
                    // The intent is built from the application context but started through the
                    // activity. A launch error is swallowed, and the click then does nothing.
                    activity.startActivity(new Intent(activity.getApplicationContext(), InviteFriendsActivity.class));
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    activity.startActivity(new Intent(activity.getApplicationContext(), OffActivity.class));
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
