package app.dorbedex.listeners;

import android.view.View;

import E4.r_2;

/**
 * View holder that adds nothing to its base class.
 */
public final class ItemViewHolder extends r_2 {

    /**
     * This only forwards the row view to the base constructor.
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
