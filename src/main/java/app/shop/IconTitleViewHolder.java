/*
 * Row holder pairing an icon view with a title view; the constructor assigns neither, so both
 * fields start null.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTitleViewHolder extends RecyclerView.ViewHolder 
{
    public IconicsImageView iconView;
    public TextView titleView;

    public IconTitleViewHolder(View view)
    {
        super(view);
    }
}
