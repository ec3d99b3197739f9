package app.sheet;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Arrays;

/**
 * Used along with {@link Sheet}
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class SheetBuilder {
    public final Context context;
    public final int backgroundColor = android.R.color.white;
    public final int backgroundRes = 2131099813;
    // -1 marks the header, footer and animation resources as unset; Sheet checks for that value.
    public final int headerRes = -1;
    public final int footerRes = -1;
    public final int showAnimRes = -1;
    public final int hideAnimRes = -1;
    public SheetContent layout;

    /**
     * Describes the margin for the content with {left, top, right, bottom} format.
     */
    public final int[] contentMargins = new int[4];

    /**
     * Describes the padding for the content View with {left, top, right, bottom} format.
     */
    public final int[] contentPadding = new int[4];

    /**
     * Describes the margin for the root {@link Sheet#container} with {left, top, right, bottom} format.
     */
    public final int[] rootMargins = new int[4];

    /**
     * The {@link FrameLayout.LayoutParams} for root content of the Sheet.
     */
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 80);

    /**
     * Gravity of the content of this Sheet.
     */
    public int gravity = 80;

    // When true, touching the mask outside the sheet dismisses it.
    public boolean cancelable = true;

    public SheetBuilder(Context context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context;

        // -1 marks every content margin as unset, so Sheet chooses it by gravity. Padding and root
        // margins stay 0.
        Arrays.fill(contentMargins, -1);
    }

    public Sheet build() {
        if (layout == null)
            layout = new ListSheetContent();

        // Content gets backgroundColor, while Sheet applies backgroundRes to its own mask. This
        // must happen before createView, which reads it.
        layout.setBackgroundRes(backgroundColor);
        return new Sheet(this);
    }
}
