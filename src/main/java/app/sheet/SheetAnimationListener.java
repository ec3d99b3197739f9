package app.sheet;

import android.view.View;
import android.os.Handler;
import android.view.animation.Animation;

/* Imports of the fabulousfilter roles below, left out with them.
import com.allattentionhere.fabulousfilter.AAH_FabulousFragment;
*/

/*
import action.DelayedAction;
import filter.AnimationState;
*/
import widget.ActionRunnable;

/**
 * One listener type serves several animations. kind picks the behaviour and fixes what target must
 * be: 0 a Sheet, 1 an AAH_FabulousFragment, anything else an AnimationState.
 */
public final class SheetAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public SheetAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int kind = this.kind;
    }

    private final void onSheetEnd(Animation animation) {
    }

    private final void onShowEnd(Animation animation) {
    }

    private final void onHideEnd(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Follow-up work is posted, not run inline, so it happens after this animation callback
        // has returned.
        switch (this.kind) {
            case 0:
                ((Sheet) this.target).parent.post(new ActionRunnable(5, this));
                return;
            /* Library roles (kinds 1 and 2: AAH_FabulousFragment's own animation listeners), left out of the
               build: they use fabulousfilter internals (its obfuscated fields V and M, DelayedAction, AnimationState)
               that the library does not expose.
            case 1:
                AAH_FabulousFragment fragment = (AAH_FabulousFragment) this.target;
                fragment.V.setImageResource(android.R.color.transparent);
                fragment.V.animate().setListener(null);
                fragment.V.setVisibility(View.INVISIBLE);
                // Runs 100 ms later; the AnimationState branch below waits 50 ms instead.
                new Handler().postDelayed(new ActionRunnable(13, this), 100L);
                return;
            default:
                AnimationState animationState = (AnimationState) this.target;
                AAH_FabulousFragment stateFragment = (AAH_FabulousFragment) animationState.fragment;
                stateFragment.V.animate().setListener(null);
                stateFragment.V.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new DelayedAction(this, 5, animationState.data), 50L);
                return;
            */
        }
    }

    private final void onHideStart(Animation animation) {
    }

    private final void onShowStart(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
            default:
                return;
            /* Library role (kind 1), left out: see onAnimationEnd.
            case 1:
                AAH_FabulousFragment fragment = (AAH_FabulousFragment) this.target;
                // getActivity() is null once the fragment is detached, so the view is only changed
                // while a live, non-finishing activity holds it.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.M.setVisibility(View.GONE);
                    return;
                }
                return;
            */
        }
    }
}
