/*
 * Holds many independent String, int, float and double values as a plain bean: private fields, a
 * getter and setter over each, a no-argument constructor and one constructor that takes every
 * value. No field carries Gson annotations, so if an instance is passed to Gson, the Java field
 * names, with their case, become the JSON keys. Nothing here validates a value or keeps two fields
 * in agreement with each other.
 */
package com.galrolor.dorbedex.Model;

public class PassViewModel {
    private String Pass;
    private String Coupon;
    private String id_cat;
    private String customergroup;
    private String check;
    private String tozihat;
    private String latlocation;
    private String longlocation;
    private int color;
    /**
     * An int here, while OptionProductViewModel declares a field of the same name as a String, so
     * copying between the two needs a parse or a String conversion.
     */
    private int IdProductBasketoptionpay;
    private int IdgarabtyBasketoptionpay;
    private String Mobile;
    /**
     * float keeps about seven significant digits: 123456789 passed to setPrice1 is stored as
     * 123456792. Integer amounts up to 16777216 are exact.
     */
    private float price1;
    private float price2;
    private String Name;
    private String array;
    private float sum;
    private String Email;
    private String BirthDate;
    private int status_group;
    private int sepan;
    private int edit;

    /**
     * Leaves every field at its default: null for Strings, 0 for int, float and double.
     */
    public PassViewModel() {}

    public int getIdShipping() {
        return IdShipping;
    }

    public int getStatus_group() {
        return status_group;
    }

    public int getSepan() {
        return sepan;
    }

    public int getEdit() {
        return edit;
    }

    public void setIdShipping(int idShipping) {
        IdShipping = idShipping;
    }

    public void setStatus_group(int status_group) {
        this.status_group = status_group;
    }

    public void setSepan(int sepan) {
        this.sepan = sepan;
    }

    public void setEdit(int edit) {
        this.edit = edit;
    }

    public int getIdPayment() {
        return IdPayment;
    }

    public void setIdPayment(int idPayment) {
        IdPayment = idPayment;
    }

    /**
     * Fields sit in several groups across the class, some after the methods that use them. Java
     * resolves fields anywhere in the class body, so their position does not affect behaviour.
     */
    private int IdShipping;
    private int IdPayment;

