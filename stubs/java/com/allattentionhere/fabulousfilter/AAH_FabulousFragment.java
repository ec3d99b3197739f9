// Stand-in for AAH_FabulousFragment (com.allattentionhere:fabulousfilter, not served): a bottom sheet that opens from a FAB and hands its result back.
package com.allattentionhere.fabulousfilter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AAH_FabulousFragment extends BottomSheetDialogFragment {

    /** Result of the sheet; "swiped_down" when the user swipes it away. */
    public interface Callbacks {
        void onResult(Object result);
    }

    public interface AnimationListener {
        default void onOpenAnimationStart() {
        }

        default void onOpenAnimationEnd() {
        }

        default void onCloseAnimationStart() {
        }

        default void onCloseAnimationEnd() {
        }
    }

    private int animationDuration = 500;
    private int peekHeight = 400;
    private Callbacks callbacks;
    private AnimationListener animationListener;
    private View viewMain;
    private View viewgroupStatic;
    private ViewPager viewPager;
    private View mainContentView;
    private FloatingActionButton parentFab;
    private View sheet;

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    /** In pixels, as BottomSheetBehavior takes it. */
    public void setPeekHeight(int height) {
        peekHeight = height;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }

    public void setViewMain(View view) {
        viewMain = view;
    }

    public void setViewgroupStatic(View view) {
        viewgroupStatic = view;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
    }

    public void setMainContentView(View view) {
        mainContentView = view;
    }

    public void setParentFab(FloatingActionButton fab) {
        parentFab = fab;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        dialog.setContentView(mainContentView);
        sheet = (View) mainContentView.getParent();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        // The library documents its peek height in dp with a default of 400dp, while this stub
        // passes the value to BottomSheetBehavior unchanged, so the same number gives a shorter
        // sheet here.
        behavior.setPeekHeight(peekHeight);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (callbacks != null) {
                        callbacks.onResult("swiped_down");
                    }
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                pinStaticViews();
            }
        });
        // keeps the static row (the buttons) at the bottom of the visible part of the sheet
        sheet.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> pinStaticViews());
        if (viewPager != null) {
            // the sheet looks for its scrolling child when laid out; each page has its own
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    sheet.requestLayout();
                }
            });
        }
        dialog.setOnShowListener(d -> openAnimation());
    }

    /** Hands the result to the callbacks and closes the sheet. */
    public void closeFilter(Object result) {
        if (callbacks != null) {
            callbacks.onResult(result);
        }
        dismiss();
    }

    private void pinStaticViews() {
        if (viewgroupStatic == null || sheet == null || !(sheet.getParent() instanceof View)) {
            return;
        }
        int hidden = sheet.getBottom() - ((View) sheet.getParent()).getHeight();
        viewgroupStatic.setTranslationY(-Math.max(0, hidden));
    }

    private void openAnimation() {
        if (parentFab != null) {
            parentFab.hide();
        }
        if (animationListener != null) {
            animationListener.onOpenAnimationStart();
        }
        // The library opens the sheet by animating the parent FAB into it; this stub only hides
        // the FAB and fades the main view in over animationDuration.
        View target = viewMain != null ? viewMain : mainContentView;
        target.setAlpha(0f);
        target.animate().alpha(1f).setDuration(animationDuration).withEndAction(() -> {
            if (animationListener != null) {
                animationListener.onOpenAnimationEnd();
            }
        }).start();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (animationListener != null) {
            animationListener.onCloseAnimationStart();
        }
        super.onDismiss(dialog);
        if (parentFab != null) {
            parentFab.show();
        }
        if (animationListener != null) {
            animationListener.onCloseAnimationEnd();
        }
    }
}
