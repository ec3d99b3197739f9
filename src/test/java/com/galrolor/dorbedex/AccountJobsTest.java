/*
 * Robolectric tests that drive the account flow through the app's real activities and check the
 * outcome both in local preferences (PreferenceStore and named SharedPreferences) and on the fake
 * backend reached through server. Each test opens a screen with open(), types into fields, clicks
 * views, then waits for the next started activity, a toast or a dialog before asserting. The
 * static helpers read and fill fields, report the next launched screen, walk view trees and
 * confirm dialogs, and the instance helpers query the backend or run the login screen. Verify
 * tests depend on logIn running first, because that call is what makes the backend issue the code
 * read back with server.codeFor.
 */
package com.galrolor.dorbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.settings.PreferenceStore;
import app.ui3.ResponseCallback;
import app.ui3.StartupCallback;
import com.galrolor.dorbedex.Activities.AboutActivity;
import com.galrolor.dorbedex.Activities.EditProfileActivity;
import com.galrolor.dorbedex.Activities.EditProfileLoginActivity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.IntroActivity;
import com.galrolor.dorbedex.Activities.LoginActivity;
import com.galrolor.dorbedex.Activities.OrderrActivity;
import com.galrolor.dorbedex.Activities.ParentActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.ProfileActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Activities.VerifyActivity;
import com.galrolor.dorbedex.Model.MenuModel;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.app.App;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;

/** Intro, log in, verify, edit profile, profile and log out, drawer and cart badge, push token. */
public class AccountJobsTest extends AppTestBase {
    /**
     * The tests below expect this user to come back with the name مریم_احمدی and a stored birth
     * date of 1370/05/12.
     */
    static final String KNOWN = "09120000001";   // seeded user with a name
    /**
     * A number with no profile behind it, so verifying it leads to the profile form with status 1
     * instead of straight to home.
     */
    static final String NEW = "09127654321";

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText, or the
     * cast throws.
     */
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    /**
     * Returns the class name of the next launched screen, or null when nothing was started, which
     * lets tests assert that a screen stayed put.
     */
    static String started(Activity a) {
        Intent next = nextStarted(a);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Walks the tree depth first and adds a parent before its children, so index 0 is the first
     * match in layout order; the intro test relies on this to take the skip button before the next
     * button.
     */
    static void views(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
    }

    /**
     * Casts to the appcompat AlertDialog, so a plain platform dialog would throw; the idle(200)
     * lets the work behind the click, such as a logout, run before the caller asserts.
     */
    static void confirmLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a confirmation dialog", d);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
    }

    /** Runs the drawer's slide (a frame's computeScroll, which Robolectric does not draw) and tells if it is open. */
    static boolean drawerSettled(boolean open) {
        // Each call advances the slide by only one step, so callers pass this to waitUntil, which
        // repeats it until the drawer reaches the wanted state.
        ParentActivity.drawerLayout.computeScroll();
        return ParentActivity.drawerLayout.isDrawerOpen(GravityCompat.END) == open;
    }

    /** Profile fields as the backend keeps them. */
    Map<?, ?> profileOnServer(String token) {
        JsonObject r = new JsonObject();
        r.addProperty("Token", token);
        // Calls the backend directly rather than going through the app, so asserts built on this
        // check what was actually stored and not what a screen shows.
        return (Map<?, ?>) server.shop().call("Regester/GetEditUser.php", r);
    }

