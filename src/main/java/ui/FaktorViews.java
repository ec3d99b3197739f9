/*
 * Plain holder of one invoice screen's widgets: a list with its layout manager, text fields for
 * order, payment, address and shipping details, a pay button, a date, a step progress view, two
 * cards and a loading dialog. It has no behaviour, and the owning screen reads and writes the
 * fields directly.
 */
package ui;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuhart.stepview.StepView;

import dialogs.LoadingDialog;

/**
 * InfoFaktorActivity's holder of view references; every field stays null until the screen fills
 * it in onCreate.
 */
public final class FaktorViews {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView buyInfoText;
    public TextView priceText;
    public TextView senderText;
    public TextView ownerNameText;
    public TextView postCodeText;
    public TextView phoneText;
    public TextView cooperInfoText;
    public TextView factorInfoText;
    public TextView postStateText;
    public TextView titleText;
    public TextView orderIdText;
    public TextView addressText;
    public TextView payStatusText;
    public TextView refIdText;
    public TextView orderStatusText;
    /**
     * Typed only as View, so any clickable widget can serve as the pay control.
     */
    public android.view.View payButton;
    public TextView dateText;
    public StepView stepView;
    public CardView kabanCard;
    public CardView ticketCard;
    public LoadingDialog loadingDialog;
}
