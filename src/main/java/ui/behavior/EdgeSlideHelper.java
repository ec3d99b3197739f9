/*
 * Picks by edge the axis and direction a view slides in: edge 0 moves along Y by the offset, edge
 * 1 left along X, and any other edge right along X, with q giving the distance to travel.
 */
package ui.behavior;

import android.support.v4.media.session.g_2;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class EdgeSlideHelper extends g_2 {
    public final int edge;

    public EdgeSlideHelper(int edge) {
        this.edge=edge;
    }

    @Override
    public final int q(View parent, ViewGroup.MarginLayoutParams layoutParams) {
        switch (edge) {
            case 0:
                return parent.getMeasuredHeight() + layoutParams.bottomMargin;
            case 1:
                return parent.getMeasuredWidth() + layoutParams.leftMargin;
            default:
                return parent.getMeasuredWidth() + layoutParams.rightMargin;
        }
    }

    @Override
    public final int r() {
        switch (edge) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator s(View child, int offset) {
        switch (edge) {
            case 0:
                return child.animate().translationY(offset);
            case 1:
                return child.animate().translationX(-offset);
            default:
                return child.animate().translationX(offset);
        }
    }
}
