/*
 * Caches the views of one basket item row, a floating action button and five TextViews, found by
 * id in the constructor so an adapter can set them without repeated findViewById calls.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.recyclerview.widget.RecyclerView;

public final class BasketItemViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView;
    public TextView valueView;
    public TextView countView;
    public FloatingActionButton fab;
    public TextView totalView;
    public TextView noteView;

    public BasketItemViewHolder(View v) {
        super(v);
        // A failed lookup or cast is caught, which leaves that field and the later ones null.
        try {
            this.fab = (FloatingActionButton) v.findViewById(2131362271);
            this.labelView = (TextView) v.findViewById(2131363078);
            this.valueView = (TextView) v.findViewById(2131363080);
            this.countView = (TextView) v.findViewById(2131363089);
            this.totalView = (TextView) v.findViewById(2131363091);
            this.noteView = (TextView) v.findViewById(2131363090);
        } catch (Exception e) {
        }
    }
}
