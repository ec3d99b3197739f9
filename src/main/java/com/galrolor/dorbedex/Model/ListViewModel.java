/*
 * Wraps a status code and three lists of TicketViewModel, each read from its own JSON key, so one
 * response can carry the Ticket, ReportErrorChanel and TicketSupport lists separately. The getters
 * return the stored list itself, so a change made by one caller is seen by every other holder.
 */
package com.galrolor.dorbedex.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListViewModel {




    @SerializedName("status")
    @Expose

    public int status;
    @SerializedName("Ticket")
    private List<TicketViewModel> Ticket;

    public List<TicketViewModel> getTicket() {
        return Ticket;
    }

    public void setTicket(List<TicketViewModel> ticket) {
        Ticket = ticket;
    }

    public int getStatus() {
        return status;
    }

    @SerializedName("ReportErrorChanel")
    private List<TicketViewModel> ReportErrorChanel;

    @SerializedName("TicketSupport")
    private List<TicketViewModel> TicketSupport;


    public List<TicketViewModel> getReportErrorChanel() {
        return ReportErrorChanel;
    }

    public void setReportErrorChanel(List<TicketViewModel> reportErrorChanel) {
        ReportErrorChanel = reportErrorChanel;
    }

    public List<TicketViewModel> getTicketSupport() {
        return TicketSupport;
    }

    public void setTicketSupport(List<TicketViewModel> ticketSupport) {
        TicketSupport = ticketSupport;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public ListViewModel(List<TicketViewModel> ticket, List<TicketViewModel> reportErrorChanel, List<TicketViewModel> ticketSupport, int status) {
        Ticket = ticket;
        ReportErrorChanel = reportErrorChanel;
        TicketSupport = ticketSupport;
        this.status = status;
    }

    public ListViewModel() {
    }
}
