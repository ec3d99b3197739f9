/*
 * MenuHolder subclass that adds no members and inherits all its behaviour unchanged.
 */
package app.ui2;

import menu.MenuHolder;

public final class HeaderLayout extends MenuHolder {
}
