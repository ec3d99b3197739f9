/*
 * A raw ArrayList subtype that adds no members of its own.
 */
package app.ui3;

import java.util.ArrayList;

public final class ProductList extends ArrayList {
}
