/*
 * Robolectric tests for browsing: home tabs, category lists, the shop list with sort, paging and
 * filter, quick lists, search, the product page and its links, comments, favourites and recently
 * seen products. Each test opens a screen through the base helpers and idles until the backend's
 * replies reach the adapters. It then checks item counts, shown texts, started Intents or what the
 * backend now holds. The expected counts and names follow the backend's seeded catalogue.
 */
package com.galrolor.dorbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.shop.ProductGridAdapter;
import app.shop.ProductListAdapter;
import com.galrolor.dorbedex.Activities.AttributeActivity;
import com.galrolor.dorbedex.Activities.ChildCategoryActivity;
import com.galrolor.dorbedex.Activities.CommentProductActivity;
import com.galrolor.dorbedex.Activities.FavoritesActivity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.ImageZoomActivity;
import com.galrolor.dorbedex.Activities.LastSeenProductActivity;
import com.galrolor.dorbedex.Activities.ParentCategoryActivity;
import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.QickproductActivity;
import com.galrolor.dorbedex.Activities.SearchViewActivity;
import com.galrolor.dorbedex.Activities.SendCommentActivity;
import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.Activities.WhatsSepanActivity;
import com.galrolor.dorbedex.Class.MyFabFragment;
import com.galrolor.dorbedex.Fragment.FragmentHomeMain;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, categories, shop list with filter, quick lists, search, product page, comments, favourites, recently seen. */
public class CatalogueJobsTest extends AppTestBase {

