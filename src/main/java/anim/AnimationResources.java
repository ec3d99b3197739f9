/*
 * Turns a gravity and a direction into an animation resource id. The switch compares the whole
 * gravity value, so a combined value such as Gravity.TOP | Gravity.CENTER_HORIZONTAL matches no
 * case and yields -1.
 */
package anim;

import android.view.Gravity;

import com.galrolor.dorbedex.R;

/**
 * The default show and hide animations of a Sheet, picked by its gravity: a slide from or to the
 * top or bottom edge, a fade for a centred sheet. -1 for any other gravity.
 */
public abstract class AnimationResources {
    public static int forGravity(int gravity, boolean isIn) {
        switch (gravity) {
            case Gravity.TOP:
                return isIn ? R.anim.slide_in_top : R.anim.slide_out_top;
            case Gravity.BOTTOM:
                return isIn ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            case Gravity.CENTER:
                return isIn ? R.anim.fade_in_center : R.anim.fade_out_center;
            default:
                return -1;
        }
    }
}
