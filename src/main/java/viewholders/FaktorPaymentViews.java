/*
 * Carries no logic or defaults: all eight references start null, and a wrong cast fails only where
 * the field is read, with ClassCastException.
 */
package viewholders;

/**
 * Untyped view holder of the category product screen (SingleShopActivity); the screen, its
 * callbacks and listeners cast each field back on use.
 */
public final class FaktorPaymentViews {
    public Object sortButton;
    public Object filterPanel;
    public Object fab;
    public Object sortTitle;
    public Object productList;
    public Object layoutManager;
    public Object loadingDialog;
    public Object refreshLayout;
}
