/*
 * Robolectric tests that drive the wallet, discount-code, invite, sepan and trust screens against
 * the backend reached through server. Most tests sign in, put data straight into the backend with
 * call under the token the app itself holds, open a screen, and then wait for one of four things:
 * an adapter swap, a stored preference, a toast or the next started intent. The helpers
 * firstRowShows and shows lay a RecyclerView out and search its first row's views for an exact
 * text.
 */
package com.galrolor.dorbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.PreferenceStore;
import app.shop.EmptyStateAdapter;
import app.shop.InviteAdapter;
import app.shop.InviteViewHolder;
import app.shop.MultiTypeAdapter2;
import app.ui3.ResponseCallback;
import com.galrolor.dorbedex.Activities.CouponActivity;
import com.galrolor.dorbedex.Activities.CreditExpierActivity;
import com.galrolor.dorbedex.Activities.CreditGifActivity;
import com.galrolor.dorbedex.Activities.EtebarHedieActivity;
import com.galrolor.dorbedex.Activities.HowInviteActivity;
import com.galrolor.dorbedex.Activities.InviteFriendsActivity;
import com.galrolor.dorbedex.Activities.ListInviteActivity;
import com.galrolor.dorbedex.Activities.OffActivity;
import com.galrolor.dorbedex.Activities.ReportSepanActivity;
import com.galrolor.dorbedex.Activities.TrustSipasActivity;
import com.galrolor.dorbedex.Activities.UserWebSipasActivity;
import com.galrolor.dorbedex.Activities.WhatsSepanActivity;
import com.google.gson.JsonObject;
import java.util.List;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Coupons and credit, the discount code, invites, the sepan and trust pages. */
public class WalletJobsTest extends AppTestBase {
    /**
     * Mobile number every signed-in test uses, so data set up through call lands on the same
     * account the screens read.
     */
    static final String MARYAM = "09120000001";

    /** Sets up backend state the way the app's own requests do, as the given session. */
    Object call(String endpoint, String token, Object... kv) {
        // Mirrors a request body: Pass and Token first, then kv read as alternating key and value,
        // so kv must have an even length or kv[i + 1] throws.
        JsonObject r = new JsonObject();
        r.addProperty("Pass", "YOUR_API_PASS");
        r.addProperty("Token", token);
        // Every value goes in as a string: for example, "Tedad", 1 is sent as "1", the same shape
        // as the app's own string fields.
        for (int i = 0; i < kv.length; i += 2) r.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return server.shop().call(endpoint, r);
    }

    /**
     * The session token the app has in its preferences, so call acts as whoever the screen is
     * signed in as.
     */
    String token() { return PreferenceStore.getToken(context()); }

    /**
     * Each value sits in a preferences file named after its own key; -1 means nothing was ever
     * stored there, which no credit assertion below expects.
     */
    static float stored(String key) { return context().getSharedPreferences(key, 0).getFloat(key, -1f); }

    /** What a pull on the list does: the screen's own refresh handler starts (the pull animation does not run here). */
    static void pull(PtrFrameLayout frame) {
        ((PtrHandler) ReflectionHelpers.getField(frame, "mPtrHandler")).onRefreshBegin(frame);
    }

    /** Lays the list out and tells whether its first row shows the text. */
    static boolean firstRowShows(RecyclerView list, String text) {
        // RecyclerView only binds view holders during layout, so without this fixed 1080x1920 pass
        // findViewHolderForAdapterPosition(0) would be null; on an empty list it is still null and
        // the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return shows(list.findViewHolderForAdapterPosition(0).itemView, text);
    }

    /**
     * Depth-first search of the view tree; it matches only a TextView whose whole text equals
     * text, never a part of it.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * -1 while the screen has set no adapter, so waiting for a count is never satisfied before the
     * first load.
     */
    static int count(RecyclerView list) { return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount(); }

