/*
 * Keeps a horizontal counter widget in step with an EditText. Whenever the text changes, it is
 * parsed as an integer and pushed into the counter as a Double. The mode passed at construction
 * picks a switch branch, but cases 0 to 3 and the default run identical code. The before and after
 * callbacks do nothing. So the mode changes nothing in behaviour, and only onTextChanged has an
 * effect.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gildaswise.horizontalcounter.HorizontalCounter;

public final class CounterTextWatcher implements TextWatcher {
    /**
     * Values 0 to 3 have their own case, and any other value goes to the default. Every branch
     * runs the same code.
     */
    public final int i;
    public final HorizontalCounter counter;
    public final EditText editText;

    public CounterTextWatcher(final HorizontalCounter counter, final EditText editText, final int n) {
        this.i = n;
        this.counter = counter;
        this.editText = editText;
    }

    private final void afterTextChangedCase0(final Editable editable) {
    }

    private final void afterTextChangedCase1(final Editable editable) {
    }

    private final void afterTextChangedCase2(final Editable editable) {
    }

    private final void afterTextChangedCase3(final Editable editable) {
    }

    private final void afterTextChangedCase4(final Editable editable) {
    }

    private final void beforeTextChangedCase0(final int start, final int count, final int after, final CharSequence charSequence) {
    }

    private final void beforeTextChangedCase1(final int start, final int count, final int after, final CharSequence charSequence) {
    }

    private final void beforeTextChangedCase2(final int start, final int count, final int after, final CharSequence charSequence) {
    }

    private final void beforeTextChangedCase3(final int start, final int count, final int after, final CharSequence charSequence) {
    }

    private final void beforeTextChangedCase4(final int start, final int count, final int after, final CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // The mode is read, but nothing is done after a change.
        final int i = this.i;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Likewise nothing is done before a change.
        final int i = this.i;
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int n, final int n2, final int n3) {
        switch (this.i) {
            default: {
                // Clearing the field leaves the counter at its last value, because parsing an
                // empty string would throw. Text that is not an integer, or is outside int range,
                // is ignored the same way and also leaves the counter at its last value.
                if (s.length() != 0) {
                    try {
                        // The number is read from editText, not from s, so s only decides whether
                        // parsing is tried. Example: text "12" becomes 12.0.
                        final Double currentValue = (double)Integer.parseInt(String.valueOf(this.editText.getText()));
                        // No range check is made in this class, so "-3" is passed on as -3.0.
                        this.counter.setCurrentValue(currentValue);
                    } catch (NumberFormatException e) {
                    }
                }
                return;
            }
            // Same parse and set as the default branch.
            case 3: {
                if (s.length() != 0) {
                    try {
                        final Double currentValue2 = (double)Integer.parseInt(String.valueOf(this.editText.getText()));
                        this.counter.setCurrentValue(currentValue2);
                    } catch (NumberFormatException e) {
                    }
                }
                return;
            }
            case 2: {
                if (s.length() != 0) {
                    try {
                        final Double currentValue3 = (double)Integer.parseInt(String.valueOf(this.editText.getText()));
                        this.counter.setCurrentValue(currentValue3);
                    } catch (NumberFormatException e) {
                    }
                }
                return;
            }
            case 1: {
                if (s.length() != 0) {
                    try {
                        final Double currentValue4 = (double)Integer.parseInt(String.valueOf(this.editText.getText()));
                        this.counter.setCurrentValue(currentValue4);
                    } catch (NumberFormatException e) {
                    }
                }
                return;
            }
            case 0: {
                if (s.length() != 0) {
                    try {
                        final Double currentValue5 = (double)Integer.parseInt(String.valueOf(this.editText.getText()));
                        this.counter.setCurrentValue(currentValue5);
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
    }
}
