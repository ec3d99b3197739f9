/*
 * Holds one record of payment and order-status fields, filled from JSON through Gson key bindings
 * or through the eleven-argument constructor and setters. Nothing here validates or derives
 * values. A key absent from the JSON leaves ints at 0, floats at 0.0 and Strings null, and the
 * no-argument constructor produces the same all-default state.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaktorViewModel {



    @SerializedName("Id")
    @Expose
    public int Id;
//Id payoff
    @SerializedName("refid_pay")
    @Expose
    public String refid_pay;
    /**
     * order_status_id and Order_status_pay are bare ints with no range check here. A missing key
     * also yields 0, so 0 cannot signal absence.
     */
    @SerializedName("order_status_id")
    @Expose
    public int order_status_id;


    /**
     * Id2 is a second integer id under its own key "Id2", independent of Id.
     */
    @SerializedName("Id2")
    @Expose
    public int Id2;
    @SerializedName("Order_status_pay")
    @Expose
    public int Order_status_pay;

    @SerializedName("Title")
    @Expose
    public String Title;



    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("Description")
    @Expose
    public String Description;
    @SerializedName("Date")
    @Expose
    public String Date;
    /**
     * Price and Price2 are floats, which keep only about seven significant digits; for example, a
     * price of 123456789 is stored and read back as 123456792.
     */
    @SerializedName("Price")
    @Expose
    public float Price;
    @SerializedName("Price2")
    @Expose
    public float Price2;
    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getRefid_pay() {
        return refid_pay;
    }

    public void setRefid_pay(String refid_pay) {
        this.refid_pay = refid_pay;
    }

    public int getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(int order_status_id) {
        this.order_status_id = order_status_id;
    }

    public int getId2() {
        return Id2;
    }

    public int getOrder_status_pay() {
        return Order_status_pay;
    }

    public void setOrder_status_pay(int order_status_pay) {
        Order_status_pay = order_status_pay;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setId2(int id2) {
        Id2 = id2;
    }

    public String getAddress() {
        return Address;
    }

    public String getDate() {
        return Date;
    }

    public String getDescription() {
        return Description;
    }

    public float getPrice() {
        return Price;
    }
    public float getPrice2() {
        return Price2;
    }
    public void setId(int id) {
        Id = id;
    }

    public void setPrice(float price) {
        Price = price;
    }
    public void setPrice2(float price2) {
        Price2 = price2;
    }
    public void setAddress(String address) {
        Address = address;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDescription(String description) {
        Description = description;
    }





    /**
     * Parameters follow field declaration order. Title, address, description and date are four
     * Strings in a row, so a misordered call still compiles.
     */
    public FaktorViewModel(int id, String refid_pay, int order_status_id, int id2, int order_status_pay, String title, String address, String description, String date, float price, float price2) {
        Id = id;
        this.refid_pay = refid_pay;
        this.order_status_id = order_status_id;
        Id2 = id2;
        Order_status_pay = order_status_pay;
        Title = title;
        Address = address;
        Description = description;
        Date = date;
        Price = price;
        Price2 = price2;
    }

    public FaktorViewModel() {

    }
}
