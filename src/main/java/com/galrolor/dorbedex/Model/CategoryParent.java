/*
 * Holds one category entry read from JSON through Gson keys, with a getter and setter per field
 * and no logic of its own. The no-argument constructor lets Gson create the object and leaves
 * every field at 0 or null until JSON or setters fill it. The seven-argument constructor sets all
 * fields at once.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryParent {
    @SerializedName("Id")
    @Expose
    public int Id;
    @SerializedName("NumberChild")
    @Expose
    public int NumberChild;
    @SerializedName("Name")
    @Expose
    public String Name;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("Description")
    @Expose
    public String Description;
    /**
     * Both image and Photo hold Strings under separate keys, "image" and "Photo", and nothing here
     * relates one to the other.
     */
    @SerializedName("Photo")
    @Expose
    public String Photo;
    /**
     * Date is kept as raw text; no parsing or format check happens here.
     */
    @SerializedName("Date")
    @Expose
    public String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getNumberChild() {
        return NumberChild;
    }

    public void setNumberChild(int numberChild) {
        NumberChild = numberChild;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }




    public CategoryParent(int id, int numberChild, String name, String image, String description, String photo, String date) {
        Id = id;
        NumberChild = numberChild;
        Name = name;
        this.image = image;
        Description = description;
        Photo = photo;
        Date = date;
    }

    public CategoryParent() {
    }
}
