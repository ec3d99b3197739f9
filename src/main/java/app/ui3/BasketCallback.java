/*
 * Receives the replies to the basket screen's network requests, and the mode chosen at
 * construction decides which request is being answered. Mode 0 interprets a coupon-check reply,
 * updating the discount, wallet and shipping labels and the static AppState.couponCode and
 * discountMessage. Mode 1 fills the list with an InvoiceAdapter or an empty-state adapter. Any
 * other mode picks a delivery address into AppState and then triggers loadShipping. Every branch
 * of both methods ends by cancelling the loading dialog held in activity.views.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.EmptyStateAdapter;
import app.shop.InvoiceAdapter;

import com.galrolor.dorbedex.Activities.ModifyBasketBuyActivity;
import com.galrolor.dorbedex.Model.AddressViewModel;
import com.galrolor.dorbedex.Model.PassViewModel;

import app.state.AppState;

import java.util.List;

import app.settings.PreferenceStore;
import dialogs.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BasketCallback implements Callback {
   /**
    * Selects the branch in both onFailure and onResponse. 0 means a coupon check, 1 means an
    * invoice list, and any other value means an address list.
    */
   public final int mode;
   public final ModifyBasketBuyActivity activity;

   public BasketCallback(ModifyBasketBuyActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call call, Throwable throwable) {

      // Every mode shows the connection toast and cancels the dialog. Only mode 0 also marks the
      // discount inactive, in the label and in AppState, and it leaves couponCode unchanged.
      switch (mode) {
         case 0:
            try {
               ModifyBasketBuyActivity activity = this.activity;
               Toast.makeText(activity.getApplicationContext(),
                     "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
               ((LoadingDialog) activity.views.loadingDialog).cancel();
               activity.views.discountMessage.setText("کد تخفیف فعال نیست");
               AppState.discountMessage = "کد تخفیف فعال نیست";
            } catch (Exception e) {

            }
            break;
         case 1:
            try {
               ModifyBasketBuyActivity activity = this.activity;
               Toast.makeText(activity.getApplicationContext(),
                     "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
               ((LoadingDialog) activity.views.loadingDialog).cancel();

            } catch (Exception e) {

            }
            break;
         default:
            try {
               ModifyBasketBuyActivity activity = this.activity;
               Toast.makeText(activity.getApplicationContext(),
                     "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
               ((LoadingDialog) activity.views.loadingDialog).cancel();
            } catch (Exception e) {

            }

            break;
      }
   }

   @Override
   public final void onResponse(Call call, Response response) {
      switch (mode) {
         case 0: {
            ModifyBasketBuyActivity activity = this.activity;
            if (response.isSuccessful()) {
               try {
                  // status -1 means the coupon can be used
                  if (((PassViewModel) response.body()).getStatus() != -1) {
                     // Statuses -4, -5 and -6 show the server's own description, while -3, -7 and
                     // any other non -1 status show fixed text. Every rejected branch clears
                     // AppState.couponCode, so a refused code is not carried into the order.
                     if (((PassViewModel) response.body()).getStatus() == -3) {
                        activity.views.discountMessage.setText("این کد تخفیف اعتبار ندارد");
                        AppState.discountMessage = "این کد تخفیف اعتبار ندارد";
                        AppState.couponCode = "";
                     } else if (((PassViewModel) response.body()).getStatus() == -4) {
                        activity.views.discountMessage.setText(((PassViewModel) response.body()).getDescriptin());
                        AppState.couponCode = "";
                        AppState.discountMessage = ((PassViewModel) response.body()).getDescriptin();
                     } else if (((PassViewModel) response.body()).getStatus() == -5) {
                        activity.views.discountMessage.setText(((PassViewModel) response.body()).getDescriptin());
                        AppState.discountMessage = ((PassViewModel) response.body()).getDescriptin();
                        AppState.couponCode = "";
                     } else if (((PassViewModel) response.body()).getStatus() == -6) {
                        activity.views.discountMessage.setText(((PassViewModel) response.body()).getDescriptin());
                        AppState.couponCode = "";
                        AppState.discountMessage = ((PassViewModel) response.body()).getDescriptin();
                     } else if (((PassViewModel) response.body()).getStatus() == -7) {
                        activity.views.discountMessage.setText("این کد برای محصولات تخفیف دار فعال نیست");
                        AppState.couponCode = "";
                        AppState.discountMessage = "این کد برای محصولات تخفیف دار فعال نیست";
                     } else {
                        activity.views.discountMessage.setText("کد تخفیف فعال نیست");
                        AppState.couponCode = "";
                        AppState.discountMessage = "کد تخفیف فعال نیست";
                     }
                  } else {
                     activity.views.discountMessage.setText("قابل استفاده");
                     AppState.discountMessage = "قابل استفاده";
                     // The wallet value goes through String.valueOf and Float.valueOf before
                     // formatting. If that parse or the formatting throws, the raw string is shown
                     // instead.
                     try {
                        activity.views.walletBalance.setText(PreferenceStore
                              .formatPrice(Float.valueOf(String.valueOf(((PassViewModel) response.body()).getGetWalletExpier()))));
                     } catch (Exception ex) {
                        activity.views.walletBalance
                              .setText(String.valueOf(((PassViewModel) response.body()).getGetWalletExpier()));
                     }
                     // The stored code is read from the input field when the reply arrives, not
                     // from the request that was sent. A failed read stores an empty code.
                     try {
                        AppState.couponCode = ((EditText) activity.views.couponInput).getText()
                              .toString();
                     } catch (Exception ex) {
                        AppState.couponCode = "";
                     }

                     try {
                        // Only IdShipping 1 changes the label, to free. Any other value keeps the
                        // text that BasketClickListener set before sending the request.
                        if (((PassViewModel) response.body()).getIdShipping() == 1) {
                           activity.views.shippingLabel.setText("رایگان ");
                        }
                     } catch (Exception ex) {

                     }
                  }
               } catch (Exception ex) {
                  // Any exception while reading the body, including a null body or a wrong type,
                  // falls back to the inactive message with the code cleared.
                  activity.views.discountMessage.setText("کد تخفیف فعال نیست");
                  AppState.couponCode = "";
                  AppState.discountMessage = "کد تخفیف فعال نیست";
               }
            }
            // The dialog is cancelled whether or not the reply was successful. If cancelling
            // throws, the coupon is also reset as inactive.
            try {
               ((LoadingDialog) activity.views.loadingDialog).cancel();
            } catch (Exception ex) {
               activity.views.discountMessage.setText("کد تخفیف فعال نیست");
               AppState.discountMessage = "کد تخفیف فعال نیست";
               AppState.couponCode = "";
            }
            break;
         }
         case 1:
            if (response.isSuccessful()) {
               ModifyBasketBuyActivity activity = this.activity;
               try {
                  // An empty list gets an EmptyStateAdapter built with the application context. A
                  // null body throws and leaves the adapter unchanged.
                  if (((List) response.body()).size() == 0) {
                     activity.views.recyclerView
                           .setAdapter(new EmptyStateAdapter(activity.getApplicationContext(), 0));
                  } else {
                     List list = (List) response.body();
                     BasketViews views = activity.views;
                     RecyclerView recyclerView = views.refreshRecyclerView;
                     LoadingDialog loadingDialog = (LoadingDialog) views.loadingDialog;
                     // the adapter's state is filled in directly
                     InvoiceAdapter invoiceAdapter = new InvoiceAdapter();
                     // The adapter is given refreshRecyclerView and the dialog, but it is
                     // installed on recyclerView. The inflater obtained here is not passed on.
                     try {
                        invoiceAdapter.items = list;
                        invoiceAdapter.context = activity;
                        invoiceAdapter.progressDialog = loadingDialog;
                        invoiceAdapter.recyclerView = recyclerView;
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
                     } catch (Exception ignored) {
                     }

                     activity.views.recyclerView.setAdapter(invoiceAdapter);
                  }
               } catch (Exception ignored) {
               }

            }
            // The dialog is cancelled on every mode 1 reply, successful or not.
            try {
               ((LoadingDialog) activity.views.loadingDialog).cancel();
            } catch (Exception ex) {

            }
            break;
         default:
            if (response.isSuccessful()) {
               ModifyBasketBuyActivity activity = this.activity;
               try {
                  if (((List) response.body()).size() != 0) {
                     // If AppState.addressId is 0, the first entry is adopted. Otherwise the loop
                     // looks for the entry whose id equals the stored id. If no entry matches,
                     // AppState and the labels are left alone and loadShipping is not called.
                     for (int i = 0; i < ((List) response.body()).size(); i++) {
                        if (AppState.addressId == 0) {
                           AppState.addressId = ((AddressViewModel) ((List) response.body()).get(i)).getId();
                           AppState.city = ((AddressViewModel) ((List) response.body()).get(i)).getCity();
                           AppState.state = ((AddressViewModel) ((List) response.body()).get(i)).getState();
                           AppState.stateCode = ((AddressViewModel) ((List) response.body()).get(i)).getStateCode();
                           // The shipping choice is reset to -1 because it depends on the address.
                           // BasketClickListener's final branch refuses to continue while
                           // shippingId is 0 or less, so shipping must be chosen again.
                           AppState.shippingId = -1;
                           AppState.postalCode = ((AddressViewModel) ((List) response.body()).get(i)).getCodPosti();
                           AppState.address = ((AddressViewModel) ((List) response.body()).get(i)).getAddress();
                           activity.views.cityLabel
                                 .setText(((AddressViewModel) ((List) response.body()).get(i)).getCity());
                           activity.views.stateLabel
                                 .setText(((AddressViewModel) ((List) response.body()).get(i)).getState());
                           activity.views.postalCodeLabel
                                 .setText(((AddressViewModel) ((List) response.body()).get(i)).getCodPosti());
                           ((TextView) activity.views.addressLabel)
                                 .setText(((AddressViewModel) ((List) response.body()).get(i))
                                       .getAddress());
                           // loadShipping runs only after AppState holds the new address. The
                           // break stops the loop, so at most one entry is applied.
                           activity.loadShipping();
                           break;
                        }
                        // This branch repeats the same assignments for an already chosen address,
                        // refreshing its fields and labels from the server copy.
                        if (AppState.addressId == ((AddressViewModel) ((List) response.body()).get(i)).getId()) {
                           AppState.addressId = ((AddressViewModel) ((List) response.body()).get(i)).getId();
                           AppState.city = ((AddressViewModel) ((List) response.body()).get(i)).getCity();
                           AppState.state = ((AddressViewModel) ((List) response.body()).get(i)).getState();
                           AppState.stateCode = ((AddressViewModel) ((List) response.body()).get(i)).getStateCode();
                           AppState.shippingId = -1;
                           AppState.postalCode = ((AddressViewModel) ((List) response.body()).get(i)).getCodPosti();
                           AppState.address = ((AddressViewModel) ((List) response.body()).get(i)).getAddress();
                           activity.views.cityLabel
                                 .setText(((AddressViewModel) ((List) response.body()).get(i)).getCity());
                           activity.views.stateLabel
                                 .setText(((AddressViewModel) ((List) response.body()).get(i)).getState());
                           activity.views.postalCodeLabel
                                 .setText(((AddressViewModel) ((List) response.body()).get(i)).getCodPosti());
                           ((TextView) activity.views.addressLabel)
                                 .setText(((AddressViewModel) ((List) response.body()).get(i))
                                       .getAddress());
                           activity.loadShipping();
                           break;
                        }
                     }

                  }
               } catch (Exception ignored) {
               }
            }
            // The dialog is cancelled for every address reply, even an empty or failed one.
            try {
               ((LoadingDialog) activity.views.loadingDialog).cancel();
            } catch (Exception ex) {

            }
            break;
      }

   }

}
