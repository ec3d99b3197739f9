/*
 * Holds checkout choices in mutable static fields with no synchronisation and no reset here, so a
 * value lasts for the life of the process until a screen overwrites it. Strings start empty rather
 * than null, and ints start at zero unless given another value.
 */
package app.state;

/**
 * The checkout's state, shared by the basket, address, shipping, payment and order screens through
 * static fields: one screen stores a value here and a later screen reads it.
 */
public final class AppState {
    // Chosen address. addressId 0 lets the address list pick its first entry; -1 means the
    // address was entered by hand and the fields below are used as they are.
    public static int addressId;
    public static String address = "";
    public static String city = "";
    public static String state = "";
    public static String stateCode = "";
    public static String postalCode = "";
    // Province chosen in the address form (spinner position, -1 for none) and its category id.
    public static int selectedIndex = -1;
    public static String categoryId = "";

    // Checkout options, one int per check box: 1 checked, anything else unchecked. They are sent
    // with the order as Faktor, Gif, Help and Sepan.
    public static int firstChecked;
    public static int secondChecked;
    public static int thirdChecked;
    public static int fourthChecked;
    public static int couponChecked;
    public static String couponCode = "";
    public static String discountMessage = "";
    // The buyer's note, sent as the order's description.
    public static String description = "";

    // Chosen shipping and payment ids; 0 lets the list select its first row.
    public static int shippingId;
    public static int paymentId;
    public static int checkoutMode;

    // Total line (the last row's price1) of the basket, payment and order reports.
    public static float lastItemPrice;
    /**
     * Like lastItemPrice, these are floats, which keep whole amounts exact only up to 16,777,216;
     * larger totals may be rounded.
     */
    public static float basketTotalPrice;
    public static float orderPrice;
}
