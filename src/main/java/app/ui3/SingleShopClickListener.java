/*
 * Handles the shop screen's buttons by code. Codes 0 and 1 both show the activity's fabFragment,
 * and any other code opens a sort dialog. Each of that dialog's four rows gets a
 * SingleShopOptionListener holding this listener and the dialog, so the chosen option can reach
 * the activity and close the dialog.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.R;

public final class SingleShopClickListener implements View.OnClickListener {
    /**
     * Acts as a button code: 0 and 1 are handled alike, and every other value opens the sort
     * dialog.
     */
    public final int position;
    public final SingleShopActivity activity;

    public SingleShopClickListener(SingleShopActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SingleShopActivity activity = this.activity;
        switch (this.position) {
            default: {
                // Sort options dialog
                try {
                    Dialog dialog = new Dialog(this.activity);
                    dialog.setContentView(2131558562);
                    try {
                        // Wrapped on its own so that a failure setting the window background still
                        // lets the rows be wired and the dialog shown.
                        dialog.getWindow().setBackgroundDrawableResource(17170445);
                    } catch (Exception exception) {
                        // empty catch block
                    }
                    LinearLayout ld = (LinearLayout) dialog.findViewById(R.id.ld);
                    LinearLayout rd = (LinearLayout) dialog.findViewById(R.id.rd);
                    LinearLayout hd = (LinearLayout) dialog.findViewById(R.id.hd);
                    LinearLayout pd = (LinearLayout) dialog.findViewById(R.id.pd);
                    // Option codes 0 to 3 follow the row order ld, rd, hd, pd.
                    // SingleShopOptionListener maps them to sort codes A1, A4, A5 and A6.
                    ld.setOnClickListener(new SingleShopOptionListener(this, dialog, 0));
                    rd.setOnClickListener(new SingleShopOptionListener(this, dialog, 1));
                    hd.setOnClickListener(new SingleShopOptionListener(this, dialog, 2));
                    pd.setOnClickListener(new SingleShopOptionListener(this, dialog, 3));
                    dialog.show();
                    break;
                }
                catch (Exception exception) {
                    break;
                }
            }
            case 0: {
                try {
                    // Shows the fragment under its own tag. Any exception from show is swallowed,
                    // and the click then does nothing.
                    activity.fabFragment.show(activity.getSupportFragmentManager(), activity.fabFragment.getTag());
                } catch (Exception exception) {
                    // empty catch block
                }
                break;
            }
            case 1: {
                try {
                    activity.fabFragment.show(activity.getSupportFragmentManager(), activity.fabFragment.getTag());
                } catch (Exception exception) {
                    // empty catch block
                }
            }
        }
    }
}
