/*
 * Carries one address record between the app and JSON. Each field is bound to a JSON key through
 * Gson's @SerializedName, and the class offers a getter and setter per field plus an all-fields
 * constructor. No method computes or checks anything, so values arrive exactly as the server or
 * caller supplied them. The class has no no-argument constructor, so Gson builds instances without
 * running one. Any key missing from the JSON leaves its field at the Java default: 0, 0.0 or null.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressViewModel {
    /**
     * Keys are matched case-sensitively, so the JSON must spell "Id" and, below, "family", "city"
     * and "stateid" exactly as written. A key with different casing is ignored and the field stays
     * at its default.
     */
    @SerializedName("Id")
    @Expose
    public int Id;
    @SerializedName("Ostanid")
    @Expose
    public int Ostanid;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("family")
    @Expose
    public String family;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("StateCode")
    @Expose
    public String StateCode;
    @SerializedName("stateid")
    @Expose
    public int stateid;
    @SerializedName("CodPosti")
    @Expose
    public String CodPosti;
    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("Descriptin")
    @Expose
    public String Descriptin;
    @SerializedName("telephone")
    @Expose
    public String telephone;

    /**
     * Lat and Lang are doubles, so a missing coordinate reads as 0.0 rather than null and cannot
     * be told apart from a real zero.
     */
    @SerializedName("Lat")
    @Expose
    public double Lat;

    @SerializedName("Lang")
    @Expose
    public double Lang;


    public int getId() {
        return Id;
    }

    public int getOstanid() {
        return Ostanid;
    }

    public String getName() {
        return Name;
    }

    public String getFamily() {
        return family;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return StateCode;
    }

    public int getStateid() {
        return stateid;
    }

    public String getCodPosti() {
        return CodPosti;
    }

    public String getAddress() {
        return Address;
    }

    public String getDescriptin() {
        return Descriptin;
    }

    public String getTelephone() {
        return telephone;
    }

    public double getLat() {
        return Lat;
    }

    public double getLang() {
        return Lang;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setOstanid(int ostanid) {
        Ostanid = ostanid;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public void setStateid(int stateid) {
        this.stateid = stateid;
    }

    public void setCodPosti(String codPosti) {
        CodPosti = codPosti;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDescriptin(String descriptin) {
        Descriptin = descriptin;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLang(double lang) {
        Lang = lang;
    }

    /**
     * Arguments run in field declaration order except that telephone comes before descriptin. Both
     * are Strings, so swapping them at a call site compiles and silently puts the phone number
     * into Descriptin.
     */
    public AddressViewModel(int id, int ostanid, String name, String family, String city, String state, String stateCode, int stateid, String codPosti, String address, String telephone, String descriptin, double lat, double lang) {
        Id = id;
        Ostanid = ostanid;
        Name = name;
        this.family = family;
        this.city = city;
        this.state = state;
        StateCode = stateCode;
        this.stateid = stateid;
        CodPosti = codPosti;
        Address = address;
        this.telephone = telephone;
        Descriptin = descriptin;
        Lat = lat;
        Lang = lang;
    }




}
