/*
 * Maps one JSON record of text, title, name, date, status, a flag and two ids onto public fields
 * through Gson. The accessors read and write those same fields. Date and Statuse stay as Strings,
 * so no date parsing or status decoding happens here.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketViewModel {
    @Expose
    @SerializedName("Text")
    public String Text;
    /**
     * A String, so the date keeps whatever format the JSON sends. Sorting or comparing by date
     * must parse it first.
     */
    @Expose
    @SerializedName("Date")
    public String Date;
    /**
     * The key is spelled "Statuse" and must stay so to match the JSON.
     */
    @Expose
    @SerializedName("Statuse")
    public String Statuse;

    public int getId() {
        return id;
    }

    /**
     * id and idTicket are separate ints read from the keys "id" and "idTicket". Gson sets each
     * only from its own key, and a missing key leaves it 0.
     */
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("Title")
    public String Title;
    @Expose
    @SerializedName("Name")
    public String Name;

    public String getDate() {
        return Date;
    }

    public int getIdTicket() {
        return idTicket;
    }

    public String getName() {
        return Name;
    }

    public String getStatuse() {
        return Statuse;
    }

    public String getText() {
        return Text;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isStatusPm() {
        return StatusPm;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdTicket(int idTicket) {
        this.idTicket = idTicket;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStatusPm(boolean statusPm) {
        StatusPm = statusPm;
    }

    public void setStatuse(String statuse) {
        Statuse = statuse;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Expose
    @SerializedName("idTicket")
    public int  idTicket;
    /**
     * A boolean: Gson accepts JSON true or false here, and a number such as 1 under this key makes
     * deserialization fail.
     */
    @Expose
    @SerializedName("StatusPm")
    public boolean StatusPm;

    /**
     * The parameter order (text, title, name, id, date, statuse, idTicket, statusPm) differs from
     * the field declaration order, so callers must follow this signature, not the field list.
     */
    public TicketViewModel(String text, String title, String name, int id, String date, String statuse, int idTicket, boolean statusPm) {
        Text = text;
        Title = title;
        Name = name;
        this.id = id;
        Date = date;
        Statuse = statuse;
        this.idTicket = idTicket;
        StatusPm = statusPm;
    }

    public TicketViewModel() {
    }
}
