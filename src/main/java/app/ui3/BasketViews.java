/*
 * Holds references to the basket screen's views, which BasketCallback and BasketClickListener read
 * and update. The fields are public and assigned outside this class. Several are typed as Object
 * or View and are cast where they are used, for example to LoadingDialog, EditText, TextView or
 * AppCompatCheckBox.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BasketViews {
    /**
     * This one is handed to InvoiceAdapter, while recyclerView is the view that actually receives
     * the adapters.
     */
    public RecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public LinearLayoutManager gridLayoutManager;
    public LinearLayoutManager layoutManager;
    public TextView priceLabel;
    public TextView postalCodeLabel;
    public View secondCheckBox;
    public ViewGroup couponLayout;
    public TextView shippingLabel;
    public TextView cityLabel;
    public TextView walletBalance;
    public TextView discountMessage;
    public Object loadingDialog;
    public View firstCheckBox;
    public Object addressLabel;
    public Object paymentOptionView;
    public TextView stateLabel;
    public View thirdCheckBox;
    public Object payerNoteInput;
    public View couponCheckBox;
    public Object paymentLabel;
    public Object couponInput;
    public View fourthCheckBox;
}
