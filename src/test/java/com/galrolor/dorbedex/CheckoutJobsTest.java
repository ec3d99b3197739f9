/*
 * Drives the checkout screens against an in-process backend and checks both the views and the
 * backend state that results. Each test signs in, seeds the basket, addresses or orders through
 * call/callAs, and opens an activity. It then polls with until while the main looper idles, and
 * asserts on views, on static AppState fields and on follow-up backend queries. Navigation is
 * checked by draining started intents through started/startsNext, and dialogs are confirmed
 * through ShadowDialog. The helpers that post to the backend read the token when they run, so they
 * must follow signIn.
 */
package com.galrolor.dorbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.PreferenceStore;
import com.galrolor.dorbedex.Activities.BasketBuyActivity;
import com.galrolor.dorbedex.Activities.ModifyBasketBuyActivity;
import app.state.AppState;
import com.galrolor.dorbedex.Activities.AddressBuyBasketActivity;
import com.galrolor.dorbedex.Activities.EditProfileLoginActivity;
import com.galrolor.dorbedex.Activities.FaktorActivity;
import com.galrolor.dorbedex.Activities.FaktorPaymentActivity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.InfoBuyBasketActivity;
import com.galrolor.dorbedex.Activities.InfoFaktorActivity;
import com.galrolor.dorbedex.Activities.InfoStatusActivity;
import com.galrolor.dorbedex.Activities.OptionActivity;
import com.galrolor.dorbedex.Activities.OrderrActivity;
import com.galrolor.dorbedex.Activities.OrderrCustomerActivity;
import com.galrolor.dorbedex.Activities.ReportBasketBuyInfoActivity;
import com.galrolor.dorbedex.Activities.PaymentActivity;
import com.galrolor.dorbedex.Activities.ReportBasketActivity;
import com.galrolor.dorbedex.Activities.ReportBasketActivity2;
import com.galrolor.dorbedex.Activities.SaveBuyActivity;
import com.galrolor.dorbedex.Activities.ProductOrderActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.ReportBasketPaymentActivity;
import com.galrolor.dorbedex.Activities.ReportOrderActivity;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

/** Basket, addresses, checkout and order placement, invoices, orders. */
public class CheckoutJobsTest extends AppTestBase {
    /**
     * Number of the default signed-in user; other tests sign in other numbers, for a user without
     * credit and for a registered customer.
     */
    static final String MOBILE = "09120000001";

    /**
     * Activities read and write these static checkout selections, so each test must start from the
     * same zero ids, empty strings and unselected index, whatever an earlier test left behind.
     */
    @Before public void freshCheckout() {
        AppState.addressId = 0; AppState.shippingId = 0; AppState.paymentId = 0; AppState.selectedIndex = -1;
        AppState.firstChecked = AppState.secondChecked = AppState.thirdChecked = AppState.fourthChecked = AppState.couponChecked = 0;
        AppState.couponCode = ""; AppState.description = ""; AppState.categoryId = ""; AppState.city = "";
    }

    /**
     * Read again on every call, so requests made after signIn carry that session's token.
     */
    String token() { return PreferenceStore.getToken(context()); }

    /** Calls one endpoint of the backend as the signed-in app would. */
    Object call(String endpoint, Object... pairs) { return callAs(token(), endpoint, pairs); }

    /**
     * Pairs alternate key and value; every value goes through String.valueOf, so ("id_cat", 2,
     * "Tedad", 1) becomes {"Token": t, "id_cat": "2", "Tedad": "1"}. The reply is returned
     * untyped, and callers cast it to a Map or a List depending on the endpoint.
     */
    Object callAs(String token, String endpoint, Object... pairs) {
        JsonObject r = new JsonObject();
        r.addProperty("Token", token);
        // An odd number of pairs throws ArrayIndexOutOfBoundsException on the last key, and a
        // non-String key throws ClassCastException; a null value is sent as the text "null".
        for (int k = 0; k < pairs.length; k += 2) r.addProperty((String) pairs[k], String.valueOf(pairs[k + 1]));
        return server.shop().call(endpoint, r);
    }

    /**
     * Sends the product as id_cat and the quantity as Tedad. Repeated calls are what the basket
     * tests count as separate rows.
     */
    void addToBasket(int product, int qty) {
        call("Product/version2_6/AddBasketProduct.php", "id_cat", product, "Tedad", qty);
    }

