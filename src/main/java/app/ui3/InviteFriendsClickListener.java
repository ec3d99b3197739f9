/*
 * Handles the invite screen's buttons. Action 0 checks the typed mobile number and calls
 * sendInvite on the activity, and any other action opens ListInviteActivity.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.InviteFriendsActivity;
import com.galrolor.dorbedex.Activities.ListInviteActivity;

public final class InviteFriendsClickListener implements View.OnClickListener {
    public final int action;
    public final InviteFriendsActivity activity;

    public InviteFriendsClickListener(InviteFriendsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InviteFriendsActivity activity = this.activity;
        switch (this.action) {
            default: {
                // Any action other than 0 lands here.
                activity.startActivity(new Intent(activity.getApplicationContext(), ListInviteActivity.class));
                break;
            }
            case 0: {
                // Accepts only 11-digit mobile numbers starting with "09"
                try {
                    // The empty check comes first, so substring is never reached on an empty
                    // string. A one-character entry still makes substring(0, 2) throw, and the
                    // catch turns that into the same error toast. Example: 0912345678 has 10
                    // digits and is rejected, while 09123456789 passes.
                    if (activity.views.input.getText().toString().equals("") || !activity.views.input.getText().toString().substring(0, 2).equals("09") || activity.views.input.getText().toString().length() != 11) {
                        Toast toast = Toast.makeText(activity.getApplicationContext(), "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.", Toast.LENGTH_LONG);
                        toast.show();
                        break;
                    }
                    // Reached only when all three checks pass.
                    activity.sendInvite();
                    break;
                }
                catch (Exception exception) {
                    Toast toast = Toast.makeText(activity.getApplicationContext(), "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        }
    }
}
