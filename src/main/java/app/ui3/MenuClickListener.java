/*
 * Handles clicks on the fragment's menu entries, with the mode chosen at construction deciding
 * what each click does. Most modes start an activity: mode 1 and the default branch open
 * SingleShopActivity with different IdCategory values, and mode 3 opens a chooser for an email
 * draft. Modes 0, 5 and 9 instead show a dialog built through CallbackHolder, whose buttons hand
 * off to DialogClickHandler or CancelDialogListener. Every branch catches and drops any exception,
 * so a failed launch leaves the screen as it was.
 */
package app.ui3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import alert.AlertParams;
import app.dialog.CallbackHolder;

import com.galrolor.dorbedex.Activities.AboutActivity;
import com.galrolor.dorbedex.Activities.BlogActivity;
import com.galrolor.dorbedex.Activities.CreditGifActivity;
import com.galrolor.dorbedex.Activities.EditProfileLoginActivity;
import com.galrolor.dorbedex.Activities.FragmentTabPage;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.Activities.WhatsSepanActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 each have their own action; any other value falls to the default branch.
     */
    public final int mode;
    public final FragmentTabPage fragment;

    public MenuClickListener(FragmentTabPage fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                try {
                    Bundle bundle = new Bundle();
                    // The category id travels as an int extra under the key IdCategory; the
                    // default branch sends 118 where mode 1 sends 62, and otherwise the two
                    // branches are identical.
                    bundle.putInt("IdCategory", 118);
                    Intent intent = new Intent(this.fragment.getActivity(), SingleShopActivity.class);
                    // If the target
                    // activity is already in the task, the activities above it are finished
                    // instead of a second copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    this.fragment.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 10: {
                try {
                    // Builds the Intent from the fragment's activity field, as modes 0 and 4 to 10
                    // do, while modes 1, 2 and the default branch use getActivity().
                    this.fragment.startActivity(new Intent(this.fragment.activity, AboutActivity.class));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 9: {
                try {
                    // CallbackHolder exposes its settings through payload, which is cast to
                    // AlertParams and given a message and icon before the buttons are set and the
                    // dialog is built and shown.
                    CallbackHolder builder = new CallbackHolder(this.fragment.activity, 2132017173);
                    AlertParams params = (AlertParams) builder.payload;
                    params.message = "\u0622\u06cc\u0627 \u062a\u0645\u0627\u06cc\u0644 \u0628\u0647 \u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u062f\u0627\u0631\u06cc\u062f\u061f";
                    params.iconId = 2131755008;
                    // The positive button hands code 1 and this listener to DialogClickHandler, so
                    // the handler has the listener and its fragment to work with; the negative
                    // button gets a CancelDialogListener with code 2.
                    builder.setPositiveButton("\u0628\u0644\u0647", new DialogClickHandler(1, this));
                    builder.setNegativeButton("\u062a\u0645\u0627\u06cc\u0644\u06cc \u0646\u062f\u0627\u0631\u0645", new CancelDialogListener(2));
                    builder.buildDialog().show();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 8: {
                try {
                    this.fragment.startActivity(new Intent(this.fragment.activity, WhatsSepanActivity.class));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 7: {
                try {
                    this.fragment.startActivity(new Intent(this.fragment.activity, EditProfileLoginActivity.class));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 6: {
                try {
                    this.fragment.startActivity(new Intent(this.fragment.activity, CreditGifActivity.class));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 5: {
                try {
                    CallbackHolder builder = new CallbackHolder(this.fragment.activity, 2132017173);
                    AlertParams params = (AlertParams) builder.payload;
                    params.message = "\u0628\u0631\u0627\u06cc \u062a\u063a\u06cc\u0631 \u0633\u0637\u062d \u062f\u0633\u062a\u0631\u0633\u06cc \u062e\u0648\u062f \u0644\u0637\u0641\u0627 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u062d\u0627\u0635\u0644 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f.";
                    params.iconId = 2131755008;
                    // Mode 5 is informational only: a single positive button bound to
                    // CancelDialogListener code 1, with no negative button and no
                    // DialogClickHandler.
                    builder.setPositiveButton("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645", new CancelDialogListener(1));
                    builder.buildDialog().show();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 4: {
                try {
                    this.fragment.startActivity(new Intent(this.fragment.activity, GoToLoginActivity.class));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 3: {
                try {
                    // An ACTION_SEND draft with an octet-stream type plus recipient, subject and
                    // body extras; wrapping it in createChooser makes Android list the matching
                    // apps each time instead of using a remembered default.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/octet-stream");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@shop.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0628\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0648\u0646\u0647");
                    intent.putExtra(Intent.EXTRA_TEXT, "\u067e\u06cc\u0627\u0645");
                    this.fragment.startActivity(Intent.createChooser(intent, "\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0628\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0648\u0646\u0647.."));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                try {
                    Intent intent = new Intent(this.fragment.getActivity(), BlogActivity.class);
                    // Mode 2 uses CLEAR_TOP like the shop branches but carries no extras.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.fragment.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 1: {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdCategory", 62);
                    Intent intent = new Intent(this.fragment.getActivity(), SingleShopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    this.fragment.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 0: {
                try {
                    // Mode 0's positive button goes to DialogClickHandler with code 0 and this
                    // listener, and its negative button to CancelDialogListener with code 0; the
                    // codes keep these buttons apart from mode 9's.
                    CallbackHolder builder = new CallbackHolder(this.fragment.activity, 2132017173);
                    AlertParams params = (AlertParams) builder.payload;
                    params.message = "\u0627\u06cc\u0646 \u0642\u0627\u0628\u0644\u06cc\u062a \u062f\u0631 \u0646\u0633\u062e\u0647 \u0628\u0639\u062f\u06cc \u0641\u0639\u0627\u0644 \u0645\u06cc \u0634\u0648\u062f \u0634\u0645\u0627 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0631\u0627\u06cc \u0627\u0637\u0644\u0627\u0639 \u0627\u0632 \u0646\u062d\u0648\u0647 \u0639\u0645\u0644\u06a9\u0631\u062f \u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0631\u0648\u06cc \u06af\u0632\u06cc\u0646\u0647 (\u0644\u06cc\u0646\u06a9 \u062f\u0639\u0648\u062a \u0686\u06cc\u0633\u062a\u061f) \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0634\u062a\u0631\u06cc \u06a9\u0633\u0628 \u06a9\u0646\u06cc\u062f.";
                    params.iconId = 2131755008;
                    builder.setPositiveButton("\u0644\u06cc\u0646\u06a9 \u062f\u0639\u0648\u062a \u0686\u06cc\u0633\u062a\u061f", new DialogClickHandler(0, this));
                    builder.setNegativeButton("\u062a\u0645\u0627\u06cc\u0644\u06cc \u0646\u062f\u0627\u0631\u0645", new CancelDialogListener(0));
                    builder.buildDialog().show();
                }
                catch (Exception e) {}
                // Unlike the other cases, the return sits after the catch, so both a shown dialog
                // and a swallowed exception leave through it.
                return;
            }
        }
    }
}
