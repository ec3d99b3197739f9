/*
 * Pairs a MaterialCheckBox, fixed once constructed, with a CheckBoxCallback field that starts null
 * and can be assigned later.
 */
package app.checkbox;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.callback.CheckBoxCallback;

/*
 * Holder for a checkbox and its callback.
 */
public final class CheckBoxHolder
{
    public final MaterialCheckBox checkBox;
    public CheckBoxCallback callback;

    public CheckBoxHolder(MaterialCheckBox checkBox)
    {
        this.checkBox = checkBox;
    }
}
