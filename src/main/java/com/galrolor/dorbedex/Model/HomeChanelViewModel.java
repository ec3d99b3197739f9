/*
 * Holds one record of user, shop, point-tally, counter and flag fields, bound to JSON keys with
 * Gson. Each field has a plain getter (is-prefixed for booleans) and a setter. No logic ties
 * fields together, so keeping related values such as the point totals consistent is left to
 * whoever fills the object. Instances come either from Gson, which uses the empty constructor and
 * then writes fields from matching keys, or from the 23-argument constructor.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeChanelViewModel {
    /**
     * status is an int separate from the boolean StatusChanel below; they default to 0 and false
     * respectively when their keys are absent.
     */
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("IdUser")
    @Expose
    public int IdUser;
    @SerializedName("UserName")
    @Expose
    public String UserName;

    @SerializedName("Name")
    @Expose
    public String Name;



    @SerializedName("Photo")
    @Expose

    public String Photo;
    @SerializedName("Description")
    @Expose
    public String Description;

    @SerializedName("Phone")
    @Expose
    public String Phone;

    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("AboutShop")
    @Expose
    public String AboutShop;

    @SerializedName("Date")
    @Expose
    public String Date;

    @SerializedName("DateUser")
    @Expose
    public String DateUser;
    /**
     * Wallet is kept as a String, so any arithmetic on it needs parsing first; the text is
     * returned exactly as received.
     */
    @SerializedName("Wallet")
    @Expose
    public String Wallet;


    /**
     * DayPoint, MonPoint, WeekPoint and SumPoint are Strings too, and nothing checks that SumPoint
     * agrees with the others. Compared as text, "9" sorts after "10", so parse them before
     * comparing.
     */
    @SerializedName("DayPoint")
    @Expose
    public String DayPoint;

    @SerializedName("MonPoint")
    @Expose
    public String MonPoint;

    @SerializedName("WeekPoint")
    @Expose
    public String WeekPoint;

    @SerializedName("SumPoint")
    @Expose
    public String SumPoint;
    @SerializedName("Level")
    @Expose
    public int Level;


    /**
     * The JSON key must be "countMeMber" exactly, including the capital M in the middle; any other
     * casing leaves the count at 0.
     */
    @SerializedName("countMeMber")
    @Expose
    public int countMeMber;
    @SerializedName("view")
    @Expose
    public int view;
    /**
     * join, StatusChanel and Notification are primitive booleans, so a missing key or a JSON null
     * reads as false, never as unknown.
     */
    @SerializedName("join")
    @Expose

    public boolean join;
    @SerializedName("StatusChanel")
    @Expose

    public boolean StatusChanel;
    /**
     * web holds raw text; no format check is done on it.
     */
    @SerializedName("web")
    @Expose

    public String web;

    @SerializedName("Notification")
    @Expose
    public boolean Notification;


    public int getStatus() {
        return status;
    }

    public int getIdUser() {
        return IdUser;
    }

    public String getUserName() {
        return UserName;
    }

    public String getName() {
        return Name;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getDescription() {
        return Description;
    }

    public String getPhone() {
        return Phone;
    }

    public String getAddress() {
        return Address;
    }

    public String getAboutShop() {
        return AboutShop;
    }

    public String getDate() {
        return Date;
    }

    public String getDateUser() {
        return DateUser;
    }

    public String getWallet() {
        return Wallet;
    }

    public String getDayPoint() {
        return DayPoint;
    }

    public String getMonPoint() {
        return MonPoint;
    }

    public String getWeekPoint() {
        return WeekPoint;
    }

    public String getSumPoint() {
        return SumPoint;
    }

    public int getLevel() {
        return Level;
    }

    public int getCountMeMber() {
        return countMeMber;
    }

    public int getView() {
        return view;
    }

    /**
     * Boolean getters use the is prefix, so callers write isJoin(), isStatusChanel() and
     * isNotification() rather than get forms.
     */
    public boolean isJoin() {
        return join;
    }

    public boolean isStatusChanel() {
        return StatusChanel;
    }

    public String getWeb() {
        return web;
    }

    public boolean isNotification() {
        return Notification;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIdUser(int idUser) {
        IdUser = idUser;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAboutShop(String aboutShop) {
        AboutShop = aboutShop;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDateUser(String dateUser) {
        DateUser = dateUser;
    }

    public void setWallet(String wallet) {
        Wallet = wallet;
    }

    public void setDayPoint(String dayPoint) {
        DayPoint = dayPoint;
    }

    public void setMonPoint(String monPoint) {
        MonPoint = monPoint;
    }

    public void setWeekPoint(String weekPoint) {
        WeekPoint = weekPoint;
    }

    public void setSumPoint(String sumPoint) {
        SumPoint = sumPoint;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setCountMeMber(int countMeMber) {
        this.countMeMber = countMeMber;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public void setStatusChanel(boolean statusChanel) {
        StatusChanel = statusChanel;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setNotification(boolean notification) {
        Notification = notification;
    }

    /**
     * Arguments follow field declaration order exactly. Fourteen String parameters run
     * consecutively from userName to sumPoint, so a shifted argument compiles and lands in the
     * wrong field.
     */
    public HomeChanelViewModel(int status, int idUser, String userName, String name, String photo, String description, String phone, String address, String aboutShop, String date, String dateUser, String wallet, String dayPoint, String monPoint, String weekPoint, String sumPoint, int level, int countMeMber, int view, boolean join, boolean statusChanel, String web, boolean notification) {
        this.status = status;
        IdUser = idUser;
        UserName = userName;
        Name = name;
        Photo = photo;
        Description = description;
        Phone = phone;
        Address = address;
        AboutShop = aboutShop;
        Date = date;
        DateUser = dateUser;
        Wallet = wallet;
        DayPoint = dayPoint;
        MonPoint = monPoint;
        WeekPoint = weekPoint;
        SumPoint = sumPoint;
        Level = level;
        this.countMeMber = countMeMber;
        this.view = view;
        this.join = join;
        StatusChanel = statusChanel;
        this.web = web;
        Notification = notification;
    }

    /**
     * Gson calls this empty constructor, so every field starts at 0, false or null before JSON
     * values are written in.
     */
    public HomeChanelViewModel() {

    }
}
