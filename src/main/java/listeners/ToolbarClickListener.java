package listeners;

import com.galrolor.dorbedex.Activities.QickproductActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of the quick product screen (kind 2). A selected tab becomes the screen's tabIndex
 * and loads its list; tabs 0 to 7 map to the same loaders as QuickProductCallback's refresh.
 */
public final class ToolbarClickListener implements TabLayout.OnTabSelectedListener {
    public final QickproductActivity activity;
    public final int kind;

    public ToolbarClickListener(QickproductActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        activity.tabIndex = i;
        if (i == 0) {
            activity.loadSpecialProducts();
        } else if (i == 1) {
            activity.loadOffProducts();
        } else if (i == 2) {
            activity.loadNewProducts();
        } else if (i == 3) {
            activity.loadHomeLastEdit();
        } else if (i == 4) {
            activity.loadSubstituteProducts();
        } else if (i == 5) {
            activity.loadTahDig();
        } else if (i == 6) {
            activity.loadVisitProducts();
        } else if (i == 7) {
            activity.loadBestCategories();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
