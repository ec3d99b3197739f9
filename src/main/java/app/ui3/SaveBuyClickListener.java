/*
 * Handles two buttons on SaveBuyActivity. Mode 0 submits the order only when the confirm checkbox
 * is ticked. Any other mode opens ReportBasketPaymentActivity, passing the shipping and payment
 * ids held in AppState.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.galrolor.dorbedex.Activities.ReportBasketPaymentActivity;
import com.galrolor.dorbedex.Activities.SaveBuyActivity;

public final class SaveBuyClickListener implements View.OnClickListener {
    public final int mode;
    public final SaveBuyActivity activity;

    public SaveBuyClickListener(SaveBuyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
       switch (mode) {
            case 0:
                try {
                    // An unticked box makes the click do nothing, with no message, and any error
                    // from submitOrder is swallowed.
                    if (((CheckBox) activity.views.confirmCheckBox).isChecked()) {
                        activity.submitOrder();
                    }
                } catch (Exception ignored) {

                }
                break;
            default:
                try {
                    Intent intent = new Intent(activity, ReportBasketPaymentActivity.class);
                    // The ids are read from static AppState at click time, so they carry whatever
                    // values were last stored there.
                    intent.putExtra("IdShipping", app.state.AppState.shippingId);
                    intent.putExtra("IdPayment", app.state.AppState.paymentId);
                    activity.startActivity(intent);
                } catch (Exception ignored) {

                }
                break;
        }
    }
}
