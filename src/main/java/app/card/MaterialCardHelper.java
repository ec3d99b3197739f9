/*
 * Builds and maintains the background and foreground drawables of a MaterialCardView. One k_2
 * drawable paints the background and another the plain foreground. Once the card, or a parent
 * whose state it mirrors, is clickable, the foreground becomes a three-layer drawable of ripple,
 * foreground shape and checked icon. All of these take the shape model passed to
 * setShapeAppearance. With compat padding, background and foreground are wrapped in
 * CardInsetDrawable with insets derived from maximum elevation and the largest corner inset, and
 * updateContentInsets applies matching padding to the content and shadow host. setCheckedAnimated
 * drives the checked icon's progress, and updateLayerInsets places that icon by gravity.
 */
package app.card;

import P4.e_2;
import P4.k_2;
import P4.m_2;
import P4.n_2;
import P4.p_2;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

import cardcompat.CardShadowHost;

import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

import listeners.UpdateListener;

import motion.Interpolators;

import roundrect.RoundRectBackground;
import roundrect.ShadowPadding;

import styleable.Styleables;

public final class MaterialCardHelper {
    /**
     * Cosine of 45 degrees, about 0.7071, so (1 − COS_45) is about 0.293 and scales corner sizes
     * into insets.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    /**
     * Replaces a null checked icon; it is non-null only on API 28 and below, so on newer releases
     * the icon stays null.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    public final int checkedAnimDuration;
    public final k_2 cardBackgroundShape;
    public final k_2 cardForegroundShape;
    public final MaterialCardView cardView;
    public boolean checkedState;
    public final Rect contentBounds = new Rect();
    /**
     * When true, updateBackground leaves the card's background as it is and only resets the
     * foreground.
     */
    public boolean backgroundOverridden = false;
    /**
     * Checked progress from 0 (unchecked) to 1 (checked); animations start from this value and
     * their duration is scaled by the distance left to travel.
     */
    public float checkedProgress = 0.0f;
    /**
     * Last foreground chosen by updateForeground, compared by identity so the card's foreground is
     * replaced only when the choice changes.
     */
    public Drawable foregroundDrawable;
    public int gravity;
    public int contentPaddingLeft;
    public int contentPaddingRight;
    public int contentPaddingTop;
    public final TimeInterpolator checkInterpolator;
    public final int uncheckedAnimDuration;
    public ValueAnimator checkAnimator;
    public Drawable checkedIconDrawable;
    public ColorStateList checkedIconTint;
    public ColorStateList rippleColor;
    public ColorStateList rippleTint;
    public p_2 shapeAppearance;
    public RippleDrawable rippleDrawable;
    public LayerDrawable layerDrawable;
    public k_2 rippleShapeDrawable;

