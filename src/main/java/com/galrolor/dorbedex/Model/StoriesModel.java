/*
 * Maps one JSON object with the keys "NameShop", "UrlLogo", "UrlPost" and "IdShop" onto public
 * fields through Gson. The accessors and constructors read and write those same fields.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoriesModel {
    /**
     * The Java field is Name, but Gson reads and writes it under the key "NameShop". Renaming the
     * field leaves the JSON unchanged, while editing the annotation breaks the mapping.
     */
    @Expose
    @SerializedName("NameShop")
    public String Name;
    @Expose
    @SerializedName("UrlLogo")
    public String UrlLogo;
    @Expose
    @SerializedName("UrlPost")
    public String UrlPost;

    /**
     * The three leading Strings can be swapped without a compile error, and idShop goes last. With
     * the no-argument constructor, IdShop stays 0 until set.
     */
    public StoriesModel(String name, String urlLogo, String urlPost, int idShop) {
        Name = name;
        UrlLogo = urlLogo;
        UrlPost = urlPost;
        IdShop = idShop;
    }

    public int getIdShop() {
        return IdShop;
    }

    public String getName() {
        return Name;
    }

    public String getUrlLogo() {
        return UrlLogo;
    }

    public String getUrlPost() {
        return UrlPost;
    }

    public void setIdShop(int idShop) {
        IdShop = idShop;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUrlLogo(String urlLogo) {
        UrlLogo = urlLogo;
    }

    public void setUrlPost(String urlPost) {
        UrlPost = urlPost;
    }

    @Expose
    @SerializedName("IdShop")
    public int IdShop;

    public StoriesModel() {}
}
