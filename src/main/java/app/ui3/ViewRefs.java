/*
 * Holds a loading dialog and a text label in public, mutable fields.
 */
package app.ui3;

import android.widget.TextView;

import dialogs.LoadingDialog;

public final class ViewRefs {
    public LoadingDialog loader;
    public TextView label;
}
