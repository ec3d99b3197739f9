/*
 * Holds only public Object fields with no constructor logic, so a field that was never filled
 * reads as null and a wrong cast fails only where it is used.
 */
package holders;

/**
 * Untyped view holder shared by several screens (quick products, category grid, single slider,
 * save-buy). Each screen fills only the fields it uses and casts them back on use.
 */
public final class OrderViews {
    public Object tabLayout;
    public Object recyclerView;
    public Object layoutManager;
    public Object refreshLayout;
    public Object progressBar;
    public Object cardView;
    public Object loadingDialog;
    public Object imageView;
    public Object button;
    public Object titleView;
    public Object confirmCheckBox;
    public Object submitView;
    public Object refreshView;
}
