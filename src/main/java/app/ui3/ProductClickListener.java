/*
 * Routes taps on the product screen's controls to a SingleProductActivity, with the action code
 * given at construction deciding which control this listener serves. Most branches either call a
 * method on the activity (setFavorite, showCountDialog, sendComment) or start another screen or an
 * implicit intent built from the activity's ProductId. The purchase branches pick between the
 * count dialog and the login screen by reading the "Status" shared preference. Each branch catches
 * its own exceptions and returns, so a failed start or dialog leaves the screen unchanged.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import alert.AlertParams;
import app.dialog.CallbackHolder;

import com.galrolor.dorbedex.Activities.AttributeActivity;
import com.galrolor.dorbedex.Activities.CommentProductActivity;
import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Activities.WhatsSepanActivity;

import app.settings.PreferenceStore;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 have their own cases; 12 and any other value, negatives included, open
     * AttributeActivity through the default branch.
     */
    public final int action;
    public final SingleProductActivity activity;

    public ProductClickListener(SingleProductActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void onClick(View view) {
        SingleProductActivity instance = this.activity;
        switch (this.action) {
            // Actions 0 and 8 are the same: both pass ProductId as a string to setFavorite.
            case 0: {
                try {
                    instance.setFavorite(String.valueOf(instance.ProductId));
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 1: {
                // A missing "Status" key reads as 0, so a user with no stored status is sent to
                // GoToLoginActivity.
                try {
                    // Status 2: show the count dialog, otherwise send the user to the login screen
                    if (instance.getSharedPreferences("Status", 0).getInt("Status", 0) == 2) {
                        // The shared cachedArray is reset to an empty JSON array before the dialog
                        // opens, so the dialog starts from an empty shared array.
                        PreferenceStore.cachedArray = new JSONArray(new ArrayList());
                        instance.showCountDialog(String.valueOf(instance.ProductId));
                        return;
                    }
                    Intent intent = new Intent(instance, GoToLoginActivity.class);
                    instance.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 2: {
                try {
                    // Sends only when the text field is non-empty and the rating is above zero;
                    // text with a rating of 0.0, for example, falls through to focusing the field.
                    if (!instance.viewHolder.edt_phone_reg.getText().toString().equals("") && !(instance.viewHolder.ratingbar.getRating() <= 0.0f)) {
                        instance.sendComment();
                        return;
                    }
                    // Incomplete comment: focus the input and bring up the keyboard
                    instance.viewHolder.edt_phone_reg.requestFocus();
                    ((InputMethodManager) instance.getSystemService("input_method")).toggleSoftInput(2, 1);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            // Same steps as action 1, written as an if/else.
            case 3: {
                try {
                    if (instance.getSharedPreferences("Status", 0).getInt("Status", 0) == 2) {
                        PreferenceStore.cachedArray = new JSONArray(new ArrayList());
                        instance.showCountDialog(String.valueOf(instance.ProductId));
                    } else {
                        Intent intent = new Intent(instance, GoToLoginActivity.class);
                        instance.startActivity(intent);
                    }
                }
                catch (Exception exception) {}
                return;
            }
            case 4: {
                try {
                    // Ids of 0 or below open nothing; otherwise the id is appended to the product
                    // page query and handed to whichever app handles ACTION_VIEW, and an
                    // ActivityNotFoundException when none does is dropped by the catch.
                    if (instance.ProductId <= 0) return;
                    String url = "https://shop.example/index.php?route=product/product&product_id=" + instance.ProductId;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    instance.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 5: {
                try {
                    instance.getClass();
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 6: {
                try {
                    Intent intent = new Intent(instance, WhatsSepanActivity.class);
                    instance.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 7: {
                try {
                    // Actions 7 and 10 build the same share text ending in a link with ProductId
                    // and show it through a chooser, so the user picks the target app.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "فروشگاه اینترنتی آفتاب نو");
                    Objects.toString(intent.putExtra("android.intent.extra.TEXT", "سلام \ud83d\ude0a\ud83d\ude01\nبا این لینک میتونی از  پیشنهاد من در فروشگاه آفتاب نو استفاده کنی.\nاگر آفتاب نو را هم نصب نداری سریع  نصب کن تا 10 هزار تومان اعتبار رایگان بگیری.\nدرضمن میتونی آفتاب نو را به دوستات هم معرفی کنی و با خرید های اونا،10 هزار تومان اعتبار بگیری \ud83d\ude09\ud83d\ude09http://app.shop.example/Product?Id=" + instance.ProductId + " \n\n"));
                    instance.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 8: {
                try {
                    instance.setFavorite(String.valueOf(instance.ProductId));
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 9: {
                try {
                    // Message and icon are written straight into the holder's AlertParams payload
                    // before buildDialog; the positive button gives this listener to
                    // DialogClickHandler with code 7, and the negative one uses
                    // CancelDialogListener with code 12.
                    CallbackHolder alertDialog = new CallbackHolder(instance);
                    ((AlertParams) alertDialog.payload).message = "ساعت کاری فروشگاه اینترنتی آفتاب نو\nشنبه تا چهارشنبه: ۹:۳۰ الی ۱۷:۳۰\nپنج شنبه ها: ۹:۳۰ الی ۱۵";
                    ((AlertParams) alertDialog.payload).iconId = 2131755008;
                    alertDialog.setPositiveButton("تماس", new DialogClickHandler(7, this));
                    alertDialog.setNegativeButton("بستن پنجره", new CancelDialogListener(12));
                    alertDialog.buildDialog().show();
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 10: {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "فروشگاه اینترنتی آفتاب نو");
                    Objects.toString(intent.putExtra("android.intent.extra.TEXT", "سلام \ud83d\ude0a\ud83d\ude01\nبا این لینک میتونی از  پیشنهاد من در فروشگاه آفتاب نو استفاده کنی.\nاگر آفتاب نو را هم نصب نداری سریع  نصب کن تا 10 هزار تومان اعتبار رایگان بگیری.\nدرضمن میتونی آفتاب نو را به دوستات هم معرفی کنی و با خرید های اونا،10 هزار تومان اعتبار بگیری \ud83d\ude09\ud83d\ude09http://app.shop.example/Product?Id=" + instance.ProductId + " \n\n"));
                    instance.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 11: {
                try {
                    // Passes ProductId under the "IdProduct" extra, the same key the default
                    // branch uses for AttributeActivity.
                    Intent intent = new Intent(instance, CommentProductActivity.class);
                    intent.putExtra("IdProduct", instance.ProductId);
                    instance.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            default: {
                try {
                    Intent intent = new Intent(instance, AttributeActivity.class);
                    intent.putExtra("IdProduct", instance.ProductId);
                    instance.startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
        }
    }
}
