/*
 * Acts on a hide-on-scroll behavior when touch exploration turns on: kind 0 casts behavior to
 * HideBottomViewOnScrollBehavior and calls z on the view when its y is 1, while any other kind
 * does the same with HideViewOnScrollBehavior and A. Turning exploration off changes nothing, and
 * a kind that does not match the behavior's real class fails with ClassCastException.
 */
package ui.behavior;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final L0.b_2 behavior;
    public final View view;
    /**
     * Chooses the cast and call, so it must match the concrete behavior class.
     */
    public final int kind;


    public TouchExplorationListener(L0.b_2 behavior, View view, int kind){
        this.kind=kind;
        this.behavior=behavior;
        this.view=view;

    }
    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (kind){
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                if (enabled) {
                    if (hideBottomViewOnScrollBehavior.y == 1) {
                        hideBottomViewOnScrollBehavior.z(view);
                    }
                }else{
                    hideBottomViewOnScrollBehavior.getClass();
                }
                break;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                hideViewOnScrollBehavior.getClass();
                if (enabled && hideViewOnScrollBehavior.y == 1) {
                    hideViewOnScrollBehavior.A(view);
                }
                break;
        }
    }
}
