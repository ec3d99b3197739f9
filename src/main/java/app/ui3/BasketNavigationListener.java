/*
 * Click handler for the buy-info screen that opens one of two screens, chosen by the mode given at
 * construction: mode 0 starts SaveBuyActivity and any other value starts ReportBasketActivity2.
 * Each Intent is built from the application context. Any exception from the launch is swallowed,
 * so a failed start leaves the user on the current screen with no message.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galrolor.dorbedex.Activities.ReportBasketActivity2;
import com.galrolor.dorbedex.Activities.ReportBasketBuyInfoActivity;
import com.galrolor.dorbedex.Activities.SaveBuyActivity;

public final class BasketNavigationListener implements View.OnClickListener {
    public final int mode;
    public final ReportBasketBuyInfoActivity activity;

    public BasketNavigationListener(ReportBasketBuyInfoActivity reportBasketBuyInfoActivity, int i) {
        this.mode = i;
        this.activity = reportBasketBuyInfoActivity;
    }

    public final void onClick(View view) {
        Context reportBasketBuyInfoActivity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // The current activity is not finished, so Back returns to it.
                    reportBasketBuyInfoActivity.startActivity(new Intent(reportBasketBuyInfoActivity.getApplicationContext(), SaveBuyActivity.class));
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    reportBasketBuyInfoActivity.startActivity(new Intent(reportBasketBuyInfoActivity.getApplicationContext(), ReportBasketActivity2.class));
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
