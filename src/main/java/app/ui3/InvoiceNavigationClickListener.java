/*
 * Opens a follow-up screen for the current order from the invoice screen. The mode given at
 * construction picks the target. 0 opens FaktorPaymentActivity, 2 opens InfoStatusActivity, and 1
 * or any other value opens ReportOrderActivity. Each branch passes the activity's orderId under
 * the key "IdOrder".
 */
package app.ui3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrolor.dorbedex.Activities.FaktorPaymentActivity;
import com.galrolor.dorbedex.Activities.InfoFaktorActivity;
import com.galrolor.dorbedex.Activities.InfoStatusActivity;
import com.galrolor.dorbedex.Activities.ReportOrderActivity;

public final class InvoiceNavigationClickListener implements View.OnClickListener {
    /**
     * Only 0 and 2 lead anywhere other than ReportOrderActivity.
     */
    public final int mode;
    public final InfoFaktorActivity activity;

    public InvoiceNavigationClickListener(InfoFaktorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InfoFaktorActivity activity = this.activity;
        int mode = this.mode;
        switch (mode) {
            case 0:
                try {
                    Bundle bundle = new Bundle();
                    // orderId is read at click time, so a change made after this listener was
                    // attached is still sent.
                    bundle.putInt("IdOrder", activity.orderId);
                    Intent intent = new Intent(activity, FaktorPaymentActivity.class);
                    intent.putExtras(bundle);
                    // A failure to start, such as an undeclared activity, is swallowed, and the
                    // click does nothing.
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                return;

            case 1:
                try {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("IdOrder", activity.orderId);
                    Intent intent2 = new Intent(activity, ReportOrderActivity.class);
                    intent2.putExtras(bundle2);
                    activity.startActivity(intent2);
                } catch (Exception ignored) {
                }
                return;

            case 2:
                try {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("IdOrder", activity.orderId);
                    Intent intent3 = new Intent(activity, InfoStatusActivity.class);
                    intent3.putExtras(bundle3);
                    activity.startActivity(intent3);
                } catch (Exception ignored) {
                }
                return;

            // Same as mode 1: any value other than 0, 1 and 2 falls back to the order report
            // screen.
            default:
                try {
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("IdOrder", activity.orderId);
                    Intent intent4 = new Intent(activity, ReportOrderActivity.class);
                    intent4.putExtras(bundle4);
                    activity.startActivity(intent4);
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
