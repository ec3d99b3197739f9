/*
 * A dialog button listener that cancels the dialog it is attached to, whatever button was pressed
 * and whatever kind value it was built with. The kind value is fixed at construction and only
 * picks which branch of a nested chain of comparisons runs. Each branch calls cancel on the dialog
 * passed to onClick, and so does the innermost one, reached by values outside 0 to 22. The
 * listener holds no state beyond that number, and its calls need no particular order.
 */
package app.ui3;

import android.content.DialogInterface;

/**
 * Apart from kind it keeps nothing, so one instance can serve several dialogs; it acts only on the
 * DialogInterface handed to each onClick call and stores no dialog of its own.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Branch selector set once in the constructor; every int leads to the same cancel, so no value
     * has to be ruled out.
     */
    public final int kind;

    /**
     * The constructor does not check kind; an out-of-range value is kept as it is and later
     * handled by the innermost branch.
     */
    public CancelDialogListener(int kind) { this.kind = kind; }

    /**
     * which is ignored, so the positive, negative and neutral buttons, or a list item index, all
     * give the same result: the dialog is cancelled, which on Android runs any cancel listener set
     * on the dialog before it is dismissed.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The chain tests kind against 0, 1, 2 and so on up to 22 in order; for example kind 5
        // passes the first five tests and lands in the else of the kind != 5 check, which cancels
        // just like every other branch.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                if (kind != 6) {
                                    if (kind != 7) {
                                        if (kind != 8) {
                                            if (kind != 9) {
                                                if (kind != 10) {
                                                    if (kind != 11) {
                                                        if (kind != 12) {
                                                            if (kind != 13) {
                                                                if (kind != 14) {
                                                                    if (kind != 15) {
                                                                        if (kind != 16) {
                                                                            if (kind != 17) {
                                                                                if (kind != 18) {
                                                                                    if (kind != 19) {
                                                                                        if (kind != 20) {
                                                                                            if (kind != 21) {
                                                                                                if (kind != 22) {
                                                                                                    // Reached by every kind outside 0 to 22, such as -1
                                                                                                    // or 23, and it cancels the dialog just as the
                                                                                                    // numbered branches do.
                                                                                                    dialog.cancel();
                                                                                                } else {
                                                                                                    dialog.cancel();
                                                                                                }
                                                                                            } else {
                                                                                                dialog.cancel();
                                                                                            }
                                                                                        } else {
                                                                                            dialog.cancel();
                                                                                        }
                                                                                    } else {
                                                                                        dialog.cancel();
                                                                                    }
                                                                                } else {
                                                                                    dialog.cancel();
                                                                                }
                                                                            } else {
                                                                                dialog.cancel();
                                                                            }
                                                                        } else {
                                                                            dialog.cancel();
                                                                        }
                                                                    } else {
                                                                        dialog.cancel();
                                                                    }
                                                                } else {
                                                                    dialog.cancel();
                                                                }
                                                            } else {
                                                                dialog.cancel();
                                                            }
                                                        } else {
                                                            dialog.cancel();
                                                        }
                                                    } else {
                                                        dialog.cancel();
                                                    }
                                                } else {
                                                    dialog.cancel();
                                                }
                                            } else {
                                                dialog.cancel();
                                            }
                                        } else {
                                            dialog.cancel();
                                        }
                                    } else {
                                        dialog.cancel();
                                    }
                                } else {
                                    dialog.cancel();
                                }
                            } else {
                                dialog.cancel();
                            }
                        } else {
                            dialog.cancel();
                        }
                    } else {
                        dialog.cancel();
                    }
                } else {
                    dialog.cancel();
                }
            } else {
                dialog.cancel();
            }
        } else {
            // kind 0 stops at the first test and cancels here.
            dialog.cancel();
        }
    }
}