    /**
     * Runs the main looper until the condition holds, for up to about 15 s of real time (the
     * looper's clock, which System.currentTimeMillis follows here, moves faster than real time).
     */
    static boolean until(java.util.function.BooleanSupplier condition) {
        // The condition is tested before each idle, so one that already holds returns without
        // moving the looper. After 600 misses the method returns false rather than throwing, and
        // callers wrap it in assertTrue.
        for (int k = 0; k < 600; k++) {
            if (condition.getAsBoolean()) return true;
            idle(1);
        }
        return false;
    }

    /**
     * Only city and id_cat vary; the state, postal code and street are fixed, so the address-form
     * test can expect that postal code back. Each call creates another address.
     */
    int addAddress(String city, String code) {
        Map<?, ?> reply = (Map<?, ?>) call("Buy/AddAddress.php", "state", "تهران", "city", city, "post_code", "1234567890",
                "address", "خیابان آزادی", "id_cat", code, "idAddress", 0);
        // String.valueOf before parseInt accepts the id whether the reply holds it as a number or
        // as text.
        return Integer.parseInt(String.valueOf(reply.get("id_cat")));
    }

    /**
     * Throws ClassCastException if the endpoint answers with a single object rather than a list.
     */
    List<?> list(String endpoint, Object... pairs) { return (List<?>) call(endpoint, pairs); }

    /** Places an order (or, faktor, an invoice to pay later) from the basket; returns its id. */
    int order(boolean faktor) {
        // One unit of product 2 is always added on top of what the test already put in the basket.
        // The sorting test relies on this to get its three rows.
        addToBasket(2, 1);
        // Shipping 2 and payment 1 are fixed, and a fresh address is created for every order.
        Map<?, ?> reply = (Map<?, ?>) call(faktor ? "Buy/AddFaktorOrder.php" : "Buy/AddOrder.php", "IdShipping", 2, "IdPayment", 1,
                "IdAddress", addAddress("تهران", "THR"));
        // For the invoice endpoint the id can be "-1" when credit covers the whole amount, as the
        // invoice-choice test asserts, so this method can return -1.
        return Integer.parseInt(String.valueOf(reply.get("id_cat")));
    }

    /**
     * Drains started intents one at a time until one targets cls by class name. Non-matching
     * intents are consumed and lost, and null means the queue ran out.
     */
    static Intent started(Activity a, Class<?> cls) {
        for (Intent next; (next = nextStarted(a)) != null; ) if (cls.getName().equals(next.getComponent().getClassName())) return next;
        return null;
    }

    /** Waits until the activity starts the given screen; returns its Intent. */
    static Intent startsNext(Activity a, Class<?> cls) {
        // A one-element array lets the lambda hand its match out, since it can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        // Each poll drains whatever has been started so far, so a screen that launches after a
        // network reply is still caught.
        assertTrue("opens " + cls.getSimpleName(), until(() -> (found[0] = started(a, cls)) != null));
        return found[0];
    }

    /**
     * Returns -1 before any adapter is attached, so a wait for a count of 0 cannot pass before the
     * list has loaded.
     */
    static int count(RecyclerView list) { return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount(); }

    /**
     * The return type is inferred from the assignment target, so a wrong view class fails with
     * ClassCastException at the caller.
     */
    static <V extends View> V view(Activity a, int id) { return a.findViewById(id); }

