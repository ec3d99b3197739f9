/*
 * Holds one option entry as Gson maps it from JSON. Each public field is bound to the JSON key
 * named in its @SerializedName, and the getters and setters read and write those same fields, so
 * callers may use either. Keys absent from the JSON leave a field at its Java default: 0 for
 * numbers, null for strings.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionProductViewModel {
    /**
     * Gson matches these key names exactly, including case, so "Id" and "IdOption" must keep their
     * capitals to match the JSON.
     */
    @SerializedName("Id")
    @Expose
    public int Id;
    @Expose
    @SerializedName("IdOption")

    public int IdOption;
    @Expose
    @SerializedName("name")

    public String name;
    @Expose
    @SerializedName("valuequantity")

    public String valuequantity;
    /**
     * Kept as a String although Id and IdOption are int. Gson stores a JSON number under this key
     * as its text, so comparing it with an int id needs a conversion first.
     */
    @Expose
    @SerializedName("IdProductBasketoptionpay")
    public String IdProductBasketoptionpay;
    @Expose
    @SerializedName("price")

    public float price;
    @Expose
    @SerializedName("quantity")

    public int quantity;
    /**
     * Read as an int, so a missing key and an explicit 0 give the same value.
     */
    @Expose
    @SerializedName("valid")
    public int valid;

    /**
     * With this constructor every field keeps its default until Gson or a setter assigns it.
     */
    public OptionProductViewModel() {}

    public int getId() {
        return Id;
    }

    public int getIdOption() {
        return IdOption;
    }

    public String getIdProductBasketoptionpay() {
        return IdProductBasketoptionpay;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getValid() {
        return valid;
    }

    public String getValuequantity() {
        return valuequantity;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIdOption(int idOption) {
        IdOption = idOption;
    }

    public void setIdProductBasketoptionpay(String idProductBasketoptionpay) {
        IdProductBasketoptionpay = idProductBasketoptionpay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setValuequantity(String valuequantity) {
        this.valuequantity = valuequantity;
    }

    /**
     * Arguments are positional in field order. name, valuequantity and idProductBasketoptionpay
     * are three adjacent Strings, so swapping two of them still compiles and silently stores
     * values in the wrong fields.
     */
    public OptionProductViewModel(int id, int idOption, String name, String valuequantity, String idProductBasketoptionpay, float price, int quantity, int valid) {
        Id = id;
        IdOption = idOption;
        this.name = name;
        this.valuequantity = valuequantity;
        IdProductBasketoptionpay = idProductBasketoptionpay;
        this.price = price;
        this.quantity = quantity;
        this.valid = valid;
    }
}
