/*
 * Handles clicks on the profile edit form, choosing its behaviour from the mode given at
 * construction. Mode 0 checks the date and text fields in a fixed order and stops at the first
 * failing check, showing a toast and a red tint on that field. It tints fields green as they pass
 * and calls activity.saveProfile() only when every check passes. Any other mode hides the soft
 * keyboard. In mode 0, any exception, such as a non-numeric date, is reported with the same
 * message as blank required fields.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.EditProfileActivity;

/**
 * Click handling for EditProfileActivity.
 * Mode 0: validate the form, then call saveProfile().
 * Any other mode: hide the keyboard.
 */
public final class EditProfileClickListener implements View.OnClickListener {

    /**
     * 0 selects validation and save; every other value selects keyboard hiding.
     */
    public final int                 mode;
    public final EditProfileActivity activity;

    /**
     * The mode is fixed per instance, so the activity needs one listener object for each role it
     * attaches.
     */
    public EditProfileClickListener(EditProfileActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditProfileActivity a = activity;
        switch (mode) {
            case 0: // validate & save
                try {
                    // Gate before any parsing: name, family, day, month and year must be
                    // non-empty; day may not be "0", "00", "000" or "0000"; month and year may not
                    // be "0" or "00". Email is not part of this gate and is checked only at the
                    // end. A failing gate shows the required-fields toast without tinting
                    // anything.
                    if (!((EditText) a.views.nameInput).getText().toString().equals("") && !((EditText) a.views.familyInput).getText().toString().equals("") && !((EditText) a.views.dayInput).getText().toString().equals("") && !((EditText) a.views.monthInput).getText().toString().equals("") && !((EditText) a.views.yearInput).getText().toString().equals("") && !((EditText) a.views.dayInput).getText().toString().equals("0000") && !((EditText) a.views.monthInput).getText().toString().equals("00") && !((EditText) a.views.yearInput).getText().toString().equals("00") && !((EditText) a.views.monthInput).getText().toString().equals("0") && !((EditText) a.views.yearInput).getText().toString().equals("0") && !((EditText) a.views.dayInput).getText().toString().equals("000") && !((EditText) a.views.dayInput).getText().toString().equals("00") && !((EditText) a.views.dayInput).getText().toString().equals("0")) {
                        // Checks run in this order: year range, month, day, year length, name,
                        // family, email. Example: year "1405" stops here with a red year tint;
                        // year "1370" with month "13" passes here and stops at the month check,
                        // leaving the year tint untouched.
                        if (Integer.parseInt(((EditText) a.views.yearInput).getText().toString()) > 1404) {
                            ((EditText) a.views.yearInput).setBackgroundTintList(
                                    a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                            Toast.makeText(a.getApplicationContext(), "\u0633\u0627\u0644 \u062a\u0648\u0644\u062f \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                        } else if (Integer.parseInt(((EditText) a.views.monthInput).getText().toString()) > 12) {
                            Toast.makeText(a.getApplicationContext(), "\u0645\u0627\u0647 \u062a\u0648\u0644\u062f \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a ", Toast.LENGTH_LONG).show();
                            ((EditText) a.views.monthInput).setBackgroundTintList(
                                    a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                        } else {
                            ((EditText) a.views.monthInput).setBackgroundTintList(
                                    a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                            // Month turns green only once both year and month pass. Day must be at
                            // most 31 whatever the month, so "31" passes for every month.
                            if (Integer.parseInt(((EditText) a.views.dayInput).getText().toString()) > 31) {
                                Toast.makeText(a.getApplicationContext(), "\u0631\u0648\u0632 \u062a\u0648\u0644\u062f \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                                ((EditText) a.views.dayInput).setBackgroundTintList(
                                        a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                            } else {
                                ((EditText) a.views.dayInput).setBackgroundTintList(
                                        a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                // Length is checked after the numeric range, so "999" passes the
                                // range test and fails here; "-5" also parses, then fails on
                                // length.
                                if (((EditText) a.views.yearInput).getText().toString().length() != 4) {
                                    Toast.makeText(a.getApplicationContext(), "\u0633\u0627\u0644 \u062a\u0648\u0644\u062f \u0628\u0627\u06cc\u062f 4 \u0631\u0642\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
                                    ((EditText) a.views.yearInput).setBackgroundTintList(
                                            a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                } else {
                                    ((EditText) a.views.yearInput).setBackgroundTintList(
                                            a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                    if (((EditText) a.views.nameInput).getText().toString().equals("")) {
                                        Toast.makeText(a.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                                        ((EditText) a.views.nameInput).setBackgroundTintList(
                                                a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                    } else {
                                        ((EditText) a.views.nameInput).setBackgroundTintList(
                                                a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                        if (((EditText) a.views.familyInput).getText().toString().equals("")) {
                                            Toast.makeText(a.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0641\u0627\u0645\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                                            ((EditText) a.views.familyInput).setBackgroundTintList(
                                                    a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                        } else {
                                            ((EditText) a.views.familyInput).setBackgroundTintList(
                                                    a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                            // Email is only checked for emptiness; its format is
                                            // not validated here.
                                            if (((EditText) a.views.emailInput).getText().toString().equals("")) {
                                                Toast.makeText(a.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0645\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                                                ((EditText) a.views.emailInput).setBackgroundTintList(
                                                        a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                            } else {
                                                ((EditText) a.views.emailInput).setBackgroundTintList(
                                                        a.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                                // Reached only when every check above passed, with
                                                // month, day, year, name, family and email all
                                                // tinted green.
                                                a.saveProfile();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when the gate fails; unlike the later checks, this message
                        // doesn't single out which field is missing.
                        Toast.makeText(a.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0622\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u067e\u0631\u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Reached mainly when Integer.parseInt meets non-numeric or out-of-int-range
                    // date text, e.g. day "1a". The user sees the same toast as for blank required
                    // fields, and this branch tints nothing.
                    Toast.makeText(a.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0622\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u067e\u0631\u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                try {
                    int firstMode = EditProfileActivity.MODE_FIRST;
                    InputMethodManager imm =
                            (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() returns null when no view has focus; the resulting
                    // exception is caught and the click then does nothing.
                    imm.hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {}
                break;
        }
    }
}
