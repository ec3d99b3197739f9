/*
 * Has no behaviour: only kind is final, and the public fields let a screen and its callbacks share
 * the same references.
 */
package holders;

/**
 * Plain holder of view references; every field starts null until the screen fills it, and each
 * use casts it. kind tells which screen fills it: 1 the basket (BasketBuyActivity, read back by
 * BasketBuyCallback), 2 the profile form inside the parent frame (EditProfileLoginActivity).
 */
public final class BasketBuyViews {
    public final int kind;

    /**
     * The one field shared by both kinds.
     */
    public Object loadingDialog;

    // kind 1
    public Object tabLayout;
    public Object emptyLayout;
    public Object recyclerView;
    public Object checkoutText;
    public Object totalPriceText;
    public Object basketLayoutManager;
    public Object relatedRecycler;
    public Object relatedLayoutManager;
    public Object refreshLayout;

    // kind 2
    public Object nameInput;
    public Object familyInput;
    public Object emailInput;
    public Object yearInput;
    public Object monthInput;
    public Object dayInput;
    public Object submitButton;
    public Object optionLayout;
    public Object extraLayout;

    /**
     * kind is fixed at construction; the fields of the other kind stay null.
     */
    public BasketBuyViews(int kind) {
        this.kind = kind;
    }
}
