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

import org.json.JSONArray;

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

/**
 * One dialog button listener for many screens. The kind picks the action and fixes which type the
 * target must be; a mismatch throws ClassCastException before any try is reached.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                FragmentTabPage calss = ((MenuClickListener) target).fragment;
                try {
                    calss.startActivity(new Intent(calss.activity, HowInviteActivity.class));
                } catch (Exception ignored) {
                }
                break;
            }
            // Any kind from 18 up also ends in the logout branch at the end, which expects a
            // ProfileClickListener target.
            case 1: {
                // log out: reset the stored user data and restart from the splash screen
                FragmentTabPage calss2 = ((MenuClickListener) target).fragment;
                // The stored values are reset before the splash screen is started. Status group
                // goes back to 1, the balances go to 0, and the token and name become empty.
                PreferenceStore.setStatusGroup(calss2.getContext(), 1);
                PreferenceStore.setWalletExpiry(calss2.getContext(), 0.0F);
                PreferenceStore.setGiftCredits(calss2.getContext(), 0.0F);
                PreferenceStore.setWallet(calss2.getContext(), 0.0F);
                PreferenceStore.setStatus(calss2.getContext(), 0);
                PreferenceStore.resetSocial(calss2.getContext());
                PreferenceStore.setToken(calss2.getContext(), "");
                PreferenceStore.setName(calss2.getContext(), "");
                FragmentActivity rotate = calss2.activity;
                Intent scale = new Intent(rotate, SpaleshScreen.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                scale.addFlags(67108864);
                calss2.activity.startActivity(scale);
                // The host activity is finished here unconditionally, and the cast below only adds
                // the ProfileActivity case. If that cast fails, the exception is swallowed.
                calss2.activity.finish();
                try {
                    ((ProfileActivity) calss2.activity).finish();
                } catch (Exception ignored1) {
                }
                break;
            }
            case 2: {
                InfoFaktorActivity zap = (InfoFaktorActivity) target;
                zap.loadSingleFaktor();
                break;
            }
            case 3: {
                ResponseCallback box = (ResponseCallback) target;
                Intent transition = new Intent(((InviteFriendsActivity) box.target), LoginActivity.class);
                ((InviteFriendsActivity) box.target).startActivity(transition);
                ((InviteFriendsActivity) box.target).finish();
                break;
            }
            case 4: {
                ParentActivity alpha = (ParentActivity) target;
                alpha.finish();
                // After finish() the whole process ends at once, so nothing placed after this line
                // ever runs.
                System.exit(0);
                break;
            }
            case 5: {
                ReportBasketPaymentActivity t = (ReportBasketPaymentActivity) ((ClickHandler) target).target;
                Context context = t.getApplicationContext();
                JSONArray api = PreferenceStore.cachedArray;
                // The value is read from its own preference file "status_group2", and a missing
                // value counts as 1. Any value other than 2 submits the order straight away.
                SharedPreferences theta = context.getSharedPreferences("status_group2", 0);
                if (theta.getInt("status_group2", 1) != 2) {
                    t.submitOrder();
                    break;
                }
                // status group 2 requests the location before going on
                FusedLocationProviderClient reflect = LocationServices.getFusedLocationProviderClient(t.getApplicationContext());
                // A non-zero result for both the fine and the coarse permission counts as no
                // location access. The toast is shown and nothing is submitted.
                if (ContextCompat.checkSelfPermission(t.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(t.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    Toast.makeText(t.getApplicationContext(), "\u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0648\u06a9\u06cc\u0634\u0646 \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f ", 1).show();
                    break;
                }
                // The reply goes to ResponseCallback kind 5, with this handler as its target.
                reflect.getLastLocation().addOnSuccessListener(t, new ResponseCallback(5, this));
                break;
            }
            case 6: {
                ResponseCallback pi = (ResponseCallback) target;
                Context mass = ((AddBasketProductClickListener) pi.target).activity.getApplicationContext();
                Intent euro = new Intent(mass, BasketBuyActivity.class);
                ((AddBasketProductClickListener) pi.target).activity.startActivity(euro);
                break;
            }
            case 7: {
                ProductClickListener current = (ProductClickListener) target;
                // The typed number gets "+98" in front of it, so "123" becomes tel:+98123.
                // ACTION_DIAL only opens the dialer with the number filled in; it never places the
                // call.
                final Uri delta = Uri.fromParts("tel", "+98" + current.activity.viewHolder.txt_weight.getText().toString(), null);
                final Intent watt = new Intent(Intent.ACTION_DIAL, delta);
                current.activity.startActivity(watt);
                break;
            }
            case 8: {
                UserWebSipasActivity key = (UserWebSipasActivity) ((ActionClickListener) target).target;
                PassViewModel cape;
                try {
                    Retrofit.Builder up = new Retrofit.Builder();
                    JSONArray api = PreferenceStore.cachedArray;
                    Retrofit fly = up.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    cape = new PassViewModel();
                    cape.setPass("API_PASS_PLACEHOLDER");
                    cape.setToken(PreferenceStore.getToken(key.getApplicationContext()));
                    // The progress dialog is shown before the request is queued, and the reply is
                    // handed to ResponseCallback kind 12.
                    key.views.loader.show();
                    final RegisterAndLoginInterface given = fly.create(RegisterAndLoginInterface.class);
                    Call metal = given.SetUserName(cape);
                    metal.enqueue(new ResponseCallback(12, key));
                } catch (Exception ignored2) {
                }
                break;
            }
            case 9: {
                AddressActionListener alt = (AddressActionListener) target;
                // The id is read outside the try, so a position outside the list throws here
                // instead of being swallowed. Cases 10, 11, 13, 16 and 17 follow the same pattern.
                int tau = ((AddressViewModel) alt.adapter.items.get(alt.position)).getId();
                try {
                    Retrofit.Builder min = new Retrofit.Builder();
                    JSONArray api = PreferenceStore.cachedArray;
                    Retrofit r1 = min.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    PassViewModel crow = new PassViewModel();
                    crow.setPass("API_PASS_PLACEHOLDER");
                    crow.setToken(PreferenceStore.getToken(alt.adapter.context));
                    crow.setCod(tau);
                    RegisterAndLoginInterface Reg = r1.create(RegisterAndLoginInterface.class);
                    Call pea = Reg.DellAddress(crow);
                    // The adapter, dialog and position go along so the reply handler can act on
                    // that same row. The last argument picks the ViewTaskHolder behaviour.
                    pea.enqueue(new ViewTaskHolder(alt.adapter, dialog, alt.position, 9));
                } catch (Exception ignored) {
                }
                break;
            }
            case 10: {
                ProductClickListener2 baud = (ProductClickListener2) target;
                int abs = ((ProductModel) baud.adapter.products.get(baud.position)).getId();
                PassViewModel meg;
                try {
                    Retrofit.Builder up = new Retrofit.Builder();
                    JSONArray api = PreferenceStore.cachedArray;
                    Retrofit bit = up.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    meg = new PassViewModel();
                    meg.setPass("API_PASS_PLACEHOLDER");
                    meg.setToken(PreferenceStore.getToken(baud.adapter.context));
                    meg.setCod(abs);
                    final RegisterAndLoginInterface quebit = bit.create(RegisterAndLoginInterface.class);
                    Call tree = quebit.DellBasket(meg);
                    // Code 10 goes to ViewTaskHolder for a basket removal.
                    tree.enqueue(new ViewTaskHolder(baud.adapter, dialog, baud.position, 10));
                } catch (Exception ignored2) {
                }
                break;
            }
            case 11: {
                ProductActionListener db = (ProductActionListener) target;
                int bar = ((ProductModel) db.adapter.products.get(db.position)).getId();
                try {
                    Retrofit.Builder dsp = new Retrofit.Builder();
                    JSONArray api = PreferenceStore.cachedArray;
                    Retrofit rsp = dsp.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    PassViewModel rem = new PassViewModel();
                    rem.setPass("API_PASS_PLACEHOLDER");
                    rem.setToken(PreferenceStore.getToken(db.adapter.context));
                    rem.setCod(bar);
                    RegisterAndLoginInterface Reg = rsp.create(RegisterAndLoginInterface.class);
                    Call pea = Reg.DellFavorites(rem);
                    int stress = db.position;
                    // Code 11 goes to ViewTaskHolder for a favourite removal.
                    pea.enqueue(new ViewTaskHolder(db.adapter, dialog, stress, 11));
                } catch (Exception ignored) {
                }
                break;
            }
            case 12: {
                ResponseCallback stone = (ResponseCallback) target;
                // Cases 6, 12, 14 and 15 all open BasketBuyActivity. They differ only in which
                // listener type sits behind the ResponseCallback target and where its context
                // comes from.
                Context mineral = ((AddBasketClickListener) stone.target).adapter.context;
                Intent crystal = new Intent(mineral, BasketBuyActivity.class);
                ((AddBasketClickListener) stone.target).adapter.context.startActivity(crystal);
                break;
            }
            case 13: {
                AdapterClickListener banner = (AdapterClickListener) target;
                int angle = ((InviteViewModel) ((InviteAdapter) banner.owner).invites.get(banner.position)).getId();
                PassViewModel degree;
                try {
                    Retrofit.Builder chaos = new Retrofit.Builder();
                    JSONArray api = PreferenceStore.cachedArray;
                    Retrofit order = chaos.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    degree = new PassViewModel();
                    degree.setPass("API_PASS_PLACEHOLDER");
                    degree.setToken(PreferenceStore.getToken(((InviteAdapter) banner.owner).context));
                    degree.setCod(angle);
                    RegisterAndLoginInterface Reg = order.create(RegisterAndLoginInterface.class);
                    Call pea = Reg.DellInvite(degree);
                    int bind = banner.position;
                    // From here on, the ViewTaskHolder code no longer equals this kind: invites
                    // use 12, and tickets use 13 and 14. Keep those pairs together when
                    // renumbering.
                    pea.enqueue(new ViewTaskHolder(((InviteAdapter) banner.owner), dialog, bind, 12));
                } catch (Exception ignored) {
                }
                break;
            }
            case 14: {
                ResponseCallback cur = (ResponseCallback) target;
                Context urgent = ((GridAddToBasketListener) cur.target).adapter.context;
                Intent vow = new Intent(urgent, BasketBuyActivity.class);
                ((GridAddToBasketListener) cur.target).adapter.context.startActivity(vow);
                break;
            }
            case 15: {
                ResponseCallback prize = (ResponseCallback) target;
                Context tough = ((ListAddToBasketListener) prize.target).adapter.context;
                Intent trophy = new Intent(tough, BasketBuyActivity.class);
                ((ListAddToBasketListener) prize.target).adapter.context.startActivity(trophy);
                break;
            }
            case 16: {
                TicketClickListener woman = (TicketClickListener) target;
                PassViewModel goat;
                int wi = ((TicketViewModel) woman.adapter.tickets.get(woman.position)).getId();
                try {
                    Retrofit.Builder up = new Retrofit.Builder();
                    JSONArray api = PreferenceStore.cachedArray;
                    Retrofit range = up.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    goat = new PassViewModel();
                    goat.setPass("API_PASS_PLACEHOLDER");
                    goat.setToken(PreferenceStore.getToken(woman.adapter.context));
                    goat.setCod(wi);
                    RegisterAndLoginInterface Reg = range.create(RegisterAndLoginInterface.class);
                    Call pea = Reg.DellTicket(goat);
                    int mesh = woman.position;
                    // Case 16 reads from TicketClickListener's adapter and sends code 13. Case 17
                    // reads from TicketItemClickListener's owner and sends code 14. Both call
                    // DellTicket.
                    pea.enqueue(new ViewTaskHolder(woman.adapter, dialog, mesh, 13));
                } catch (Exception ignored) {
                }
                break;
            }
            case 17: {
                TicketItemClickListener strange = (TicketItemClickListener) target;
                int i = ((TicketViewModel) strange.owner.tickets.get(strange.position)).getId();
                try {
                    Retrofit.Builder dsp = new Retrofit.Builder();
                    JSONArray api = PreferenceStore.cachedArray;
                    Retrofit r = dsp.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    PassViewModel vi = new PassViewModel();
                    vi.setPass("API_PASS_PLACEHOLDER");
                    vi.setToken(PreferenceStore.getToken(strange.owner.context));
                    vi.setCod(i);
                    RegisterAndLoginInterface Reg = r.create(RegisterAndLoginInterface.class);
                    Call pea = Reg.DellTicket(vi);
                    int wound = strange.position;
                    pea.enqueue(new ViewTaskHolder(strange.owner, dialog, wound, 14));
                } catch (Exception ignored) {
                }
                break;
            }
            // Logout from the profile fragment. It resets the same values as kind 1, and it also
            // resets the basket badge.
            default: {
                ProfileClickListener spoke = (ProfileClickListener) target;
                Fragment dust = spoke.fragment;
                PreferenceStore.setStatusGroup(dust.getContext(), 1);
                PreferenceStore.setWalletExpiry(dust.getContext(), 0.0F);
                PreferenceStore.setGiftCredits(dust.getContext(), 0.0F);
                PreferenceStore.setWallet(dust.getContext(), 0.0F);
                PreferenceStore.setStatus(dust.getContext(), 0);
                PreferenceStore.resetSocial(dust.getContext());
                PreferenceStore.setToken(dust.getContext(), "");
                PreferenceStore.setName(dust.getContext(), "");
                ParentActivity.resetBasketBadge(dust.getActivity());
                FragmentActivity raise = dust.getActivity();
                Intent yeast = new Intent(raise, SpaleshScreen.class);
                // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK.
                yeast.addFlags(32768);
                dust.getActivity().startActivity(yeast);
                // The activity is finished here unconditionally, and the cast below only adds the
                // ProfileActivity case. If that cast fails, the exception is swallowed.
                dust.getActivity().finish();
                try {
                    ((ProfileActivity) dust.getActivity()).finish();
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }
}
