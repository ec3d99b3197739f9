/*
 * Handles taps on the add-customer screen; one listener class serves two buttons, chosen by the
 * int passed at construction. Mode 0 checks that the address text and the zone selection are both
 * set and colours their labels. It then either warns with a toast or calls requestLocation on the
 * activity. Every other mode hides the soft keyboard. Exceptions in either branch are caught and
 * dropped, so a failed tap does nothing.
 */
package app.ui3;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.addcustomerBazaryabiActivity;

public final class AddCustomerClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the validation path; any other value falls through to the keyboard branch.
     */
    public final int mode;
    public final addcustomerBazaryabiActivity activity;

    public AddCustomerClickListener(addcustomerBazaryabiActivity addcustomerbazaryabiactivity, int i) {
        this.mode = i;
        this.activity = addcustomerbazaryabiactivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultId;
        addcustomerBazaryabiActivity addcustomerbazaryabiactivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    // A zone index of -1 means no zone is chosen. Example: with address "x" and
                    // zone -1, the subtitle gets the plain colour and the hint gets its colour
                    // state list. The toast is shown and the method returns without requesting a
                    // location.
                    if (addcustomerbazaryabiactivity.views.addressInput.getText().toString().equals("") || addcustomerbazaryabiactivity.zoneIndex == -1) {
                        if (addcustomerbazaryabiactivity.zoneIndex == -1) {
                            addcustomerbazaryabiactivity.views.subtitleText.setTextColor(addcustomerbazaryabiactivity.getApplicationContext().getColor(2131099741));
                        } else {
                            addcustomerbazaryabiactivity.views.subtitleText.setTextColor(addcustomerbazaryabiactivity.getApplicationContext().getResources().getColorStateList(2131100735));
                        }
                        if (addcustomerbazaryabiactivity.views.addressInput.getText().toString().equals("")) {
                            addcustomerbazaryabiactivity.views.hintText.setTextColor(addcustomerbazaryabiactivity.getApplicationContext().getColor(2131099741));
                        } else {
                            addcustomerbazaryabiactivity.views.hintText.setTextColor(addcustomerbazaryabiactivity.getApplicationContext().getResources().getColorStateList(2131100735));
                        }
                        Toast.makeText(addcustomerbazaryabiactivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reached only when both required fields are set.
                    addcustomerbazaryabiactivity.requestLocation();
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                // getCurrentFocus returns null when no view has focus. The exception that follows
                // is caught, so the tap is then ignored.
                try {
                    defaultId = addcustomerBazaryabiActivity.DEFAULT_ID;
                    ((InputMethodManager) addcustomerbazaryabiactivity.getSystemService("input_method")).hideSoftInputFromWindow(addcustomerbazaryabiactivity.getCurrentFocus().getWindowToken(), 0);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