    /**
     * Fails if the id is absent or not a TextView.
     */
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Measures and lays out at a fixed 1080 by 4000 px because nothing lays the list out in the
     * test. Without that, findViewHolderForAdapterPosition returns null; a position that does not
     * fit in that height gives the same null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Accepts both AndroidX and framework alert dialogs. The loop keeps the last showing one, so
     * the newest confirmation is clicked; with none showing, the test fails on assertNotNull.
     */
    static void confirmLatestDialog() {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if ((d instanceof AlertDialog || d instanceof android.app.AlertDialog) && d.isShowing()) shown = d;
        }
        assertNotNull("a confirmation dialog", shown);
        (shown instanceof AlertDialog ? ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    @Test
    public void basketListsItemsWithTotalAndDeletesOneAfterConfirmation() {
        signIn(MOBILE, "مریم احمدی");
        addToBasket(2, 2);   // 150000 x 2
        addToBasket(4, 1);   // 420000
        BasketBuyActivity basket = open(BasketBuyActivity.class, null);
        RecyclerView list = view(basket, R.id.recycler_view);
        // index is waited on until it equals the number of distinct products added, two here,
        // before the list and total are read.
        assertTrue(until(() -> basket.index == 2));
        assertEquals(2, list.getAdapter().getItemCount());
        // Expected 150000 × 2 + 420000 = 720000, formatted with the same formatter the screen
        // uses, so the check does not depend on the number format.
        assertEquals(PreferenceStore.formatPrice(720000f), text(basket, R.id.totalText));

        // Row 0 is the two-unit line, so only 420000 is left once the deletion is confirmed.
        row(list, 0).findViewById(R.id.basket_item_delete).performClick();
        confirmLatestDialog();
        assertTrue(until(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(PreferenceStore.formatPrice(420000f), text(basket, R.id.totalText));
        // The deletion is also checked on the backend, not only in the adapter.
        assertEquals(1, ((java.util.List<?>) call("Product/version2_6/ProductBasket.php")).size());
    }

    @Test
    public void checkoutButtonChecksTheBasketThenOpensTheReview() {
        signIn(MOBILE, "مریم احمدی");
        addToBasket(2, 1);
        BasketBuyActivity basket = open(BasketBuyActivity.class, null);
        // The button is pressed only after the basket has loaded, because it checks the basket
        // before opening the review.
        assertTrue(until(() -> basket.index == 1));
        view(basket, R.id.checkoutText).performClick();
        startsNext(basket, ModifyBasketBuyActivity.class);
    }

    @Test
    public void basketTabsShowRelatedProductsAndTheNextBuyList() {
        signIn(MOBILE, "مریم احمدی");
        // Related products are chosen by the basket item's category, and product 5 is marked as a
        // favourite to fill the next-buy tab.
        addToBasket(2, 1);   // category 11: product 1 is related
        call("Product/SetFavority.php", "id_cat", 5);
        BasketBuyActivity basket = open(BasketBuyActivity.class, null);
        RecyclerView list = view(basket, R.id.recycler_view);
        com.google.android.material.tabs.TabLayout tabs = view(basket, R.id.tabLayout);
        tabs.getTabAt(1).select();
        // The same RecyclerView swaps adapters per tab, so both the adapter class and the count
        // are awaited.
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.ProductGridAdapter && count(list) == 1));
        tabs.getTabAt(2).select();
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.ProductAdapter && count(list) == 1));
    }

    @Test
    public void checkoutButtonSendsAGuestToLoginAndAShortNameToTheProfile() {
        // Opened before any signIn, so the screen sees a guest.
        BasketBuyActivity guest = open(BasketBuyActivity.class, null);
        view(guest, R.id.checkoutText).performClick();
        startsNext(guest, GoToLoginActivity.class);

        // The short name is what sends the signed-in user to the profile editor instead of the
        // review.
        signIn(MOBILE, "مری");
        addToBasket(2, 1);
        BasketBuyActivity basket = open(BasketBuyActivity.class, null);
        assertTrue(until(() -> basket.index == 1));
        view(basket, R.id.checkoutText).performClick();
        startsNext(basket, EditProfileLoginActivity.class);
    }

    @Test
    public void addressListDeletesAfterConfirmationAndShowsTheEmptyState() {
        signIn(MOBILE, "مریم احمدی");
        addAddress("تهران", "THR");
        AddressBuyBasketActivity screen = open(AddressBuyBasketActivity.class, null);
        // The list and, below, the delete button are looked up by raw resource ids.
        RecyclerView list = view(screen, 2131362834);
        assertTrue(until(() -> count(list) == 1));
        row(list, 0).findViewById(2131362178).performClick();
        confirmLatestDialog();
        // After the last address goes, the list switches to the empty-state adapter rather than to
        // an adapter with no rows, so the wait is on the adapter class.
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.EmptyStateAdapter));
        assertEquals(0, list("Buy/GetAllAddress.php").size());
    }

    @Test
    public void addressFormRefusesMissingFieldsThenSavesAndOpensTheReview() {
        signIn(MOBILE, "مریم احمدی");
        InfoBuyBasketActivity form = open(InfoBuyBasketActivity.class,
                new Intent(context(), InfoBuyBasketActivity.class).putExtra("IdAddress", 0));
        // The button is pressed only after the three zones have loaded into the spinner, so the
        // toast comes from the missing fields and not from missing zones.
        assertTrue("zones in the province spinner", until(() -> form.items != null && form.items.size() == 3));
        view(form, R.id.BtnLeft).performClick();
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());

        ((com.isapanah.awesomespinner.AwesomeSpinner) view(form, R.id.provinceList)).setSelection(1);
        ((TextView) view(form, R.id.txtboxCity)).setText("Esfahan");
        ((TextView) view(form, R.id.txtboxPostCode)).setText("8133333333");
        ((TextView) view(form, R.id.txtboxAddress)).setText("چهارباغ");
        // The spinner's selection reaches the form's selectedIndex asynchronously, so the test
        // waits before saving.
        assertTrue(until(() -> form.selectedIndex == 1));
        view(form, R.id.BtnLeft).performClick();
        startsNext(form, ModifyBasketBuyActivity.class);
        Map<?, ?> saved = (Map<?, ?>) list("Buy/GetAllAddress.php").get(0);
        // The city is stored in lower case, "Esfahan" becoming "esfahan", and the zone at position
        // 1 sets AppState.categoryId to "ISF".
        assertEquals("esfahan", saved.get("city"));
        assertEquals("ISF", AppState.categoryId);
    }

    @Test
    public void addressFormShowsAnExistingAddress() {
        signIn(MOBILE, "مریم احمدی");
        int id = addAddress("shiraz", "FAR");
        InfoBuyBasketActivity form = open(InfoBuyBasketActivity.class,
                new Intent(context(), InfoBuyBasketActivity.class).putExtra("IdAddress", id));
        // Waits for the stored city, which appears only after the address has loaded into the
        // form.
        assertTrue(until(() -> text(form, R.id.txtboxCity).equals("shiraz")));
        assertEquals("1234567890", text(form, R.id.txtboxPostCode));
    }

    /** The review screen picks the address, shipping and payment; the report places the order. */
    @Test
    public void checkoutPlacesTheOrderPaidPartlyByWalletAndEmptiesTheBasket() {
        signIn(MOBILE, "مریم احمدی");
        addToBasket(2, 2);   // 300000
        addAddress("اصفهان", "ISF");
        ModifyBasketBuyActivity review = open(ModifyBasketBuyActivity.class, null);
        // The review shows the city of the only saved address once it has loaded.
        assertTrue("address shown", until(() -> text(review, R.id.mibtt9).equals("اصفهان")));
        // Shipping and payment are chosen by the screen itself; the test only waits for both ids
        // to be set.
        assertTrue("shipping and payment chosen", until(() -> AppState.shippingId > 0 && AppState.paymentId > 0));
        view(review, R.id.mibchk4).performClick();   // pay from the wallet
        view(review, R.id.mibpol).performClick();
        Intent toReport = startsNext(review, ReportBasketPaymentActivity.class);

        ReportBasketPaymentActivity report = open(ReportBasketPaymentActivity.class, toReport);
        assertTrue(until(() -> count(report.views.recyclerView) > 1));
        // 300000 for the basket, plus 90000 shipping, minus 200000 taken from the wallet, leaves
        // 190000.
        assertEquals(300000f + 90000f - 200000f, AppState.basketTotalPrice, 0.1f);
        view(report, R.id.titleTextView).performClick();
        confirmLatestDialog();
        Intent home = startsNext(report, Profile2Activity.class);
        // The screen that opens after the order is Profile2Activity with IdPage 5.
        assertEquals(5, home.getIntExtra("IdPage", 0));
        assertEquals(0, list("Product/version2_6/ProductBasket.php").size());
        assertEquals(1, list("Buy/GetAllorder.php", "id_cat", "A1").size());
        // The 200000 wallet balance has been used up by the order.
        assertEquals(0f, ((Number) ((Map<?, ?>) call("Regester/version2_6/RefreshInfo.php", "id_cat", 1)).get("Wallet")).floatValue(), 0.1f);
    }

    @Test
    public void couponIsCheckedOnTheReviewScreen() {
        signIn(MOBILE, "مریم احمدی");
        addToBasket(2, 2);
        ModifyBasketBuyActivity review = open(ModifyBasketBuyActivity.class, null);
        // The coupon checkbox is ticked before a code is typed and mibtt17 is pressed.
        view(review, R.id.mibchk5).performClick();
        ((TextView) view(review, R.id.mibet2)).setText("OFF10");
        view(review, R.id.mibtt17).performClick();
        // A valid code is stored in AppState.couponCode and the status text is updated.
        assertTrue(until(() -> "OFF10".equals(AppState.couponCode)));
        assertEquals("قابل استفاده", text(review, R.id.mibtt15));

        ((TextView) view(review, R.id.mibet2)).setText("OLD");
        view(review, R.id.mibtt17).performClick();
        // An expired code resets AppState.couponCode to empty, so the code accepted earlier is not
        // kept.
        assertTrue(until(() -> AppState.couponCode.isEmpty()));
        assertEquals("مهلت استفاده از این کد تمام شده است", text(review, R.id.mibtt15));
    }

    @Test
    public void invoicesListOpenTheirDetailAndPayByWallet() {
        signIn(MOBILE, "مریم احمدی");
        int id = order(true);   // 150000 + 90000 shipping, unpaid
        FaktorActivity invoices = open(FaktorActivity.class, null);
        RecyclerView list = view(invoices, R.id.recyclerview_bookmark);
        assertTrue(until(() -> count(list) == 1));

        InfoFaktorActivity detail = open(InfoFaktorActivity.class, new Intent(context(), InfoFaktorActivity.class).putExtra("IdOrder", id));
        // The detail screen counts as loaded once its id text contains the order id.
        assertTrue(until(() -> text(detail, R.id.InfoOrderIdTextView).contains(String.valueOf(id))));

        FaktorPaymentActivity pay = open(FaktorPaymentActivity.class, new Intent(context(), FaktorPaymentActivity.class).putExtra("IdOrder", id));
        assertTrue(until(() -> count(pay.views.recyclerView) > 0));
        view(pay, R.id.newpassword).performClick();
        // After paying by wallet, the invoice is listed under A2.
        assertTrue(until(() -> list("Buy/GetAllFaktor.php", "id_cat", "A2").size() == 1));
        // Wallet plus WalletExpier must come to 200000 − 240000 + 50000 = 10000 after the 240000
        // invoice.
        assertEquals(200000f - 240000f + 50000f, walletLeft(), 0.1f);
    }

    @Test
    public void invoiceDetailOffersThePayButtonUntilItIsPaid() {
        signIn(MOBILE, "مریم احمدی");
        int id = order(true);
        Intent detail = new Intent(context(), InfoFaktorActivity.class).putExtra("IdOrder", id);
        InfoFaktorActivity unpaid = open(InfoFaktorActivity.class, detail);
        assertTrue(until(() -> "در انتظار پرداخت".equals(text(unpaid, R.id.InfoPayStatusTextView))));
        assertEquals(View.VISIBLE, view(unpaid, R.id.InfoPayButton).getVisibility());
        // PayFaktorByWallet carries no id of its own; it is called right after ReportFaktorPay has
        // named the invoice.
        call("Buy/ReportFaktorPay.php", "id_cat", id);
        call("Buy/PayFaktorByWallet.php");
        // A new activity instance is opened because the first one loaded the status only once.
        InfoFaktorActivity paid = open(InfoFaktorActivity.class, detail);
        assertTrue(until(() -> "پرداخت شده".equals(text(paid, R.id.InfoPayStatusTextView))));
        assertEquals(View.GONE, view(paid, R.id.InfoPayButton).getVisibility());
    }

    @Test
    public void invoiceBeyondTheCreditGoesToTheBankGateway() {
        signIn("09120000002", "سارا رضایی");   // no credit
        int id = order(true);
        FaktorPaymentActivity pay = open(FaktorPaymentActivity.class, new Intent(context(), FaktorPaymentActivity.class).putExtra("IdOrder", id));
        // Waits for the payment screen's index before pressing pay.
        assertTrue(until(() -> pay.index == 1));
        view(pay, R.id.newpassword).performClick();
        // Read with nextStarted rather than startsNext because the gateway intent is matched by
        // its action and data, not by a component class.
        Intent gateway = nextStarted(pay);
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        assertTrue(gateway.getData().toString().contains("order_id=" + id));
        // The unpaid invoice stays under A1.
        assertEquals(1, list("Buy/GetAllFaktor.php", "id_cat", "A1").size());
    }

    /**
     * Adds both balances from RefreshInfo, so one figure covers either kind of wallet money.
     */
    float walletLeft() {
        Map<?, ?> me = (Map<?, ?>) call("Regester/version2_6/RefreshInfo.php", "id_cat", 1);
        return ((Number) me.get("Wallet")).floatValue() + ((Number) me.get("WalletExpier")).floatValue();
    }

    @Test
    public void invoiceDeepLinkWithPaidStatusShowsTheDialogThenTheInvoice() {
        signIn(MOBILE, "مریم احمدی");
        int id = order(true);
        // Status=1 in the link makes the screen show a dialog before the invoice, and the dialog
        // must be confirmed first.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://shop.example/faktor?IdOrder=" + id + "&Status=1"));
        link.setClass(context(), InfoFaktorActivity.class);
        InfoFaktorActivity detail = open(InfoFaktorActivity.class, link);
        confirmLatestDialog();
        assertTrue(until(() -> text(detail, R.id.InfoOrderIdTextView).contains(String.valueOf(id))));
    }

    @Test
    public void ordersListTheirRowsProductsAndStatusHistory() {
        signIn(MOBILE, "مریم احمدی");
        int id = order(false);
        OrderrActivity orders = open(OrderrActivity.class, null);
        RecyclerView list = view(orders, R.id.brv);
        assertTrue(until(() -> count(list) == 1));

        ReportOrderActivity rows = open(ReportOrderActivity.class, new Intent(context(), ReportOrderActivity.class).putExtra("IdOrder", id));
        // More than one row is awaited before the title is pressed.
        assertTrue(until(() -> count(rows.views.recyclerView) > 1));
        view(rows, R.id.titleTextView).performClick();
        Intent again = startsNext(rows, ProductOrderActivity.class);
        // The products screen is opened with the same IdOrder as the rows screen.
        assertEquals(id, again.getIntExtra("IdOrder", 0));

        InfoStatusActivity status = open(InfoStatusActivity.class, new Intent(context(), InfoStatusActivity.class).putExtra("IdOrder", id));
        RecyclerView history = view(status, R.id.recycler);
        assertTrue(until(() -> count(history) >= 1));
    }

    @Test
    public void preOrderPathRunsFromTheOptionScreenToTheAddressesAndTheSaveScreen() {
        signIn(MOBILE, "مریم احمدی");
        addToBasket(2, 1);
        OptionActivity option = open(OptionActivity.class, null);
        // Each later screen is opened directly with open, not from the captured intent, so no
        // extras pass from one step to the next.
        assertTrue(until(() -> option.index == 1));
        view(option, R.id.rltt).performClick();
        startsNext(option, ReportBasketActivity.class);

        ReportBasketActivity report = open(ReportBasketActivity.class, null);
        // 150000 is the unit price of product 2, the only basket item.
        assertTrue(until(() -> AppState.lastItemPrice == 150000f));
        view(report, R.id.txtFTitle).performClick();
        startsNext(report, AddressBuyBasketActivity.class);

        ReportBasketActivity2 report2 = open(ReportBasketActivity2.class, null);
        assertTrue(until(() -> count(view(report2, R.id.recyclerView)) > 1));
        view(report2, R.id.txtFTitle).performClick();
        startsNext(report2, SaveBuyActivity.class);
    }

    @Test
    public void optionScreenWithAnEmptyBasketSuggestsTheBestSellers() {
        signIn(MOBILE, "مریم احمدی");
        OptionActivity option = open(OptionActivity.class, null);
        RecyclerView list = view(option, R.id.brv);
        // With an empty basket, the list shows the seven products sold, and index stays 0.
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.ProductListAdapter && count(list) == 7)); // the seven products sold
        assertEquals(0, option.index);
    }

    @Test
    public void paymentScreenListsThePaymentMethods() {
        signIn(MOBILE, "مریم احمدی");
        PaymentActivity payment = open(PaymentActivity.class, new Intent(context(), PaymentActivity.class).putExtra("IdShipping", 1));
        // Shipping 1 offers two payment methods.
        assertTrue(until(() -> count(view(payment, R.id.list_categories)) == 2));
    }

    @Test
    public void saveScreenPlacesAnInvoiceAndOpensItsBankPage() {
        signIn(MOBILE, "مریم احمدی");
        addToBasket(2, 1);
        AppState.addressId = addAddress("تهران", "THR");
        SaveBuyActivity save = open(SaveBuyActivity.class, new Intent(context(), SaveBuyActivity.class)
                .putExtra("IdShipping", 2).putExtra("IdPayment", 2).putExtra("Pay", 1));
        view(save, R.id.tv_save).performClick();   // not agreed yet: nothing is sent
        // Gives any request time to run, so the unchanged basket proves that nothing was sent
        // before the agreement box was ticked.
        idle(300);
        assertEquals(1, list("Product/version2_6/ProductBasket.php").size());
        view(save, R.id.chb_agree).performClick();
        view(save, R.id.tv_save).performClick();
        assertTrue(until(() -> list("Product/version2_6/ProductBasket.php").isEmpty()));
        Intent[] bank = new Intent[1];
        // nextStarted is polled directly because the bank intent is an implicit ACTION_VIEW with
        // no component.
        assertTrue(until(() -> (bank[0] = nextStarted(save)) != null));
        assertEquals(Intent.ACTION_VIEW, bank[0].getAction());
        assertTrue(bank[0].getData().toString().contains("Faktor_id="));
        assertEquals(1, list("Buy/GetAllFaktor.php", "id_cat", "A1").size());
    }

    @Test
    public void invoiceChoiceDialogSwitchesToPaidInvoicesAndListsOnlyThatInvoicesProducts() {
        signIn(MOBILE, "مریم احمدی");
        // The earlier order keeps product 2 out of the invoice, so the invoice holds only product
        // 3.
        order(false);   // a second order: lentils
        addToBasket(3, 1);
        Map<?, ?> paid = (Map<?, ?>) call("Buy/AddFaktorOrder.php", "IdShipping", 2, "IdPayment", 1, "sepan", 1, "Help", 1,
                "IdAddress", addAddress("تهران", "THR"));
        assertEquals("-1", paid.get("id_cat"));   // credit paid it all
        FaktorActivity invoices = open(FaktorActivity.class, null);
        RecyclerView list = view(invoices, R.id.recyclerview_bookmark);
        // The default invoice tab has no unpaid invoices and shows the empty state.
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.EmptyStateAdapter));
        view(invoices, R.id.rootnoaddress).performClick();
        // Presses a row of the filter dialog, found by raw id, that switches to paid invoices.
        ShadowDialog.getLatestDialog().findViewById(2131362424).performClick();
        assertTrue(until(() -> count(list) == 1 && !(list.getAdapter() instanceof app.shop.EmptyStateAdapter)));

        int id = ((Number) ((Map<?, ?>) list("Buy/GetAllFaktor.php", "id_cat", "A2").get(0)).get("Id")).intValue();
        ProductOrderActivity bought = open(ProductOrderActivity.class, new Intent(context(), ProductOrderActivity.class).putExtra("IdOrder", id));
        RecyclerView rows = view(bought, R.id.list_categories);
        // The products screen lists only this invoice's single product, not those of the earlier
        // order.
        assertTrue(until(() -> count(rows) == 1 && CatalogueJobsTest.texts(row(rows, 0)).contains("آب معدنی")));
    }

    @Test
    public void orderedProductsFollowTheChosenSort() {
        signIn(MOBILE, "مریم احمدی");
        addToBasket(1, 1);
        addToBasket(3, 1);
        // The sort test relies on three rows: product 2 from order plus products 1 and 3.
        int id = order(false);   // with product 2: rice 1080000, lentils 150000, water 72000
        ProductOrderActivity bought = open(ProductOrderActivity.class, new Intent(context(), ProductOrderActivity.class).putExtra("IdOrder", id));
        RecyclerView list = view(bought, R.id.list_categories);
        assertTrue(until(() -> count(list) == 3));
        filter(bought, R.id.container, 2131362427);   // dearest
        // The first and last of the three rows are checked for each sort order.
        assertTrue(until(() -> CatalogueJobsTest.texts(row(list, 0)).contains("برنج") && CatalogueJobsTest.texts(row(list, 2)).contains("آب معدنی")));
        filter(bought, R.id.container, 2131362426);   // cheapest
        assertTrue(until(() -> CatalogueJobsTest.texts(row(list, 0)).contains("آب معدنی") && CatalogueJobsTest.texts(row(list, 2)).contains("برنج")));
    }

    /** Clicks the container that opens the A1..A4 filter dialog, then the dialog's given row. */
    static void filter(Activity screen, int container, int row) {
        view(screen, container).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    @Test
    public void orderFilterDialogSwitchesBetweenTheOrderTabs() {
        signIn(MOBILE, "مریم احمدی");
        order(false);   // waiting: in the A1 tab and under all orders (A4)
        OrderrActivity orders = open(OrderrActivity.class, null);
        RecyclerView list = view(orders, R.id.brv);
        // An unpaid order is listed in the default tab through MultiTypeAdapter2.
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.MultiTypeAdapter2 && count(list) == 1));
        filter(orders, R.id.orderLayout, R.id.lay_option_2);
        // The second option shows no orders, and the header text changes with the tab.
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.EmptyStateAdapter));
        assertEquals("سفارشات کامل شده", text(orders, R.id.atabt));
        filter(orders, R.id.orderLayout, R.id.lay_option_1);
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.MultiTypeAdapter2 && count(list) == 1));
    }

    @Test
    public void marketerSeesTheOrdersOfTheCustomersTheyRegisteredAndFiltersThem() {
        signIn(MOBILE, "مریم احمدی");
        call("Buy/AddCustomer.php", "Name", "رضا", "Family", "کریمی", "Mobile", "09120000007");
        // The customer's token is kept in a local and passed through callAs, while every other
        // call goes out with the app's own token.
        String customer = server.shop().signIn("09120000007");
        callAs(customer, "Product/version2_6/AddBasketProduct.php", "id_cat", 2, "Tedad", 1);
        Map<?, ?> address = (Map<?, ?>) callAs(customer, "Buy/AddAddress.php", "state", "تهران", "city", "تهران",
                "post_code", "1234567890", "address", "خیابان آزادی", "id_cat", "THR", "idAddress", 0);
        // The address id is passed exactly as the reply gave it, with no parsing.
        callAs(customer, "Buy/AddOrder.php", "IdShipping", 2, "IdPayment", 1, "IdAddress", address.get("id_cat"));
        order(false);   // the marketer's own order is not listed

        OrderrCustomerActivity screen = open(OrderrCustomerActivity.class, null);
        RecyclerView list = view(screen, R.id.recyclerview);
        // Only the customer's order is listed, so the count is 1 even though the marketer also
        // ordered.
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.MultiTypeAdapter2 && count(list) == 1));
        filter(screen, R.id.khaliNested, R.id.lay_option_3);
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.EmptyStateAdapter));
        assertEquals("سفارشات منقضی شده", text(screen, R.id.text_view));
        filter(screen, R.id.khaliNested, R.id.lay_option_1);
        assertTrue(until(() -> list.getAdapter() instanceof app.shop.MultiTypeAdapter2 && count(list) == 1));
        // Returning to the first option sets category_id back to "A1".
        assertEquals("A1", screen.category_id);
    }

    @Test
    public void saveScreenPlacesAnOrderPaidOnDeliveryAndGoesHome() {
        signIn(MOBILE, "مریم احمدی");
        addToBasket(2, 1);
        AppState.addressId = addAddress("تهران", "THR");
        SaveBuyActivity save = open(SaveBuyActivity.class, new Intent(context(), SaveBuyActivity.class)
                .putExtra("IdShipping", 2).putExtra("IdPayment", 1).putExtra("Pay", 0));
        view(save, R.id.chb_agree).performClick();
        view(save, R.id.tv_save).performClick();
        startsNext(save, Profile2Activity.class);
        assertEquals(0, list("Product/version2_6/ProductBasket.php").size());
        assertEquals(1, list("Buy/GetAllorder.php", "id_cat", "A1").size());
        assertEquals(0, list("Buy/GetAllFaktor.php", "id_cat", "A1").size());
    }

    @Test
    public void buyInfoScreenShowsTheChosenAddressAndLeadsOn() {
        // No signIn is needed here; the screen reads these AppState fields when it opens.
        AppState.city = "اصفهان"; AppState.address = "چهارباغ"; AppState.postalCode = "8133333333";
        ReportBasketBuyInfoActivity info = open(ReportBasketBuyInfoActivity.class, null);
        assertEquals("اصفهان", text(info, R.id.cityEdit));
        assertEquals("چهارباغ", text(info, R.id.addressEdit));
        view(info, R.id.titleTextView).performClick();
        // The same activity launches both screens, and startsNext consumes each intent in the
        // order started.
        startsNext(info, SaveBuyActivity.class);
        view(info, R.id.price).performClick();
        startsNext(info, ReportBasketActivity2.class);
    }
}
