/*
 * Has no behaviour and no kind field. Which group of fields is set depends only on the screen that
 * created it, and the other group stays null.
 */
package holders;

/**
 * Plain holder of view references; every field starts null until the screen fills it, and each
 * use casts it. EditProfileActivity fills the form fields, ReportBasketBuyInfoActivity the
 * order summary fields.
 */
public final class BuyInfoViews {
    /**
     * The one field outside both screen groups.
     */
    public Object loadingDialog;

    // EditProfileActivity
    public Object nameInput;
    public Object familyInput;
    public Object emailInput;
    public Object yearInput;
    public Object monthInput;
    public Object dayInput;
    public Object submitButton;
    public Object optionLayout;

    // ReportBasketBuyInfoActivity
    public Object titleView;
    public Object nameView;
    public Object familyView;
    public Object cityView;
    public Object stateView;
    public Object postCodeView;
    public Object addressView;
    public Object descriptionView;
    public Object priceView;
}
