/*
 * Gson model of one comment row: each field is filled from the JSON key named in its
 * SerializedName, and each getter returns its field unchanged.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product comment. firstname and lastname are those of a registered customer and are empty
 * otherwise; author is the name given with the comment.
 */
public class CommentViewModel {
    @SerializedName("firstname")
    @Expose
    public String firstname;
    @SerializedName("lastname")
    @Expose
    public String lastname;
    @SerializedName("author")
    @Expose
    public String author;
    @SerializedName("text")
    @Expose
    public String text;
    /**
     * A missing rating key leaves the field at 0.0f, which cannot be told apart from a real zero
     * rating.
     */
    @SerializedName("rating")
    @Expose
    public float rating;
    /**
     * Kept as the server's string; nothing here parses it into a date.
     */
    @SerializedName("date_added")
    @Expose
    public String date_added;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public float getRating() {
        return rating;
    }

    public String getDate_added() {
        return date_added;
    }
}