    @Test
    public void couponListShowsCreditsTheTotalAndRefreshes() {
        signIn(MARYAM, "مریم");
        CouponActivity a = open(CouponActivity.class, null);
        // An EmptyStateAdapter here means the first load found no coupon rows yet, while the title
        // still totals the credit.
        assertTrue(waitUntil(() -> a.couponViews.recyclerView.getAdapter() instanceof EmptyStateAdapter));
        // wallet 200000 + expiring 50000
        assertEquals("جمع اعتبار قابل استفاده:" + PreferenceStore.formatPrice(250000f), a.couponViews.titleView.getText().toString());
        // Redeeming the code on the backend behind the screen's back means only the pull below can
        // make the new row appear.
        call("Product/ChekOffCode.php", token(), "Name", "GIFT50");
        pull(a.couponViews.refreshLayout);
        // The screen swaps in a MultiTypeAdapter2 once rows exist, so the wait checks both the
        // adapter type and the count.
        assertTrue(waitUntil(() -> a.couponViews.recyclerView.getAdapter() instanceof MultiTypeAdapter2 && count(a.couponViews.recyclerView) == 1));
        assertTrue(firstRowShows(a.couponViews.recyclerView, "GIFT50"));
    }

    @Test
    public void expiringCreditListsTheCodesCreditAndTheTotal() {
        signIn(MARYAM, "مریم");
        call("Product/ChekOffCode.php", token(), "Name", "GIFT50");
        CreditExpierActivity a = open(CreditExpierActivity.class, null);
        assertTrue(waitUntil(() -> count(a.creditViews.recyclerView) == 1));
        // The total rises from the 250000 checked in the coupon test to 300000, so GIFT50 adds
        // 50000 of expiring credit.
        assertEquals("جمع اعتبار قابل استفاده:" + PreferenceStore.formatPrice(300000f), a.creditViews.titleView.getText().toString());
    }

    @Test
    public void giftCreditListsTheInvitedNewcomersGift() {
        signIn(MARYAM, "مریم");
        // Invites a number that is not a customer yet; the gift only comes when that number signs
        // up.
        call("Regester/invite.php", token(), "Name", "09351112233");
        // the invited friend signs up through Login and Verification
        String t = ((java.util.Map<?, ?>) call("Regester/Login.php", "", "Mobile", "09351112233")).get("Token").toString();
        call("Regester/version2_6/Verification.php", t, "Cod", server.codeFor("09351112233"));
        // Switching the app to the friend's token makes the gift screen load the newcomer's
        // credit, not Maryam's.
        PreferenceStore.setToken(context(), t);
        CreditGifActivity a = open(CreditGifActivity.class, null);
        assertTrue(waitUntil(() -> a.giftViews.recyclerView.getAdapter() instanceof MultiTypeAdapter2 && count(a.giftViews.recyclerView) == 1));
        assertTrue(firstRowShows(a.giftViews.recyclerView, PreferenceStore.formatPrice(10000f)));
    }

