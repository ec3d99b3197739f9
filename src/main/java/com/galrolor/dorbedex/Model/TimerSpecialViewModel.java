/*
 * Gson model whose field names match the upper-case JSON keys. ActivityViews.onResponse reads it
 * to fill the offer timer.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Time left on a special offer: H is the total number of hours, D the minutes and S the seconds.
 * Status -2 means there is no running offer.
 */
public class TimerSpecialViewModel {
    @SerializedName("Status")
    @Expose
    public int Status;
    @SerializedName("H")
    @Expose
    public int H;
    /**
     * ActivityViews.onResponse shows it in the minutes view; an absent key gives 0.
     */
    @SerializedName("D")
    @Expose
    public int D;
    @SerializedName("S")
    @Expose
    public int S;

    public int getStatus() {
        return Status;
    }

    public int getH() {
        return H;
    }

    public int getD() {
        return D;
    }

    public int getS() {
        return S;
    }
}
