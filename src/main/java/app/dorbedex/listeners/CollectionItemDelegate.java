package app.dorbedex.listeners;

import android.view.View;

import E4.k_2;
import E4.s_2;

/**
 * Accessibility delegate for a menu row: reports the row's collection position, not counting
 * earlier rows whose view type is 2 or 3, together with the {@code hierarchical} flag and the
 * row's selection state.
 */
public final class CollectionItemDelegate extends Z0.b_2 {
    public final boolean hierarchical;
    public final k_2 owner;
    public final int itemCount;

    public CollectionItemDelegate(k_2 owner, int itemCount, boolean hierarchical) {
        this.owner = owner;
        this.itemCount = itemCount;
        this.hierarchical = hierarchical;
    }

    @Override
    public final void d(View host, a1.g_2 info) {
        p.onInitializeAccessibilityNodeInfo(host, info.a);
        int colCount = itemCount;
        // Each of the first itemCount rows with view type 2 or 3 lowers the count by one. For
        // example, with itemCount 5 and two such rows, colCount is 3.
        for (int i = 0; i < itemCount; i++) {
            s_2 menu = owner.v;
            if (menu.t.c(i) == 2 || menu.t.c(i) == 3) {
                colCount--;
            }
        }
        // colCount is fixed at construction time from itemCount. A later change in the row count
        // is not reflected here.
        info.k(Z.m_2.r(colCount, 1, 1, 1, hierarchical, host.isSelected()));
    }
}
