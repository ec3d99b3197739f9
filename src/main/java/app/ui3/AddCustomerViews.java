/*
 * Holds public, mutable references to the add-customer screen's widgets and loading dialog, which
 * the callbacks read input from and update; each field is null until assigned.
 */
package app.ui3;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.isapanah.awesomespinner.AwesomeSpinner;

import dialogs.LoadingDialog;

public final class AddCustomerViews {
    public RelativeLayout container;
    public TextView titleText;
    public TextView subtitleText;
    public TextView hintText;
    public EditText mobileInput;
    public EditText familyInput;
    public EditText nameInput;
    public EditText addressInput;
    public EditText descriptionInput;
    public LoadingDialog loadingDialog;


    public AwesomeSpinner typeSpinner;
    public AwesomeSpinner groupSpinner;
    public AwesomeSpinner titleSpinner;
}
