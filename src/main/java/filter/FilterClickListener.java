/*
 * One listener class serves both arrow buttons; kind sets a step of -1 or +1 from the selected
 * tab.
 */
package filter;

import android.view.View;

import com.galrolor.dorbedex.Class.MyFabFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Previous (kind 0) and next (kind 1) buttons of the filter sheet: selects the neighbouring tab,
 * which moves the filter pager with it. Next on the last page applies the chosen filters.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final MyFabFragment fragment;
    public final int kind;

    public FilterClickListener(MyFabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TabLayout tabs = fragment.tabLayout;
        // Example: with tab 2 selected, kind 0 gives 1 and kind 1 gives 3. Stepping past either
        // end gives a position for which getTabAt returns null.
        int position = tabs.getSelectedTabPosition() + (kind == 0 ? -1 : 1);
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab != null) {
            tab.select();
        } else if (kind == 1) {
            fragment.closeFilter(fragment.filterSelections);
        }
    }
}
