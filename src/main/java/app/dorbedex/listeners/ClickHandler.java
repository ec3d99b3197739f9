/*
 * Handles clicks for many screens, with the behaviour fixed at construction by the pair of final
 * fields kind and target. On each click, onClick switches on kind and casts target to the screen
 * type that case expects. A case then does one of three things: starts another activity, sometimes
 * with extras; builds a Dialog whose rows get listeners constructed with this handler and a row
 * index; or calls a method on the screen such as checkBasket or payByWallet. Kinds 25 to 28 pass
 * the click to private helpers. Most bodies sit inside a try that catches every Exception, so a
 * failure inside them does nothing visible.
 */
package app.dorbedex.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;


import com.galrolor.dorbedex.Activities.AddressBuyBasketActivity;
import com.galrolor.dorbedex.Activities.BasketBuyActivity;
import com.galrolor.dorbedex.Activities.CommentProductActivity;
import com.galrolor.dorbedex.Activities.CustomerBazaryabiActivity;
import com.galrolor.dorbedex.Activities.DescriptionCustomerType2Activity;
import com.galrolor.dorbedex.Activities.EditProfileActivity;
import com.galrolor.dorbedex.Activities.EditProfileLoginActivity;
import com.galrolor.dorbedex.Activities.FaktorActivity;
import com.galrolor.dorbedex.Activities.FaktorPaymentActivity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.InfoBuyBasketActivity;
import com.galrolor.dorbedex.Activities.LastSeenProductActivity;
import com.galrolor.dorbedex.Activities.LoginActivity;
import com.galrolor.dorbedex.Activities.OptionActivity;
import com.galrolor.dorbedex.Activities.OrderrActivity;
import com.galrolor.dorbedex.Activities.OrderrCustomerActivity;
import com.galrolor.dorbedex.Activities.ProductOrderActivity;
import com.galrolor.dorbedex.Activities.ReportBasketActivity;
import com.galrolor.dorbedex.Activities.ReportBasketActivity2;
import com.galrolor.dorbedex.Activities.ReportBasketPaymentActivity;
import com.galrolor.dorbedex.Activities.ReportOrderActivity;
import com.galrolor.dorbedex.Activities.SaveBuyActivity;
import com.galrolor.dorbedex.Activities.SearchViewActivity;
import com.galrolor.dorbedex.Activities.SendCommentActivity;
import com.galrolor.dorbedex.Activities.SendTickettActivity;
import com.galrolor.dorbedex.Activities.SingleSliderActivity;
import com.galrolor.dorbedex.Activities.SingleTicketActivity;
import com.galrolor.dorbedex.Activities.addcustomerBazaryabiActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.settings.PreferenceStore;
import app.ui3.CustomerOrderStatusClickListener;
import app.ui3.DialogChoiceListener;
import app.ui3.CancelDialogListener;
import app.ui3.DialogClickHandler;
import app.ui3.OrderStatusClickListener;
import app.ui3.PaymentChoiceClickListener;
import app.ui3.ProductOrderOptionListener;


