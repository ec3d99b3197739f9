/*
 * Only onTabSelected acts. The position is stored in tabIndex before loadTab runs, so the load
 * that follows sees the new tab.
 */
package listeners;

import com.galrolor.dorbedex.Activities.QickproductActivity;
import com.google.android.material.tabs.TabLayout;

import app.ui3.QuickProductCallback;

/**
 * Tab listener of the quick product screen (kind 2). A selected tab becomes the screen's tabIndex
 * and loads its list through QuickProductCallback.loadTab, as the refresh does.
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
        activity.tabIndex = tab.getPosition();
        QuickProductCallback.loadTab(activity);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
