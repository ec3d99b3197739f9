/*
 * Contract for a view that draws a circular reveal. It has calls to build and destroy a reveal
 * cache, to get or set reveal info that may be null, and to set an overlay drawable and a scrim
 * color.
 */
package app.reveal;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public interface CircularRevealWidget {

    void buildRevealCache();

    void destroyRevealCache();

    void setRevealInfo(@Nullable RevealInfo revealInfo);

    @Nullable
    RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(@Nullable Drawable drawable);

    void setCircularRevealScrimColor(@ColorInt int color);

    @ColorInt
    int getCircularRevealScrimColor();
}