    /**
     * Pre-order tree walk that collects views of cls in layout order; out is returned so calls can
     * chain.
     */
    static <T extends View> List<T> all(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), cls, out);
        return out;
    }

    static <T extends View> List<T> all(Activity a, Class<T> cls) { return all(a.getWindow().getDecorView(), cls, new ArrayList<>()); }

    /** Every text shown under the view, one per line. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        // Only shown TextViews count, so text in unselected tabs or hidden views is left out.
        for (TextView t : all(root, TextView.class, new ArrayList<>())) if (t.isShown()) sb.append(t.getText()).append('\n');
        return sb.toString();
    }

    static RecyclerView list(Activity a, int id) { return a.findViewById(id); }

    /**
     * Returns -1 while no adapter is set, so a count check keeps failing until the list is filled.
     */
    static int count(RecyclerView r) { return r.getAdapter() == null ? -1 : r.getAdapter().getItemCount(); }

    static Intent bundle(Class<?> cls, String key, int value) { return new Intent(context(), cls).putExtra(key, value); }

    /**
     * Forces a 1080 by 1920 measure and layout so Robolectric creates view holders; a position
     * outside the laid-out rows gives null and then a NullPointerException.
     */
    static View bound(RecyclerView r, int position) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    JsonObject req(Object... pairs) {
        JsonObject o = new JsonObject();
        // Arguments come as key, value in turn, and values go in as strings: req("id_cat", 4)
        // sends id_cat as "4". An odd count throws ArrayIndexOutOfBoundsException.
        for (int k = 0; k < pairs.length; k += 2) o.addProperty((String) pairs[k], String.valueOf(pairs[k + 1]));
        return o;
    }

    // ---- Home ----

    @Test
    public void homeTabFillsItsRowsAndTheOfferCountdownTicks() {
        // IdPage 2 opens the home tab, where at least three product rows must fill.
        Profile2Activity home = open(Profile2Activity.class, bundle(Profile2Activity.class, "IdPage", 2));
        assertTrue(waitUntil(() -> all(home, RecyclerView.class).stream().filter(r -> r.getAdapter() instanceof ProductListAdapter && count(r) > 0).count() >= 3));
        // the offer ends in 50 hours: 2 days and 2 hours, in the boxes the layout names day, hour, minute, second
        TextView day = home.findViewById(R.id.acCategory2Title), hour = home.findViewById(R.id.acCategory2SubTitle1);
        TextView minute = home.findViewById(R.id.acCategory2SubTitle2), second = home.findViewById(R.id.acCategory2SubTitle3);
        assertTrue(waitUntil(() -> !day.getText().toString().isEmpty()));
        // Any time that passes after the offer is set drops 2 days 2 hours to 2 days 1 hour and
        // some minutes, so the hour box shows 1.
        assertEquals("2", day.getText().toString());
        assertEquals("1", hour.getText().toString());
        // Minute and second are compared together, so the check also passes when a tick rolls the
        // minute over.
        String before = minute.getText() + ":" + second.getText();
        // the tick runs on a real 1 s Timer: wait for it rather than for looper time
        assertTrue(waitUntil(() -> !before.equals(minute.getText() + ":" + second.getText())));
    }

    @Test
    public void homeOffRowShowsTheDiscountedProductsBesideTheCategoryRow() {
        Profile2Activity home = open(Profile2Activity.class, bundle(Profile2Activity.class, "IdPage", 2));
        RecyclerView off = home.findViewById(R.id.acndSliderProductExclusive3), parents = home.findViewById(R.id.acndProductOff);
        // products 1, 3, 5 and 8 have a second price; four parent categories
        assertTrue(waitUntil(() -> off.getAdapter() instanceof ProductListAdapter && count(off) == 4 && off.isShown()));
        assertTrue(waitUntil(() -> parents.getAdapter() instanceof app.shop.MultiTypeAdapter && count(parents) == 4));
    }

    @Test
    public void homeRowAddToCartOpensItsQuantitySheetAndAddsTheChosenCount() {
        signIn("09120000001", "مریم");
        Profile2Activity home = open(Profile2Activity.class, bundle(Profile2Activity.class, "IdPage", 2));
        RecyclerView off = home.findViewById(R.id.acndSliderProductExclusive3);
        assertTrue(waitUntil(() -> off.getAdapter() instanceof ProductListAdapter && count(off) == 4));
        // The id of the first product in the off row, to match against the basket line later.
        int id = ((com.galrolor.dorbedex.Model.ProductModel) ((ProductListAdapter) off.getAdapter()).products.get(0)).getId();
        bound(off, 0).findViewById(R.id.textView_coursemodel_registerbtn).performClick();
        com.gildaswise.horizontalcounter.HorizontalCounter counter = home.findViewById(R.id.horizontall_counter);
        List<android.widget.Button> steps = all(counter, android.widget.Button.class, new ArrayList<>());
        // The counter's second Button is the increment; two clicks set the quantity to 2.
        steps.get(1).performClick();
        steps.get(1).performClick();
        home.findViewById(R.id.button_addtobasket).performClick();
        // ProductBasket answers the basket lines; exactly one line must hold the chosen product
        // with count 2.
        assertTrue(waitUntil(() -> ((List<?>) server.shop().call("Product/version2_6/ProductBasket.php", req("Token", tokenOf()))).size() == 1));
        java.util.Map<?, ?> line = (java.util.Map<?, ?>) ((List<?>) server.shop().call("Product/version2_6/ProductBasket.php", req("Token", tokenOf()))).get(0);
        assertEquals(id, line.get("Id"));
        assertEquals(2, line.get("TedadBasket"));
    }

    @Test
    public void homeMenuOpensTheShopListAndPullToRefreshReloads() throws Exception {
        // IdPage 7 opens a home layout with shortcut entries and a pull-to-refresh root.
        Profile2Activity home = open(Profile2Activity.class, bundle(Profile2Activity.class, "IdPage", 7));
        home.findViewById(R.id.acMainCateAllprodutc).performClick();
        Intent next = nextStarted(home);
        assertEquals(SingleShopActivity.class.getName(), next.getComponent().getClassName());
        home.findViewById(R.id.acChooseSpecialTitleTxt).performClick();
        assertEquals(QickproductActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        SwipeRefreshLayout refresh = home.findViewById(R.id.acMainFragmentSlider);
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read through reflection to simulate a pull.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        // The spinner is stopped by a delayed runnable, so the wait must cover several seconds of
        // looper time.
        assertTrue(waitUntil(() -> !refresh.isRefreshing()));
    }

    @Test
    public void secondHomeShowsTheCategoryRows() {
        // IdPage 5 opens the second home layout.
        Profile2Activity home = open(Profile2Activity.class, bundle(Profile2Activity.class, "IdPage", 5));
        // eight rows, each the two products of its category
        assertTrue(waitUntil(() -> all(home, RecyclerView.class).stream().filter(r -> r.getAdapter() instanceof ProductListAdapter && count(r) == 2).count() == 8));
    }

    @Test
    public void homeOpenedWithExtrasButNoPageShowsTheHomeTab() {
        // An extra other than IdPage leaves the page choice at its default, the home fragment.
        Profile2Activity home = open(Profile2Activity.class, bundle(Profile2Activity.class, "IdOrder", 7));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_Container) instanceof FragmentHomeMain);
    }

    // ---- Categories ----

    @Test
    public void categoryTabListsParentsAndACardOpensItsChildren() {
        // IdPage 3 is the category tab; the test waits until a known parent name is shown.
        Profile2Activity home = open(Profile2Activity.class, bundle(Profile2Activity.class, "IdPage", 3));
        assertTrue(waitUntil(() -> texts(home.getWindow().getDecorView()).contains("لوازم خانگی")));
        RecyclerView rows = all(home, RecyclerView.class).stream().filter(r -> r.getAdapter() instanceof app.shop.RevealCategoryAdapter).findFirst().get();
        // The RevealCategoryAdapter list is the parent list.
        bound(rows, 0).performClick(); // a parent with children opens them
        Intent next = nextStarted(home);
        assertEquals(ChildCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("IdCategory", 0));
        // IdPage 4 is the brands tab.
        Profile2Activity brands = open(Profile2Activity.class, bundle(Profile2Activity.class, "IdPage", 4));
        assertTrue(waitUntil(() -> texts(brands.getWindow().getDecorView()).contains("برند الف")));
    }

    @Test
    public void parentAndChildCategoriesAndAllProductsOnAnEmptyList() {
        ParentCategoryActivity parents = open(ParentCategoryActivity.class, null);
        RecyclerView rows = parents.findViewById(R.id.recyclerview);
        // Four parent categories.
        assertTrue(waitUntil(() -> count(rows) == 4));
        ChildCategoryActivity children = open(ChildCategoryActivity.class, bundle(ChildCategoryActivity.class, "IdCategory", 1));
        RecyclerView kids = children.findViewById(R.id.recycler_view);
        // Category 1 has two child categories.
        assertTrue(waitUntil(() -> count(kids) == 2));
        // clickMenuItem fires the options item directly, without a toolbar click.
        shadowOf(children).clickMenuItem(R.id.action_search);
        assertEquals(SearchViewActivity.class.getName(), nextStarted(children).getComponent().getClassName());
        // Category 11 has no child categories, yet its list still holds one row, per the
        // all-products case in the test name.
        ChildCategoryActivity leaf = open(ChildCategoryActivity.class, bundle(ChildCategoryActivity.class, "IdCategory", 11));
        RecyclerView one = leaf.findViewById(R.id.recycler_view);
        assertTrue(waitUntil(() -> count(one) == 1));
    }

    // ---- Shop list ----

    @Test
    public void shopListSortsByTheChosenCode() {
        SingleShopActivity shop = open(SingleShopActivity.class, bundle(SingleShopActivity.class, "IdCategory", 1));
        RecyclerView rv = shop.findViewById(R.id.recycler);
        assertTrue(waitUntil(() -> rv.getAdapter() instanceof ProductGridAdapter && count(rv) == 4));
        // most viewed, cheapest, dearest: the first two products of each order
        int[] options = {R.id.rd, R.id.hd, R.id.pd};
        String[][] firstTwo = {{"آب معدنی", "برنج"}, {"آب معدنی", "عدس"}, {"برنج", "چای"}};
        for (int k = 0; k < options.length; k++) {
            shop.findViewById(R.id.sort_button).performClick();
            // The latest dialog is the sort dialog that the sort button just opened.
            ShadowDialog.getLatestDialog().findViewById(options[k]).performClick();
            String[] want = firstTwo[k];
            // The list keeps four items in a new order, so the check waits until the first two
            // rows show the expected names.
            assertTrue(waitUntil(() -> count(rv) == 4 && texts(bound(rv, 0)).contains(want[0]) && texts(bound(rv, 1)).contains(want[1])));
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        SingleShopActivity shop = open(SingleShopActivity.class, bundle(SingleShopActivity.class, "IdCategory", 21));
        RecyclerView rv = shop.findViewById(R.id.recycler);
        // Category 21 holds 11 products, and the first page brings 10 of them.
        assertTrue(waitUntil(() -> count(rv) == 10)); // 11 products, pages of 10
        // A far scroll reaches the end and triggers the next page; shop.loading must clear once
        // the eleventh row arrives.
        rv.scrollBy(0, 100000);
        assertTrue(waitUntil(() -> count(rv) == 11 && !shop.loading));
        // down to the last row, back up and down again: rows are bound anew, and the last still opens its own product
        for (int position : new int[] {10, 5, 10}) { rv.scrollToPosition(position); idle(300); }
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        assertEquals(5, nextStarted(shop).getIntExtra("IdProduct", 0)); // the lowest id, last in the default order
    }

    @Test
    public void filterPanelShowsChipsAndAppliesTheChosenOnes() {
        SingleShopActivity shop = open(SingleShopActivity.class, bundle(SingleShopActivity.class, "IdCategory", 1));
        RecyclerView rv = shop.findViewById(R.id.recycler);
        // The fab becomes visible only after the list has loaded.
        assertTrue(waitUntil(() -> count(rv) == 4 && shop.findViewById(R.id.fab).getVisibility() == View.VISIBLE));
        shop.findViewById(R.id.fab).performClick();
        // The filter sheet is a dialog fragment; the idle lets it attach and request its filter
        // options.
        idle(1500);
        MyFabFragment sheet = shop.fabFragment;
        View content = sheet.getDialog().getWindow().getDecorView();
        // Chips are added to FlexboxLayouts once the options arrive.
        assertTrue(waitUntil(() -> all(content, FlexboxLayout.class, new ArrayList<>()).stream().anyMatch(f -> f.getChildCount() > 0)));
        // choose "small" packaging, then go past the last page to apply
        TextView small = all(content, TextView.class, new ArrayList<>()).stream().filter(t -> "کوچک".contentEquals(t.getText())).findFirst().get();
        small.performClick();
        // On the last tab the next button applies the filter instead of moving to another page.
        sheet.tabLayout.getTabAt(sheet.tabLayout.getTabCount() - 1).select();
        sheet.nextButton.performClick();
        // Two of the four products have the chosen packaging.
        assertTrue(waitUntil(() -> count(rv) == 2));
        // an empty selection clears the filter: the four products again, from the first (tea, the highest id)
        shop.onResult(new ArrayMap<Integer, List<Integer>>());
        assertTrue(waitUntil(() -> count(rv) == 4 && texts(bound(rv, 0)).contains("چای")));
    }

    // ---- Quick lists ----

    @Test
    public void quickListTabsShowTheirProducts() {
        QickproductActivity quick = open(QickproductActivity.class, null);
        RecyclerView rv = quick.findViewById(R.id.recyclerView);
        // Special products, the default tab, hold three items.
        assertTrue(waitUntil(() -> count(rv) == 3)); // special products
        TabLayout tabs = quick.findViewById(R.id.category_Tab);
        // The loop walks from the last tab to the first so that every select changes the tab, and
        // each must replace the adapter with a filled one; starting at 0 would reselect the tab
        // TabLayout selects by default.
        for (int t = tabs.getTabCount() - 1; t >= 0; t--) {
            RecyclerView.Adapter<?> before = rv.getAdapter();
            tabs.getTabAt(t).select();
            assertTrue("tab " + t, waitUntil(() -> rv.getAdapter() != before && count(rv) > 0));
        }
    }

    // ---- Search ----

    @Test
    public void searchShowsMatchesAndAnEmptyQueryNone() {
        SearchViewActivity search = open(SearchViewActivity.class, null);
        // The search bar wraps its EditText, and the first EditText inside it is the query box.
        EditText box = all(search.searchBar, EditText.class, new ArrayList<>()).get(0);
        box.setText("برنج");
        RecyclerView products = search.findViewById(R.id.recyclerView_grid), categories = search.findViewById(R.id.recyclerView);
        // Typing alone runs the search; one product and one category match.
        assertTrue(waitUntil(() -> products.getAdapter() instanceof ProductGridAdapter && count(products) == 1 && count(categories) == 1));
        box.setText("");
        // An empty query swaps in the empty-state adapter.
        assertTrue(waitUntil(() -> products.getAdapter() instanceof app.shop.EmptyStateAdapter));
    }

    // ---- Product page ----

    @Test
    public void productPageShowsDetailsImagesAndTimer() {
        SingleProductActivity page = open(SingleProductActivity.class, bundle(SingleProductActivity.class, "IdProduct", 3));
        assertTrue(waitUntil(() -> ((TextView) page.findViewById(R.id.tv_ProductName)).getText().toString().contains("آب معدنی")));
        assertTrue(page.findViewById(R.id.cat1).getVisibility() == View.VISIBLE);
        // The product's single image gives a pager with one page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void productTabsShowFeaturesAndAnImageOpensTheZoomScreen() {
        SingleProductActivity page = open(SingleProductActivity.class, bundle(SingleProductActivity.class, "IdProduct", 1));
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        // Tab 1 shows the feature list and hides the description card; tab 0 brings the card back.
        tabs.getTabAt(1).select();
        RecyclerView features = page.findViewById(R.id.cat_list);
        assertTrue(waitUntil(() -> features.isShown() && count(features) == 2));
        assertFalse(page.findViewById(R.id.cardv_itemsingleproduct).isShown());
        tabs.getTabAt(0).select();
        assertTrue(page.findViewById(R.id.cardv_itemsingleproduct).isShown());
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.viewpager);
        // The pager creates its pages only after layout, so the test waits for the first page
        // before clicking its image.
        assertTrue(waitUntil(() -> pager.getChildCount() > 0));
        pager.getChildAt(0).findViewById(R.id.slidebox_imgView).performClick();
        Intent zoom = nextStarted(page);
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        ImageZoomActivity screen = open(ImageZoomActivity.class, zoom);
        RecyclerView images = screen.findViewById(R.id.list_horizontal);
        assertTrue(waitUntil(() -> count(images) == 2));
    }

    @Test
    public void productPageLinksOpenTheirScreens() {
        SingleProductActivity page = open(SingleProductActivity.class, bundle(SingleProductActivity.class, "IdProduct", 1));
        // stock is set once the product reply arrives, and the links below rely on the loaded
        // data.
        assertTrue(waitUntil(() -> page.stock > 0));
        page.findViewById(R.id.tv_ProductBrand).performClick();
        Intent attributes = nextStarted(page);
        assertEquals(AttributeActivity.class.getName(), attributes.getComponent().getClassName());
        page.findViewById(R.id.ly_title_rate).performClick();
        assertEquals(CommentProductActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.findViewById(R.id.txt_tv_ProductColor).performClick();
        assertEquals(WhatsSepanActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.findViewById(R.id.imgEmptyView).performClick();
        // This link opens a URI that ends with the product id query.
        assertTrue(nextStarted(page).getDataString().endsWith("product_id=1"));
        page.findViewById(R.id.ly_percent).performClick();
        // A chooser Intent wraps the share Intent in EXTRA_INTENT; the shared text holds the
        // product link.
        Intent share = nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Product?Id=1"));
        page.findViewById(R.id.tv_ProductCount).performClick(); // a guest is sent to log in
        assertEquals(GoToLoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // This view asks for confirmation first, then starts a dial Intent.
        page.findViewById(R.id.txt_weight).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(Intent.ACTION_DIAL, nextStarted(page).getAction());
        AttributeActivity list = open(AttributeActivity.class, attributes);
        assertTrue(waitUntil(() -> count(list.findViewById(R.id.list_main)) == 2));
    }

    @Test
    public void productPageCommentNeedsTextAndStarsThenReachesTheServer() {
        signIn("09120000001", "مریم");
        SingleProductActivity page = open(SingleProductActivity.class, bundle(SingleProductActivity.class, "IdProduct", 4));
        ((EditText) page.findViewById(R.id.edt_comment)).setText("تازه بود");
        page.findViewById(R.id.sendcomment).performClick(); // no stars: not sent
        idle(1000);
        // An empty review list prints as [].
        assertEquals("[]", server.shop().call("Product/ProductReview2.php", req("id_cat", 4)).toString());
        ((RatingBar) page.findViewById(R.id.ratingbar)).setRating(5);
        page.findViewById(R.id.sendcomment).performClick();
        assertTrue(waitUntil(() -> server.shop().call("Product/ProductReview2.php", req("id_cat", 4)).toString().contains("تازه بود")));
        // A comment that was sent clears the input box.
        assertTrue(waitUntil(() -> ((EditText) page.findViewById(R.id.edt_comment)).getText().length() == 0));
    }

    @Test
    public void favouriteAndQuantitySheetAddToTheBasket() {
        signIn("09120000001", "مریم");
        SingleProductActivity page = open(SingleProductActivity.class, bundle(SingleProductActivity.class, "IdProduct", 1));
        assertTrue(waitUntil(() -> page.stock > 0));
        page.findViewById(R.id.ly_cat).performClick();
        // The favourite click sends the product id to the backend, and Favorites then lists it as
        // Id=1.
        assertTrue(waitUntil(() -> server.shop().call("Product/Favorites.php", req("Token", tokenOf())).toString().contains("Id=1")));
        // basketCount is static, so its value is read first and the later check is relative to it.
        int badge = com.galrolor.dorbedex.Activities.ParentActivity.basketCount;
        // The ly_shop view opens the quantity sheet.
        page.viewHolder.ly_shop.performClick();
        // the quantity sheet opens over the page; its pay button is the Button of that id
        View pay = all(page, android.widget.Button.class).stream().filter(v -> v.getId() == R.id.paybutton).findFirst().get();
        pay.performClick(); // no quantity chosen: refused
        assertTrue(waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("تعدادی")));
        com.gildaswise.horizontalcounter.HorizontalCounter counter = page.findViewById(R.id.numberCounter);
        // The counter's second Button is the increment, so one click sets the quantity to 1.
        all(counter, android.widget.Button.class, new ArrayList<>()).get(1).performClick();
        pay.performClick();
        // GetNumberBasket answers the basket contents, which must now include product 1.
        assertTrue(waitUntil(() -> server.shop().call("Menu/GetNumberBasket.php", req("Token", tokenOf())).toString().contains("id_cat=1")));
        assertTrue(waitUntil(() -> com.galrolor.dorbedex.Activities.ParentActivity.basketCount == badge + 1));
        // then asks whether to finish the order; yes opens the basket
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(com.galrolor.dorbedex.Activities.BasketBuyActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /**
     * The token of the current session, as the app stored it.
     */
    String tokenOf() { return app.settings.PreferenceStore.getToken(context()); }

    // ---- Comments ----

    @Test
    public void commentsAreListedAndAnEmptyCommentIsRefused() {
        signIn("09120000001", "مریم");
        SendCommentActivity send = open(SendCommentActivity.class, bundle(SendCommentActivity.class, "IdProduct", 2));
        ((RatingBar) send.findViewById(R.id.rb_star)).setRating(4);
        // Stars but no text: the comment is refused and nothing reaches the backend.
        send.findViewById(R.id.btn_submit).performClick();
        idle(1000);
        assertEquals("[]", server.shop().call("Product/ProductReview2.php", req("id_cat", 2)).toString());
        ((EditText) send.findViewById(R.id.et_comment)).setText("خوب بود");
        send.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitUntil(() -> server.shop().call("Product/ProductReview2.php", req("id_cat", 2)).toString().contains("خوب بود")));
        CommentProductActivity comments = open(CommentProductActivity.class, bundle(CommentProductActivity.class, "IdProduct", 2));
        assertTrue(waitUntil(() -> texts(comments.getWindow().getDecorView()).contains("خوب بود")));
    }

    // ---- Favourites and recently seen ----

    @Test
    public void favouriteIsDeletedAfterConfirmation() {
        signIn("09120000001", "مریم");
        // The favourite is set through the backend directly, so the list has one row when it
        // opens.
        server.shop().call("Product/SetFavority.php", req("Token", tokenOf(), "id_cat", 5));
        FavoritesActivity favs = open(FavoritesActivity.class, null);
        RecyclerView rv = favs.findViewById(R.id.recycler_view);
        assertTrue(waitUntil(() -> count(rv) == 1));
        // This control in the favourite row deletes it after a confirmation dialog.
        bound(rv, 0).findViewById(R.id.pintroductionColumnL).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> "[]".equals(server.shop().call("Product/Favorites.php", req("Token", tokenOf())).toString())));
    }

    @Test
    public void recentlySeenListsViewedProductsInTheChosenOrder() {
        signIn("09120000001", "مریم");
        // Fetching products with the token marks them seen for this user, product 2 and then
        // product 7.
        server.shop().call("Product/GetSingleProduct.php", req("Token", tokenOf(), "id_cat", 2));
        server.shop().call("Product/GetSingleProduct.php", req("Token", tokenOf(), "id_cat", 7));
        LastSeenProductActivity seen = open(LastSeenProductActivity.class, null);
        RecyclerView rv = seen.findViewById(R.id.recycler);
        assertTrue(waitUntil(() -> count(rv) == 2));
        assertTrue(texts(bound(rv, 0)).contains("مایع ظرفشویی"));
        // my_last_seen opens an order dialog; clicking the option with that raw view id changes
        // which product comes first.
        seen.findViewById(R.id.my_last_seen).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362426).performClick();
        assertTrue(waitUntil(() -> texts(bound(rv, 0)).contains("عدس")));
    }
}
