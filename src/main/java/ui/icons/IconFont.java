/*
 * Contract for an icon font: its typeface, a key prefix, and glyph lookup by key.
 */
package ui.icons;

import android.content.Context;
import android.graphics.Typeface;

public interface IconFont {
    Typeface getTypeface(Context context);
    String getMappingPrefix();
    IconGlyph getIcon(String key);
}
