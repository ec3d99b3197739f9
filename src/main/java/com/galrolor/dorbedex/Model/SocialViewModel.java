/*
 * Maps one JSON object with the keys "Name", "Description" and "Link" onto public String fields
 * through Gson. The getters, setters and both constructors access those same fields.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialViewModel {


    @Expose
    @SerializedName("Name")

    public String Name;
    @Expose
    @SerializedName("Description")

    public String Description;

    /**
     * Stored exactly as received. Nothing here checks that the text is non-null or a well-formed
     * URL.
     */
    @Expose
    @SerializedName("Link")


    public String Link;

    public SocialViewModel() {}

    public String getDescription() {
        return Description;
    }

    public String getLink() {
        return Link;
    }

    public String getName() {
        return Name;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setName(String name) {
        Name = name;
    }


    /**
     * Arguments go name, description, link. All three are Strings, so a swapped order still
     * compiles.
     */
    public SocialViewModel(String name, String description, String link) {
        Name = name;
        Description = description;
        Link = link;
    }
}
