/*
 * Clickable text span that keeps the ClickTarget passed to its constructor in a final field, read
 * when the span is clicked.
 */
package app.span;

import android.text.style.ClickableSpan;
import android.view.View;

import app.text.ClickTarget;

public final class LinkSpan extends ClickableSpan {
    public final ClickTarget action;

    public LinkSpan(ClickTarget target) {
        this.action = target;
    }

    @Override
    public final void onClick(View view) {
        this.action.getClass();
    }
}
