/*
 * Maps a JSON object with the keys "Name" and "Id" onto a String and an int through Gson. The
 * accessors and both constructors work on the same public fields.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TitleFilterViewModel {
    @SerializedName("Name")
    @Expose
    public String Name;


    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    @Expose
    @SerializedName("Id")
    public int  Id;


    /**
     * Takes name before id. With the no-argument constructor, Id stays 0 and Name stays null until
     * set.
     */
    public TitleFilterViewModel(String name, int id) {
        Name = name;
        Id = id;
    }

    public TitleFilterViewModel() {
    }
}
