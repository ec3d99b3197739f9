/*
 * Groups an input field, two text views and a loading dialog as public fields, each null until
 * assigned.
 */
package app.ui3;

import android.widget.EditText;
import android.widget.TextView;

import dialogs.LoadingDialog;

public final class ItemViewHolder {
    public EditText input;
    public TextView title;
    public TextView subtitle;
    public LoadingDialog loader;
}
