package app.ui3;

import android.widget.TextView;

import app.dialog.LoadingDialog;

/**
 * Holder for a loading dialog and a text label. Both fields start null.
 */
public final class ViewRefs {
    public LoadingDialog loader;
    public TextView label;
}
