/*
 * Holds a name, an int id and four photo strings, bound to JSON keys through Gson, with plain
 * accessors and two constructors.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewShopModel {
    /**
     * The four photos are separate fields, Photo1 to Photo4, rather than a list. Each slot is read
     * and set on its own, and a missing key leaves that slot null.
     */
    @SerializedName("Photo1")
    @Expose
    public String Photo1;
    @SerializedName("Photo2")
    @Expose
    public String Photo2;
    @SerializedName("Photo3")
    @Expose
    public String Photo3;
    @SerializedName("Photo4")
    @Expose
    public String Photo4;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("Id")
    @Expose
    public int Id;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPhoto1() {
        return Photo1;
    }

    public String getPhoto2() {
        return Photo2;
    }

    public String getPhoto3() {
        return Photo3;
    }

    public String getPhoto4() {
        return Photo4;
    }

    public void setId( int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoto1(String photo1) {
        Photo1 = photo1;
    }

    public void setPhoto2(String photo2) {
        Photo2 = photo2;
    }

    public void setPhoto3(String photo3) {
        Photo3 = photo3;
    }

    public void setPhoto4(String photo4) {
        Photo4 = photo4;
    }

    /**
     * The four photos and the name come before id, as in field order. Five consecutive String
     * parameters mean a misplaced argument still compiles.
     */
    public NewShopModel(String photo1, String photo2, String photo3, String photo4, String name, int id) {
        Photo1 = photo1;
        Photo2 = photo2;
        Photo3 = photo3;
        Photo4 = photo4;
        Name = name;
        Id = id;
    }


    public NewShopModel() {
    }
}