    @Test
    public void giftHubOpensInviteAndDiscountCode() {
        signIn(MARYAM, "مریم");
        EtebarHedieActivity a = open(EtebarHedieActivity.class, null);
        // Each button must start its own screen; nextStarted takes the started intents one at a
        // time in order.
        a.findViewById(R.id.first).performClick();
        assertEquals(InviteFriendsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        a.findViewById(R.id.second).performClick();
        assertEquals(OffActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void validDiscountCodeCreditsTheAccountAndOpensCoupons() {
        signIn(MARYAM, "مریم");
        OffActivity a = open(OffActivity.class, null);
        ((TextView) a.findViewById(R.id.atabet)).setText("GIFT50");
        a.findViewById(R.id.atabt).performClick();
        // 100000 is the expiring 50000 from the seed plus the 50000 GIFT50 adds; the plain wallet
        // must stay at 200000.
        assertTrue(waitUntil(() -> stored("WalletExpier") == 100000f));
        assertEquals(CouponActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(200000f, stored("Wallet"), 0f);
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownDiscountCodeShowsTheError() {
        signIn(MARYAM, "مریم");
        OffActivity a = open(OffActivity.class, null);
        ((TextView) a.findViewById(R.id.atabet)).setText("NOPE");
        a.findViewById(R.id.atabt).performClick();
        // The toast comes after the backend replies, hence the wait; no screen may open on a
        // rejected code.
        assertTrue(waitUntil(() -> "کد تخفیف صحیح نیست".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted(a));
    }

    @Test
    public void emptyDiscountCodeSendsNothing() {
        signIn(MARYAM, "مریم");
        OffActivity a = open(OffActivity.class, null);
        a.findViewById(R.id.atabt).performClick();
        // Checked at once without waiting: with the field empty the screen refuses before any
        // request, so the loader never shows.
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());
        assertTrue(!((android.app.Dialog) a.views.loader).isShowing());
    }

    @Test
    public void inviteSendsTheNumberAndOffersToShare() {
        signIn(MARYAM, "مریم");
        InviteFriendsActivity a = open(InviteFriendsActivity.class, null);
        ((TextView) a.findViewById(R.id.ref)).setText("09351112233");
        a.findViewById(R.id.txt_title1).performClick();
        // Polls the backend's own invite list, because the screen shows nothing stored when the
        // request succeeds.
        assertTrue(waitUntil(() -> ((List<?>) call("Regester/ListInvite.php", token())).size() == 1));
        // Gives the screen time to follow the reply with its share chooser before nextStarted is
        // read.
        idle(300);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(a).getAction());
        assertTrue(!((android.app.Dialog) a.views.loader).isShowing());
        a.findViewById(R.id.txt_title2).performClick();
        assertEquals(ListInviteActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void inviteRefusesABadNumber() {
        signIn(MARYAM, "مریم");
        InviteFriendsActivity a = open(InviteFriendsActivity.class, null);
        ((TextView) a.findViewById(R.id.ref)).setText("0935111223");
        a.findViewById(R.id.txt_title1).performClick();
        idle(500);
        assertEquals("شماره موبایل وارد شده اشتباه است.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((List<?>) call("Regester/ListInvite.php", token())).size());
    }

    @Test
    public void inviteListShowsAndDeletesAnInvite() {
        signIn(MARYAM, "مریم");
        call("Regester/invite.php", token(), "Name", "09351112233");
        call("Regester/invite.php", token(), "Name", "09354445566");
        ListInviteActivity a = open(ListInviteActivity.class, null);
        RecyclerView list = a.views.recyclerView;
        assertTrue(waitUntil(() -> list.getAdapter() instanceof InviteAdapter && count(list) == 2));
        assertTrue(firstRowShows(list, "09351112233"));
        InviteViewHolder row = (InviteViewHolder) list.findViewHolderForAdapterPosition(0);
        row.removeButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> count(list) == 1));
        // the row left in first place shows its own number, not the deleted one
        assertTrue(firstRowShows(list, "09354445566"));
        assertEquals(1, ((List<?>) call("Regester/ListInvite.php", token())).size());
    }

    /**
     * True once the page code has put at least one view into the shared frame container.
     */
    static boolean filled() { return ((ViewGroup) ResponseCallback.frameContainer).getChildCount() > 0; }

    @Test
    public void howInviteAndWhatsSepanShowTheirPages() {
        // No sign-in: these pages show the same content to guests.
        open(HowInviteActivity.class, null);
        assertTrue(filled());
        open(WhatsSepanActivity.class, null);
        assertTrue(filled());
    }

    @Test
    public void sepanReportListsPaidOrders() {
        signIn(MARYAM, "مریم");
        // Sets up one basket line and an order on the backend so the sepan report has exactly one
        // row.
        call("Product/version2_6/AddBasketProduct.php", token(), "id_cat", 3, "Tedad", 1);
        call("Buy/AddOrder.php", token(), "IdShipping", 2, "sepan", 1);
        ReportSepanActivity a = open(ReportSepanActivity.class, null);
        assertTrue(waitUntil(() -> a.views.recyclerView.getAdapter() instanceof MultiTypeAdapter2 && count(a.views.recyclerView) == 1));
        // The expected row text is read from the backend's own report, so the test does not depend
        // on how the order name is built.
        Object order = ((java.util.Map<?, ?>) ((List<?>) call("Buy/ReportSepan.php", token())).get(0)).get("Name");
        assertTrue(firstRowShows(a.views.recyclerView, order.toString()));
    }

    @Test
    public void trustPageShowsTheBackendsText() {
        TrustSipasActivity a = open(TrustSipasActivity.class, null);
        // Waits for the label to change to the text the trust page loads from the backend.
        assertTrue(waitUntil(() -> "نماد اعتماد الکترونیکی".equals(a.views.label.getText().toString())));
    }

    @Test
    public void userWebContactAsksThenSends() {
        signIn(MARYAM, "مریم");
        UserWebSipasActivity a = open(UserWebSipasActivity.class, null);
        a.findViewById(R.id.t_contact_us).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> "نام کاربری و رمز عبور روی تلفن شما ارسال شد".equals(ShadowToast.getTextOfLatestToast())));
    }
}
