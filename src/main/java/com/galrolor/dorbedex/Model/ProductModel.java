/*
 * Maps one product record from JSON with Gson. Each public field is bound to the key in its
 * @SerializedName, matched exactly including case, and the getters and setters read and write the
 * same fields. The no-argument constructor lets Gson fill fields key by key, while the positional
 * constructor sets all of them at once. After deserialization, a missing key and an explicit 0 or
 * null look the same.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductModel {
    /**
     * Key casing is mixed ("Id", "Sepan", "Photo", "Name", "Price1" beside "garanty", "moshavere",
     * "basketid", "priority"), so any key change must copy the JSON's exact spelling.
     */
    @SerializedName("Id")
    @Expose
    public int Id;
    @Expose
    @SerializedName("Sepan")
    public String Sepan;
    @SerializedName("garanty")
    @Expose
    public String garanty;
    @Expose
    @SerializedName("moshavere")
    public String moshavere;
    @Expose
    @SerializedName("Photo")
    public String Photo;
    @Expose
    @SerializedName("basketid")
    public int basketid;

    @Expose
    @SerializedName("priority")
    public int priority;
    @Expose
    @SerializedName("start")
    public int start;
    /**
     * Read from the key "sum" as a float. It is not computed here from Price1, Price2, Tedad or
     * TedadBasket.
     */
    @Expose
    @SerializedName("sum")
    public float sum;

    /**
     * A String, so Gson fills it from a JSON string or number. A JSON array under "array" makes
     * Gson throw instead of filling the field.
     */
    @Expose
    @SerializedName("array")
    public String array;
    /**
     * Tedad and TedadBasket come from two different keys and are independent ints; setting one
     * leaves the other unchanged.
     */
    @Expose
    @SerializedName("Tedad")
    public int Tedad;

    @Expose
    @SerializedName("TedadBasket")
    public int TedadBasket;
    @Expose
    @SerializedName("Name")
    public String Name;
    @Expose
    @SerializedName("model")
    public String model;
    @Expose
    @SerializedName("Description")
    public String Description;
    /**
     * Price1 and Price2 are floats, exact for whole numbers only up to 16777216. A price of
     * 123456789 comes back as 123456792.
     */
    @Expose
    @SerializedName("Price1")
    public float Price1;
    @Expose
    @SerializedName("Price2")
    public float Price2;

    public String getArray() {
        return array;
    }

    public int getBasketid() {
        return basketid;
    }

    public String getDescription() {
        return Description;
    }

    public String getGaranty() {
        return garanty;
    }

    public int getId() {
        return Id;
    }

    public String getModel() {
        return model;
    }

    public String getMoshavere() {
        return moshavere;
    }

    public String getName() {
        return Name;
    }

    /**
     * Off is declared further down with the other annotated fields. Its position does not change
     * how Gson or Java treat it.
     */
    public int getOff() {
        return Off;
    }

    public String getPhoto() {
        return Photo;
    }

    public float getPrice1() {
        return Price1;
    }

    public float getPrice2() {
        return Price2;
    }

    public int getPriority() {
        return priority;
    }

    public String getSepan() {
        return Sepan;
    }

    public int getStart() {
        return start;
    }

    public float getSum() {
        return sum;
    }

    public int getTedad() {
        return Tedad;
    }

    public int getTedadBasket() {
        return TedadBasket;
    }

    public void setArray(String array) {
        this.array = array;
    }

    public void setBasketid(int basketid) {
        this.basketid = basketid;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setGaranty(String garanty) {
        this.garanty = garanty;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMoshavere(String moshavere) {
        this.moshavere = moshavere;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOff(int off) {
        Off = off;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setPrice1(float price1) {
        Price1 = price1;
    }

    public void setPrice2(float price2) {
        Price2 = price2;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSepan(String sepan) {
        Sepan = sepan;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }

    public void setTedad(int tedad) {
        Tedad = tedad;
    }

    public void setTedadBasket(int tedadBasket) {
        TedadBasket = tedadBasket;
    }

    /**
     * An int, so a decimal JSON value such as 12.5 under "Off" makes Gson fail instead of
     * rounding.
     */
    @Expose
    @SerializedName("Off")
    public int Off;

    /**
     * Photo comes first here although it is the fifth field declared, so callers must follow this
     * signature rather than the field order. The neighbouring Strings sepan, garanty and moshavere
     * can be swapped without a compile error.
     */
    public ProductModel(String photo, int id, String sepan, String garanty, String moshavere, int basketid, int priority, int start, float sum, String array, int tedad, int tedadBasket, String name, String model, String description, float price1, float price2, int off) {
        Photo = photo;
        Id = id;
        Sepan = sepan;
        this.garanty = garanty;
        this.moshavere = moshavere;
        this.basketid = basketid;
        this.priority = priority;
        this.start = start;
        this.sum = sum;
        this.array = array;
        Tedad = tedad;
        TedadBasket = tedadBasket;
        Name = name;
        this.model = model;
        Description = description;
        Price1 = price1;
        Price2 = price2;
        Off = off;
    }

    public ProductModel(){}
}
