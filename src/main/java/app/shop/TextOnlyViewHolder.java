/*
 * Holds a row view for RecyclerView and declares three TextView fields, which the constructor
 * leaves null for other code to set.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextOnlyViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView;
    public TextView valueView;
    public TextView extraView;

    public TextOnlyViewHolder(View item) {
        super(item);
    }
}
