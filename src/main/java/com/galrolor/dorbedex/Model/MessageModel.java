/*
 * Holds one message record bound to JSON through Gson, with a seven-argument constructor, an empty
 * constructor for Gson and plain accessors; no value is checked or derived.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageModel {




    @SerializedName("Title")
    @Expose
    public String Title;

    @SerializedName("Text")
    @Expose
    public String Text;
    /**
     * This field reads the JSON key "Date" but is named StartDate, so getStartDate and
     * setStartDate work with whatever the server sends as "Date".
     */
    @SerializedName("Date")
    @Expose
    public String StartDate;
    @SerializedName("Message")
    @Expose
    public String Message;
    @SerializedName("Id")
    @Expose
    public int Id;
    @SerializedName("Name")
    @Expose
    public String Name;
    /**
     * Status and Id are ints that read 0 when their keys are missing.
     */
    @SerializedName("Status")
    @Expose
    public int Status;

    /**
     * Parameters run title, text, startDate and message as four adjacent Strings, then id, name
     * and status, matching field order.
     */
    public MessageModel(String title, String text, String startDate, String message, int id, String name, int status) {
        Title = title;
        Text = text;
        StartDate = startDate;
        Message = message;
        Id = id;
        Name = name;
        Status = status;
    }

    public int getId() {
        return Id;
    }

    public String getMessage() {
        return Message;
    }

    public String getName() {
        return Name;
    }

    public String getStartDate() {
        return StartDate;
    }

    public int getStatus() {
        return Status;
    }

    public String getText() {
        return Text;
    }

    public String getTitle() {
        return Title;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public MessageModel() {

    }
}
