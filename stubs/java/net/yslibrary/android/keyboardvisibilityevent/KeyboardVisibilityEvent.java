// Stand-in for KeyboardVisibilityEvent (net.yslibrary.android:keyboardvisibilityevent, not served): tells a listener when the soft keyboard opens or closes.
package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.visibility.VisibilityListener;

public final class KeyboardVisibilityEvent {

    /** The keyboard counts as open when it covers more than this share of the window. */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    private KeyboardVisibilityEvent() {
    }

    public static void setEventListener(Activity activity, VisibilityListener listener) {
        View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int windowHeight = root.getRootView().getHeight();
                boolean open = windowHeight - visible.height() > windowHeight * KEYBOARD_MIN_HEIGHT_RATIO;
                if (open != wasOpen) {
                    wasOpen = open;
                    listener.animateImageVisibility(open);
                }
            }
        });
    }
}
