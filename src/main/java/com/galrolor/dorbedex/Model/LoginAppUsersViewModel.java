/*
 * Holds a token, a card number, a status code, name and mobile text, two date strings and two int
 * codes, bound to JSON keys through Gson. The accessors and both constructors store and return
 * values unchanged, with no validation.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginAppUsersViewModel {

    /**
     * Token and CardNumber are public Strings, so any code holding the object can read or
     * overwrite them directly as well as through the accessors.
     */
    @SerializedName("Token")
    @Expose
    public String Token;

    @SerializedName("CardNumber")
    @Expose
    public String CardNumber;
    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("Name")
    @Expose
    public String Name;

    @SerializedName("Family")
    @Expose
    public String Family;


    @SerializedName("Mobile")
    @Expose
    public String Mobile;
    /**
     * Admin and Gender are ints rather than booleans or enums; no range is enforced, and a missing
     * key reads as 0.
     */
    @SerializedName("Admin")
    @Expose
    public int Admin;
    /**
     * BirthDate and WeddingDay stay as raw text, so no calendar or format check happens on
     * assignment.
     */
    @SerializedName("BirthDate")
    @Expose
    public String BirthDate;

    @SerializedName("WeddingDay")
    @Expose
    public String WeddingDay;

    @SerializedName("Gender")
    @Expose
    public int Gender;

    public String getToken() {
        return Token;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return Name;
    }

    public String getFamily() {
        return Family;
    }

    public String getMobile() {
        return Mobile;
    }

    public int getAdmin() {
        return Admin;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getWeddingDay() {
        return WeddingDay;
    }

    public int getGender() {
        return Gender;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setFamily(String family) {
        Family = family;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setAdmin(int admin) {
        Admin = admin;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setWeddingDay(String weddingDay) {
        WeddingDay = weddingDay;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    /**
     * Parameters follow field order. Token and cardNumber are adjacent Strings, as are name,
     * family and mobile, so swapped arguments compile without error.
     */
    public LoginAppUsersViewModel(String token, String cardNumber, int status, String name, String family, String mobile, int admin, String birthDate, String weddingDay, int gender) {
        Token = token;
        CardNumber = cardNumber;
        this.status = status;
        Name = name;
        Family = family;
        Mobile = mobile;
        Admin = admin;
        BirthDate = birthDate;
        WeddingDay = weddingDay;
        Gender = gender;
    }



    /**
     * Gson uses this constructor, leaving every field null or 0 until JSON keys are applied.
     */
    public LoginAppUsersViewModel() {
    }
}
