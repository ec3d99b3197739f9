/*
 * One icon: the font it belongs to and its character there.
 */
package ui.icons;

public interface IconGlyph {
    IconFont getFont();
    char getCharacter();
}
