/*
 * Click handler for the discount screen whose action depends on kind; any exception from either
 * action is swallowed.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.CouponActivity;
import com.galrolor.dorbedex.Activities.OffActivity;

public final class OffClickListener implements View.OnClickListener {
    public final int kind;
    public final OffActivity activity;

    public OffClickListener(OffActivity offActivity, int kind) {
        this.kind = kind;
        this.activity = offActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind 0 submits the entered code, any other kind opens the coupon list
        switch (this.kind) {
            case 0: {
                OffActivity offActivity = this.activity;
                try {
                    // Only an exactly empty string is refused here; whitespace-only input still
                    // goes on to checkOffCode.
                    if (offActivity.views.input.getText().toString().equals("")) {
                        Toast.makeText(offActivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        offActivity.checkOffCode();
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                OffActivity offActivity = this.activity;
                try {
                    // The coupon screen opens on top without finishing this activity, so back
                    // returns here.
                    offActivity.startActivity(new Intent(offActivity.getApplicationContext(), CouponActivity.class));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
