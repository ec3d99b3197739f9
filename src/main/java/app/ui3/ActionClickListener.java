/*
 * Dispatches a click to one of several unrelated actions, chosen by the action code given at
 * construction, with target holding the object that action needs. Each case casts target to its
 * own type and uses it to open a browser, a confirmation dialog, a share chooser or another
 * activity. The caller must pair each code with a target of the matching type. A mismatch throws
 * ClassCastException, which the try-wrapped cases swallow and cases 3, 4 and the default let
 * escape.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galrolor.dorbedex.Activities.InfoBuyBasketActivity;
import com.galrolor.dorbedex.Activities.ReportBasketPaymentActivity;
import com.galrolor.dorbedex.Activities.SendTickettActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Activities.UserWebSipasActivity;
import com.galrolor.dorbedex.Activities.ticketActivity;

import app.dialog.CallbackHolder;
import app.shop.EmptyStateAdapter;
import app.shop.InviteAdapter;
import app.shop.MultiTypeAdapter2;
import alert.AlertParams;
import app.state.AppState;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 5 pick a case, and any other value, negative ones
     * included, falls to the default report-payment launch.
     */
    public final int action;
    /**
     * Kept as Object because its type depends on action: SpaleshScreen for 0, StartupCallback for
     * 1, UserWebSipasActivity for 2, ticketActivity for 3, EmptyStateAdapter for 4, InviteAdapter
     * for 5 and MultiTypeAdapter2 otherwise.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                try {
                    // Opens the fixed shop address in whatever app handles VIEW. If none does,
                    // startActivity throws and the catch leaves the click doing nothing.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://shop.developer.example"));
                    ((SpaleshScreen) this.target).startActivity(intent);
                } catch (Exception exception) {}
                return;
            }
            case 1: {
                try {
                    // Set up when StartupCallback shows its version dialog. The listener reaches
                    // the splash activity through that callback's screen field.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://shop.example/shop.apk"));
                    ((StartupCallback) this.target).screen.startActivity(intent);
                } catch (Exception exception) {
                    // empty catch block
                }
                return;
            }
            case 2: {
                try {
                    // Builds a yes/no confirmation. The positive handler gets this listener (code
                    // 8) so it can reach the same target, and the negative one is a cancel
                    // listener with code 13.
                    CallbackHolder dialog = new CallbackHolder((UserWebSipasActivity) this.target);
                    ((AlertParams) dialog.payload).message = "آیا مایل به ارسال هستید؟";
                    ((AlertParams) dialog.payload).iconId = 2131755008;
                    dialog.setPositiveButton("بله", new DialogClickHandler(8, this));
                    dialog.setNegativeButton("تمایلی ندارم", new CancelDialogListener(13));
                    dialog.buildDialog().show();
                } catch (Exception exception) {}
                return;
            }
            case 3: {
                // The cast sits outside the try, so a target of another type throws
                // ClassCastException out of onClick.
                ticketActivity ta = (ticketActivity) this.target;
                try {
                    // The intent is built with ta.activity as its context but started through ta
                    // itself, and it carries IdTicket 0.
                    Intent ti = new Intent(ta.activity, SendTickettActivity.class);
                    ti.putExtra("IdTicket", 0);
                    ta.startActivity(ti);
                } catch (Exception exception) {
                    // empty catch block
                }
                return;
            }
            case 4: {
                // Target must be an EmptyStateAdapter, with no try here. selectedIndex is reset to
                // -1 before InfoBuyBasketActivity opens with IdAddress 0.
                AppState.selectedIndex = -1;
                EmptyStateAdapter eh = (EmptyStateAdapter) this.target;
                Intent ti = new Intent(eh.context, InfoBuyBasketActivity.class);
                ti.putExtra("IdAddress", 0);
                eh.context.startActivity(ti);
                return;
            }
            case 5: {
                try {
                    // Shares a plain-text invitation through the system chooser, so the user picks
                    // the app. Subject and body go in the standard SUBJECT and TEXT extras.
                    Intent ti = new Intent("android.intent.action.SEND");
                    ti.setType("text/plain");
                    String subject = "فروشگاه اینترنتی نمونه";
                    String body = "سلام !😊😊 \nمن شمارا به فروشگاه اینترنتی نمونه دعوت کرده ام .\n " +
                            " از لینک زیر اپلیکیشنو دانلود و نصب کن تا 10 هزار تومان اعتبار رایگان دریافت کنی 😉😉\n\n\n http://app.shop.example \n";
                    ti.putExtra("android.intent.extra.SUBJECT", subject);
                    ti.putExtra("android.intent.extra.TEXT", body);
                    InviteAdapter ia = (InviteAdapter) this.target;
                    ia.context.startActivity(Intent.createChooser(ti, "choose one"));
                } catch (Exception exception) {
                    // empty catch block
                }
                return;
            }
            default: {
                // The shipping and payment ids are read from AppState at click time, so they carry
                // whatever values AppState holds when the click happens.
                MultiTypeAdapter2 ma = (MultiTypeAdapter2) this.target;
                try {
                    Intent ti = new Intent(ma.context, ReportBasketPaymentActivity.class);
                    ti.putExtra("IdShipping", AppState.shippingId);
                    ti.putExtra("IdPayment", AppState.paymentId);
                    ma.context.startActivity(ti);
                } catch (Exception exception) {
                    // empty catch block
                }
                return;
            }
        }
    }
}
