/*
 * Handles clicks on the checkout address screen in two modes. Mode 0 checks the city, address and
 * postal code inputs and the state choice. If anything is missing, it colors each field red or
 * dark gray and shows a toast. Only when all are present does it call addAddress on the activity.
 * Any other mode hides the soft keyboard.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.InfoBuyBasketActivity;
import com.galrolor.dorbedex.R;

public final class BasketOrderClickListener implements View.OnClickListener {
    /**
     * 0 selects validate-and-submit; every other value selects keyboard hiding.
     */
    public final int mode;
    public final InfoBuyBasketActivity activity;

    public BasketOrderClickListener(InfoBuyBasketActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InfoBuyBasketActivity activity = this.activity;
        int mode = this.mode;
        switch (mode) {
            case 0:
                try {
                    // A field counts as missing only when its text is exactly empty, so whitespace
                    // alone passes. A selectedIndex of -1 means no state was picked.
                    if (((EditText) activity.views.i).getText().toString().equals("") ||
                            ((EditText) activity.views.k).getText().toString().equals("")
                            || activity.selectedIndex == -1 ||
                            ((EditText) activity.views.j).getText().toString().equals("")) {
                        // Every label is recolored on each failed attempt, red when its value is
                        // missing and dark gray when it is filled. A field filled in since the
                        // last try therefore loses its red. The screen has no separate labels: the
                        // state's choose button and the inputs' own text are recolored.
                        if (activity.selectedIndex == -1) {
                            ((TextView) activity.views.e).setTextColor(
                                    Color.parseColor("#FF0000"));
                        } else {
                            ((TextView) activity.views.e).setTextColor(activity.getApplicationContext().getResources().getColorStateList(R.color.dark_gray));
                        }
                        if (((EditText) activity.views.i).getText().toString().equals("")) {
                            ((TextView) activity.views.i).setTextColor(
                                    Color.parseColor("#FF0000"));
                        } else {
                            ((TextView) activity.views.i).setTextColor(activity.getApplicationContext().getResources().getColorStateList(R.color.dark_gray));
                        }
                        if (((EditText) activity.views.j).getText().toString().equals("")) {
                            ((TextView) activity.views.j).setTextColor(
                                    Color.parseColor("#FF0000"));
                        } else {
                            ((TextView) activity.views.j).setTextColor(activity.getApplicationContext().getResources().getColorStateList(R.color.dark_gray));
                        }
                        if (((EditText) activity.views.k).getText().toString().equals("")) {
                            ((TextView) activity.views.k).setTextColor(
                                    Color.parseColor("#FF0000"));
                        } else {
                            ((TextView) activity.views.k).setTextColor(activity.getApplicationContext().getResources().getColorStateList(R.color.dark_gray));
                        }
                        // Shown once per failed attempt, after all four colors are set.
                        Toast.makeText(activity.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0622\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u067e\u0631\u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                    } else {
                        // All checks passed. Sending the address and handling the reply are left
                        // to the activity.
                        activity.addAddress();
                    }
                } catch (Exception ignored) {
                }
                return;
            default:
                try {
                    int i = InfoBuyBasketActivity.DEFAULT_ID;
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus. The exception that
                    // follows is caught, so the click then does nothing.
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
