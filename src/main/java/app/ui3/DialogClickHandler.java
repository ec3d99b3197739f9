/*
 * Handles a button press in a confirmation dialog by running one action chosen by the kind number
 * given at construction, against the target object given with it. Each case casts the target,
 * often reaching through a wrapping listener or callback to the activity, fragment or adapter it
 * holds, so the target's runtime type must match the kind or onClick throws ClassCastException.
 * The actions are: logging out by clearing stored user data and restarting at the splash screen,
 * opening another screen, sending a Retrofit request whose reply goes to a ViewTaskHolder or
 * ResponseCallback, and ending the app.
 */
package app.ui3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrolor.dorbedex.Activities.BasketBuyActivity;
import com.galrolor.dorbedex.Activities.FragmentTabPage;
import com.galrolor.dorbedex.Activities.HowInviteActivity;
import com.galrolor.dorbedex.Activities.InfoFaktorActivity;
import com.galrolor.dorbedex.Activities.InviteFriendsActivity;
import com.galrolor.dorbedex.Activities.LoginActivity;
import com.galrolor.dorbedex.Activities.ParentActivity;
import com.galrolor.dorbedex.Activities.ProfileActivity;
import com.galrolor.dorbedex.Activities.ReportBasketPaymentActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Activities.UserWebSipasActivity;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.AddressViewModel;
import com.galrolor.dorbedex.Model.InviteViewModel;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.Model.ProductModel;
import com.galrolor.dorbedex.Model.TicketViewModel;


