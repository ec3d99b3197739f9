/*
 * Passive data with no behaviour: only context is fixed at construction, and every other field is
 * public, mutable and starts at null or zero until a caller or a button setter assigns it.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What a CallbackHolder of kind 8 (the dialog builder) keeps until buildDialog: the callers set
 * message, titleId and iconId on it directly, setPositiveButton and setNegativeButton fill the
 * button fields. A zero id or a null text leaves that part out of the dialog.
 */
public final class AlertParams {
    public final Context context;
    public CharSequence message;
    public int titleId;
    public int iconId;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