    public int getStatus2() {
        return status2;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    private int status2;

    /**
     * Takes every field in one long positional list. Adjacent parameters of the same type, such as
     * the Strings address, city, state and post_code, can be swapped without a compile error, so
     * callers must follow this exact order.
     */
    public PassViewModel(String pass, String coupon, String id_cat, String customergroup, String check, String tozihat, String latlocation, String longlocation, int color, int idProductBasketoptionpay, int idgarabtyBasketoptionpay, String mobile, float price1, float price2, String name, String array, float sum, String email, String birthDate, int status_group, int sepan, int edit, int idShipping, int IdPayment,int status2,String Family,float Wallet,float WalletExpier,float GiftCredits,String TokenNotfication,String Token,int start,int Cod,String address,String city,String state, String post_code,int Status, String Descriptin,double Lat,double Lang,int Tedad,int IdAddress,int Faktor,int Gif,int Help,int off) {
        Pass = pass;
        this.Coupon = coupon;
        this.id_cat = id_cat;
        this.customergroup = customergroup;
        this.check = check;
        this.tozihat = tozihat;
        this.latlocation = latlocation;
        this.longlocation = longlocation;
        this.color = color;
        IdProductBasketoptionpay = idProductBasketoptionpay;
        IdgarabtyBasketoptionpay = idgarabtyBasketoptionpay;
        Mobile = mobile;
        this.price1 = price1;
        this.price2 = price2;
        Name = name;
        this.array = array;
        this.sum = sum;
        Email = email;
        BirthDate = birthDate;
        this.status_group = status_group;
        this.sepan = sepan;
        this.edit = edit;
        IdShipping = idShipping;
        // Like the other this. lines, this parameter has the field's exact name, so this. is what
        // makes the line write the field. Without it, the parameter would be assigned to itself
        // and the field would keep its default.
        this.IdPayment = IdPayment;
        this.status2=status2;
        this.Family=Family;
        this.Wallet=Wallet;
        this.WalletExpier=WalletExpier;
        this.GiftCredits=GiftCredits;
        this.TokenNotfication=TokenNotfication;
        this.Token=Token;
        this.start=start;
        this.Cod=Cod;
        this.address=address;
        this.city=city;
        this.state=state;
        this.post_code=post_code;
        this.Status=Status;
        this.Descriptin=Descriptin;
        this.Lat=Lat;
        this.Lang=Lang;
        this.Tedad=Tedad;
        this.IdAddress=IdAddress;
        this.Faktor=Faktor;
        this.Gif=Gif;
        this.Help=Help;
        this.off=off;
    }

    /**
     * getGetWalletExpier and setGetWalletExpier read and write the same WalletExpier field as
     * getWalletExpier and setWalletExpier, so each pair sees the other's changes.
     */
    public float getGetWalletExpier() {
        return WalletExpier;
    }

    public void setGetWalletExpier(float getWalletExpier) {
        WalletExpier = getWalletExpier;
    }

    public void setWallet(float wallet) {
        Wallet = wallet;
    }

    public void setWalletExpier(float walletExpier) {
        WalletExpier = walletExpier;
    }

    public void setGiftCredits(float giftCredits) {
        GiftCredits = giftCredits;
    }

    public void setTokenNotfication(String tokenNotfication) {
        TokenNotfication = tokenNotfication;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setCod(int cod) {
        Cod = cod;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setDescriptin(String descriptin) {
        Descriptin = descriptin;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLang(double lang) {
        Lang = lang;
    }

    public void setTedad(int tedad) {
        Tedad = tedad;
    }

    public void setIdAddress(int idAddress) {
        IdAddress = idAddress;
    }

    public void setFaktor(int faktor) {
        Faktor = faktor;
    }

    public void setGif(int gif) {
        Gif = gif;
    }

    public void setHelp(int help) {
        Help = help;
    }

    public void setOff(int off) {
        this.off = off;
    }

    public double getLat() {
        return Lat;
    }

    public double getLang() {
        return Lang;
    }

    public int getTedad() {
        return Tedad;
    }

    public int getIdAddress() {
        return IdAddress;
    }

    public int getFaktor() {
        return Faktor;
    }

    public int getGif() {
        return Gif;
    }

    public int getHelp() {
        return Help;
    }

    public int getOff() {
        return off;
    }

    private int off;

    public float getWallet() {
        return Wallet;
    }

    public float getWalletExpier() {
        return WalletExpier;
    }

    public float getGiftCredits() {
        return GiftCredits;
    }

    public String getTokenNotfication() {
        return TokenNotfication;
    }

    public String getToken() {
        return Token;
    }

    public int getStart() {
        return start;
    }

    public int getCod() {
        return Cod;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPost_code() {
        return post_code;
    }

    public int getStatus() {
        return Status;
    }

    public String getDescriptin() {
        return Descriptin;
    }

    /**
     * Wallet, WalletExpier and GiftCredits are floats like price1 and price2, so the same
     * seven-digit precision limit applies.
     */
    private float Wallet;
    private float WalletExpier;
    private float GiftCredits;
    private String TokenNotfication;
    private String Token;
    private int start;
    private int Cod;
    private String address;
    private String city;
    private String state;
    private String post_code;
    /**
     * Status is separate from status_group and status2. Each has its own getter and setter, and
     * none is derived from another.
     */
    private int Status;
    private String Descriptin;
    /**
     * Lat and Lang are doubles set independently of the String fields latlocation and
     * longlocation. Neither pair is converted into the other or checked against it.
     */
    private double Lat;
    private double Lang;
    private int Tedad;
    private int IdAddress;
    private int Faktor;
    private int Gif;
    private int Help;

    public String getFamily() {
        return Family;
    }

    public void setFamily(String family) {
        Family = family;
    }

    private String Family;
    public String getPass() {
        return Pass;
    }

    public String getCoupon() {
        return Coupon;
    }

    public String getId_cat() {
        return id_cat;
    }

    public String getCustomergroup() {
        return customergroup;
    }

    public String getCheck() {
        return check;
    }

    public String getTozihat() {
        return tozihat;
    }

    public String getLatlocation() {
        return latlocation;
    }

    public String getLonglocation() {
        return longlocation;
    }

    public int getColor() {
        return color;
    }

    public int getIdProductBasketoptionpay() {
        return IdProductBasketoptionpay;
    }

    public int getIdgarabtyBasketoptionpay() {
        return IdgarabtyBasketoptionpay;
    }

    public String getMobile() {
        return Mobile;
    }

    public float getPrice1() {
        return price1;
    }

    public float getPrice2() {
        return price2;
    }

    public String getName() {
        return Name;
    }

    public String getArray() {
        return array;
    }

    public float getSum() {
        return sum;
    }

    public String getEmail() {
        return Email;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    /**
     * Setters store the given value as is; null and empty Strings are accepted without checks.
     */
    public void setPass(String pass) {
        Pass = pass;
    }

    public void setCoupon(String coupon) {
        Coupon = coupon;
    }

    public void setId_cat(String id_cat) {
        this.id_cat = id_cat;
    }

    public void setCustomergroup(String customergroup) {
        this.customergroup = customergroup;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setTozihat(String tozihat) {
        this.tozihat = tozihat;
    }

    public void setLatlocation(String latlocation) {
        this.latlocation = latlocation;
    }

    public void setLonglocation(String longlocation) {
        this.longlocation = longlocation;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIdProductBasketoptionpay(int idProductBasketoptionpay) {
        IdProductBasketoptionpay = idProductBasketoptionpay;
    }

    public void setIdgarabtyBasketoptionpay(int idgarabtyBasketoptionpay) {
        IdgarabtyBasketoptionpay = idgarabtyBasketoptionpay;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPrice1(float price1) {
        this.price1 = price1;
    }

    public void setPrice2(float price2) {
        this.price2 = price2;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setArray(String array) {
        this.array = array;
    }

    /**
     * Stores the value as given. sum is never recomputed here from price1, price2 or any count
     * field.
     */
    public void setSum(float sum) {
        this.sum = sum;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }
}
