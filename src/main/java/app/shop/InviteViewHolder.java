/*
 * Looks up the invite row's views once, when the holder is created. InviteAdapter writes the
 * mobile number into the view with id pdate and the formatted date into the view with id pname. An
 * exception during lookup leaves the remaining fields null.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.galrolor.dorbedex.R;
import com.shuhart.stepview.StepView;

import androidx.recyclerview.widget.RecyclerView;

public final class InviteViewHolder extends RecyclerView.ViewHolder
{
    public TextView mobileView;
    public TextView dateView;
    public TextView acceptButton;
    public TextView removeButton;
    public StepView stepView;

    public InviteViewHolder(View view)
    {
        super(view);

        try
        {
            mobileView = view.findViewById(R.id.pdate);
            dateView = view.findViewById(R.id.pname);
            acceptButton = view.findViewById(R.id.pchecked_1);
            removeButton = view.findViewById(R.id.pintroductionColumnL);
            stepView = view.findViewById(2131363014);
        } catch (Exception ignored)
        {
        }
    }

}