import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.core.content.ContextCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import app.dispatch.ViewTaskHolder;
import app.dorbedex.listeners.ClickHandler;
import app.settings.PreferenceStore;
import app.shop.AddBasketClickListener;
import app.shop.AddressActionListener;
import app.shop.AdapterClickListener;
import app.shop.GridAddToBasketListener;
import app.shop.InviteAdapter;
import app.shop.ListAddToBasketListener;
import app.shop.ProductActionListener;
import app.shop.ProductClickListener2;
import app.shop.TicketClickListener;
import app.shop.TicketItemClickListener;
import app.ui4.ProfileClickListener;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Kinds 0 to 17 have their own cases; any other value falls to the profile log-out branch, so
     * an unexpected kind still logs the user out when the target is a ProfileClickListener.
     */
    public final int kind;
    /**
     * Held as Object and cast in each case: for example MenuClickListener for 0 and 1, and a
     * ResponseCallback wrapping another listener for 3, 6, 12, 14 and 15.
     */
    public final Object target;

    public DialogClickHandler(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                FragmentTabPage tabPage = ((MenuClickListener) target).fragment;
                // Any exception from starting the invite help screen is swallowed, so a failed
                // launch leaves the press with no visible effect.
                try {
                    tabPage.startActivity(new Intent(tabPage.activity, HowInviteActivity.class));
                } catch (Exception ignored) {
                }
                break;
            }
            case 1: {
                // log out: reset the stored user data and restart from the splash screen
                FragmentTabPage tabPage = ((MenuClickListener) target).fragment;
                // Every stored value goes back to its logged-out default: group 1, zero wallet
                // amounts, status 0, and an empty token and name. The requests below read the
                // token through PreferenceStore.getToken, so after this they send the empty one.
                PreferenceStore.setStatusGroup(tabPage.getContext(), 1);
                PreferenceStore.setWalletExpiry(tabPage.getContext(), 0.0F);
                PreferenceStore.setGiftCredits(tabPage.getContext(), 0.0F);
                PreferenceStore.setWallet(tabPage.getContext(), 0.0F);
                PreferenceStore.setStatus(tabPage.getContext(), 0);
                PreferenceStore.resetSocial(tabPage.getContext());
                PreferenceStore.setToken(tabPage.getContext(), "");
                PreferenceStore.setName(tabPage.getContext(), "");
                FragmentActivity activity = tabPage.activity;
                Intent splashIntent = new Intent(activity, SpaleshScreen.class);
                // CLEAR_TOP closes any activities above an existing splash instance in the task;
                // unlike the default branch, this path neither resets the basket badge nor uses
                // CLEAR_TASK.
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                tabPage.activity.startActivity(splashIntent);
                // The host activity is finished, whichever activity holds the tab page.
                tabPage.activity.finish();
                break;
            }
            case 2: {
                // Only delegates to loadSingleFaktor on the activity itself; no dialog state is
                // used.
                InfoFaktorActivity faktorActivity = (InfoFaktorActivity) target;
                faktorActivity.loadSingleFaktor();
                break;
            }
            case 3: {
                ResponseCallback callback = (ResponseCallback) target;
                // The ResponseCallback's target must be an InviteFriendsActivity; starting login
                // before calling finish means the task is not left without an activity.
                Intent loginIntent = new Intent(((InviteFriendsActivity) callback.target), LoginActivity.class);
                ((InviteFriendsActivity) callback.target).startActivity(loginIntent);
                ((InviteFriendsActivity) callback.target).finish();
                break;
            }
            case 4: {
                ParentActivity activity = (ParentActivity) target;
                activity.finish();
                // finish alone would only close this activity; System.exit(0) then ends the whole
                // process, so the break after it is never reached.
                System.exit(0);
                break;
            }
            case 5: {
                ReportBasketPaymentActivity paymentActivity = (ReportBasketPaymentActivity) ((ClickHandler) target).target;
                Context context = paymentActivity.getApplicationContext();
                SharedPreferences statusGroupPrefs = context.getSharedPreferences("status_group2", 0);
                // A missing preference counts as group 1, so only a stored 2 takes the location
                // path; any other number submits the order at once.
                if (statusGroupPrefs.getInt("status_group2", 1) != 2) {
                    paymentActivity.submitOrder();
                    break;
                }
                // status group 2 requests the location before going on
                FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(paymentActivity.getApplicationContext());
                // checkSelfPermission returns 0 when a permission is granted, so the long toast
                // appears only when fine and coarse location are both denied; holding either one
                // is enough to go on.
                if (ContextCompat.checkSelfPermission(paymentActivity.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(paymentActivity.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    Toast.makeText(paymentActivity.getApplicationContext(), "\u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0648\u06a9\u06cc\u0634\u0646 \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f ", Toast.LENGTH_LONG).show();
                    break;
                }
                // The last known location goes to a ResponseCallback of kind 5 that holds this
                // handler, and the listener is tied to the payment activity's lifecycle; this
                // branch itself does not submit the order.
                locationClient.getLastLocation().addOnSuccessListener(paymentActivity, new ResponseCallback(5, this));
                break;
            }
            case 6: {
                ResponseCallback callback = (ResponseCallback) target;
                Context context = ((AddBasketProductClickListener) callback.target).activity.getApplicationContext();
                // The ResponseCallback's target is an AddBasketProductClickListener, and the
                // basket screen is started from that listener's activity.
                Intent basketIntent = new Intent(context, BasketBuyActivity.class);
                ((AddBasketProductClickListener) callback.target).activity.startActivity(basketIntent);
                break;
            }
            case 7: {
                ProductClickListener listener = (ProductClickListener) target;
                // The text of txt_weight gets a +98 prefix, so a field reading 123 gives the
                // number +98123 and an empty field gives just +98; ACTION_DIAL only fills in the
                // dialer and does not place the call.
                final Uri telUri = Uri.fromParts("tel", "+98" + listener.activity.viewHolder.txt_weight.getText().toString(), null);
                final Intent dialIntent = new Intent(Intent.ACTION_DIAL, telUri);
                listener.activity.startActivity(dialIntent);
                break;
            }
            case 8: {
                UserWebSipasActivity activity = (UserWebSipasActivity) ((ActionClickListener) target).target;
                PassViewModel request;
                try {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setToken(PreferenceStore.getToken(activity.getApplicationContext()));
                    // Nothing in this case hides the loader again; the request's reply goes to a
                    // ResponseCallback of kind 12 holding the activity, and any exception while
                    // building the request is swallowed.
                    activity.views.loader.show();
                    final RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    Call call = Reg.SetUserName(request);
                    call.enqueue(new ResponseCallback(12, activity));
                } catch (Exception ignored2) {
                }
                break;
            }
            case 9: {
                AddressActionListener listener = (AddressActionListener) target;
                // The id is read outside the try, so a position no longer in the list throws out
                // of onClick instead of being swallowed like request-building errors.
                int addressId = ((AddressViewModel) listener.adapter.items.get(listener.position)).getId();
                try {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    PassViewModel request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setToken(PreferenceStore.getToken(listener.adapter.context));
                    request.setCod(addressId);
                    RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    Call call = Reg.DellAddress(request);
                    // ViewTaskHolder gets the adapter, dialog and position so the reply can act on
                    // that row. Its code 9 matches this case, but the later delete cases pass 10,
                    // 11, 12, 13 and 14, so the code is not always the case number.
                    call.enqueue(new ViewTaskHolder(listener.adapter, dialog, listener.position, 9));
                } catch (Exception ignored) {
                }
                break;
            }
            case 10: {
                ProductClickListener2 listener = (ProductClickListener2) target;
                int productId = ((ProductModel) listener.adapter.products.get(listener.position)).getId();
                PassViewModel request;
                try {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setToken(PreferenceStore.getToken(listener.adapter.context));
                    request.setCod(productId);
                    final RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    // Same request shape as the address delete, with the product id sent to
                    // DellBasket; reply code 10.
                    Call call = Reg.DellBasket(request);
                    call.enqueue(new ViewTaskHolder(listener.adapter, dialog, listener.position, 10));
                } catch (Exception ignored2) {
                }
                break;
            }
            case 11: {
                ProductActionListener listener = (ProductActionListener) target;
                int productId = ((ProductModel) listener.adapter.products.get(listener.position)).getId();
                try {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    PassViewModel request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setToken(PreferenceStore.getToken(listener.adapter.context));
                    request.setCod(productId);
                    RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    // Removes the product from favorites through DellFavorites; reply code 11.
                    Call call = Reg.DellFavorites(request);
                    int position = listener.position;
                    call.enqueue(new ViewTaskHolder(listener.adapter, dialog, position, 11));
                } catch (Exception ignored) {
                }
                break;
            }
            case 12: {
                ResponseCallback callback = (ResponseCallback) target;
                // Cases 12, 14 and 15 differ only in the listener type wrapped by the
                // ResponseCallback; each opens the basket screen from that listener's adapter
                // context.
                Context context = ((AddBasketClickListener) callback.target).adapter.context;
                Intent basketIntent = new Intent(context, BasketBuyActivity.class);
                ((AddBasketClickListener) callback.target).adapter.context.startActivity(basketIntent);
                break;
            }
            case 13: {
                AdapterClickListener listener = (AdapterClickListener) target;
                // owner must be an InviteAdapter, since it is cast to that type for the invite
                // list, the context and the reply holder.
                int inviteId = ((InviteViewModel) ((InviteAdapter) listener.owner).invites.get(listener.position)).getId();
                PassViewModel request;
                try {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setToken(PreferenceStore.getToken(((InviteAdapter) listener.owner).context));
                    request.setCod(inviteId);
                    RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    Call call = Reg.DellInvite(request);
                    int position = listener.position;
                    // Reply code 12 here, although this is case 13.
                    call.enqueue(new ViewTaskHolder(((InviteAdapter) listener.owner), dialog, position, 12));
                } catch (Exception ignored) {
                }
                break;
            }
            case 14: {
                ResponseCallback callback = (ResponseCallback) target;
                Context context = ((GridAddToBasketListener) callback.target).adapter.context;
                Intent basketIntent = new Intent(context, BasketBuyActivity.class);
                ((GridAddToBasketListener) callback.target).adapter.context.startActivity(basketIntent);
                break;
            }
            case 15: {
                ResponseCallback callback = (ResponseCallback) target;
                Context context = ((ListAddToBasketListener) callback.target).adapter.context;
                Intent basketIntent = new Intent(context, BasketBuyActivity.class);
                ((ListAddToBasketListener) callback.target).adapter.context.startActivity(basketIntent);
                break;
            }
            case 16: {
                TicketClickListener listener = (TicketClickListener) target;
                PassViewModel request;
                int ticketId = ((TicketViewModel) listener.adapter.tickets.get(listener.position)).getId();
                try {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setToken(PreferenceStore.getToken(listener.adapter.context));
                    request.setCod(ticketId);
                    RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    // Cases 16 and 17 both call DellTicket with a request of the same shape; they
                    // differ in where the list lives (adapter here, owner in case 17) and in the
                    // reply code, 13 here and 14 there.
                    Call call = Reg.DellTicket(request);
                    int position = listener.position;
                    call.enqueue(new ViewTaskHolder(listener.adapter, dialog, position, 13));
                } catch (Exception ignored) {
                }
                break;
            }
            case 17: {
                TicketItemClickListener listener = (TicketItemClickListener) target;
                int ticketId = ((TicketViewModel) listener.owner.tickets.get(listener.position)).getId();
                try {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    PassViewModel request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setToken(PreferenceStore.getToken(listener.owner.context));
                    request.setCod(ticketId);
                    RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    Call call = Reg.DellTicket(request);
                    int position = listener.position;
                    call.enqueue(new ViewTaskHolder(listener.owner, dialog, position, 14));
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                // Any kind not matched above lands here, and the target must then be a
                // ProfileClickListener.
                ProfileClickListener listener = (ProfileClickListener) target;
                Fragment fragment = listener.fragment;
                PreferenceStore.setStatusGroup(fragment.getContext(), 1);
                PreferenceStore.setWalletExpiry(fragment.getContext(), 0.0F);
                PreferenceStore.setGiftCredits(fragment.getContext(), 0.0F);
                PreferenceStore.setWallet(fragment.getContext(), 0.0F);
                PreferenceStore.setStatus(fragment.getContext(), 0);
                PreferenceStore.resetSocial(fragment.getContext());
                PreferenceStore.setToken(fragment.getContext(), "");
                PreferenceStore.setName(fragment.getContext(), "");
                // Unlike case 1, this branch also resets the basket badge on the hosting activity
                // before leaving.
                ParentActivity.resetBasketBadge(fragment.getActivity());
                FragmentActivity activity = fragment.getActivity();
                Intent splashIntent = new Intent(activity, SpaleshScreen.class);
                // CLEAR_TASK here, where case 1 uses CLEAR_TOP.
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.getActivity().startActivity(splashIntent);
                fragment.getActivity().finish();
                // The second finish runs only when the host is a ProfileActivity; for any other
                // host the cast fails and the exception is swallowed.
                try {
                    ((ProfileActivity) fragment.getActivity()).finish();
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
