/*
 * Loads the seed JSON once in the constructor, fills the routes map with one handler per endpoint
 * path, and then keeps all shop state in plain collections. Those collections are read and changed
 * only through call and the public helpers, which are synchronized on the instance. Handlers read
 * the request only through s and i, so a missing or JSON-null key gives "" or 0 (i also gives 0
 * for non-numeric text), and a missing id simply matches no record. Tickets, basket lines,
 * addresses, orders and invites all take their ids from the single nextId counter. A purchase goes
 * from basket lines through totals (coupon, then shipping, then credit) into addOrder, which
 * lowers stock, counts sales and empties the basket.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The shop behind the stand-in server: state in memory, seeded from seed.json, one handler per
 * endpoint path of RegisterAndLoginInterface. Replies use the JSON keys of the model named by the
 * endpoint's Call type (PassViewModel keys are its field names). Status -1 is success; the other
 * statuses are the ones the app's callbacks branch on.
 *
 * Sign-in: SetToken gives a device token; Login with a Mobile makes a 5-digit code (printed to the
 * log, see codeFor) tied to that token; Verification with the right Cod signs the token in as that
 * mobile's user. Data of a signed-in user belongs to the mobile, else to the device token.
 */
public final class Shop {

    // ---- seed data (field names are the keys of seed.json) ----
    static final class Seed {
        Update update; News news; Timer timer; int pageSize = 10; Map<String, String> labels;
        List<Category> categories; List<Product> products; List<Filter> filters; List<User> users;
        List<Zone> zones; List<Shipping> shipping; List<Item> payments; List<Item> customerGroups;
        List<Coupon> coupons; List<OffCode> offCodes; List<Item> orderStatuses;
        Map<String, List<Item>> sliders; List<Item> blog; List<Item> help; List<Item> rules;
        List<Item> about; Item trust; List<Item> social; List<Message> messages; List<Story> stories;
        float inviteGift;
    }
    static final class Update { String Version; String Text; }
    static final class News { int Id; String Text; }
    static final class Timer { int product; long seconds; }
    static final class Category { int Id; int parent; String Name; String image; String Description; }
    static final class Item { int Id; String Name; String Title; String Description; String Photo; String Date; String Link; }
    static final class Attribute { String Name; String Description; }
    static final class Product {
        int Id; int category; int brand; String Name; String model; String Description = ""; String Photo;
        List<String> images = new ArrayList<>(); float Price1; float Price2; int Tedad; int priority;
        String garanty = ""; String moshavere = ""; String Sepan = ""; boolean special; boolean presale;
        boolean substitute; int visits; int sold; int edited; List<Integer> filters = new ArrayList<>();
        List<Attribute> attributes = new ArrayList<>(); List<Integer> gifts = new ArrayList<>();
        float unit() { return Price2 > 0 ? Price2 : Price1; }
    }
    static final class Filter { int Id; int category; String Name; List<Item> values; }
    static final class User {
        String Mobile; String Name = ""; String Family = ""; String Email = ""; String BirthDate = "";
        float Wallet; float WalletExpier; float GiftCredits; int status_group = 1; int sepan; int status2;
    }
    static final class Zone { int Id; String Title; String Code; }
    static final class Shipping { int Id; String Title; String Description; float Price; float freeOver; List<String> zones; }
    static final class Coupon { String Code; float Percent; float Amount; float Min; int Uses; boolean FreeShipping; boolean ExcludeDiscounted; String Expires; }
    static final class OffCode { String Code; float Amount; int Uses; int Days; }
    static final class Story { String NameShop; String UrlLogo; String UrlPost; int IdShop; }
    static final class Message { int Id; String Title; String Text; String Message; String Date; String Name; int Status; }

    // ---- state made by the calls ----
    static final class Session { String token; String mobile; String pendingMobile; String code; String push; int faktor; }
    static final class Line { int id; int product; int qty; String options; }
    static final class Address {
        int Id; String owner; String Name = ""; String family = ""; String city = ""; String state = "";
        String StateCode = ""; int stateid; String CodPosti = ""; String Address = ""; String Descriptin = "";
        String telephone = ""; double Lat; double Lang; String group = "";
    }
    static final class Order {
        int id; String owner; boolean faktor; List<Map<String, Object>> rows = new ArrayList<>();
        float items; float shipping; float discount; float credit; float payable; int status; int paid;
        String address; String description; String date; String refid = ""; List<String[]> history = new ArrayList<>();
    }
    static final class Totals { float items; float shipping; float discount; float credit; float payable; boolean freeShipping; }
    static final class Comment { int product; String author; String text; float rating; String date; }
    static final class TicketMessage { int id; int ticket; String owner; String title; String text; String name; String date; boolean support; }
    static final class Invite { int id; String owner; String mobile; String date; int status; }
    static final class Credit { String owner; String kind; String title; float amount; String date; String expires; }

    final Seed seed;
    final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, List<Line>> baskets = new HashMap<>();
    final Map<String, List<Integer>> favourites = new HashMap<>();
    final Map<String, List<Integer>> seen = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<TicketMessage> tickets = new ArrayList<>();
    final List<Invite> invites = new ArrayList<>();
    final List<Credit> credits = new ArrayList<>();
    final Map<String, Set<String>> usedCodes = new HashMap<>();
    final long timerEnds;
    final SecureRandom random = new SecureRandom();
    int nextId = 1000;
    int editCount;

