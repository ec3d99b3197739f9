/*
 * Robolectric tests for the support, info and marketer screens, run against the backend that
 * AppTestBase holds in server. A test signs in when the screen needs a user, opens an activity,
 * waits with waitUntil for its asynchronous load, clicks views, and then checks the started
 * Intent, the visible text, or the stored state read straight from server.shop(). texts and screen
 * flatten visible TextViews into one newline-joined string so assertions can use contains. call
 * and ticket build the JSON body the app would send, carrying the stored token so the server sees
 * the same user the screens do.
 */
package com.galrolor.dorbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.PreferenceStore;
import app.shop.TicketViewHolder;
import com.galrolor.dorbedex.Activities.AboutActivity;
import com.galrolor.dorbedex.Activities.BlogActivity;
import com.galrolor.dorbedex.Activities.CallUsActivity;
import com.galrolor.dorbedex.Activities.ChatActivity;
import com.galrolor.dorbedex.Activities.CustomerBazaryabiActivity;
import com.galrolor.dorbedex.Activities.DescriptionCustomerType2Activity;
import com.galrolor.dorbedex.Activities.HelpActivity;
import com.galrolor.dorbedex.Activities.MessageActivity;
import com.galrolor.dorbedex.Activities.PostersGridDemoActivity;
import com.galrolor.dorbedex.Activities.RulesActivity;
import com.galrolor.dorbedex.Activities.SendTickettActivity;
import com.galrolor.dorbedex.Activities.SingleBlogActivity;
import com.galrolor.dorbedex.Activities.SingleSliderActivity;
import com.galrolor.dorbedex.Activities.SingleTicketActivity;
import com.galrolor.dorbedex.Activities.SocialActivity;
import com.galrolor.dorbedex.Activities.addcustomerBazaryabiActivity;
import com.galrolor.dorbedex.Activities.ticketActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.isapanah.awesomespinner.AwesomeSpinner;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tickets, messages, chat, contact, info pages, blog, slider and the marketer's customers. */
public class SupportJobsTest extends AppTestBase {

    /** All texts the user sees under v, joined. */
    static String texts(View v) {
        // Depth-first order, so texts come out in layout order; for a title "A" above a body "B"
        // the result is "A\nB\n".
        StringBuilder out = new StringBuilder();
        // Only the TextView's own visibility is tested, not its parents', and EditTexts and
        // Buttons count as TextViews, so their contents are included too.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    static String screen(Activity a) { return texts(a.getWindow().getDecorView()); }

    /** What the backend answers for this signed-in user. */
    JsonArray call(String endpoint, String... pairs) {
        JsonObject r = new JsonObject();
        r.addProperty("Token", PreferenceStore.getToken(context()));
        // pairs alternate key and value, so call("Menu/GetAllTicket.php", "id_cat", "7") sends
        // Token plus id_cat "7"; an odd count throws ArrayIndexOutOfBoundsException at pairs[i +
        // 1].
        for (int i = 0; i < pairs.length; i += 2) r.addProperty(pairs[i], pairs[i + 1]);
        // The answer is turned into a Gson tree and read as an array; an answer that is not a JSON
        // array makes getAsJsonArray throw IllegalStateException.
        return new com.google.gson.Gson().toJsonTree(server.shop().call(endpoint, r)).getAsJsonArray();
    }

    /** A new ticket, as SendComment stores it; returns its id. */
    int ticket(String title, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("Token", PreferenceStore.getToken(context()));
        // SendComment takes the title under "Name" and the text under "address"; the ticket list
        // later returns them as "Title" and "Text".
        r.addProperty("Name", title);
        r.addProperty("address", text);
        // The answer is read as a map, and the new id is parsed from the string form of its
        // "id_cat" value.
        return Integer.parseInt(((java.util.Map<?, ?>) server.shop().call("Product/SendComment.php", r)).get("id_cat").toString());
    }

    /**
     * The cast holds only while the latest shown dialog is an androidx AlertDialog; any other
     * dialog type throws ClassCastException.
     */
    static AlertDialog lastDialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }

