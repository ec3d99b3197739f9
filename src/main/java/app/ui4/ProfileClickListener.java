/*
 * Click handler for the profile fragment's buttons. Indexes 0 to 5 each start one activity, and
 * any other index opens a two-button dialog built through CallbackHolder. Indexes 1 and 2 both
 * open CreditGifActivity. Launch and dialog errors are swallowed, so a failure leaves the click
 * with no visible effect.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;

import com.galrolor.dorbedex.Activities.CreditGifActivity;
import com.galrolor.dorbedex.Activities.EditProfileLoginActivity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.ReportSepanActivity;
import com.galrolor.dorbedex.Activities.WhatsSepanActivity;
import com.galrolor.dorbedex.Fragment.FragmentProfileMain;

import alert.AlertParams;
import app.dialog.CallbackHolder;
import app.ui3.CancelDialogListener;
import app.ui3.DialogClickHandler;

public final class ProfileClickListener implements View.OnClickListener {

    public final FragmentProfileMain fragment;

    // Selects which button's action this listener performs.
    public final int index;

    public ProfileClickListener(FragmentProfileMain fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The cases are listed out of numeric order, but Java matches by value, so the order has
        // no effect.
        switch (index) {

            case 5:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), WhatsSepanActivity.class));
                } catch (Exception ignore) {
                }
                return;

            case 3:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), ReportSepanActivity.class));
                } catch (Exception ignore) {
                }
                return;

            case 4:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), EditProfileLoginActivity.class));
                } catch (Exception ignore) {
                }
                return;

            case 2:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), CreditGifActivity.class));
                } catch (Exception ignore) {
                }
                return;

            case 0:
                // Index 0 opens GoToLoginActivity without checking any stored login status.
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), GoToLoginActivity.class));
                } catch (Exception ignore) {

                }
                return;

            case 1:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), CreditGifActivity.class));
                } catch (Exception ignore) {
                }
                return;

            default:
                // Ask for confirmation before logging out.
                try {
                    // The builder is created from the fragment's activity. If the fragment is
                    // detached, this step or a later one throws and no dialog appears.
                    CallbackHolder callbackHolder = new CallbackHolder(fragment.getActivity());
                    // The holder's payload is cast to AlertParams, and its message and icon fields
                    // are set directly before the dialog is built.
                    AlertParams params = (AlertParams) callbackHolder.payload;
                    params.message = "آیا تمایل به خروج از حساب دارید؟";
                    params.iconId = 2131755008;

                    // The positive button's handler receives 18 and a reference to this listener.
                    // The negative button gets a CancelDialogListener with 23.
                    callbackHolder.setPositiveButton("بله", new DialogClickHandler(18, this));
                    callbackHolder.setNegativeButton("خیر", new CancelDialogListener(23));

                    // buildDialog is called after every setter, and show then puts the dialog on
                    // screen; this method keeps no reference to it.
                    callbackHolder.buildDialog().show();
                } catch (Exception ignore) {
                }
        }
    }
}
