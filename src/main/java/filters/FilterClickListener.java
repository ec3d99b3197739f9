/*
 * Click handler built for one title view. onClick takes the fragment and filter id from the holder
 * and the value id from items at index, then flips the title between its two states. The tag on
 * the TextView is the only record of that state, so the tag test and both branches must stay in
 * step with the fragment's selection list.
 */
package filters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dispatch.ViewTaskHolder;

import com.galrolor.dorbedex.Class.MyFabFragment;
import com.galrolor.dorbedex.Model.TitleFilterViewModel;
import com.galrolor.dorbedex.R;

import java.util.List;

/**
 * Toggles one filter title of the filter panel. The holder is the kind 15 ViewTaskHolder that
 * built the title: its extra is the fragment and its size the filter id. A selected title carries
 * the tag "selected" and the selected background and text colour, and its id is in the fragment's
 * selections for that filter; a second click clears all of that again.
 */
public final class FilterClickListener implements View.OnClickListener {
    /**
     * Provides extra, the fragment, and size, the filter id used as the key into filterSelections.
     */
    public final ViewTaskHolder holder;
    public final TextView title;
    /**
     * The filter's values; index picks the one this title shows.
     */
    public final List items;
    public final int index;

    public FilterClickListener(ViewTaskHolder holder, TextView title, List items, int index) {
        this.holder = holder;
        this.title = title;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        MyFabFragment fragment = (MyFabFragment) holder.extra;
        int id = ((TitleFilterViewModel) items.get(index)).getId();
        // Deselect path: the tag is cleared, background and text colours are copied from a freshly
        // inflated layout_title_filter, and the id is removed through Integer.valueOf. That makes
        // List.remove drop the value id rather than the element at position id.
        if ("selected".equals(title.getTag())) {
            // The plain look is taken from a freshly inflated title.
            title.setTag(null);
            TextView plain = LayoutInflater.from(title.getContext()).inflate(R.layout.layout_title_filter, null).findViewById(R.id.title_filter);
            title.setBackground(plain.getBackground());
            title.setTextColor(plain.getTextColors());
            ((List) fragment.filterSelections.get(holder.size)).remove(Integer.valueOf(id));
        } else {
            // Select path: tag, background and colour are set before the selection is stored.
            // addFilterSelection receives the filter id (holder.size) and the value id.
            title.setTag("selected");
            title.setBackgroundResource(2131230929);
            title.setTextColor(title.getContext().getColor(2131099748));
            MyFabFragment.addFilterSelection(fragment, holder.size, id);
        }
    }
}