    /**
     * Creates the background drawable from the card style attributes, passing a fallback style
     * resource, and derives a builder from its current model.
     */
    public MaterialCardHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.cardView = materialCardView;
        k_2 materialShapeDrawable = new k_2(materialCardView.getContext(), attributeSet, R.attr.materialCardViewStyle, 2132018344);
        this.cardBackgroundShape = materialShapeDrawable;
        materialShapeDrawable.m(materialCardView.getContext());
        materialShapeDrawable.s();
        n_2 builder = materialShapeDrawable.q_2.a.g();
        TypedArray attributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, Styleables.cardView, R.attr.materialCardViewStyle, 2132017461);
        // The dimension at index 3 of Styleables.cardView reaches the builder through c only when
        // the attribute is present.
        if (attributes.hasValue(3)) {
            builder.c(attributes.getDimension(3, 0.0f));
        }
        // The foreground drawable must exist before setShapeAppearance runs so it receives the
        // same model; rippleShapeDrawable is still null here and gets the model when it is
        // created.
        this.cardForegroundShape = new k_2();
        setShapeAppearance(builder.a());
        this.checkInterpolator = n2_2.s(materialCardView.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.defaultInterpolator);
        this.checkedAnimDuration = n2_2.r(materialCardView.getContext(), R.attr.motionDurationShort2, 300);
        this.uncheckedAnimDuration = n2_2.r(materialCardView.getContext(), R.attr.motionDurationShort1, 300);
        // Recycled only after every read from the TypedArray is done.
        attributes.recycle();
    }

    // Padding needed so content stays clear of a corner of the given treatment and size.
    public static float getCornerInset(n2_2 cornerTreatment, float f) {
        // An m_2 treatment yields (1 − COS_45)·f, e.g. f = 10 gives about 2.93; an e_2 treatment
        // yields half the size, e.g. 5; any other treatment yields 0.
        if (cornerTreatment instanceof m_2) {
            return (float) ((1.0d - COS_45) * f);
        }
        if (cornerTreatment instanceof e_2) {
            return f / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Returns the largest inset over treatments a, b, c and d of the shape model. The first size
     * comes from k(). Each other size is read from R at index 0, 1 or 2 when R is set, otherwise
     * from the f, g or h member of q_2.a applied to h(). Example: insets 2.93, 0, 5 and 0 give 5.
     */
    public final float getMaxCornerInset() {
        n2_2 cornerTreatment = this.shapeAppearance.a;
        k_2 materialShapeDrawable = this.cardBackgroundShape;
        float fMax = Math.max(getCornerInset(cornerTreatment, materialShapeDrawable.k()), getCornerInset(this.shapeAppearance.b, materialShapeDrawable.R != null ? materialShapeDrawable.R[0] : materialShapeDrawable.q_2.a.f.a(materialShapeDrawable.h())));
        n2_2 bottomRightTreatment = this.shapeAppearance.c;
        k_2 bottomRightShape = this.cardBackgroundShape;
        float bottomRightMax = Math.max(fMax, getCornerInset(bottomRightTreatment, bottomRightShape.R != null ? bottomRightShape.R[1] : bottomRightShape.q_2.a.g.a(bottomRightShape.h())));
        n2_2 bottomLeftTreatment = this.shapeAppearance.d;
        k_2 bottomLeftShape = this.cardBackgroundShape;
        return Math.max(bottomRightMax, getCornerInset(bottomLeftTreatment, bottomLeftShape.R != null ? bottomLeftShape.R[2] : bottomLeftShape.q_2.a.h.a(bottomLeftShape.h())));
    }

    public final LayerDrawable createRippleLayer() {
        // Built lazily on first call: the ripple uses checkedIconTint as its color list and a k_2
        // drawable on the current shape model as its mask, which setShapeAppearance keeps in step
        // afterwards.
        if (this.rippleDrawable == null) {
            this.rippleShapeDrawable = new k_2(this.shapeAppearance);
            this.rippleDrawable = new RippleDrawable(this.checkedIconTint, null, this.rippleShapeDrawable);
        }
        // Built once from the ripple, the foreground shape and the checked icon current at that
        // moment. Index 2 gets the checked-layer id so setCheckedIcon can swap the icon and
        // updateLayerInsets can position it.
        if (this.layerDrawable == null) {
            LayerDrawable layers = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.cardForegroundShape, this.checkedIconDrawable});
            this.layerDrawable = layers;
            layers.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.layerDrawable;
    }

    /**
     * With compat padding, the horizontal inset is the maximum elevation and the vertical inset
     * 1.5 times it, each plus the largest corner inset when shouldAddCornerPadding holds, rounded
     * up. Example: elevation 4 and corner inset 2.93 give 7 and 9. Without compat padding both are
     * 0.
     */
    public final CardInsetDrawable wrapWithInset(Drawable drawable) {
        int verticalInset;
        int horizontalInset;
        MaterialCardView materialCardView = this.cardView;
        if (materialCardView.getUseCompatPadding()) {
            horizontalInset = (int) Math.ceil(materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f));
            verticalInset = (int) Math.ceil((materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new CardInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * Positions the checked-icon layer inside a width by height area; does nothing until
     * createRippleLayer has built the layer.
     */
    public final void updateLayerInsets(int width, int height) {
        int horizontalPadding;
        int verticalPadding;
        if (this.layerDrawable != null) {
            MaterialCardView materialCardView = this.cardView;
            if (materialCardView.getUseCompatPadding()) {
                // Totals cover both sides, twice the wrapWithInset per-side value before rounding
                // up; e.g. elevation 4 with no corner inset gives 12 vertically and 8
                // horizontally.
                verticalPadding = (int) Math.ceil(((materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
                horizontalPadding = (int) Math.ceil(2.0f * (materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)));
            } else {
                horizontalPadding = 0;
                verticalPadding = 0;
            }
            // On the side chosen by gravity the inset is contentPaddingLeft, and the opposite
            // inset takes the rest, leaving a span of contentPaddingRight plus the padding total.
            // Example: width 300, contentPaddingLeft 16, contentPaddingRight 24, no padding, with
            // the 8388613 bits set, gives left 260 and right 16, a 24-pixel span.
            int leftInset = (this.gravity & 8388613) == 8388613 ? ((width - this.contentPaddingLeft) - this.contentPaddingRight) - horizontalPadding : this.contentPaddingLeft;
            // Vertically the same scheme holds: with the 80 bits set the bottom inset is
            // contentPaddingLeft and the top takes the rest, otherwise the reverse.
            int bottomInset = (this.gravity & 80) == 80 ? this.contentPaddingLeft : ((height - this.contentPaddingLeft) - this.contentPaddingRight) - verticalPadding;
            int rightInset = (this.gravity & 8388613) == 8388613 ? this.contentPaddingLeft : ((width - this.contentPaddingLeft) - this.contentPaddingRight) - horizontalPadding;
            int topInset = (this.gravity & 80) == 80 ? ((height - this.contentPaddingLeft) - this.contentPaddingRight) - verticalPadding : this.contentPaddingLeft;
            // Right-to-left layouts swap the horizontal insets.
            if (materialCardView.getLayoutDirection() == 1) {
                this.layerDrawable.setLayerInset(2, rightInset, topInset, leftInset, bottomInset);
            } else {
                this.layerDrawable.setLayerInset(2, leftInset, topInset, rightInset, bottomInset);
            }
        }
    }

    /**
     * Without a checked icon nothing happens; without animation the icon's alpha and progress jump
     * straight to the end state.
     */
    public final void setCheckedAnimated(boolean checked, boolean animate) {
        Drawable drawable = this.checkedIconDrawable;
        if (drawable != null) {
            if (!animate) {
                drawable.setAlpha(checked ? 255 : 0);
                this.checkedProgress = checked ? 1.0f : 0.0f;
                return;
            }
            // Duration is scaled by the fraction still to travel: checking from progress 0.4 with
            // a 300 ms checked duration runs 0.6 × 300 = 180 ms, while unchecking from 0.4 runs
            // 0.4 of the unchecked duration.
            float targetProgress = checked ? 1.0f : 0.0f;
            float remainingFraction = checked ? 1.0f - this.checkedProgress : this.checkedProgress;
            ValueAnimator runningAnimator = this.checkAnimator;
            // A running animator is cancelled first, so the new one, starting from the current
            // checkedProgress, is the only one this helper keeps.
            if (runningAnimator != null) {
                runningAnimator.cancel();
                this.checkAnimator = null;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(this.checkedProgress, targetProgress);
            this.checkAnimator = animator;
            animator.addUpdateListener(new UpdateListener(4, this));
            this.checkAnimator.setInterpolator(this.checkInterpolator);
            this.checkAnimator.setDuration((long) (remainingFraction * (checked ? this.checkedAnimDuration : this.uncheckedAnimDuration)));
            this.checkAnimator.start();
        }
    }

    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            // mutate gives this icon its own state, so tinting it with rippleTint leaves other
            // users of the same drawable unchanged; setCheckedAnimated then applies cardView.y
            // without animation.
            Drawable mutated = drawable.mutate();
            this.checkedIconDrawable = mutated;
            mutated.setTintList(this.rippleTint);
            setCheckedAnimated(this.cardView.y, false);
        } else {
            // A null icon becomes TRANSPARENT_DRAWABLE, which is itself null on API 29 and above.
            this.checkedIconDrawable = TRANSPARENT_DRAWABLE;
        }
        LayerDrawable layerDrawable = this.layerDrawable;
        // Swaps the icon layer in place once the layer exists; before that, createRippleLayer
        // picks up the current icon when it builds the layer.
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIconDrawable);
        }
    }

    /**
     * Pushes the model to the background, the foreground and, once created, the ripple mask, so
     * all three use one model; the constructor calls this before the ripple mask exists.
     */
    public final void setShapeAppearance(p_2 shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        this.cardBackgroundShape.setShapeAppearanceModel(shapeAppearanceModel);
        k_2 materialShapeDrawable = this.cardBackgroundShape;
        materialShapeDrawable.M = !materialShapeDrawable.n();
        k_2 foregroundShape = this.cardForegroundShape;
        if (foregroundShape != null) {
            foregroundShape.setShapeAppearanceModel(shapeAppearanceModel);
        }
        k_2 rippleShape = this.rippleShapeDrawable;
        if (rippleShape != null) {
            rippleShape.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * True only when the card prevents corner overlap, uses compat padding and the background's
     * n() check holds; only then do wrapWithInset and updateLayerInsets add the corner inset.
     */
    public final boolean shouldAddCornerPadding() {
        MaterialCardView materialCardView = this.cardView;
        return materialCardView.getPreventCornerOverlap() && this.cardBackgroundShape.n() && materialCardView.getUseCompatPadding();
    }

    /**
     * Walks up from the card while each view duplicates its parent's state, stopping at a view
     * that does not or whose parent is not a View, and reports whether that view is clickable.
     * Example: an unclickable card duplicating a clickable parent's state counts as clickable.
     */
    public final boolean isClickableOrHasClickableParent() {
        MaterialCardView materialCardView = this.cardView;
        if (materialCardView.isClickable()) {
            return true;
        }
        View view = materialCardView;
        while (view.isDuplicateParentStateEnabled()) {
            ViewParent viewParent = view.getParent();
            if (!(viewParent instanceof View)) {
                break;
            }
            view = (View) viewParent;
        }
        return view.isClickable();
    }

    /**
     * Clickable cards get the ripple layer, others only the foreground shape. When the choice
     * changes, an existing InsetDrawable foreground keeps its insets and swaps its inner drawable;
     * otherwise a new inset wrapper is set.
     */
    public final void updateForeground() {
        Drawable newForeground;
        Drawable drawable = this.foregroundDrawable;
        if (isClickableOrHasClickableParent()) {
            newForeground = createRippleLayer();
        } else {
            newForeground = this.cardForegroundShape;
        }
        this.foregroundDrawable = newForeground;
        if (drawable != newForeground) {
            MaterialCardView materialCardView = this.cardView;
            if (materialCardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) materialCardView.getForeground()).setDrawable(newForeground);
                return;
            }
            materialCardView.setForeground(wrapWithInset(newForeground));
        }
    }

    public final void updateContentInsets() {
        MaterialCardView materialCardView = this.cardView;
        // Takes the largest corner inset when overlap is prevented and n() is false, or when
        // shouldAddCornerPadding holds. It subtracts (1 − COS_45) times the card radius when
        // overlap prevention and compat padding are both on, then truncates toward zero. Example:
        // 5 − 0.293 × 8 = 2.66 becomes 2.
        int cornerInset = (int) (((materialCardView.getPreventCornerOverlap() && !this.cardBackgroundShape.n()) || shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f) - ((!materialCardView.getPreventCornerOverlap() || !materialCardView.getUseCompatPadding()) ? 0.0f : (float) ((1.0d - COS_45) * materialCardView.getCardViewRadius())));
        Rect rect = this.contentBounds;
        // The same inset is added to all four edges of contentBounds.
        materialCardView.r_3.set(rect.left + cornerInset, rect.top + cornerInset, rect.right + cornerInset, rect.bottom + cornerInset);
        CardShadowHost shadowHost = materialCardView.t;
        // Shadow padding is cleared unless the host card uses compat padding; otherwise it comes
        // from the background's shadow size and corner radius, rounded up and applied equally to
        // opposite sides.
        if (!((CardView) shadowHost.cardView).getUseCompatPadding()) {
            shadowHost.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundRectBackground background = (RoundRectBackground) ((Drawable) shadowHost.background);
        float shadowSize = background.shadowSize;
        float cornerRadius = background.cornerRadius;
        CardView hostCard = (CardView) shadowHost.cardView;
        int horizontalPadding = (int) Math.ceil(ShadowPadding.horizontal(shadowSize, cornerRadius, hostCard.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(ShadowPadding.vertical(shadowSize, cornerRadius, hostCard.getPreventCornerOverlap()));
        shadowHost.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Rewraps background and foreground so their insets follow current elevation and corner
     * settings.
     */
    public final void updateBackground() {
        boolean overridden = this.backgroundOverridden;
        MaterialCardView materialCardView = this.cardView;
        if (!overridden) {
            materialCardView.setBackgroundInternal(wrapWithInset(this.cardBackgroundShape));
        }
        materialCardView.setForeground(wrapWithInset(this.foregroundDrawable));
    }
}
