/*
 * Row holder for one text view, which the constructor leaves null until it is assigned.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder
{
    public TextView textView;

    public TextViewHolder(View view)
    {
        super(view);
    }
}
