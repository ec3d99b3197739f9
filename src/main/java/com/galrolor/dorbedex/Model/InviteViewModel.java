/*
 * Holds one record with an id, a mobile number, a date kept as text and an int status, bound to
 * JSON keys through Gson, with plain accessors and two constructors that do no checking.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteViewModel {

    @SerializedName("Id")
    @Expose

    public int Id;

    @SerializedName("Mobile")
    @Expose

    public String Mobile;
    @SerializedName("Date")
    @Expose

    public String Date;
    /**
     * Status is a bare int; a missing "Status" key leaves it at 0, which cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("Status")
    @Expose

    public int Status;

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getDate() {
        return Date;
    }

    public int getStatus() {
        return Status;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public InviteViewModel(int id, String mobile, String date, int status) {
        Id = id;
        Mobile = mobile;
        Date = date;
        Status = status;
    }



    public InviteViewModel() {
    }
}
