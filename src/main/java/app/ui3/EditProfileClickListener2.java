/*
 * Click handler for the profile edit screen: mode 0 validates the form and, if every check passes,
 * calls saveProfile on the activity, while any other mode hides the soft keyboard. Validation runs
 * in a fixed order and stops at the first failing check, showing a toast and tinting that field
 * red. The order is: required fields present, then the year, month and day bounds, a four-digit
 * year, and then name, family and email. Fields that pass a check before the failing one are
 * tinted green. Date text that is not a whole number makes parseInt throw, which lands in the
 * final catch.
 */
package app.ui3;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.EditProfileLoginActivity;

public final class EditProfileClickListener2 implements View.OnClickListener {
    /**
     * 0 selects form validation; every other value selects hiding the keyboard.
     */
    public final int mode;
    public final EditProfileLoginActivity activity;

    public EditProfileClickListener2(EditProfileLoginActivity editProfileLoginActivity, int i) {
        this.mode = i;
        this.activity = editProfileLoginActivity;
    }

    public final void onClick(View view) {
        int state;
        EditProfileLoginActivity editProfileLoginActivity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // The first gate requires name, family, day, month and year to be non-empty;
                    // email is not checked here. It also rejects day text 0, 00, 000 or 0000,
                    // month text 0 or 00, and year text 0 or 00, all by exact string match, so
                    // only those spellings are rejected.
                    if (!((EditText) editProfileLoginActivity.views.nameInput).getText().toString().equals("") && !((EditText) editProfileLoginActivity.views.familyInput).getText().toString().equals("") && !((EditText) editProfileLoginActivity.views.dayInput).getText().toString().equals("") && !((EditText) editProfileLoginActivity.views.monthInput).getText().toString().equals("") && !((EditText) editProfileLoginActivity.views.yearInput).getText().toString().equals("") && !((EditText) editProfileLoginActivity.views.dayInput).getText().toString().equals("0000") && !((EditText) editProfileLoginActivity.views.monthInput).getText().toString().equals("00") && !((EditText) editProfileLoginActivity.views.yearInput).getText().toString().equals("00") && !((EditText) editProfileLoginActivity.views.monthInput).getText().toString().equals("0") && !((EditText) editProfileLoginActivity.views.yearInput).getText().toString().equals("0") && !((EditText) editProfileLoginActivity.views.dayInput).getText().toString().equals("000") && !((EditText) editProfileLoginActivity.views.dayInput).getText().toString().equals("00") && !((EditText) editProfileLoginActivity.views.dayInput).getText().toString().equals("0")) {
                        // The year has only an upper bound of 1404 here: 1405 fails and goes to
                        // the year toast, while 1370 continues.
                        if (Integer.parseInt(((EditText) editProfileLoginActivity.views.yearInput).getText().toString()) <= 1404) {
                            // Month text is parsed as a number, so 12 and 012 both pass and 13
                            // fails; month is tinted green as soon as it passes.
                            if (Integer.parseInt(((EditText) editProfileLoginActivity.views.monthInput).getText().toString()) <= 12) {
                                ((EditText) editProfileLoginActivity.views.monthInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                // Day passes at 31 or below, with no check against the chosen
                                // month, so 31 passes for any month.
                                if (Integer.parseInt(((EditText) editProfileLoginActivity.views.dayInput).getText().toString()) <= 31) {
                                    ((EditText) editProfileLoginActivity.views.dayInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                    // The four-digit rule counts characters, not value, so 0999
                                    // passes and 999 fails, even though both parsed at or under
                                    // 1404.
                                    if (((EditText) editProfileLoginActivity.views.yearInput).getText().toString().length() == 4) {
                                        ((EditText) editProfileLoginActivity.views.yearInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                        if (((EditText) editProfileLoginActivity.views.nameInput).getText().toString().equals("")) {
                                            Toast.makeText(editProfileLoginActivity.getApplicationContext(), "لطفا نام را وارد کنید", Toast.LENGTH_LONG).show();
                                            ((EditText) editProfileLoginActivity.views.nameInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                        } else {
                                            ((EditText) editProfileLoginActivity.views.nameInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                            if (((EditText) editProfileLoginActivity.views.familyInput).getText().toString().equals("")) {
                                                Toast.makeText(editProfileLoginActivity.getApplicationContext(), "لطفا فامیل را وارد کنید", Toast.LENGTH_LONG).show();
                                                ((EditText) editProfileLoginActivity.views.familyInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                            } else {
                                                ((EditText) editProfileLoginActivity.views.familyInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                                // Email is checked only here, because the first gate
                                                // does not require it; an empty email stops the save
                                                // and gets a red tint.
                                                if (((EditText) editProfileLoginActivity.views.emailInput).getText().toString().equals("")) {
                                                    Toast.makeText(editProfileLoginActivity.getApplicationContext(), "لطفا ایمیل را وارد کنید", Toast.LENGTH_LONG).show();
                                                    ((EditText) editProfileLoginActivity.views.emailInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                                } else {
                                                    ((EditText) editProfileLoginActivity.views.emailInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_green_dark));
                                                    // saveProfile is called only after every earlier
                                                    // check in this chain passed and all checked fields
                                                    // were tinted green.
                                                    editProfileLoginActivity.saveProfile();
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(editProfileLoginActivity.getApplicationContext(), "سال تولد باید 4 رقمی باشد", Toast.LENGTH_LONG).show();
                                        ((EditText) editProfileLoginActivity.views.yearInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                    }
                                } else {
                                    Toast.makeText(editProfileLoginActivity.getApplicationContext(), "روز تولد اشتباه است", Toast.LENGTH_LONG).show();
                                    ((EditText) editProfileLoginActivity.views.dayInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                                }
                            } else {
                                // Month fails here before the day or year length is checked, so
                                // only the month field turns red, and the day and year tints keep
                                // whatever an earlier click left.
                                Toast.makeText(editProfileLoginActivity.getApplicationContext(), "ماه تولد اشتباه است ", Toast.LENGTH_LONG).show();
                                ((EditText) editProfileLoginActivity.views.monthInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                            }
                        } else {
                            ((EditText) editProfileLoginActivity.views.yearInput).setBackgroundTintList(editProfileLoginActivity.getApplicationContext().getResources().getColorStateList(android.R.color.holo_red_dark));
                            Toast.makeText(editProfileLoginActivity.getApplicationContext(), "سال تولد اشتباه است", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Reached when a required field is empty or holds one of the rejected zero
                        // strings; no field is tinted in this case.
                        Toast.makeText(editProfileLoginActivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Any exception in the chain, such as parseInt on 12a or on a number too large
                    // for an int, shows two toasts in a row: one asking for the required items and
                    // one saying the email is wrong.
                    Toast.makeText(editProfileLoginActivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                    Toast.makeText(editProfileLoginActivity.getApplicationContext(), "ایمیل اشتباه است ", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                try {
                    state = EditProfileLoginActivity.MODE_DEFAULT;
                    ((InputMethodManager) editProfileLoginActivity.getSystemService("input_method")).hideSoftInputFromWindow(editProfileLoginActivity.getCurrentFocus().getWindowToken(), 0);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