/**
 * Click listener whose behaviour is chosen by {@code kind}; {@code target} is the object
 * the chosen body acts on.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Each kind expects one fixed target type. A mismatch throws ClassCastException out of onClick
     * wherever the cast sits before the branch's try block, as in cases 9 to 13 and the default
     * branch.
     */
    public final int kind;
    /**
     * Declared as Object so one handler class can serve every screen. The dialog row listeners
     * built in cases 15, 18 and 20 to 22, and the positive button of the pre-order dialog, receive
     * this handler itself, so they act with the same kind and target.
     */
    public final Object target;

    /**
     * No check ties kind to target. The caller must pair them, and any kind outside 9 to 28 falls
     * into the default branch.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Each case ends in break, so exactly one body runs per click; a missing break would let a
        // click fall into the next screen's body and fail on its cast.
        switch (kind) {

            case 9: {
                // No action.
                ((app.sheet.Sheet) target).getClass();
                break;
            }

            // ---------------------------------- *Activity buttons ----------------------------------

            case 10: {
                // AddressBuyBasketActivity: open the address form for a new address.
                Context ctx = (AddressBuyBasketActivity) target;
                // Any exception from building or starting the intent, including a missing
                // activity, is swallowed here, and the click then has no effect.
                try {
                    // The id is wrapped in a Bundle and attached with putExtras, which copies the
                    // bundle's entries into the intent's own extras.
                    Bundle idAddress = new Bundle();
                    idAddress.putInt("IdAddress", 0);
                    Intent intent = new Intent(ctx, InfoBuyBasketActivity.class);
                    intent.putExtras(idAddress);
                    ctx.startActivity(intent);
                } catch (Exception ignored) {}
                break;
            }

            case 11: {
                // BasketBuyActivity: buy only if logged in, the basket is not empty and the name is filled.
                BasketBuyActivity ctx = (BasketBuyActivity) target;
                try {
                    // Checks run in order: login status, then basket size, then profile name. For
                    // example, status 2, index 3 and a three-character name fail only the name
                    // test, so the toast shows and the profile screen opens.
                    if (PreferenceStore.getStatus(ctx.getApplicationContext()) == 2) {
                        if (ctx.index > 0) {
                            // An empty name fails both tests, and any name shorter than four
                            // characters also takes the else branch.
                            if (!PreferenceStore.getName(ctx.getApplicationContext()).equals("")
                                    && PreferenceStore.getName(ctx.getApplicationContext()).length() >= 4) {
                                ctx.checkBasket();
                            } else {
                                // In this branch the toast and the start of the profile screen
                                // both happen; the toast is shown first and the screen opens
                                // without waiting for it.
                                Toast.makeText(ctx.getApplicationContext(),
                                        "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u06a9\u0627\u0645\u0644 \u06a9\u0646\u06cc\u062f",
                                        Toast.LENGTH_LONG).show();
                                ctx.startActivity(new Intent(ctx.getApplicationContext(),
                                        EditProfileLoginActivity.class));
                            }
                        } else {
                            // Reached when index is zero or negative, so a basket count of 0 shows
                            // this message and no screen opens.
                            Toast.makeText(ctx.getApplicationContext(),
                                    "\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Any status other than 2 sends the user to the login gateway, whatever
                        // the basket holds.
                        ctx.startActivity(new Intent(ctx.getApplicationContext(), GoToLoginActivity.class));
                    }
                } catch (Exception ignored) {}
                break;
            }

            case 12: {
                // CommentProductActivity: open the send-comment screen.
                CommentProductActivity ctx = (CommentProductActivity) target;
                try {
                    // The intent is built from ctx.activity but started through ctx itself, so
                    // both must refer to usable contexts for the click to work.
                    Intent intent = new Intent(ctx.activity, SendCommentActivity.class);
                    intent.putExtra("IdProduct", ctx.productId);
                    ctx.startActivity(intent);
                } catch (Exception ignored) {}
                break;
            }

            case 13: {
                // CustomerBazaryabiActivity: open the add-customer screen.
                Context ctx = (CustomerBazaryabiActivity) target;
                try {
                    ctx.startActivity(new Intent(ctx, addcustomerBazaryabiActivity.class));
                } catch (Exception ignored) {}
                break;
            }

            case 14: {
                // DescriptionCustomerType2Activity: open the information page in a browser.
                try {
                    // The action string is the value of Intent.ACTION_VIEW written out, so this
                    // behaves like the browser intents in case 16.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(
                            "https://shop.example/?route=information/information&information_id=14"));
                    ((DescriptionCustomerType2Activity) target).startActivity(intent);
                } catch (Exception ignored) {}
                break;
            }

            case 15: {
                // FaktorActivity: payment choice dialog.
                try {
                    Dialog choice = new Dialog((FaktorActivity) target);
                    choice.setContentView(2131558554);
                    // This inner try lets the dialog still open with its default background if
                    // setting the transparent background fails.
                    try {
                        choice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {}
                    LinearLayout layWallet = choice.findViewById(2131362424);
                    LinearLayout layNetpay = choice.findViewById(2131362425);
                    // The netpay row passes 0 and the wallet row passes 1, so the index is not the
                    // order the rows were looked up in.
                    layNetpay.setOnClickListener(new PaymentChoiceClickListener(this, choice, 0));
                    layWallet.setOnClickListener(new PaymentChoiceClickListener(this, choice, 1));
                    choice.show();
                } catch (Exception ignored) {}
                break;
            }

            case 16: {
                // FaktorPaymentActivity: pay by wallet or open the selected payment gateway.
                FaktorPaymentActivity ctx = (FaktorPaymentActivity) target;
                try {
                    // index 0 pays by wallet. 1 and any value above 3 use the same gateway
                    // path, and 2 and 3 each use their own path.
                    if (ctx.index == 0) {
                        ctx.payByWallet();
                    } else if (ctx.index == 1) {
                        try {
                            // Only the token is URL-encoded, as UTF-8. The order id is appended as
                            // its decimal string. For example, order 57 and token "a b" produce
                            // order_id=57&Token=a+b, because URLEncoder turns a space into '+'.
                            Uri uri = Uri.parse("https://api.shop.example/ShopApi/mellat?order_id="
                                    + String.valueOf(ctx.id) + "&Token="
                                    + URLEncoder.encode(PreferenceStore.getToken(ctx.getApplicationContext()), "utf-8"));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // If no installed app can handle the URI, startActivity throws
                            // ActivityNotFoundException. The inner catch prints its stack trace,
                            // and any other exception reaches the outer catch.
                            ctx.startActivity(intent);
                        } catch (ActivityNotFoundException ex) { ex.printStackTrace(); }
                        catch (UnsupportedEncodingException ex) { ex.printStackTrace(); }
                    } else if (ctx.index == 2) {
                        try {
                            // Built the same way as the index-1 branch; only the path segment of
                            // the address differs.
                            Uri uri = Uri.parse("https://api.shop.example/ShopApi/pay2?order_id="
                                    + String.valueOf(ctx.id) + "&Token="
                                    + URLEncoder.encode(PreferenceStore.getToken(ctx.getApplicationContext()), "utf-8"));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ctx.startActivity(intent);
                        } catch (ActivityNotFoundException ex) { ex.printStackTrace(); }
                        catch (UnsupportedEncodingException ex) { ex.printStackTrace(); }
                    } else if (ctx.index == 3) {
                        try {
                            // Built the same way as the index-1 branch; only the path segment of
                            // the address differs.
                            Uri uri = Uri.parse("https://api.shop.example/ShopApi/pay3?order_id="
                                    + String.valueOf(ctx.id) + "&Token="
                                    + URLEncoder.encode(PreferenceStore.getToken(ctx.getApplicationContext()), "utf-8"));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ctx.startActivity(intent);
                        } catch (ActivityNotFoundException ex) { ex.printStackTrace(); }
                        catch (UnsupportedEncodingException ex) { ex.printStackTrace(); }
                    } else {
                        try {
                            // Repeats the index-1 request, so an index of 4 or above opens the
                            // same gateway address as index 1.
                            Uri uri = Uri.parse("https://api.shop.example/ShopApi/mellat?order_id="
                                    + String.valueOf(ctx.id) + "&Token="
                                    + URLEncoder.encode(PreferenceStore.getToken(ctx.getApplicationContext()), "utf-8"));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ctx.startActivity(intent);
                        } catch (ActivityNotFoundException ex) { ex.printStackTrace(); }
                        catch (UnsupportedEncodingException ex) { ex.printStackTrace(); }
                    }
                } catch (Exception ignored) {}
                break;
            }

            case 17: {
                // GoToLoginActivity: EditProfileActivity or LoginActivity depending on the status.
                Context ctx = (GoToLoginActivity) target;
                try {
                    Intent intent;
                    // Only status 1 opens the profile editor. Every other value, including 2 and
                    // 0, opens the login screen.
                    if (PreferenceStore.getStatus(ctx.getApplicationContext()) == 1) {
                        intent = new Intent(ctx.getApplicationContext(), EditProfileActivity.class);
                    } else {
                        intent = new Intent(ctx.getApplicationContext(), LoginActivity.class);
                    }
                    ctx.startActivity(intent);
                } catch (Exception ignored) {}
                break;
            }

            case 18: {
                // LastSeenProductActivity: two-option dialog.
                try {
                    // The open-basket row passes 0 and the code row passes 1 to
                    // DialogChoiceListener; the listener reads that index to tell the rows apart.
                    Dialog choice = new Dialog((LastSeenProductActivity) target);
                    choice.setContentView(2131558557);
                    try {
                        choice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {}
                    LinearLayout layOpenBasket = choice.findViewById(2131362424);
                    LinearLayout laycode = choice.findViewById(2131362426);
                    layOpenBasket.setOnClickListener(new DialogChoiceListener(this, choice, 0));
                    laycode.setOnClickListener(new DialogChoiceListener(this, choice, 1));
                    choice.show();
                } catch (Exception ignored) {}
                break;
            }

            case 19: {
                // OptionActivity: checkBasket if logged in and the basket is not empty.
                OptionActivity ctx = (OptionActivity) target;
                try {
                    if (PreferenceStore.getStatus(ctx.getApplicationContext()) == 2) {
                        if (ctx.index > 0) {
                            ctx.checkBasket();
                        } else {
                            Toast.makeText(ctx.getApplicationContext(),
                                    "\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ctx.startActivity(new Intent(ctx.getApplicationContext(), GoToLoginActivity.class));
                    }
                } catch (Exception ignored) {}
                break;
            }

            case 20: {
                // OrderrActivity: four-option filter dialog.
                try {
                    // Cases 20 and 21 inflate the same layout and look up the same four row ids;
                    // only the listener class passed to the rows differs.
                    Dialog choice = new Dialog((OrderrActivity) target);
                    choice.setContentView(2131558559);
                    try {
                        choice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {}
                    LinearLayout layWallet = choice.findViewById(2131362424);
                    LinearLayout layNetpay = choice.findViewById(2131362425);
                    LinearLayout laycode = choice.findViewById(2131362426);
                    LinearLayout laycode2 = choice.findViewById(2131362427);
                    // The indices 0 to 3 follow the order the rows were looked up, so a listener's
                    // index identifies which of the four filter rows was tapped.
                    layWallet.setOnClickListener(new OrderStatusClickListener(this, choice, 0));
                    layNetpay.setOnClickListener(new OrderStatusClickListener(this, choice, 1));
                    laycode.setOnClickListener(new OrderStatusClickListener(this, choice, 2));
                    laycode2.setOnClickListener(new OrderStatusClickListener(this, choice, 3));
                    choice.show();
                } catch (Exception ignored) {}
                break;
            }

            case 21: {
                // OrderrCustomerActivity: four-option filter dialog.
                try {
                    Dialog choice = new Dialog((OrderrCustomerActivity) target);
                    choice.setContentView(2131558559);
                    try {
                        choice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {}
                    LinearLayout layWallet = choice.findViewById(2131362424);
                    LinearLayout layNetpay = choice.findViewById(2131362425);
                    LinearLayout laycode = choice.findViewById(2131362426);
                    LinearLayout laycode2 = choice.findViewById(2131362427);
                    layWallet.setOnClickListener(new CustomerOrderStatusClickListener(this, choice, 0));
                    layNetpay.setOnClickListener(new CustomerOrderStatusClickListener(this, choice, 1));
                    laycode.setOnClickListener(new CustomerOrderStatusClickListener(this, choice, 2));
                    laycode2.setOnClickListener(new CustomerOrderStatusClickListener(this, choice, 3));
                    choice.show();
                } catch (Exception ignored) {}
                break;
            }

            case 22: {
                // ProductOrderActivity: four-option dialog.
                try {
                    // This case uses its own layout but the same four row ids as cases 20 and 21,
                    // so that layout must define all four rows. Otherwise findViewById returns
                    // null, setOnClickListener throws, the catch swallows the exception and no
                    // dialog appears.
                    Dialog choice = new Dialog((ProductOrderActivity) target);
                    choice.setContentView(2131558562);
                    try {
                        choice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {}
                    LinearLayout layWallet = choice.findViewById(2131362424);
                    LinearLayout layNetpay = choice.findViewById(2131362425);
                    LinearLayout laycode = choice.findViewById(2131362426);
                    LinearLayout laycode2 = choice.findViewById(2131362427);
                    layWallet.setOnClickListener(new ProductOrderOptionListener(this, choice, 0));
                    layNetpay.setOnClickListener(new ProductOrderOptionListener(this, choice, 1));
                    laycode.setOnClickListener(new ProductOrderOptionListener(this, choice, 2));
                    laycode2.setOnClickListener(new ProductOrderOptionListener(this, choice, 3));
                    choice.show();
                } catch (Exception ignored) {}
                break;
            }

            case 23: {
                // ReportBasketActivity: go to the address-buy-basket screen.
                Context ctx = (ReportBasketActivity) target;
                try {
                    // The intent is built with the application context but started through the
                    // activity, so no new-task flag is needed.
                    Intent intent = new Intent(ctx.getApplicationContext(), AddressBuyBasketActivity.class);
                    ctx.startActivity(intent);
                } catch (Exception ignored) {}
                break;
            }

            case 24: {
                // ReportBasketActivity2: go to the save-buy screen.
                Context ctx = (ReportBasketActivity2) target;
                try {
                    Intent intent = new Intent(ctx.getApplicationContext(), SaveBuyActivity.class);
                    ctx.startActivity(intent);
                } catch (Exception ignored) {}
                break;
            }

            // Kind 25 expects a ReportBasketPaymentActivity target; the helper's cast sits inside
            // its try, so a wrong target does nothing instead of throwing.
            case 25:
                showPreOrderDialog(v);
                break;

            // Kind 26 expects a ReportOrderActivity target; the helper casts before its try, so a
            // wrong target throws ClassCastException out of onClick.
            case 26:
                openProductOrder(v);
                break;

            // Kind 27 expects a SearchViewActivity target; its cast sits inside the helper's try.
            case 27:
                hideKeyboard(v);
                break;

            // Kind 28 expects a SingleSliderActivity target, cast before the helper's try.
            case 28:
                openLink(v);
                break;

            // Reached by every kind outside 9 to 28, including 0 and negative values, so each such
            // handler must carry a SingleTicketActivity target.
            default: {
                // SingleTicketActivity: open the send-ticket screen.
                SingleTicketActivity ctx = (SingleTicketActivity) target;
                try {
                    // As in case 12, the intent is built from ctx.activity but started through
                    // ctx, and the ticket id goes in as a single extra.
                    Intent intent = new Intent(ctx.activity, SendTickettActivity.class);
                    intent.putExtra("IdTicket", ctx.ticketId);
                    ctx.startActivity(intent);
                } catch (Exception ignored) {}
                break;
            }
        }
    }

    /** Shows the pre-order confirmation dialog. */
    private void showPreOrderDialog(View v) {
        try {
            // The cast is inside the try, so any exception from here to show, including a wrong
            // target type, leaves no dialog and no error.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder((ReportBasketPaymentActivity) target);
            alertDialog.setMessage("\u0628\u0627 \u062b\u0628\u062a \u067e\u06cc\u0634 \u0633\u0641\u0627\u0631\u0634  \u062e\u0648\u062f \u0645\u0648\u0627\u0641\u0642 \u0647\u0633\u062a\u06cc\u062f\u061f");
            // Because the dialog is cancelable, back or an outside tap dismisses it without
            // calling either button listener.
            alertDialog.setCancelable(true);
            alertDialog.setIcon(2131755008);
            // The positive button gets a DialogClickHandler built with 5 and this handler, so the
            // confirmation runs with the same target; the negative button gets a
            // CancelDialogListener built with 10.
            alertDialog.setPositiveButton("\u0628\u0644\u0647 ", new DialogClickHandler(5, this));
            alertDialog.setNegativeButton("\u062a\u0645\u0627\u06cc\u0644\u06cc \u0646\u062f\u0627\u0631\u0645", new CancelDialogListener(10));
            alertDialog.create().show();
        } catch (Exception ignored) {}
    }

    /** Opens the product-order screen with IdOrder. */
    private void openProductOrder(View v) {
        // The cast happens before the try, so a target of another type throws out of onClick
        // rather than being ignored.
        ReportOrderActivity ctx = (ReportOrderActivity) target;
        try {
            Bundle idOrder = new Bundle();
            // The order id is read from the screen when the click happens, not when the handler is
            // built, so later changes to idOrder are used.
            idOrder.putInt("IdOrder", ctx.idOrder);
            Intent intent = new Intent(ctx.getApplicationContext(), ProductOrderActivity.class);
            intent.putExtras(idOrder);
            ctx.startActivity(intent);
        } catch (Exception ignored) {}
    }

    /** Hides the soft keyboard on the search-view screen. */
    private void hideKeyboard(View v) {
        try {
            SearchViewActivity ctx = (SearchViewActivity) target;
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus. The resulting
            // NullPointerException is caught, and the keyboard then stays as it was.
            imm.hideSoftInputFromWindow(ctx.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {}
    }

    /** Opens the slider's link in a browser if one is set. */
    private void openLink(View v) {
        // The cast is outside the try, so a target of another type throws out of onClick.
        SingleSliderActivity ctx = (SingleSliderActivity) target;
        try {
            // The title is used as the link itself. An empty title skips the browser. A non-empty
            // one is parsed as-is, so text with no app to handle it throws inside startActivity,
            // and the catch swallows the exception.
            if (!ctx.title.equals("")) {
                String url = ctx.title;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                ctx.startActivity(intent);
            }
        } catch (Exception ignored) {}
    }
}
