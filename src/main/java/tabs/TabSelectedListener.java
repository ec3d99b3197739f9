/*
 * Only onTabSelected dispatches on kind. Unselect and reselect do nothing, so tapping the current
 * tab again neither reloads a list nor switches a view.
 */
package tabs;

import com.galrolor.dorbedex.Activities.BasketBuyActivity;
import com.google.android.material.tabs.TabLayout;
import com.galrolor.dorbedex.Activities.SingleProductActivity;

import android.view.View;

/**
 * Tab listener picked by kind. Kind 1 (BasketBuyActivity): the selected tab's position becomes the
 * screen's mode (0 basket, 1 suggested products, 2 next-buy list), which the pull-to-refresh handler
 * reads too, and that tab's list is loaded. Kind 3 (SingleProductActivity): tab 0 shows the
 * product card, tab 1 the features list instead.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object owner;

    public TabSelectedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (kind == 1) {
            BasketBuyActivity activity = (BasketBuyActivity) owner;
            // An exception from any load is swallowed, and mode is already set to the new tab.
            try {
                // mode is written before the load, so the pull-to-refresh handler that reads it
                // reloads the same tab; positions other than 1 and 2 fall back to the basket.
                activity.mode = tab.getPosition();
                if (activity.mode == 1) {
                    activity.loadRelatedProducts();
                } else if (activity.mode == 2) {
                    activity.loadFavorites();
                } else {
                    activity.loadProductBasket();
                }
            } catch (Exception ignored) {
            }
        } else if (kind == 3) {
            SingleProductActivity activity = (SingleProductActivity) owner;
            // Any position other than 1 counts as the card tab.
            boolean features = tab.getPosition() == 1;
            // Both views are switched together, so exactly one of them is visible.
            activity.viewHolder.cardv_itemsingleproduct.setVisibility(features ? View.GONE : View.VISIBLE);
            activity.viewHolder.cat_list.setVisibility(features ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
