/*
 * Binds a list of InviteViewModel rows into InviteViewHolder views. Each row shows a formatted
 * date and a mobile number, a StepView whose selected step follows the invite status, and accept
 * and remove buttons with click listeners. Each position reports its own view type, so
 * RecyclerView reuses a holder only for the same position, and the one-time StepView setup in
 * onBindViewHolder relies on that. Rows slide in from the left when they are created.
 */
package app.shop;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.galrolor.dorbedex.Model.InviteViewModel;
import com.shuhart.stepview.StepView;

import java.util.Date;
import java.util.List;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.PreferenceStore;
import app.ui3.ActionClickListener;
import app.ui3.ProductList;

/*
 * Adapter for the invite list
 */

public final class InviteAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Holds InviteViewModel items; getItemCount catches the exception from a null list and reports
     * 0 rows.
     */
    public List invites;
    /**
     * The row view most recently inflated by onCreateViewHolder.
     */
    public View currentView;

    //-------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public final int getItemCount()
    {
        try
        {
            return invites.size();

        } catch (Exception e)
        {
            return 0 ;
        }
    }

    //-------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public final int getItemViewType(int position)
    {
        // onCreateViewHolder ignores the type, so this value only affects how RecyclerView pools
        // holders.
        return position ;
    }

    //-------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        InviteViewHolder inviteViewHolder = (InviteViewHolder)viewHolder;
        Context context = this.context;
        List models = this.invites;

        try
        {
            // The stored date string goes through the deprecated Date.parse; a string it cannot
            // read throws, the date view keeps its previous text, and the rest of the binding
            // still runs in the next try block.
            Date date = new Date(Date.parse(((InviteViewModel)models.get(position)).getDate()));
            inviteViewHolder.dateView.setText(PreferenceStore.formatTime(date));

        } catch (Exception e)
        {
        }
        try
        {
            TextView acceptButton = inviteViewHolder.acceptButton;
            TextView mobileView = inviteViewHolder.mobileView;
            TextView removeButton = inviteViewHolder.removeButton;

            // Accept is handled by ActionClickListener with code 5 and this adapter; remove is
            // handled by AdapterClickListener with this adapter, the position and code 7.
            acceptButton.setOnClickListener(new ActionClickListener(5, this));
            removeButton.setOnClickListener(new AdapterClickListener(this, position, 7));

            StepView stepView = inviteViewHolder.stepView;

            // The StepView is configured only while mobileView is still empty, which means on the
            // first bind of this holder, because mobileView is filled just after it.
            if(mobileView.getText().toString().equals(""))
            {
                StepView.State state = stepView.getState();
                state.selectedTextColor(context.getColor(2131099746));
                state.animationType(1);
                state.selectedCircleColor(context.getColor(2131099748));
                state.selectedStepNumberColor(context.getColor(2131100825));

                ProductList labels = new ProductList();
                // Three empty labels are passed, so the steps carry no text.
                labels.add("");
                labels.add("");
                labels.add("");
                state.steps(labels);
                state.stepsNumber(4);

                // The step animation uses the platform's short animation time.
                int durationInOutSmall = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
                state.animationDuration(durationInOutSmall);
                state.textSize(context.getResources().getDimensionPixelSize(2131166430));
                Typeface proxima = ResourcesCompat.getFont(context, 2131296268);
                state.typeface(proxima);
                state.commit();
            }
            // Filled after the setup above, so later binds of this holder see non-empty text and
            // skip the setup; an empty mobile value would make the setup run again.
            mobileView.setText(((InviteViewModel)models.get(position)).getMobile());
            // Status 0 selects step 1. Status 1 selects step 2 and hides remove. Status 2 also
            // marks it done and redraws. Status 3 additionally hides accept. Any other value leaves the
            // step view as it was.
            if (((InviteViewModel) models.get(position)).getStatus() == 0)
            {
                stepView.go(1, true);

            } else if (((InviteViewModel) models.get(position)).getStatus() == 1)
            {
                removeButton.setVisibility(View.GONE);
                stepView.go(2, true);

            } else if (((InviteViewModel) models.get(position)).getStatus() == 2)
            {
                removeButton.setVisibility(View.GONE);
                stepView.go(2, true);
                stepView.done(true);
                stepView.invalidate();

            } else if (((InviteViewModel) models.get(position)).getStatus() == 3)
            {
                removeButton.setVisibility(View.GONE);
                stepView.go(2, true);
                stepView.done(true);
                stepView.invalidate();
                inviteViewHolder.acceptButton.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
        }
    }

    //-------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        try
        {
            // Any failure during inflation makes this method return null instead of a holder.
            currentView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558626, viewGroup, false);

            try
            {
                // Uses the adapter's context for the animation; if loading or starting it fails,
                // the holder is still returned without animation.
                currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            }
            catch (Exception e)
            {
            }
            return new InviteViewHolder(currentView);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
