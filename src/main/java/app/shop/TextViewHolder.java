package app.shop;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

public final class TextViewHolder extends RecyclerViewHolder
{
    public TextView textView;

    public TextViewHolder(View view)
    {
        // The text view stays null until it is assigned after construction.
        super(view);
    }
}