    Shop(File seedFile) throws IOException {
        seed = new Gson().fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), Seed.class);
        for (User u : seed.users) users.put(u.Mobile, u);
        timerEnds = System.currentTimeMillis() + seed.timer.seconds * 1000;
        routes();
    }

    /** Answers one endpoint; null when the path is not an endpoint (tests use it to set up state). */
    public synchronized Object call(String endpoint, JsonObject req) {
        Function<JsonObject, Object> route = routes.get(endpoint);
        return route == null ? null : route.apply(req);
    }

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The push token that SetToken stored for this device token (null if none). */
    public synchronized String pushTokenOf(String token) {
        Session session = sessions.get(token);
        return session == null ? null : session.push;
    }

    void on(String path, Function<JsonObject, Object> handler) {
        routes.put(path, handler);
    }

    void routes() {
        // sign-in and profile
        on("Regester/SetToken.php", this::setToken);
        on("Regester/Login.php", this::login);
        on("Regester/version2_6/Verification.php", this::verification);
        // -4 (a stored token the server no longer knows) makes the app sign out; a guest gets -2
        on("Regester/version2_6/RefreshInfo.php", r -> user(r) != null ? profile(user(r))
                : status(token(r).isEmpty() || sessions.containsKey(token(r)) ? -2 : -4));
        on("Regester/GetEditUser.php", r -> user(r) == null ? status(-4) : profile(user(r)));
        on("Regester/EditUser.php", this::editUser);
        on("Regester/PopUpUpdate.php", r -> pvm(-1, "id_cat", seed.update.Version, "Descriptin", seed.update.Text));
        on("Regester/popupnews.php", r -> pvm(-1, "id_cat", String.valueOf(seed.news.Id), "Descriptin", seed.news.Text));
        on("Menu/SetUserName.php", r -> status(user(r) == null ? -4 : -1));
        // catalogue
        on("Home/GetAllParentCategory.php", r -> categories(c -> c.parent == 0));
        on("Home/GetAllParentCategory2.php", r -> categories(c -> c.parent == 0 && childCount(c.Id) > 0));
        on("Home/GetAllChildCategory.php", r -> categories(c -> c.parent == i(r, "id_cat")));
        on("Product/SearchCategory.php", r -> categories(c -> contains(c.Name, s(r, "Name"))));
        on("Home/SeeCategoryCustomer.php", this::seenCategories);
        on("Home/Slider5.php", r -> items(seed.sliders.get("Slider5")));
        on("Home/Slider4.php", r -> items(seed.sliders.get("Slider4")));
        on("Home/Slider2.php", r -> items(seed.sliders.get("Slider2")));
        on("Home/Slider3.php", r -> items(seed.sliders.get("Slider3")));
        on("Home/GetSingleSlider.php", r -> linked(allSliders(), i(r, "id_cat")));
        on("Home/HomeSpecial.php", r -> products(p -> p.special, null));
        on("Home/HomeOff.php", r -> products(p -> p.Price2 > 0, Comparator.comparingDouble(p -> p.Price2 / p.Price1)));
        on("Home/HomeNew.php", r -> products(p -> true, Comparator.comparingInt((Product p) -> p.Id).reversed()));
        on("Home/HomeBest.php", r -> products(p -> p.sold > 0, Comparator.comparingInt((Product p) -> p.sold).reversed()));
        on("Home/HomeVisit.php", r -> products(p -> p.visits > 0, Comparator.comparingInt((Product p) -> p.visits).reversed()));
        on("Home/HomeLastEdit.php", r -> products(p -> true, Comparator.comparingInt((Product p) -> p.edited).reversed()));
        on("Home/HomePishForosh.php", r -> products(p -> p.presale, null));
        on("Home/ProductJaigozin.php", r -> products(p -> p.substitute, null));
        on("Home/TahDig.php", r -> products(p -> p.Tedad > 0 && p.Tedad <= 3, Comparator.comparingInt((Product p) -> p.Tedad)));
        on("Home/HomeRandom.php", r -> randomProducts(4));
        on("Product/GetRandomProductText.php", r -> productModel(seed.products.get(random.nextInt(seed.products.size()))));
        on("Home/specialcustomer.php", r -> products(p -> p.special && user(r) != null && user(r).status_group > 1, null));
        on("Home/loadbaycategory.php", r -> products(p -> inCategory(p, i(r, "id_cat")), null));
        on("Home/ProductBuyCustomer.php", this::boughtTogether);
        on("Product/GetBasketProductBasket.php", r -> products(p -> p.Id != i(r, "id_cat") && product(i(r, "id_cat")) != null && p.category == product(i(r, "id_cat")).category, null));
        on("Product/GetGifProduct.php", r -> product(i(r, "id_cat")) == null ? List.of() : products(p -> product(i(r, "id_cat")).gifts.contains(p.Id), null));
        on("Product/GetSingleProduct.php", this::singleProduct);
        on("Product/GetAllImageProduct.php", this::productImages);
        on("Product/GetAllAttribute2.php", r -> attributes(r, 100));
        on("Product/GetAllAttributelimit2.php", r -> attributes(r, 3));
        on("Product/Search.php", r -> products(p -> contains(p.Name, s(r, "Name")) || contains(p.model, s(r, "Name")) || contains(p.Description, s(r, "Name")), null));
        on("Product/ProductByCategory.php", this::productByCategory);
        on("Product/GetAllFilterProduct.php", r -> filterTitles(i(r, "id_cat")));
        on("Product/GetSingleFilter.php", r -> filterValues(i(r, "id_cat")));
        on("Product/ProductLastSeen.php", this::lastSeen);
        on("Product/TimerSpecial.php", r -> timer(seed.timer.product));
        on("Product/TimerSpecialById.php", r -> timer(i(r, "Cod") == 0 ? i(r, "id_cat") : i(r, "Cod")));
        on("Product/TimerSpecialById2.php", r -> timer(i(r, "Cod")));
        on("Product/version2_4/ProductOption.php", r -> List.of());
        on("Product/version2_4/ProductOptionBasket.php", r -> List.of());
        on("Product/version2_6/ProductOptionBasket.php", r -> List.of());
        on("Home/GetAllStories.php", r -> seed.stories);
        // comments and favourites
        on("Product/ProductReview.php", r -> comments(i(r, "id_cat"), 3));
        on("Product/ProductReview2.php", r -> comments(i(r, "id_cat"), Integer.MAX_VALUE));
        on("Product/SendComment.php", this::sendComment);
        on("Product/SetFavority.php", this::setFavourite);
        on("Product/DellFavorites.php", r -> status(favourites(r).remove((Integer) i(r, "Cod")) ? -1 : -2));
        on("Product/Favorites.php", r -> favourites(r).stream().map(this::product).map(this::productModel).toList());
        on("Product/SendPrice.php", r -> status(user(r) == null ? -5 : -1));
        // basket
        on("Product/version2_6/AddBasketProduct.php", this::addBasket);
        on("Product/version2_4/AddBasket.php", this::addBasket);
        on("Product/version2_6/ProductBasket.php", this::basketList);
        on("Product/version2_6/DellBasket.php", r -> status(basket(r).removeIf(l -> l.id == i(r, "Cod") || l.product == i(r, "Cod")) ? -1 : -2));
        on("Menu/GetNumberBasket.php", r -> pvm(-1, "id_cat", String.valueOf(basket(r).size())));
        on("Buy/CheckBasket.php", this::checkBasket);
        on("Product/Productrelatedbasket.php", this::relatedToBasket);
        on("Buy/CheckCoupon.php", this::checkCoupon);
        on("Buy/ReportBasket.php", r -> report(basketRows(r), totals(r, 0, "", false)));
        on("Buy/ReportBasketPayment.php", r -> report(basketRows(r), totals(r, i(r, "id_cat"), s(r, "Coupon"), true)));
        // addresses, zones, shipping, payment
        on("Buy/GetZone.php", r -> seed.zones.stream().map(z -> fvm(z.Id, z.Title, z.Code, 0)).toList());
        on("Buy/GetAllAddress.php", r -> addresses.stream().filter(a -> a.owner.equals(owner(r)) && a.group.isEmpty()).map(this::addressModel).toList());
        on("Buy/AddAddress.php", this::addAddress);
        on("Buy/DellAddress.php", r -> status(addresses.removeIf(a -> a.owner.equals(owner(r)) && a.Id == i(r, "Cod")) ? -1 : -2));
        on("Buy/InfoBuy.php", this::infoBuy);
        on("Shipping/GetAllShipping.php", this::shippingList);
        on("Shipping/GetAllPayments.php", r -> seed.payments.stream().map(p -> fvm(p.Id, p.Title, p.Description, 0)).toList());
        on("Buy/GetCustomergroup.php", r -> seed.customerGroups.stream().map(g -> fvm(g.Id, g.Title, g.Description, 0)).toList());
        on("Buy/GetAllCustomer.php", r -> addresses.stream().filter(a -> a.owner.equals(owner(r)) && !a.group.isEmpty()).map(this::addressModel).toList());
        on("Buy/AddCustomer.php", this::addCustomer);
        // orders and invoices
        on("Buy/AddOrder.php", r -> addOrder(r, false));
        on("Buy/AddFaktorOrder.php", r -> addOrder(r, true));
        on("Buy/GetAllorder.php", r -> myOrders(r, false).filter(o -> List.of("A4", orderGroup(o.status)).contains(s(r, "id_cat"))).map(this::orderModel).toList());
        on("Buy/GetAllorderCustomer.php", this::customerOrders);
        on("Buy/GetAllFaktor.php", r -> myOrders(r, true).filter(o -> (o.paid == 1) == "A2".equals(s(r, "id_cat"))).map(this::orderModel).toList());
        on("Buy/GetSingleFaktor.php", r -> order(r) == null ? fvm(0, "", "", 0) : orderModel(order(r)));
        on("Buy/ReportOrder.php", r -> order(r) == null ? List.of() : orderRows(order(r)));
        on("Buy/ReportFaktorPay.php", this::reportFaktorPay);
        on("Buy/PayFaktorByWallet.php", this::payFaktorByWallet);
        on("Buy/GetAllStatusOrder.php", this::orderHistory);
        on("Buy/OrderProduct.php", this::orderedProducts);
        on("Buy/ReportSepan.php", this::sepanReport);
        // wallet and codes
        on("Buy/GetAllCoupon.php", r -> creditList(r, k -> !k.equals("gift")));
        on("Buy/GetAllGif.php", r -> creditList(r, k -> k.equals("gift")));
        on("Buy/GetSumCoupon.php", r -> user(r) == null ? status(-4) : pvm(-1, "Wallet", user(r).Wallet + user(r).WalletExpier));
        on("Product/ChekOffCode.php", this::offCode);
        // invites, tickets, messages
        on("Regester/invite.php", this::invite);
        on("Regester/ListInvite.php", r -> invites.stream().filter(v -> v.owner.equals(owner(r))).map(v -> map("Id", v.id, "Mobile", v.mobile, "Date", v.date, "Status", v.status)).toList());
        on("Regester/DellInvite.php", r -> status(invites.removeIf(v -> v.owner.equals(owner(r)) && v.id == i(r, "Cod")) ? -1 : -2));
        on("Menu/GetAllTicket.php", this::ticketList);
        on("Menu/DellTicket.php", r -> status(tickets.removeIf(t -> t.owner.equals(owner(r)) && (t.ticket == i(r, "Cod") || t.id == i(r, "Cod"))) ? -1 : -2));
        on("Menu/GetAllMessage.php", r -> seed.messages);
        // pages
        on("Menu/GetAllBlog.php", r -> items(seed.blog));
        on("Menu/GetSingleBlog.php", r -> linked(seed.blog, i(r, "id_cat")));
        on("Menu/GetAllHelp.php", r -> items(seed.help));
        on("Menu/GetAllRoles.php", r -> items(seed.rules));
        on("Menu/GetAllUs.php", r -> items(seed.about));
        on("Menu/TrustSipas.php", r -> single(List.of(seed.trust), seed.trust.Id));
        on("Menu/GetAllSocial.php", r -> seed.social.stream().map(x -> map("Name", x.Name, "Description", x.Description, "Link", x.Link)).toList());
    }

    // ---- request helpers ----
    static String s(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static int i(JsonObject r, String key) {
        try {
            return (int) Double.parseDouble(s(r, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean contains(String text, String part) {
        return !part.isEmpty() && text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < pairs.length; k += 2) m.put((String) pairs[k], pairs[k + 1]);
        return m;
    }

    /** A PassViewModel reply: Status plus the given keys. */
    static Map<String, Object> pvm(int status, Object... pairs) {
        Map<String, Object> m = map(pairs);
        m.put("Status", status);
        return m;
    }

    static Map<String, Object> status(int status) {
        return pvm(status);
    }

    /** The device token: PassViewModel Token, or Email where SetToken carries it. */
    String token(JsonObject r) {
        return s(r, "Token").isEmpty() ? s(r, "Email") : s(r, "Token");
    }

    User user(JsonObject r) {
        Session session = sessions.get(token(r));
        return session == null || session.mobile == null ? null : users.get(session.mobile);
    }

    /** Whose data a call touches: the signed-in mobile, else the device token. */
    String owner(JsonObject r) {
        User u = user(r);
        return u != null ? u.Mobile : "token:" + token(r);
    }

    Product product(int id) {
        return seed.products.stream().filter(p -> p.Id == id).findFirst().orElse(null);
    }

    // ---- sign-in and profile ----
    Session session(JsonObject r) {
        Session session = sessions.get(token(r));
        if (session == null) {
            session = new Session();
            session.token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(session.token, session);
        }
        return session;
    }

    Object setToken(JsonObject r) {
        Session session = session(r);
        session.push = s(r, "TokenNotfication");
        return pvm(-1, "Token", session.token);
    }

    Object login(JsonObject r) {
        String mobile = s(r, "Mobile");
        if (!mobile.matches("0?9\\d{9}")) return status(-2);
        Session session = session(r);
        session.pendingMobile = mobile;
        session.code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(mobile, session.code);
        System.out.println("[backend] verification code for " + mobile + ": " + session.code);
        return pvm(-1, "Token", session.token);
    }

    /** For tests: a session signed in as mobile (the user is made if new); returns its token. */
    public synchronized String signIn(String mobile) {
        Session session = new Session();
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.mobile = mobile;
        sessions.put(session.token, session);
        users.computeIfAbsent(mobile, m -> { User u = new User(); u.Mobile = m; return u; });
        return session.token;
    }

    Object verification(JsonObject r) {
        Session session = sessions.get(token(r));
        if (session == null || session.code == null || !session.code.equals(String.valueOf(i(r, "Cod")))) return status(-2);
        session.mobile = session.pendingMobile;
        session.code = null;
        codes.remove(session.mobile);
        User user = users.get(session.mobile);
        boolean created = user == null;
        if (created) {
            user = new User();
            user.Mobile = session.mobile;
            users.put(user.Mobile, user);
            for (Invite v : invites) if (v.mobile.equals(user.Mobile)) { v.status = 1; gift(user, seed.inviteGift); }
        }
        // items put in the basket before signing in come along
        List<Line> before = baskets.remove("token:" + session.token);
        if (before != null) baskets.computeIfAbsent(user.Mobile, k -> new ArrayList<>()).addAll(before);
        Map<String, Object> reply = profile(user);
        reply.put("Token", session.token);
        reply.put("Cod", user.Name.isEmpty() ? 1 : 0);
        return reply;
    }

    Map<String, Object> profile(User u) {
        return pvm(-1, "Mobile", u.Mobile, "Name", u.Name, "Family", u.Family, "Email", u.Email,
                "BirthDate", u.BirthDate, "Wallet", u.Wallet, "WalletExpier", u.WalletExpier,
                "GiftCredits", u.GiftCredits, "status_group", u.status_group, "sepan", u.sepan, "status2", u.status2);
    }

    Object editUser(JsonObject r) {
        User u = user(r);
        if (u == null) return status(-4);
        String email = s(r, "Email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return status(-33);
        for (User other : users.values()) if (other != u && !email.isEmpty() && email.equalsIgnoreCase(other.Email)) return status(-3);
        // EditUser sends day/month/year; GetEditUser hands it back as year/month/day
        String birth = s(r, "BirthDate");
        if (!birth.isEmpty() && !birth.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) return status(-4);
        if (!birth.isEmpty()) { String[] d = birth.split("/"); birth = d[2] + "/" + d[1] + "/" + d[0]; }
        u.Name = s(r, "Name");
        u.Family = s(r, "Family");
        u.Email = email;
        u.BirthDate = birth;
        return profile(u);
    }

    // ---- catalogue ----
    int childCount(int id) {
        return (int) seed.categories.stream().filter(c -> c.parent == id).count();
    }

    boolean inCategory(Product p, int id) {
        if (p.category == id || p.brand == id) return true;
        for (Category c : seed.categories) if (c.Id == p.category && c.parent == id) return true;
        return false;
    }

    List<Map<String, Object>> categories(Predicate<Category> which) {
        return seed.categories.stream().filter(which).map(c -> map("Id", c.Id, "NumberChild", childCount(c.Id),
                "Name", c.Name, "image", c.image, "Description", c.Description, "Photo", c.image, "Date", "")).toList();
    }

    Object seenCategories(JsonObject r) {
        Set<Integer> ids = new HashSet<>();
        for (int id : seen.getOrDefault(owner(r), List.of())) if (product(id) != null) ids.add(product(id).category);
        return categories(c -> ids.contains(c.Id));
    }

    List<Map<String, Object>> items(List<Item> list) {
        return list.stream().map(x -> map("Id", x.Id, "NumberChild", 0, "Name", x.Name, "image", x.Photo,
                "Description", x.Description, "Photo", x.Photo, "Date", x.Date == null ? "" : x.Date)).toList();
    }

    List<Item> allSliders() {
        List<Item> all = new ArrayList<>();
        seed.sliders.values().forEach(all::addAll);
        return all;
    }

    /** One blog post, slider or page as a PassViewModel: title in Name, text in Descriptin, image in address. */
    Object single(List<Item> list, int id) {
        for (Item x : list) {
            if (x.Id == id) return pvm(-1, "id_cat", String.valueOf(x.Id), "Name", x.Name, "Descriptin", x.Description, "address", x.Photo == null ? "" : x.Photo);
        }
        return status(-2);
    }

    /** A slider or blog post whose page the app opens: its link in Name ("" when it has none), text in Descriptin. */
    Object linked(List<Item> list, int id) {
        for (Item x : list) {
            if (x.Id == id) return pvm(-1, "id_cat", String.valueOf(x.Id), "Name", x.Link == null ? "" : x.Link, "Descriptin", x.Description, "address", x.Photo == null ? "" : x.Photo);
        }
        return status(-2);
    }

    Map<String, Object> productModel(Product p) {
        if (p == null) return map();
        int off = p.Price2 > 0 ? Math.round((1 - p.Price2 / p.Price1) * 100) : 0;
        return map("Id", p.Id, "Name", p.Name, "model", p.model, "Description", p.Description, "Photo", p.Photo,
                "Price1", p.Price1, "Price2", p.Price2, "Off", off, "Tedad", p.Tedad, "priority", p.priority,
                "Sepan", p.Sepan, "garanty", p.garanty, "moshavere", p.moshavere, "start", 0, "sum", p.unit(),
                "basketid", 0, "TedadBasket", 0, "array", "");
    }

    List<Map<String, Object>> products(Predicate<Product> which, Comparator<Product> order) {
        List<Product> list = new ArrayList<>(seed.products.stream().filter(which).toList());
        if (order != null) list.sort(order);
        return list.stream().map(this::productModel).toList();
    }

    List<Map<String, Object>> randomProducts(int count) {
        List<Product> list = new ArrayList<>(seed.products);
        java.util.Collections.shuffle(list, random);
        return list.subList(0, Math.min(count, list.size())).stream().map(this::productModel).toList();
    }

    Object singleProduct(JsonObject r) {
        Product p = product(i(r, "id_cat"));
        if (p == null) return map();
        p.visits++;
        List<Integer> mine = seen.computeIfAbsent(owner(r), k -> new ArrayList<>());
        mine.remove((Integer) p.Id);
        mine.add(0, p.Id);
        return productModel(p);
    }

    Object productImages(JsonObject r) {
        Product p = product(i(r, "id_cat"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (p != null) for (String img : p.images) list.add(map("Id", p.Id, "NumberChild", 0, "Name", p.Name, "image", img, "Description", "", "Photo", img, "Date", ""));
        return list;
    }

    Object attributes(JsonObject r, int limit) {
        Product p = product(i(r, "id_cat"));
        if (p == null) return List.of();
        return p.attributes.stream().limit(limit).map(a -> map("Id", p.Id, "Name", a.Name, "Description", a.Description)).toList();
    }

    /** Products that were ordered together with this one, else from its category. */
    Object boughtTogether(JsonObject r) {
        int id = i(r, "id_cat");
        Set<Integer> ids = new HashSet<>();
        for (Order o : orders) {
            if (o.rows.stream().anyMatch(row -> Integer.valueOf(id).equals(row.get("Id")))) {
                o.rows.forEach(row -> ids.add((Integer) row.get("Id")));
            }
        }
        ids.remove(id);
        Product self = product(id);
        if (ids.isEmpty() && self != null) return products(p -> p.Id != id && p.category == self.category, null);
        return products(p -> ids.contains(p.Id), null);
    }

    /** The app's sort codes: A1 newest, A4 most viewed, A5 cheapest, A6 dearest. */
    static Comparator<Product> sortBy(String code) {
        return switch (code) {
            case "A4" -> Comparator.comparingInt((Product p) -> p.visits).reversed();
            case "A5" -> Comparator.comparingDouble(Product::unit);
            case "A6" -> Comparator.comparingDouble(Product::unit).reversed();
            default -> Comparator.comparingInt((Product p) -> p.Id).reversed();
        };
    }

    /** Cod is the category, id_cat the sort (sortBy), Name the filter JSON, start the offset. */
    Object productByCategory(JsonObject r) {
        int category = i(r, "Cod");
        Map<Integer, Set<Integer>> chosen = new HashMap<>();
        if (s(r, "Name").startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(s(r, "Name")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                chosen.computeIfAbsent(o.get("value2").getAsInt(), k -> new HashSet<>()).add(o.get("value").getAsInt());
            }
        }
        List<Product> list = new ArrayList<>(seed.products.stream().filter(p -> category == 0 || inCategory(p, category))
                .filter(p -> chosen.values().stream().allMatch(values -> values.stream().anyMatch(p.filters::contains))).toList());
        list.sort(sortBy(s(r, "id_cat")));
        int start = Math.max(0, i(r, "start"));
        int end = Math.min(list.size(), start + seed.pageSize);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Product p : list.subList(Math.min(start, end), end)) {
            Map<String, Object> m = productModel(p);
            m.put("start", end);
            page.add(m);
        }
        return page;
    }

    /** Filter titles of a category (category 0 filters apply everywhere), then the values of one title. */
    Object filterTitles(int category) {
        return seed.filters.stream().filter(f -> f.category == 0 || f.category == category).map(f -> map("Name", f.Name, "Id", f.Id)).toList();
    }

    Object filterValues(int filter) {
        for (Filter f : seed.filters) if (f.Id == filter) return f.values.stream().map(v -> map("Name", v.Name, "Id", v.Id)).toList();
        return List.of();
    }

    /** A1: most recently seen first; A2: first seen first. */
    Object lastSeen(JsonObject r) {
        List<Integer> ids = new ArrayList<>(seen.getOrDefault(owner(r), List.of()));
        if ("A2".equals(s(r, "id_cat"))) java.util.Collections.reverse(ids);
        return ids.stream().map(this::product).map(this::productModel).toList();
    }

    /** Time left on the special offer: H total hours, D minutes, S seconds; -2 once it has ended or for another product. */
    Object timer(int productId) {
        long left = (timerEnds - System.currentTimeMillis()) / 1000;
        if (productId != seed.timer.product || left <= 0) return map("Status", -2, "H", 0, "D", 0, "S", 0);
        return map("Status", -1, "H", (int) (left / 3600), "D", (int) (left % 3600 / 60), "S", (int) (left % 60));
    }

    // ---- comments and favourites ----
    Object comments(int productId, int limit) {
        return comments.stream().filter(c -> c.product == productId).limit(limit)
                .map(c -> map("author", c.author, "firstname", c.author, "lastname", "", "text", c.text, "rating", c.rating, "date_added", c.date)).toList();
    }

    /** Product comments (rating in Tedad, text in address); with a Name it is a ticket message (id_cat the ticket, 0 opens one). */
    Object sendComment(JsonObject r) {
        User u = user(r);
        if (!s(r, "Name").isEmpty()) {
            TicketMessage t = new TicketMessage();
            t.id = ++nextId;
            t.ticket = i(r, "id_cat") == 0 ? t.id : i(r, "id_cat");
            t.owner = owner(r);
            t.title = s(r, "Name");
            t.text = s(r, "address");
            t.name = u == null ? "" : (u.Name + " " + u.Family).trim();
            t.date = now();
            tickets.add(t);
            return pvm(-1, "id_cat", String.valueOf(t.ticket));
        }
        if (product(i(r, "id_cat")) == null || s(r, "address").isEmpty()) return status(-2);
        Comment c = new Comment();
        c.product = i(r, "id_cat");
        c.author = u == null ? "" : (u.Name + " " + u.Family).trim();
        c.text = s(r, "address");
        c.rating = Math.max(0, Math.min(5, i(r, "Tedad")));
        c.date = now();
        comments.add(c);
        return status(-1);
    }

    /** With a ticket id in id_cat, that ticket's messages; else one row per ticket (its first message), answered once support wrote in it. */
    Object ticketList(JsonObject r) {
        List<TicketMessage> mine = tickets.stream().filter(t -> t.owner.equals(owner(r))).toList();
        if (i(r, "id_cat") != 0) return mine.stream().filter(t -> t.ticket == i(r, "id_cat")).map(this::ticketModel).toList();
        return mine.stream().filter(t -> t.ticket == t.id).map(t -> {
            boolean answered = mine.stream().anyMatch(x -> x.ticket == t.id && x.support);
            Map<String, Object> m = ticketModel(t);
            m.put("Statuse", answered ? "پاسخ داده شد" : "در انتظار پاسخ");
            m.put("StatusPm", answered);
            return m;
        }).toList();
    }

    /** Support answers a ticket (the stand-in's support desk; tests call it). */
    public synchronized void answerTicket(int ticket, String text) {
        TicketMessage first = tickets.stream().filter(t -> t.id == ticket).findFirst().orElseThrow();
        TicketMessage t = new TicketMessage();
        t.id = ++nextId;
        t.ticket = ticket;
        t.owner = first.owner;
        t.title = first.title;
        t.text = text;
        t.name = "پشتیبانی";
        t.date = now();
        t.support = true;
        tickets.add(t);
    }

    Map<String, Object> ticketModel(TicketMessage t) {
        return map("Text", t.text, "Date", t.date, "Statuse", t.support ? "پاسخ داده شد" : "در انتظار پاسخ", "id", t.id,
                "Title", t.title, "Name", t.name, "idTicket", t.ticket, "StatusPm", t.support);
    }

    List<Integer> favourites(JsonObject r) {
        return favourites.computeIfAbsent(owner(r), k -> new ArrayList<>());
    }

    /** Adds a favourite (-1) or, when it is one already, takes it away (-2). */
    Object setFavourite(JsonObject r) {
        Integer id = i(r, "id_cat");
        if (product(id) == null) return status(-3);
        if (favourites(r).remove(id)) return status(-2);
        favourites(r).add(id);
        return status(-1);
    }

    // ---- basket ----
    List<Line> basket(JsonObject r) {
        return baskets.computeIfAbsent(owner(r), k -> new ArrayList<>());
    }

    /** -1 added, -2 already there with that count, -3 count changed, -4 not in stock, -5 no count given. */
    Object addBasket(JsonObject r) {
        Product p = product(i(r, "id_cat"));
        int qty = i(r, "Tedad");
        if (p == null || p.Tedad <= 0 || p.Price1 <= 0) return status(-4);
        if (qty <= 0) return status(-5);
        if (qty > p.Tedad) return status(-4);
        for (Line l : basket(r)) {
            if (l.product == p.Id) {
                if (l.qty == qty) return status(-2);
                l.qty = qty;
                return status(-3);
            }
        }
        Line l = new Line();
        l.id = ++nextId;
        l.product = p.Id;
        l.qty = qty;
        l.options = s(r, "address");
        basket(r).add(l);
        return status(-1);
    }

    Object basketList(JsonObject r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Line l : basket(r)) {
            Product p = product(l.product);
            Map<String, Object> m = productModel(p);
            m.put("basketid", l.id);
            m.put("TedadBasket", l.qty);
            m.put("sum", p.unit() * l.qty);
            m.put("array", l.options);
            list.add(m);
        }
        return list;
    }

    /** -1 ready to buy, -2 empty, -3 something is no longer in stock. */
    Object checkBasket(JsonObject r) {
        if (basket(r).isEmpty()) return status(-2);
        for (Line l : basket(r)) if (product(l.product).Tedad < l.qty) return status(-3);
        return status(-1);
    }

    Object relatedToBasket(JsonObject r) {
        Set<Integer> inBasket = new HashSet<>();
        Set<Integer> categories = new HashSet<>();
        for (Line l : basket(r)) {
            inBasket.add(l.product);
            categories.add(product(l.product).category);
        }
        return products(p -> !inBasket.contains(p.Id) && categories.contains(p.category) && p.Tedad > 0, null);
    }

    Coupon coupon(String code) {
        return seed.coupons.stream().filter(c -> c.Code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    /**
     * -1 usable (WalletExpier the discount, IdShipping 1 when it makes shipping free), -3 unknown,
     * -4 expired, -5 basket below the minimum, -6 used up or already used, -7 basket has discounted goods.
     */
    Object checkCoupon(JsonObject r) {
        Coupon c = coupon(s(r, "id_cat"));
        if (c == null) return status(-3);
        if (c.Expires.compareTo(now()) < 0) return pvm(-4, "Descriptin", "مهلت استفاده از این کد تمام شده است");
        Totals t = totals(r, 0, "", false);
        if (t.items < c.Min) return pvm(-5, "Descriptin", "حداقل مبلغ خرید برای این کد " + (long) c.Min + " تومان است");
        if (c.Uses <= 0 || usedCodes.getOrDefault(owner(r), Set.of()).contains(c.Code)) return pvm(-6, "Descriptin", "این کد قبلا استفاده شده است");
        if (c.ExcludeDiscounted && basket(r).stream().anyMatch(l -> product(l.product).Price2 > 0)) return status(-7);
        return pvm(-1, "WalletExpier", discount(c, t.items), "IdShipping", c.FreeShipping ? 1 : 0);
    }

    static float discount(Coupon c, float items) {
        return Math.min(items, items * c.Percent / 100 + c.Amount);
    }

    List<Map<String, Object>> basketRows(JsonObject r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Line l : basket(r)) {
            Product p = product(l.product);
            rows.add(map("Id", p.Id, "Name", p.Name, "Tedad", l.qty, "Description", "", "Price1", p.unit() * l.qty, "Price2", 0f, "Photo", p.Photo));
        }
        return rows;
    }

    /**
     * The basket's totals. With credits, the request's flags spend the user's credit: sepan the
     * wallet, Help the expiring credit (WalletExpier), Gif the gift credit.
     */
    Totals totals(JsonObject r, int shippingId, String couponCode, boolean credits) {
        Totals t = new Totals();
        for (Line l : basket(r)) t.items += product(l.product).unit() * l.qty;
        Coupon c = coupon(couponCode);
        if (c != null && c.Uses > 0 && c.Expires.compareTo(now()) >= 0 && t.items >= c.Min) {
            t.discount = discount(c, t.items);
            t.freeShipping = c.FreeShipping;
        }
        Shipping s = seed.shipping.stream().filter(x -> x.Id == shippingId).findFirst().orElse(null);
        if (s != null && !t.freeShipping && !(s.freeOver > 0 && t.items >= s.freeOver)) t.shipping = s.Price;
        t.payable = t.items - t.discount + t.shipping;
        User u = user(r);
        if (credits && u != null) {
            float available = (i(r, "sepan") == 1 ? u.Wallet : 0) + (i(r, "Help") == 1 ? u.WalletExpier : 0) + (i(r, "Gif") == 1 ? u.GiftCredits : 0);
            t.credit = Math.min(available, t.payable);
            t.payable -= t.credit;
        }
        return t;
    }

    /** Report rows: the lines, then a row per total; the last row's Price1 is what is left to pay. */
    List<Map<String, Object>> report(List<Map<String, Object>> rows, Totals t) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        Map<String, String> label = seed.labels;
        list.add(map("Id", 0, "Name", label.get("items"), "Tedad", rows.size(), "Description", "", "Price1", t.items, "Price2", 0f));
        if (t.shipping > 0) list.add(map("Id", 0, "Name", label.get("shipping"), "Tedad", 1, "Description", "", "Price1", t.shipping, "Price2", 0f));
        if (t.discount > 0) list.add(map("Id", 0, "Name", label.get("discount"), "Tedad", 1, "Description", "", "Price1", t.discount, "Price2", 0f));
        if (t.credit > 0) list.add(map("Id", 0, "Name", label.get("credit"), "Tedad", 1, "Description", "", "Price1", t.credit, "Price2", 0f));
        list.add(map("Id", 0, "Name", label.get("payable"), "Tedad", 1, "Description", "", "Price1", t.payable, "Price2", 0f));
        return list;
    }

    // ---- addresses, zones, shipping ----
    Map<String, Object> addressModel(Address a) {
        return map("Id", a.Id, "Ostanid", a.stateid, "Name", a.Name, "family", a.family, "city", a.city, "state", a.state,
                "StateCode", a.StateCode, "stateid", a.stateid, "CodPosti", a.CodPosti, "Address", a.Address,
                "Descriptin", a.Descriptin, "telephone", a.telephone, "Lat", a.Lat, "Lang", a.Lang);
    }

    Zone zone(String code) {
        return seed.zones.stream().filter(z -> z.Code.equals(code) || z.Title.equals(code)).findFirst().orElse(null);
    }

    /** New address when IdAddress is 0, else an edit of that one; id_cat is the zone code. Replies the address id in id_cat. */
    Object addAddress(JsonObject r) {
        if (s(r, "address").isEmpty() || s(r, "city").isEmpty()) return status(-2);
        Address a = addresses.stream().filter(x -> x.owner.equals(owner(r)) && x.Id == i(r, "IdAddress")).findFirst().orElse(null);
        if (a == null) {
            a = new Address();
            a.Id = ++nextId;
            a.owner = owner(r);
            addresses.add(a);
        }
        Zone z = zone(s(r, "id_cat"));
        a.StateCode = z == null ? s(r, "id_cat") : z.Code;
        a.stateid = z == null ? 0 : z.Id;
        a.state = s(r, "state").isEmpty() && z != null ? z.Title : s(r, "state");
        a.city = s(r, "city");
        a.CodPosti = s(r, "post_code");
        a.Address = s(r, "address");
        User u = user(r);
        if (u != null) {
            a.Name = u.Name;
            a.family = u.Family;
            a.telephone = u.Mobile;
        }
        return pvm(-1, "id_cat", String.valueOf(a.Id));
    }

    Object infoBuy(JsonObject r) {
        for (Address a : addresses) {
            if (a.owner.equals(owner(r)) && a.Id == i(r, "id_cat")) {
                return map("status", -1, "postcode", a.CodPosti, "address_1", a.Address, "city", a.city, "code", a.StateCode);
            }
        }
        return map("status", -2);
    }

    /** Shipping methods for the zone in id_cat (methods without zones go everywhere). */
    Object shippingList(JsonObject r) {
        String code = zone(s(r, "id_cat")) == null ? s(r, "id_cat") : zone(s(r, "id_cat")).Code;
        return seed.shipping.stream().filter(x -> x.zones.isEmpty() || x.zones.contains(code))
                .map(x -> fvm(x.Id, x.Title, x.Description, x.Price)).toList();
    }

    static Map<String, Object> fvm(int id, String title, String description, float price) {
        return map("Id", id, "refid_pay", "", "order_status_id", 0, "Id2", 0, "Order_status_pay", 0, "Title", title,
                "Address", "", "Description", description, "Date", now(), "Price", price, "Price2", 0f);
    }

    /** A marketer registers a customer: -1 saved, -3 that mobile is taken, -2 missing fields. */
    Object addCustomer(JsonObject r) {
        String mobile = s(r, "Mobile");
        if (s(r, "Name").isEmpty() || mobile.isEmpty()) return pvm(-2, "Descriptin", "نام و شماره موبایل لازم است");
        if (users.containsKey(mobile) || addresses.stream().anyMatch(a -> !a.group.isEmpty() && a.telephone.equals(mobile))) {
            return pvm(-3, "Descriptin", " " + mobile);
        }
        Address a = new Address();
        a.Id = ++nextId;
        a.owner = owner(r);
        a.group = s(r, "customergroup").isEmpty() ? "1" : s(r, "customergroup");
        a.Name = s(r, "Name");
        a.family = s(r, "Family");
        a.telephone = mobile;
        a.Address = s(r, "address");
        a.state = s(r, "state");
        a.Descriptin = s(r, "tozihat");
        a.Lat = r.has("Lat") ? r.get("Lat").getAsDouble() : 0;
        a.Lang = r.has("Lang") ? r.get("Lang").getAsDouble() : 0;
        addresses.add(a);
        return pvm(-1, "Descriptin", "مشتری با موفقیت ثبت شد");
    }

    // ---- orders and invoices ----
    /**
     * Turns the basket into an order (or, for AddFaktorOrder, an invoice paid later): -3 empty
     * basket, -4 not enough stock, -1 done with the order id in id_cat, or "-1" when credit paid it all.
     */
    Object addOrder(JsonObject r, boolean faktor) {
        if (basket(r).isEmpty()) return status(-3);
        for (Line l : basket(r)) if (product(l.product).Tedad < l.qty) return status(-4);
        Totals t = totals(r, i(r, "IdShipping"), s(r, "Coupon"), true);
        Order o = new Order();
        o.id = ++nextId;
        o.owner = owner(r);
        o.faktor = faktor;
        o.rows = basketRows(r);
        o.items = t.items;
        o.shipping = t.shipping;
        o.discount = t.discount;
        o.credit = t.credit;
        o.payable = t.payable;
        o.paid = t.payable <= 0 ? 1 : 0;
        o.status = o.paid == 1 ? 2 : 1;
        Address a = addresses.stream().filter(x -> x.Id == i(r, "IdAddress")).findFirst().orElse(null);
        o.address = a != null ? a.state + " " + a.city + " " + a.Address : (s(r, "state") + " " + s(r, "city") + " " + s(r, "address")).trim();
        o.description = s(r, "Descriptin");
        o.date = now();
        o.history.add(new String[]{String.valueOf(o.status), o.date});
        spendCredit(r, t.credit);
        if (t.discount > 0) {
            coupon(s(r, "Coupon")).Uses--;
            usedCodes.computeIfAbsent(o.owner, k -> new HashSet<>()).add(coupon(s(r, "Coupon")).Code);
        }
        for (Line l : basket(r)) {
            Product p = product(l.product);
            p.Tedad -= l.qty;
            p.sold += l.qty;
            p.edited = ++editCount;
        }
        basket(r).clear();
        orders.add(o);
        return pvm(-1, "id_cat", o.paid == 1 ? "-1" : String.valueOf(o.id));
    }

    /** Spends credit in the order wallet, expiring credit, gift credit, as the request's flags allow. */
    void spendCredit(JsonObject r, float amount) {
        User u = user(r);
        if (u == null || amount <= 0) return;
        if (i(r, "sepan") == 1) { float x = Math.min(amount, u.Wallet); u.Wallet -= x; amount -= x; }
        if (i(r, "Help") == 1) { float x = Math.min(amount, u.WalletExpier); u.WalletExpier -= x; amount -= x; }
        if (i(r, "Gif") == 1) { float x = Math.min(amount, u.GiftCredits); u.GiftCredits -= x; }
    }

    java.util.stream.Stream<Order> myOrders(JsonObject r, boolean faktor) {
        return orders.stream().filter(o -> o.owner.equals(owner(r)) && o.faktor == faktor).sorted(Comparator.comparingInt((Order o) -> o.id).reversed());
    }

    /** Order tabs: A1 open (waiting or processing), A2 sent, A3 delivered, A4 cancelled; asked for A4 (the app's "all orders") every order is listed. */
    static String orderGroup(int status) {
        return switch (status) {
            case 3 -> "A2";
            case 5 -> "A3";
            case 7 -> "A4";
            default -> "A1";
        };
    }

    Order order(JsonObject r) {
        return order(r, "id_cat");
    }

    /** The user's order or invoice whose id comes in the request's field idKey, or null. */
    Order order(JsonObject r, String idKey) {
        return orders.stream().filter(o -> o.id == i(r, idKey) && o.owner.equals(owner(r))).findFirst().orElse(null);
    }

    Map<String, Object> orderModel(Order o) {
        Map<String, Object> m = fvm(o.id, seed.labels.get("order") + " " + o.id, o.description, o.items - o.discount + o.shipping);
        m.put("Price2", o.payable);
        m.put("order_status_id", o.status);
        m.put("Order_status_pay", o.paid == 1 ? 0 : 1);   // the app reads 1 as waiting for payment
        m.put("refid_pay", o.refid);
        m.put("Address", o.address);
        m.put("Date", o.date);
        m.put("Id2", o.faktor ? 1 : 0);
        return m;
    }

    List<Map<String, Object>> orderRows(Order o) {
        Totals t = new Totals();
        t.items = o.items;
        t.shipping = o.shipping;
        t.discount = o.discount;
        t.credit = o.credit;
        t.payable = o.paid == 1 ? 0 : o.payable;
        return report(o.rows, t);
    }

    Object customerOrders(JsonObject r) {
        Set<String> mine = new HashSet<>();
        for (Address a : addresses) if (a.owner.equals(owner(r)) && !a.group.isEmpty()) mine.add(a.telephone);
        return orders.stream().filter(o -> mine.contains(o.owner) && (s(r, "id_cat").isEmpty() || List.of("A4", orderGroup(o.status)).contains(s(r, "id_cat"))))
                .map(this::orderModel).toList();
    }

    /** The invoice's rows; it becomes the one PayFaktorByWallet pays. */
    Object reportFaktorPay(JsonObject r) {
        Order o = order(r);
        if (o == null) return List.of();
        Session session = sessions.get(token(r));
        if (session != null) session.faktor = o.id;
        // An unpaid invoice shows the credit the user has towards it; the app offers to pay from
        // credit when nothing is left to pay (last row 0), else the bank gateway.
        User u = user(r);
        float credit = u == null || o.paid == 1 ? 0 : Math.min(o.payable, u.Wallet + u.WalletExpier + u.GiftCredits);
        Totals t = new Totals();
        t.items = o.items;
        t.shipping = o.shipping;
        t.discount = o.discount;
        t.credit = o.credit + credit;
        t.payable = o.paid == 1 ? 0 : o.payable - credit;
        return report(o.rows, t);
    }

    /** Pays the invoice last shown (ReportFaktorPay) from the wallet: -1 paid, -2 not enough credit, -4 not signed in. */
    Object payFaktorByWallet(JsonObject r) {
        User u = user(r);
        Session session = sessions.get(token(r));
        if (u == null) return status(-4);
        Order o = orders.stream().filter(x -> x.id == session.faktor && x.owner.equals(u.Mobile)).findFirst().orElse(null);
        if (o == null || o.paid == 1) return status(-2);
        float available = u.Wallet + u.WalletExpier + u.GiftCredits;
        if (available < o.payable) return status(-2);
        float left = o.payable;
        float x = Math.min(left, u.WalletExpier); u.WalletExpier -= x; left -= x;
        x = Math.min(left, u.GiftCredits); u.GiftCredits -= x; left -= x;
        u.Wallet -= left;
        o.credit += o.payable;
        o.paid = 1;
        o.status = 2;
        o.refid = "W" + o.id;
        o.history.add(new String[]{"2", now()});
        return status(-1);
    }

    Object orderHistory(JsonObject r) {
        Order o = order(r);
        if (o == null) return List.of();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] h : o.history) {
            String name = seed.orderStatuses.stream().filter(x -> String.valueOf(x.Id).equals(h[0])).map(x -> x.Name).findFirst().orElse(h[0]);
            list.add(map("Id", Integer.parseInt(h[0]), "NumberChild", 0, "Name", name, "image", "", "Description", "", "Photo", "", "Date", h[1]));
        }
        return list;
    }

    /** The products of the user's order or invoice whose id comes in Cod, with the count bought in Tedad, in the sort id_cat names (sortBy). */
    Object orderedProducts(JsonObject r) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        Order o = order(r, "Cod");
        if (o != null) o.rows.forEach(row -> counts.merge((Integer) row.get("Id"), (Integer) row.get("Tedad"), Integer::sum));
        return counts.keySet().stream().map(this::product).sorted(sortBy(s(r, "id_cat"))).map(p -> {
            Map<String, Object> m = productModel(p);
            m.put("Tedad", counts.get(p.Id));
            return m;
        }).toList();
    }

    /** Sepan points: one per order paid, listed per order. */
    Object sepanReport(JsonObject r) {
        return orders.stream().filter(o -> o.owner.equals(owner(r)) && o.paid == 1)
                .map(o -> map("Id", o.id, "Name", seed.labels.get("order") + " " + o.id, "Tedad", 1, "Description", o.date, "Price1", o.items, "Price2", 0f)).toList();
    }

    // ---- wallet and codes ----
    Object creditList(JsonObject r, Predicate<String> kind) {
        return credits.stream().filter(c -> c.owner.equals(owner(r)) && kind.test(c.kind)).map(c -> {
            Map<String, Object> m = fvm(0, c.title, c.expires, c.amount);
            m.put("Date", c.date);
            return m;
        }).toList();
    }

    /** A credit code (Name) adds expiring credit: -1 added, -3 already used by this user, -4 used up, -2 unknown, -5 not signed in. */
    Object offCode(JsonObject r) {
        User u = user(r);
        if (u == null) return status(-5);
        OffCode code = seed.offCodes.stream().filter(c -> c.Code.equalsIgnoreCase(s(r, "Name"))).findFirst().orElse(null);
        if (code == null) return status(-2);
        Set<String> used = usedCodes.computeIfAbsent(u.Mobile, k -> new HashSet<>());
        if (used.contains(code.Code)) return status(-3);
        if (code.Uses <= 0) return status(-4);
        code.Uses--;
        used.add(code.Code);
        u.WalletExpier += code.Amount;
        Credit c = new Credit();
        c.owner = u.Mobile;
        c.kind = "expiring";
        c.title = code.Code;
        c.amount = code.Amount;
        c.date = now();
        c.expires = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + code.Days * 86400000L));
        credits.add(c);
        return pvm(-1, "WalletExpier", u.WalletExpier);
    }

    /** An invited newcomer's gift credit (the invite text promises it), listed by GetAllGif. */
    void gift(User u, float amount) {
        u.GiftCredits += amount;
        Credit c = new Credit();
        c.owner = u.Mobile;
        c.kind = "gift";
        c.title = String.valueOf((long) amount); // the gift list shows its title as an amount
        c.amount = amount;
        c.date = now();
        c.expires = "";
        credits.add(c);
    }

    /** -1 invited, -3 already a customer, -4 invited by someone else, -5 the sender must sign in first, -2 bad number. */
    Object invite(JsonObject r) {
        User u = user(r);
        String mobile = s(r, "Name");
        if (u == null) return status(-5);
        if (!mobile.matches("0?9\\d{9}")) return status(-2);
        if (users.containsKey(mobile)) return status(-3);
        if (invites.stream().anyMatch(v -> v.mobile.equals(mobile) && !v.owner.equals(u.Mobile))) return status(-4);
        if (invites.stream().noneMatch(v -> v.mobile.equals(mobile))) {
            Invite v = new Invite();
            v.id = ++nextId;
            v.owner = u.Mobile;
            v.mobile = mobile;
            v.date = now();
            invites.add(v);
        }
        return status(-1);
    }
}