    /** Types the mobile on the login screen and submits; returns the Intent it sends to the verify screen. */
    Intent logIn(String mobile) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.phone_input, mobile);
        login.findViewById(R.id.txt_submit_entery_green_btn).performClick();
        // Peeks so the intent is not taken before nextStarted returns it to the caller.
        assertTrue(waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        return nextStarted(login);
    }

    @Test
    public void introShowsFourSlidesAndDoneOrSkipOpenLogin() {
        IntroActivity intro = open(IntroActivity.class, null);
        List<View> found = new ArrayList<>();
        views(intro.getWindow().getDecorView(), ViewPager.class, found);
        // The first ViewPager found must hold four slides.
        assertEquals(4, ((ViewPager) found.get(0)).getAdapter().getCount());
        List<View> buttons = new ArrayList<>();
        views(intro.getWindow().getDecorView(), Button.class, buttons);
        Button skip = (Button) buttons.get(0), next = (Button) buttons.get(1);
        // Three clicks move from the first slide to the fourth, where the same button shows the
        // membership label.
        for (int i = 0; i < 3; i++) next.performClick();
        assertEquals("عضویت", next.getText().toString());
        // The fourth click on the last slide opens login and finishes the intro.
        next.performClick();
        assertEquals(LoginActivity.class.getName(), started(intro));
        assertTrue(intro.isFinishing());

        IntroActivity again = open(IntroActivity.class, null);
        buttons.clear();
        views(again.getWindow().getDecorView(), Button.class, buttons);
        // A fresh intro where button 0, skip, goes straight to login without paging through.
        buttons.get(0).performClick();
        assertEquals(LoginActivity.class.getName(), started(again));
    }

    /** A splash whose own 3 s startup chain is dropped, so that only the answer a test hands it drives it. */
    static SpaleshScreen splash() {
        // Only create() is run, not start or resume.
        SpaleshScreen splash = Robolectric.buildActivity(SpaleshScreen.class).create().get();
        // The null token clears every pending message and callback on the handler, including the
        // delayed startup chain.
        splash.handler.removeCallbacksAndMessages(null);
        return splash;
    }

    @Test
    public void splashGoesOnWhenTheUpdateOrNewsCheckAnswersAnotherStatus() {
        PassViewModel other = new PassViewModel();
        // Status 0 stands in for an answer that, as the test name puts it, neither the update
        // check nor the news check acts on.
        other.setStatus(0);
        SpaleshScreen news = splash();
        // The second argument 1 makes this callback handle the news check; the home screen opens
        // synchronously, so no wait is needed.
        new StartupCallback(news, 1).onResponse(null, Response.success(other));
        assertEquals(Profile2Activity.class.getName(), started(news));
        // after the update check it asks for the news; the backend's (id 0) is not new, so home opens
        SpaleshScreen update = splash();
        // Argument 0 handles the update check, which then issues a further request, so the launch
        // arrives later and has to be waited for.
        new StartupCallback(update, 0).onResponse(null, Response.success(other));
        assertTrue(waitUntil(() -> shadowOf(update).peekNextStartedActivity() != null));
        assertEquals(Profile2Activity.class.getName(), started(update));
    }

    @Test
    public void loginWithA09NumberSendsTheCodeAndOpensVerify() {
        Intent verify = logIn(NEW);
        assertEquals(VerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(NEW, verify.getStringExtra("Mobile"));
        assertNotNull("Login made a code", server.codeFor(NEW));
        // The login request also stores a session token locally.
        assertFalse(PreferenceStore.getToken(context()).isEmpty());
    }

    @Test
    public void loginWithANumberNotStartingWith09SendsNothing() {
        LoginActivity login = open(LoginActivity.class, null);
        // Ten digits with no leading 0, which the screen rejects before sending anything.
        type(login, R.id.phone_input, "9127654321");
        login.findViewById(R.id.txt_submit_entery_green_btn).performClick();
        // Gives any request time to reach the server, so that the null code below means nothing
        // was sent rather than nothing had arrived yet.
        idle(1500);
        assertEquals("موبایل وارد شده صحیح نمی باشد", ShadowToast.getTextOfLatestToast());
        assertNull(server.codeFor("9127654321"));
        assertEquals("", PreferenceStore.getToken(context()));
        assertNull(nextStarted(login));
    }

    @Test
    public void pushTokenSentWithSetTokenIsTheMessagingToken() {
        logIn(NEW);
        String push = FirebaseMessaging.getInstance().getToken().getResult();
        // The backend must have recorded, under the session token, the same push token that
        // Firebase Messaging reports.
        assertEquals(push, server.shop().pushTokenOf(PreferenceStore.getToken(context())));
        // The manifest has to declare a service in this package that handles the messaging event
        // action, or incoming pushes would have no receiver.
        assertTrue(context().getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context().getPackageName()), 0).size() > 0);
    }

    @Test
    public void rightCodeSignsAKnownUserInAndOpensHome() {
        VerifyActivity verify = open(VerifyActivity.class, logIn(KNOWN));
        type(verify, R.id.et_verification, server.codeFor(KNOWN));
        verify.findViewById(R.id.t_region_helper).performClick();
        assertTrue(waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null));
        assertEquals(Profile2Activity.class.getName(), started(verify));
        // Status 2 marks a signed-in user with a complete profile; 1 marks a verified user who
        // still has to fill the form, and 0 means signed out.
        assertEquals(2, PreferenceStore.getStatus(context()));
        assertEquals("مریم_احمدی", PreferenceStore.getName(context()));
        // The local name is stored as first name and family name joined by an underscore.
        assertEquals(KNOWN, profileOnServer(PreferenceStore.getToken(context())).get("Mobile"));
    }

    @Test
    public void wrongCodeShowsTheErrorAndResendCallsLoginAgain() {
        VerifyActivity verify = open(VerifyActivity.class, logIn(NEW));
        type(verify, R.id.et_verification, "12345678901");   // too long for an int: nothing is sent
        verify.findViewById(R.id.t_region_helper).performClick();
        // The loading dialog staying hidden shows that the code was rejected before any request
        // was made.
        assertFalse(((dialogs.LoadingDialog) verify.widgets.data).isShowing());
        String first = server.codeFor(NEW);
        // Picks a code that is sure to differ from the real one: if the server issued 12345, 54321
        // is typed instead.
        type(verify, R.id.et_verification, first.equals("12345") ? "54321" : "12345");
        verify.findViewById(R.id.t_region_helper).performClick();
        assertTrue(waitUntil(() -> "کد فعال سازی اشتباه می باشد".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted(verify));
        // A wrong code leaves the status at 0.
        assertEquals(0, PreferenceStore.getStatus(context()));

        // The help view resends the code through login again.
        verify.findViewById(R.id.t_help).performClick();
        assertTrue(waitUntil(() -> "کد فعال سازی مجدد ارسال شد".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(server.codeFor(NEW));
    }

    @Test
    public void newUserVerifiesThenCompletesTheProfile() {
        VerifyActivity verify = open(VerifyActivity.class, logIn(NEW));
        type(verify, R.id.et_verification, server.codeFor(NEW));
        verify.findViewById(R.id.t_region_helper).performClick();
        assertTrue(waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent edit = nextStarted(verify);
        // A user with no profile is sent to the form, not home.
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, PreferenceStore.getStatus(context()));

        EditProfileActivity form = open(EditProfileActivity.class, edit);
        type(form, R.id.name_btn, "سارا");
        type(form, R.id.family_btn, "کریمی");
        type(form, R.id.email_btn, "sara@mail.example");
        type(form, R.id.year_btn, "1372");
        type(form, R.id.month_btn, "7");
        type(form, R.id.day_btn, "21");
        form.findViewById(R.id.newpassword).performClick();
        assertTrue(waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null));
        assertEquals(Profile2Activity.class.getName(), started(form));
        assertEquals(2, PreferenceStore.getStatus(context()));
        assertEquals("سارا_کریمی", PreferenceStore.getName(context()));
        Map<?, ?> stored = profileOnServer(PreferenceStore.getToken(context()));
        assertEquals("سارا", stored.get("Name"));
        // The birth date is stored as year/month/day exactly as typed, with no zero padding, so
        // 1372, 7 and 21 become 1372/7/21.
        assertEquals("1372/7/21", stored.get("BirthDate"));
    }

    @Test
    public void editProfileFillsTheFormAndRejectsAMonthOver12() {
        signIn(KNOWN, "مریم_احمدی");
        EditProfileActivity form = open(EditProfileActivity.class, null);
        // The form is filled from the server's profile: year 1370 and day 12 come from the stored
        // 1370/05/12.
        assertEquals("مریم", text(form, R.id.name_btn));
        assertEquals("1370", text(form, R.id.year_btn));
        assertEquals("12", text(form, R.id.day_btn));
        type(form, R.id.month_btn, "13");
        form.findViewById(R.id.newpassword).performClick();
        idle(500);
        assertEquals("ماه تولد اشتباه است ", ShadowToast.getTextOfLatestToast());
        // After month 13 is rejected, the stored birth date stays as it was, which shows nothing
        // was saved.
        assertEquals("1370/05/12", profileOnServer(PreferenceStore.getToken(context())).get("BirthDate"));
    }

    @Test
    public void completeProfileInsideTheShellSavesTheName() {
        signIn(KNOWN, "مریم_احمدی");
        EditProfileLoginActivity form = open(EditProfileLoginActivity.class, null);
        assertEquals("احمدی", text(form, R.id.family_btn));
        // Only the first name changes, while the family name prefilled from the server stays.
        type(form, R.id.name_btn, "مریم‌سادات");
        form.findViewById(R.id.newpassword).performClick();
        assertTrue(waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null));
        assertEquals(Profile2Activity.class.getName(), started(form));
        assertEquals("مریم‌سادات", profileOnServer(PreferenceStore.getToken(context())).get("Name"));
        // The local name is rebuilt from the new first name and the kept family name.
        assertEquals("مریم‌سادات_احمدی", PreferenceStore.getName(context()));
    }

    @Test
    public void profileTabWithoutLoginOffersTheLoginPrompt() {
        // The IdPage extra 1 opens home on its profile page.
        Profile2Activity home = open(Profile2Activity.class, new Intent(context(), Profile2Activity.class).putExtra("IdPage", 1));
        View login = home.findViewById(R.id.ac_main_owner_login_1);
        assertNotNull("not-logged-in layout", login);
        login.performClick();
        assertEquals(GoToLoginActivity.class.getName(), started(home));
    }

    @Test
    public void refreshInfoStoresTheAccountAndTheOwnerLayoutLogsOut() {
        signIn(KNOWN, "مریم_احمدی");
        Profile2Activity home = open(Profile2Activity.class, new Intent(context(), Profile2Activity.class).putExtra("IdPage", 1));
        // The refresh answer arrives asynchronously, so the test waits for the wallet; 200000 is
        // exact as a float, so the == comparison is reliable.
        assertTrue(waitUntil(() -> context().getSharedPreferences("Wallet", 0).getFloat("Wallet", 0) == 200000f));
        assertEquals(KNOWN, context().getSharedPreferences("Mobile", 0).getString("Mobile", ""));
        assertEquals(1, context().getSharedPreferences("sepan", 0).getInt("sepan", 0));
        assertEquals(1, context().getSharedPreferences("status_group2", 0).getInt("status_group2", 0));
        // the tab made again shows the stored values
        home.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_nav).setSelectedItemId(R.id.navigation_profile);
        idle(300);
        assertEquals("مریم_احمدی", text(home, R.id.ac_main_owner_user_name_1));
        assertEquals(KNOWN, text(home, R.id.ac_main_owner_user_mob_1));
        assertEquals(PreferenceStore.formatPrice(200000f), text(home, R.id.ac_main_owner_Wallet_txt_price));

        // This view opens a confirmation, and confirming it signs the user out.
        home.findViewById(R.id.ac_main_owner_background_call_support).performClick();
        confirmLatestDialog();
        assertEquals(0, PreferenceStore.getStatus(context()));
        assertEquals("", PreferenceStore.getToken(context()));
        // The default of 1 means a missing key cannot pass the test as 0, so the wallet must
        // really have been written as 0.
        assertEquals(0f, context().getSharedPreferences("Wallet", 0).getFloat("Wallet", 1), 0f);
        Intent splash = nextStarted(home);
        assertEquals(SpaleshScreen.class.getName(), splash.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void refreshInfoWithATokenTheServerDropsSignsOut() {
        // A token the backend does not know, with a local session that looks signed in.
        PreferenceStore.setToken(context(), "gone");
        PreferenceStore.setStatus(context(), 2);
        PreferenceStore.setName(context(), "x");
        Profile2Activity home = open(Profile2Activity.class, null);
        // The refresh answer for an unknown token resets the session; the name is cleared as well,
        // and the app restarts at the splash.
        assertTrue(waitUntil(() -> PreferenceStore.getStatus(context()) == 0));
        assertEquals("", PreferenceStore.getName(context()));
        assertEquals(new ComponentName(context(), SpaleshScreen.class), nextStarted(home).getComponent());
    }

    @Test
    public void drawerGreetsTheUserAndItsItemsOpenTheirScreens() {
        signIn(KNOWN, "مریم_احمدی");
        PreferenceStore.setWallet(context(), 200000f);
        // With this group value and user level 0, the drawer list must contain item 44 and lack
        // item 50.
        context().getSharedPreferences("status_group2", 0).edit().putInt("status_group2", 2).apply();
        App.getInstance().userLevel = 0;
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("  سلام  مریم_احمدی", text(about, R.id.header_title));
        assertEquals(PreferenceStore.formatPrice(200000f), text(about, R.id.header_price));
        RecyclerView drawer = about.findViewById(R.id.recyclerview);
        List<Integer> ids = new ArrayList<>();
        for (Object m : (List<?>) ((app.shop.CategoryMenuAdapter) drawer.getAdapter()).items) ids.add(((MenuModel) m).id);
        assertTrue(ids.contains(44));
        assertFalse(ids.contains(50));
        // RecyclerView rows are bound only after layout, so measuring and laying out at 800 by
        // 4000 makes every row exist for findViewHolderForAdapterPosition.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 4000);
        // The row with menu id 4 opens the order screen.
        drawer.findViewHolderForAdapterPosition(ids.indexOf(4)).itemView.performClick();
        assertEquals(OrderrActivity.class.getName(), started(about));
        // Clicking the greeting header opens profile editing.
        about.findViewById(R.id.header_title).performClick();
        assertEquals(EditProfileActivity.class.getName(), started(about));
        // the toolbar's drawer button opens the end drawer; Back closes it and stays on the screen
        List<View> navButtons = new ArrayList<>();
        // The first ImageButton in the toolbar is the drawer toggle.
        views(about.findViewById(R.id.toolbar), android.widget.ImageButton.class, navButtons);
        navButtons.get(0).performClick();
        assertTrue(waitUntil(() -> drawerSettled(true)));
        // Back with the drawer open only closes the drawer, so the screen must not finish.
        about.onBackPressed();
        assertTrue(waitUntil(() -> drawerSettled(false)));
        assertFalse(about.isFinishing());
    }

    @Test
    public void cartBadgeShowsTheServersBasketCount() {
        signIn(KNOWN, "مریم_احمدی");
        JsonObject r = new JsonObject();
        r.addProperty("Token", PreferenceStore.getToken(context()));
        r.addProperty("id_cat", "2");
        // The same request object is sent twice; the second addProperty replaces id_cat, so the
        // basket ends up holding categories 2 and 3, one of each, for a count of 2.
        r.addProperty("Tedad", "1");
        server.shop().call("Product/version2_6/AddBasketProduct.php", r);
        r.addProperty("id_cat", "3");
        server.shop().call("Product/version2_6/AddBasketProduct.php", r);
        // basketCount is static and shared across tests, so it is reset first so that the wait
        // below can only pass on a fresh answer.
        ParentActivity.basketCount = 0;
        open(Profile2Activity.class, null);   // the home screen asks GetNumberBasket
        assertTrue(waitUntil(() -> ParentActivity.basketCount == 2));
        open(AboutActivity.class, null);      // the next screen draws the badge on its cart item
        // ResponseCallback.menu is a static that holds the menu of the latest screen, here the
        // about screen.
        View badge = ResponseCallback.menu.findItem(R.id.action_cart).getActionView();
        assertNotNull(badge);
        List<View> texts = new ArrayList<>();
        views(badge, TextView.class, texts);
        assertTrue(texts.stream().anyMatch(t -> "2".equals(((TextView) t).getText().toString())));
    }

    @Test
    public void profileScreenShowsPaymentErrorAndTheProfilePageWhoseLogoutRestartsAtTheSplash() {
        signIn(KNOWN, "مریم_احمدی");
        ProfileActivity profile = open(ProfileActivity.class,
                new Intent(context(), ProfileActivity.class).setData(Uri.parse("dorbedex://profile?Status=-1")));
        AlertDialog payment = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) payment.findViewById(android.R.id.message)).getText().toString().startsWith("پرداخت با خطا"));
        payment.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        assertFalse(payment.isShowing());
        // While the dialog is up, the profile refresh still stores the wallet.
        assertTrue(waitUntil(() -> context().getSharedPreferences("Wallet", 0).getFloat("Wallet", 0) == 200000f));
        assertEquals("مریم_احمدی", text(profile, R.id.profile_name));

        // On this screen, this view asks for confirmation and then logs out, just as the home tab
        // does.
        profile.findViewById(R.id.menu_coupon_profil).performClick();
        confirmLatestDialog();
        assertEquals(0, PreferenceStore.getStatus(context()));
        assertEquals("", PreferenceStore.getToken(context()));
        assertEquals(0f, context().getSharedPreferences("Wallet", 0).getFloat("Wallet", 1), 0f);
        assertEquals(SpaleshScreen.class.getName(), started(profile));
        assertTrue(profile.isFinishing());
    }

    /** Back at the task root asks before leaving; elsewhere it just goes back. */
    static AlertDialog backAtRoot(Activity a) {
        // Back at the task root must raise the exit question, which the returned dialog's text is
        // checked against.
        a.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("آیا می خواهید از اپلیکیشن خارج شوید؟", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        return d;
    }

    @Test
    public void backAtTheRootOfLoginAsksAndNotNowOpensHome() {
        LoginActivity login = open(LoginActivity.class, null);
        // Choosing not now on login opens home and finishes login instead of leaving the app.
        backAtRoot(login).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(200);
        assertEquals(Profile2Activity.class.getName(), started(login));
        assertTrue(login.isFinishing());

        LoginActivity inner = open(LoginActivity.class, null);
        // Off the task root, back finishes at once with no dialog and nothing started.
        shadowOf(inner).setIsTaskRoot(false);
        inner.onBackPressed();
        assertTrue(inner.isFinishing());
        assertNull(nextStarted(inner));
    }

    @Test
    public void backAtTheRootOfADrawerScreenAsksAndNoStays() {
        AboutActivity about = open(AboutActivity.class, null);
        AlertDialog exit = backAtRoot(about);
        // On a drawer screen, the negative choice only dismisses the dialog and the screen stays
        // open.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(200);
        assertFalse(exit.isShowing());
        assertFalse(about.isFinishing());

        // Once it is no longer the task root, back finishes the screen directly.
        shadowOf(about).setIsTaskRoot(false);
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }
}
