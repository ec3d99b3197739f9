/*
 * Gson model filled from the JSON keys named in each SerializedName. A key absent from the reply
 * leaves its field null, or 0 for status, and each getter returns its field unchanged.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The buyer's stored delivery address. Status -1 means one was found; code is the province code.
 */
public class InfoBuyViewModel {
    /**
     * Is 0 when the key is absent, which differs from the -1 that marks a found address.
     */
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("postcode")
    @Expose
    public String postcode;
    @SerializedName("address_1")
    @Expose
    public String address_1;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("code")
    @Expose
    public String code;

    public int getStatus() {
        return status;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getAddress_1() {
        return address_1;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }
}
