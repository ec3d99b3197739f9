/*
 * Declares a single abstract method, so a lambda can implement it.
 */
package filter;

/** Item tap callback of a ClickableViewPager. */
public interface ItemClickListener {
    void onItemClick(int position);
}
