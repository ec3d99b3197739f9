/*
 * Builds an overlay sheet from a SheetBuilder and shows or hides it over the activity's content
 * view. The constructor inflates the container, sets the mask, margins, layout params and
 * animations, and has the SheetContent create its view. It then adds the header and footer and
 * puts the content into the sheet view. show attaches the container and starts the show animation.
 * dismiss starts the hide animation, whose listener posts follow-up work to parent.
 */
package app.sheet;

import anim.AnimationResources;
import callbacks.SheetCallback;
import com.galrolor.dorbedex.R;
import app.dorbedex.listeners.ClickHandler;
import widget.TouchDismissListener;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * @see SheetBuilder
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public final class Sheet {
    public final ViewGroup container;
    public final ViewGroup sheetView;
    public final ViewGroup parent;
    public final SheetContent content;

    public final Animation dismissAnimation;
    public final Animation showAnimation;

    public final boolean cancelOnTouch;
    public boolean shown;

    // Built during field initialisation, before the constructor body; it is attached to the mask
    // only when cancelOnTouch is true.
    public final TouchDismissListener touchListener = new TouchDismissListener(1, this);

    public Sheet(SheetBuilder builder) {
        final Context context = builder.context;
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The builder's context must be an Activity, because its window supplies the parent; any
        // other Context throws ClassCastException here.
        final Activity activity = (Activity) context;

        if (builder.layout == null)
            builder.layout = new ListSheetContent();
        content = builder.layout;
        cancelOnTouch = builder.cancelable;

        // parent is the activity's content frame: show adds the container to it, and the dismiss
        // listener posts to it.
        parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        container = (ViewGroup) inflater.inflate(2131558512, parent, false);

        // -1 is MATCH_PARENT, so the container fills parent minus rootMargins, given as left, top,
        // right, bottom.
        final ViewGroup.MarginLayoutParams containerLp = new FrameLayout.LayoutParams(-1, -1);
        containerLp.setMargins(
                builder.rootMargins[0],
                builder.rootMargins[1],
                builder.rootMargins[2],
                builder.rootMargins[3]
        );

        container.setLayoutParams(containerLp);

        container.findViewById(R.id.mask).setBackgroundResource(builder.backgroundRes);

        sheetView = container.findViewById(R.id.sheet);
        sheetView.setLayoutParams(builder.layoutParams);

        // A hide or show resource of -1 means unset, so the default animation for the builder's
        // gravity is loaded instead.
        dismissAnimation = AnimationUtils.loadAnimation(context,
                builder.hideAnimRes == -1
                        ? AnimationResources.forGravity(builder.gravity, false)
                        : builder.hideAnimRes
        );
        showAnimation = AnimationUtils.loadAnimation(context,
                builder.showAnimRes == -1
                        ? AnimationResources.forGravity(builder.gravity, true)
                        : builder.showAnimRes
        );

        final int headerRes = builder.headerRes;
        // A resource of -1 gives a null view, which attachDismissListeners, addHeader and
        // addFooter all ignore.
        final View headerView = headerRes == -1 ? null : LayoutInflater.from(context).inflate(headerRes, null);

        final int footerRes = builder.footerRes;
        final View footer = footerRes == -1 ? null : LayoutInflater.from(context).inflate(footerRes, null);

        final int defMargin = context.getResources().getDimensionPixelSize(2131165359);
        // Edits the builder's own array in place: -1 entries become defMargin for centred sheets
        // and 0 for any other gravity, so {-1, 8, -1, -1} becomes {0, 8, 0, 0} for a non-centred
        // sheet.
        int[] margins = builder.contentMargins;
        for (int i = 0; i < margins.length; i++) {
            if (builder.gravity == Gravity.CENTER) {
                if (margins[i] == -1) {
                    margins[i] = defMargin;
                }
            } else {
                margins[i] = margins[i] == -1 ? 0 : margins[i];
            }
        }

        // createView must run first, because addHeader, addFooter and getView use the views it
        // builds.
        final View contentView = content.createView(inflater, container);

        // Only frame content has its own views wired for dismiss clicks, while header and footer
        // are wired for both kinds.
        if (content instanceof FrameSheetContent)
            attachDismissListeners(contentView);

        attachDismissListeners(headerView);
        content.addHeader(headerView);

        attachDismissListeners(footer);
        content.addFooter(footer);

        final ViewGroup.MarginLayoutParams contentLp = new FrameLayout.LayoutParams(-1, -1);
        contentLp.setMargins(
                margins[0],
                margins[1],
                margins[2],
                margins[3]
        );
        contentView.setLayoutParams(contentLp);

        // Padding goes on getView, which differs from contentView: for frames it is the inner
        // content layout, and for lists it is the ListView.
        View v = content.getView();

        v.setPadding(
                builder.contentPadding[0],
                builder.contentPadding[1],
                builder.contentPadding[2],
                builder.contentPadding[3]
        );

        sheetView.addView(contentView);

        // The mask gets the touch listener only when the builder was cancelable.
        if (cancelOnTouch) {
            View mask = container.findViewById(R.id.mask);
            mask.setOnTouchListener(touchListener);
        }
    }

    /**
     * Attaches a {@link ClickHandler} to the view and its nested children that have an ID,
     * skipping {@link AdapterView}s.
     */
    public void attachDismissListeners(View v) {
        if (v == null) {
            return;
        }

        // Children are visited first, from last to first, so an AdapterView's children can still
        // get handlers even though the AdapterView itself is skipped.
        if (v instanceof ViewGroup) {
            final ViewGroup vg = (ViewGroup) v;
            for (int i = vg.getChildCount() - 1; i >= 0; --i) {
                final View innerView = vg.getChildAt(i);
                attachDismissListeners(innerView);
            }
        }

        // views without an ID are skipped.
        if (v.getId() != View.NO_ID) {
            // AdapterView rejects setOnClickListener with an exception, so it is skipped here.
            if (v instanceof AdapterView) {
                return;
            }

            v.setOnClickListener(new ClickHandler(9, this));
        }
    }

    /**
     * Animate the sheet to invisibility.
     */
    public void dismiss() {
        // shown is set once the hide animation starts, so repeated calls do nothing; no method in
        // this class resets it.
        if (shown) {
            return;
        }

        // Kind 0 selects the sheet branch of the listener, which posts an ActionRunnable to parent
        // when the animation ends.
        final SheetAnimationListener animationListener = new SheetAnimationListener(0, this);
        dismissAnimation.setAnimationListener(animationListener);

        sheetView.startAnimation(dismissAnimation);

        shown = true;
    }

    /**
     * Show the sheet by displaying a overlay dialog with {@link Sheet#container}
     */
    public void show() {
        // A mask already under parent means a sheet is attached, so the container is not added a
        // second time.
        if (parent.findViewById(R.id.mask) != null) {
            return;
        }

        parent.addView(container);

        sheetView.startAnimation(showAnimation);

        sheetView.requestFocus();

        // The content gets its dismiss listener on each show, not at construction.
        final SheetCallback callback = new SheetCallback(1, this);
        content.setDismissListener(callback);
    }
}
