/*
 * Shows shipping options from FaktorViewModel entries as radio rows and, when a row becomes the
 * selection, requests that option's payment choices from the store API. Binding both reads and
 * writes the static AppState.shippingId, so the selection survives rebinding and is shared with
 * the rest of the app. loadPayments clears AppState.paymentId, shows progressDialog and queues an
 * async Retrofit call whose reply goes to a ResponseCallback holding this adapter.
 */
package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.FaktorViewModel;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.util.List;


import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;
import app.state.AppState;
import app.ui3.DrawerToggleClickListener;
import app.ui3.ResponseCallback;
import dialogs.LoadingDialog;

/**
 * Lists shipping choices as radio rows. The chosen id lives in AppState.shippingId, where 0
 * means nothing is chosen. progressDialog must be set before any row binds, because loadPayments
 * shows it.
 */
public final class InvoiceAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public LoadingDialog progressDialog;
    public View view;
    public RecyclerView recyclerView;

    @Override
    public final int getItemCount() {
        try {
            List items = this.items;
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the row it was first
        // bound to.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InvoiceViewHolder holder = (InvoiceViewHolder) viewHolder;
        List items = this.items;

        try {
            holder.descriptionView.setText(((FaktorViewModel) items.get(i)).getDescription());
            holder.titleView.setText(((FaktorViewModel) items.get(i)).getTitle());
            // The selection is read before the first check because that check may overwrite
            // AppState.shippingId.
            int selectedPayment = AppState.shippingId;
            AppCompatRadioButton checkBox = holder.checkBox;

            try {
                // With nothing selected yet, the bound item becomes the selection
                if (selectedPayment == 0) {
                    AppState.shippingId = ((FaktorViewModel) items.get(i)).getId();
                    // Example: with shippingId 0 and a bound item whose id is 7, shippingId
                    // becomes 7 and loadPayments(7) runs here; the next check then also matches 7,
                    // so loadPayments(7) runs from both blocks.
                    this.loadPayments(((FaktorViewModel) items.get(i)).getId());
                    checkBox.setChecked(true);
                }

                // Only the row whose id equals the stored selection is checked, and every other
                // row is explicitly unchecked, so a rebound row drops a stale check.
                if (AppState.shippingId == ((FaktorViewModel) items.get(i)).getId()) {
                    checkBox.setChecked(true);
                    this.loadPayments(((FaktorViewModel) items.get(i)).getId());
                } else {
                    checkBox.setChecked(false);
                }

                // The new CheckedChangeListener is attached after the setChecked calls above, so
                // those calls do not reach it.
                checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, i, 1));
                holder.itemView.setOnClickListener(new DrawerToggleClickListener(3));
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        InvoiceViewHolder holder = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View itemView = inflater.inflate(2131558787, viewGroup, false);
            this.view = itemView;
            Context context = this.context;

            try {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
            } catch (Exception e) {
            }

            holder = new InvoiceViewHolder(this.view);
            itemView = this.view;
            // The holder's fields are assigned here because InvoiceViewHolder's constructor leaves
            // all three null.
            AppCompatRadioButton checkBox = (AppCompatRadioButton) itemView.findViewById(2131361854);
            holder.checkBox = checkBox;
            TextView descriptionView = (TextView) itemView.findViewById(2131363138);
            holder.descriptionView = descriptionView;
            TextView titleView = (TextView) itemView.findViewById(2131363136);
            holder.titleView = titleView;
        } catch (Exception e) {
        }

        return holder;
    }

    /**
     * Fetches the payment options for the shipping option with the given id. progressDialog and
     * context must be set first: a null progressDialog throws before the request is built, the
     * catch drops it, and nothing is sent.
     */
    public final void loadPayments(int id) {
        try {
            // paymentId is reset to 0 before the request starts.
            AppState.paymentId = 0;
            Retrofit.Builder builder = new Retrofit.Builder();
            // A new Retrofit instance with a Gson converter is built on each call; Retrofit
            // requires the base URL to end with a slash so relative endpoint paths resolve under
            // it.
            Retrofit retrofit = builder.baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            LoadingDialog progressDialog = this.progressDialog;
            progressDialog.show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            String categoryId = String.valueOf(id);
            // The id is sent as a decimal string in the id_cat field, so 7 becomes "7".
            model.setId_cat(categoryId);
            String token = PreferenceStore.getToken(this.context);
            model.setToken(token);
            RegisterAndLoginInterface api = retrofit.create(RegisterAndLoginInterface.class);
            Call call = api.GetAllPayments(model);
            // enqueue runs the request off the main thread and returns at once; the reply is
            // handled in the ResponseCallback, which gets this adapter, not in this method.
            call.enqueue(new ResponseCallback(19, this));
        } catch (Exception e) {
        }

    }
}
