/*
 * Handles every tappable control on the basket screen, with the constructor's mode saying which
 * one this listener serves. The checkbox modes copy checked state into the AppState flags as 1 or
 * 0. Mode 5 shows or clears the coupon area, and mode 6 sends the typed coupon to the server with
 * a BasketCallback in mode 0. The final branch saves the payer note and opens the payment report
 * only once shipping, payment and address are set in AppState. All shared state flows through
 * AppState and the activity's BasketViews.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.galrolor.dorbedex.Activities.AddressBuyBasketActivity;
import com.galrolor.dorbedex.Activities.ModifyBasketBuyActivity;
import com.galrolor.dorbedex.Activities.ReportBasketPaymentActivity;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import app.state.AppState;


import app.settings.PreferenceStore;
import dialogs.LoadingDialog;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BasketClickListener implements View.OnClickListener {
    /**
     * 0, 1, 2 and 4 are the first, second, third and fourth checkboxes. 3 opens the address
     * screen, 5 is the coupon checkbox, 6 is the coupon check button, and any other value means
     * proceed to payment.
     */
    public final int mode;
    public final ModifyBasketBuyActivity activity;

    public BasketClickListener(ModifyBasketBuyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0:
                // first check
                ModifyBasketBuyActivity boxActivity = this.activity;
                // Checking the first box also checks the second and sets both flags to 1.
                // Unchecking it sets both flags to 0 and unchecks the second box as well.
                if (((AppCompatCheckBox) boxActivity.views.firstCheckBox).isChecked()) {
                    ((AppCompatCheckBox) boxActivity.views.secondCheckBox).setChecked(true);
                    AppState.firstChecked = 1;
                    AppState.secondChecked = 1;
                } else {
                    ((AppCompatCheckBox) boxActivity.views.secondCheckBox).setChecked(false);
                    AppState.firstChecked = 0;
                    AppState.secondChecked = 0;
                }
                break;
            case 1:
                // second check
                boxActivity = this.activity;
                // The second box updates only its own flag and does not change the first box.
                if (((AppCompatCheckBox) boxActivity.views.secondCheckBox).isChecked()) {
                    AppState.secondChecked = 1;
                } else {
                    AppState.secondChecked = 0;
                }
                break;

            case 2:
                // third check
                boxActivity = this.activity;
                if (((AppCompatCheckBox) boxActivity.views.thirdCheckBox).isChecked()) {
                    AppState.thirdChecked = 1;

                } else {
                    AppState.thirdChecked = 0;
                }
                break;

            case 3:
                // show addresses
                boxActivity = this.activity;
                Intent i = new Intent(boxActivity, AddressBuyBasketActivity.class);
                boxActivity.startActivity(i);
                break;
            case 4:
                // fourth check
                boxActivity = this.activity;
                if (((AppCompatCheckBox) boxActivity.views.fourthCheckBox).isChecked()) {
                    AppState.fourthChecked = 1;

                } else {
                    AppState.fourthChecked = 0;
                }
                break;
            case 5:
                // coupon check
                ModifyBasketBuyActivity activity1 = this.activity;
                // Unchecking clears the stored code, the input, the message and the shipping
                // label, and resets the wallet to 0. This keeps an earlier coupon result from
                // staying visible or in use.
                if (((AppCompatCheckBox) activity1.views.couponCheckBox).isChecked()) {
                    ((LinearLayout) activity1.views.couponLayout).setVisibility(View.VISIBLE);
                    AppState.couponChecked = 1;
                } else {
                    ((LinearLayout) activity1.views.couponLayout).setVisibility(View.GONE);
                    AppState.couponChecked = 0;
                    try {
                        AppState.couponCode = "";
                        ((EditText) activity1.views.couponInput).setText("");
                        activity1.views.discountMessage.setText("");
                        activity1.views.walletBalance.setText("0");
                        activity1.views.shippingLabel.setText("---");
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 6:
                // check coupon
                activity1 = this.activity;
                //send request & receive pass viewModel
                if (!((EditText) activity1.views.couponInput).getText().toString().equals("")) {
                    try {
                        // Placeholder texts are shown while the request runs, and BasketCallback
                        // mode 0 replaces them when the reply arrives.
                        activity1.views.discountMessage.setText("درحال محاسبه...");
                        activity1.views.walletBalance.setText("0");
                        activity1.views.shippingLabel.setText("رایگان نیست");
                        // A new Retrofit client is built on each tap.
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("https://api.store.example/Api/")
                                .addConverterFactory(GsonConverterFactory.create()).build();
                        RegisterAndLoginInterface registerAndLoginInterface = retrofit
                                .create(RegisterAndLoginInterface.class);
                        PassViewModel passViewModel = new PassViewModel();
                        passViewModel.setPass("YOUR_API_PASS");
                        // The coupon code travels in the id_cat field of the request model.
                        passViewModel.setId_cat(((EditText) activity1.views.couponInput).getText()
                                .toString());
                        ((LoadingDialog) activity1.views.loadingDialog).show();
                        passViewModel.setToken(
                                PreferenceStore.getToken(activity1.getApplicationContext()));
                        Call<PassViewModel> call = registerAndLoginInterface
                                .CheckCoupon(passViewModel);

                        call.enqueue(new BasketCallback(activity1, 0));
                    } catch (Exception ignored) {
                    }
                } else {
                    Toast.makeText(activity1.getApplicationContext(),
                            "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // proceed to payment report
                activity1 = this.activity;
                //save payer note
                try {
                    // The note is saved before validation, so it is kept even when navigation is
                    // refused.
                    AppState.description = ((EditText) activity1.views.payerNoteInput).getText()
                            .toString();
                } catch (Exception ignored) {

                }

                try {
                    // Navigation goes ahead only with positive shippingId and paymentId and an addressId that
                    // is either positive or exactly -1; 0 and other negatives show the toast.
                    if (AppState.shippingId <= 0 || AppState.paymentId <= 0
                            || (AppState.addressId <= 0 && AppState.addressId != -1)
                    ) {
                        // The literal 1 passed as the duration has the same value as
                        // Toast.LENGTH_LONG.
                        Toast.makeText(activity1.getApplicationContext(),
                                "لطفا از انتخاب آدرس ، روش پرداخت و روش ارسال اطمینان حاصل فرمائید", 1)
                                .show();
                    } else {
                        Intent sendIntent = new Intent(activity1,
                                ReportBasketPaymentActivity.class);
                        // Only the shipping and payment ids go in the intent. The address stays in
                        // AppState.
                        sendIntent.putExtra("IdShipping", AppState.shippingId);
                        sendIntent.putExtra("IdPayment", AppState.paymentId);
                        activity1.startActivity(sendIntent);
                    }

                } catch (Exception e) {
                    // Any exception during the check or while starting the activity falls back to
                    // the required-fields toast.
                    Toast.makeText(activity1.getApplicationContext(),
                            "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }
}
