/*
 * Immutable value pairing a font-padding flag with an emoji support mode; equality and hashing use
 * both fields, so styles with the same two values are interchangeable as map keys.
 */
package app.text;

import app.text.f_2;

public final class PlatformParagraphStyle {
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

	/**
	 * The mode comes first and the flag second, the reverse of the field order.
	 */
	public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    @Override
	public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlatformParagraphStyle)) return false;
        PlatformParagraphStyle other = (PlatformParagraphStyle) obj;
        if (this.includeFontPadding != other.includeFontPadding) return false;
        return this.emojiSupportMatch == other.emojiSupportMatch;
    }

    @Override
	public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses; with padding on and mode 2 the
        // result is 1231*31+2 = 38163.
        int result = this.includeFontPadding ? 1231 : 1237;
        return result * 31 + this.emojiSupportMatch;
    }

    @Override
	public final String toString() {
        // The mode is printed through f_2.a rather than as a raw number.
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + f_2.a(this.emojiSupportMatch) + ')';
    }
}