    @Test
    public void ticketListOpensATicketAndDeletesAnAnsweredOne() {
        signIn("09121110001", "Ali");
        int id = ticket("ارسال دیر", "سفارشم نرسید");
        // Answering on the server before the list opens means the list loads the ticket already
        // answered, which is what shows the row's delete button.
        server.shop().answerTicket(id, "فردا می رسد");
        ticketActivity list = open(ticketActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.recycler_Tickets);
        // Both a count of exactly one and the title on screen are awaited, so the row is bound,
        // not merely counted.
        assertTrue(waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && screen(list).contains("ارسال دیر")));
        rv.getChildAt(0).performClick();
        Intent opened = nextStarted(list);
        assertEquals(SingleTicketActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra("IdTicket", 0));
        // the answered ticket offers delete: confirm, the row goes and the server forgets it
        TicketViewHolder row = (TicketViewHolder) rv.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.fab.getVisibility());
        row.fab.performClick();
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> rv.getAdapter().getItemCount() == 0));
        // Reading the server proves the delete reached the backend, not just the adapter.
        assertEquals(0, call("Menu/GetAllTicket.php").size());
    }

    @Test
    public void singleTicketShowsOnlyItsMessagesAndAnswersOnIt() {
        signIn("09121110002", "Sara");
        int id = ticket("کالای معیوب", "جعبه شکسته بود");
        // A second ticket lets the test prove the single screen filters by IdTicket: its text must
        // never appear.
        ticket("سوال دیگر", "ساعت کاری؟");
        server.shop().answerTicket(id, "تعویض می شود");
        Intent intent = new Intent(context(), SingleTicketActivity.class).putExtra("IdTicket", id);
        SingleTicketActivity single = open(SingleTicketActivity.class, intent);
        RecyclerView rv = single.findViewById(R.id.recycler);
        // Two rows are the ticket's own message plus the support answer, which sits at position 1.
        assertTrue(waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        assertTrue(waitUntil(() -> screen(single).contains("تعویض می شود")));
        assertFalse(screen(single).contains("ساعت کاری؟"));
        // the support answer offers delete (ViewTaskHolder kind 13): confirm, and only the answer goes
        TicketViewHolder answer = (TicketViewHolder) rv.findViewHolderForAdapterPosition(1);
        answer.fab.performClick();
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> rv.getAdapter().getItemCount() == 1));
        // Filtering by this ticket's id on the server, one entry left means the original message
        // survived the delete of the answer.
        assertEquals(1, call("Menu/GetAllTicket.php", "id_cat", String.valueOf(id)).size());
        // the screen's own button (not a row's) answers on this ticket
        ViewGroup page = (ViewGroup) single.findViewById(R.id.store_house_ptr_frame).getParent();
        // Only direct children of the page are checked, because row holders also carry a fab and
        // findViewById could return one of those first.
        for (int i = 0; i < page.getChildCount(); i++) if (page.getChildAt(i).getId() == R.id.fab) page.getChildAt(i).performClick();
        Intent reply = nextStarted(single);
        assertEquals(SendTickettActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(id, reply.getIntExtra("IdTicket", 0));
    }

    @Test
    public void newTicketIsSentWithTitleAndText() {
        signIn("09121110003", "Reza");
        ticketActivity list = open(ticketActivity.class, null);
        list.findViewById(R.id.myfab2).performClick();
        // The Intent that myfab2 started is passed to open, so the send screen gets the same
        // extras the app gave it.
        SendTickettActivity send = open(SendTickettActivity.class, nextStarted(list));
        ((EditText) send.findViewById(R.id.et_name)).setText("پرداخت");
        ((EditText) send.findViewById(R.id.et_comment)).setText("پول کم شد ولی سفارش ثبت نشد");
        send.findViewById(R.id.tv_save).performClick();
        // The screen finishing is taken as the sign that the send completed.
        assertTrue(waitUntil(send::isFinishing));
        JsonArray stored = call("Menu/GetAllTicket.php");
        assertEquals(1, stored.size());
        assertEquals("پرداخت", stored.get(0).getAsJsonObject().get("Title").getAsString());
        assertEquals("پول کم شد ولی سفارش ثبت نشد", stored.get(0).getAsJsonObject().get("Text").getAsString());
    }

    @Test
    public void ticketWithAnEmptyFieldIsRefused() {
        signIn("09121110004", "Mina");
        // The send screen is opened directly with IdTicket 0 rather than through the list.
        SendTickettActivity send = open(SendTickettActivity.class, new Intent(context(), SendTickettActivity.class).putExtra("IdTicket", 0));
        ((EditText) send.findViewById(R.id.et_name)).setText("عنوان");
        send.findViewById(R.id.tv_save).performClick();
        // idle gives the click handler time to validate and show its toast before the checks.
        idle(500);
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());
        // With only the title filled, the screen moves focus to the empty text field.
        assertTrue(send.findViewById(R.id.et_comment).hasFocus());
        assertEquals(0, call("Menu/GetAllTicket.php").size());
    }

    @Test
    public void messagesListTheBackendsMessages() {
        // No sign-in here, so the message list loads without a user token.
        MessageActivity messages = open(MessageActivity.class, null);
        // The newline inside the expected string requires the message's title and body as adjacent
        // visible TextViews, following the texts ordering.
        assertTrue(waitUntil(() -> screen(messages).contains("خوش آمدید\nبه فروشگاه خوش آمدید")));
    }

    @Test
    public void chatLoadsTheChatPage() {
        ChatActivity chat = open(ChatActivity.class, null);
        WebView web = chat.findViewById(R.id.webview);
        // Checked right after open with no wait, so the page must be loaded synchronously when the
        // activity is created.
        assertEquals("https://shop.example/chat.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void contactPhoneDialsEmailMailsAddressOpensTheLink() {
        CallUsActivity contact = open(CallUsActivity.class, null);
        contact.findViewById(R.id.PhoneView).performClick();
        // Each click is followed at once by nextStarted, so every Intent is taken in click order
        // and can't be confused with the next one.
        Intent dial = nextStarted(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        contact.findViewById(R.id.EmailView).performClick();
        Intent chooser = nextStarted(contact);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Email goes through a chooser; the real send Intent is wrapped in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        contact.findViewById(R.id.AddressView).performClick();
        Intent link = nextStarted(contact);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("t.me", link.getData().getHost());
    }

    @Test
    public void aboutHelpRulesAndSocialShowTheBackendsPages() {
        // No waitUntil on these four pages, so each page's text must already be shown once open
        // returns.
        assertTrue(screen(open(AboutActivity.class, null)).contains("فروشگاه اینترنتی نمونه."));
        assertTrue(screen(open(HelpActivity.class, null)).contains("چگونه خرید کنم؟"));
        assertTrue(screen(open(RulesActivity.class, null)).contains("شرایط بازگشت کالا"));
        assertTrue(screen(open(SocialActivity.class, null)).contains("اینستاگرام"));
    }

    @Test
    public void blogListsPostsAndAPostOpensItsPage() {
        BlogActivity blog = open(BlogActivity.class, null);
        RecyclerView rv = blog.findViewById(R.id.recycler_view);
        // getChildCount counts laid-out rows, not adapter items, so the post is also bound and
        // visible.
        assertTrue(waitUntil(() -> rv.getChildCount() == 1 && screen(blog).contains("برنج را در جای خشک و خنک نگه دارید.")));
        rv.getChildAt(0).performClick();
        Intent post = nextStarted(blog);
        assertEquals(Intent.ACTION_VIEW, post.getAction());
        // The click opens a VIEW Intent whose article id query parameter matches the first post.
        assertEquals("1", post.getData().getQueryParameter("simple_blog_article_id"));
    }

    @Test
    public void singleBlogLoadsThePostsPage() {
        SingleBlogActivity post = open(SingleBlogActivity.class, new Intent(context(), SingleBlogActivity.class).putExtra("IdBlog", 1));
        WebView web = post.findViewById(R.id.Content);
        // The page URL is loaded only after the post arrives, so the test waits for a non-null URL
        // before reading it.
        assertTrue(waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("simple_blog_article_id=1"));
    }

    @Test
    public void sliderShowsItsTextAndItsButtonOpensTheLink() {
        SingleSliderActivity slider = open(SingleSliderActivity.class, new Intent(context(), SingleSliderActivity.class).putExtra("IdSlider", 1));
        View button = slider.findViewById(R.id.single_slider_btn);
        // The button turning visible is the sign that the slider's data arrived with a link.
        assertTrue(waitUntil(() -> button.getVisibility() == View.VISIBLE));
        assertEquals("تخفیف ویژه کالاهای منتخب", ((TextView) slider.findViewById(R.id.single_slider_title)).getText().toString());
        button.performClick();
        assertEquals("https://shop.example/offers", nextStarted(slider).getDataString());
        // a slider without a link shows no button
        SingleSliderActivity plain = open(SingleSliderActivity.class, new Intent(context(), SingleSliderActivity.class).putExtra("IdSlider", 3));
        assertEquals(View.GONE, plain.findViewById(R.id.single_slider_btn).getVisibility());
    }

    @Test
    public void customerTypeInfoOpensTheInformationPage() {
        DescriptionCustomerType2Activity info = open(DescriptionCustomerType2Activity.class, null);
        // The view is looked up by a raw id number; if no view has it, findViewById returns null
        // and performClick throws NullPointerException.
        info.findViewById(2131362462).performClick();
        assertTrue(nextStarted(info).getDataString().endsWith("information_id=14"));
    }

    @Test
    public void postersGridShowsItsPage() {
        assertTrue(screen(open(PostersGridDemoActivity.class, null)).contains("Posters"));
    }

    @Test
    public void marketerAddsACustomerAndSeesItInTheList() {
        signIn("09121110005", "Nima");
        CustomerBazaryabiActivity customers = open(CustomerBazaryabiActivity.class, null);
        // Again a raw id number, whose click must start the add-customer screen.
        customers.findViewById(2131362271).performClick();
        addcustomerBazaryabiActivity add = open(addcustomerBazaryabiActivity.class, nextStarted(customers));
        AwesomeSpinner zone = add.findViewById(R.id.zoneSpinner);
        // Both spinners' data must be loaded before choosing; setSelection(1) on an empty list
        // would select nothing.
        assertTrue(waitUntil(() -> add.zones.size() == 3 && add.customerGroups != null));
        zone.setSelection(1);
        ((AwesomeSpinner) add.findViewById(R.id.groupSpinner)).setSelection(1);
        // idle lets the spinners' selection listeners run before the fields are filled.
        idle(300);
        ((EditText) add.findViewById(R.id.nameInput)).setText("حسن");
        ((EditText) add.findViewById(R.id.familyInput)).setText("کریمی");
        ((EditText) add.findViewById(R.id.mobileInput)).setText("09351234567");
        ((EditText) add.findViewById(R.id.addressInput)).setText("خیابان چهارباغ");
        // Permission and a GPS fix are set up before the save click so a location is available
        // when the click handler asks for one.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.65);
        here.setLongitude(51.67);
        shadowOf((LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        add.findViewById(R.id.addressChange).performClick();
        // The server's customer list is the proof the save reached the backend.
        assertTrue(waitUntil(() -> call("Buy/GetAllCustomer.php").size() == 1));
        Intent next = null;
        // Polls up to 50 times at 100 ms, about 5 s, for the follow-up screen started after the
        // save, stopping as soon as one appears.
        for (int i = 0; i < 50 && next == null; i++) { idle(100); next = shadowOf(add).getNextStartedActivity(); }
        assertNotNull(next);
        CustomerBazaryabiActivity after = open(CustomerBazaryabiActivity.class, next);
        // The list opened with that Intent must show the new customer's mobile number.
        assertTrue(waitUntil(() -> screen(after).contains("09351234567")));
    }

    @Test
    public void customerWithoutZoneOrAddressIsRefused() {
        signIn("09121110006", "Leila");
        addcustomerBazaryabiActivity add = open(addcustomerBazaryabiActivity.class, null);
        ((EditText) add.findViewById(R.id.nameInput)).setText("حسن");
        // Only a name is given: no zone, group, family, mobile or address.
        add.findViewById(R.id.addressChange).performClick();
        idle(300);
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());
        // The refusal must also leave the server without a stored customer.
        assertEquals(0, call("Buy/GetAllCustomer.php").size());
    }
}
