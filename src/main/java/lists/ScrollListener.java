/*
 * Only kind 2 reacts. onScrolled receives the scroll delta, and only downward movement (dy > 0) is
 * checked, so scrolling up at the end never loads.
 */
package lists;

import androidx.recyclerview.widget.RecyclerView;

import com.galrolor.dorbedex.Activities.SingleShopActivity;

/**
 * Scroll listener of the paged lists, picked by kind. Kind 2 (SingleShopActivity) asks for the
 * next page once the list is scrolled to its end and no page is on its way. The other kinds
 * (comments 1, ticket messages 3, tickets 4) load their whole list at once and have nothing to do
 * on scroll.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public ScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 2) {
            SingleShopActivity activity = (SingleShopActivity) owner;
            // ShopRefreshCallback clears loading and moves start on when the page arrives.
            if (dy > 0 && !activity.loading && !recyclerView.canScrollVertically(1)) {
                // loading is set before the request, so the repeated onScrolled calls near the
                // bottom cannot send the same page twice.
                activity.loading = true;
                activity.loadProducts(activity.sortCode, activity.selectedJson);
            }
        }
    }
}
