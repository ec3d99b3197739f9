/*
 * Handles the three clicks that ProductAdapter wires on each product row, chosen by the action
 * code: 0 opens the product screen, 1 starts adding the product to the cart, and any other value
 * asks for confirmation in a dialog. Each branch reads the ProductModel at the stored position
 * from the adapter's current list. Each branch also swallows any exception, so a failed click does
 * nothing visible.
 */
package app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Model.ProductModel;

import java.util.ArrayList;

import org.json.JSONArray;

import app.dialog.CallbackHolder;
import app.settings.PreferenceStore;
import app.ui3.CancelDialogListener;
import app.ui3.DialogClickHandler;

public final class ProductActionListener implements View.OnClickListener
{
    public final ProductAdapter adapter;
    public final int position;
    public final int action;

    public ProductActionListener(ProductAdapter productAdapter, int position, int action)
    {
        this.action = action;
        adapter = productAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
            {
                ProductAdapter adapter = this.adapter;
                try
                {
                    Bundle bundle = new Bundle();
                    // The product id travels as the "IdProduct" extra; with
                    // FLAG_ACTIVITY_CLEAR_TOP, an instance of that activity already in the task is
                    // brought forward and the activities above it are closed.
                    bundle.putInt("IdProduct", ((ProductModel) adapter.products.get(position)).getId());
                    Intent intent = new Intent(adapter.context, SingleProductActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                } catch (Exception ignored)
                {
                }
                return;
            }
            case 1:
            {
                int position = this.position;
                ProductAdapter adapter = this.adapter;
                try
                {
                    // Only a stored status of 2 goes on to the quantity sheet; any other status
                    // opens GoToLoginActivity.
                    if (PreferenceStore.getStatus(adapter.context) == 2)
                    {
                        // Empties the shared cached array before each add; AddBasketClickListener
                        // later sends it keyed by the product id.
                        PreferenceStore.cachedArray = new JSONArray(new ArrayList());
                        // A positive price2 is passed in place of price1: price1 100 with price2
                        // 80 passes 80, and with price2 0 it passes 100. addToCart then rejects a
                        // price or a stock count of 0 or less.
                        if (((ProductModel) adapter.products.get(position)).getPrice2() <= 0.0f)
                        {
                            adapter.addToCart(String.valueOf(((ProductModel) adapter.products.get(position)).getId()), ((ProductModel) adapter.products.get(position)).getPrice1(), ((ProductModel) adapter.products.get(position)).getTedad());
                            return;
                        }
                        adapter.addToCart(String.valueOf(((ProductModel) adapter.products.get(position)).getId()), ((ProductModel) adapter.products.get(position)).getPrice2(), ((ProductModel) adapter.products.get(position)).getTedad());
                        return;
                    }
                    Intent intent = new Intent(adapter.context, GoToLoginActivity.class);
                    adapter.context.startActivity(intent);
                } catch (Exception ignored)
                {
                }
                return;
            }
            default:
                try
                {
                    // The positive button is handled by DialogClickHandler with code 11 and this
                    // listener, and the negative button by CancelDialogListener with code 16.
                    CallbackHolder dialogBuilder = new CallbackHolder(this.adapter.context, 2132017173);
                    alert.AlertParams alertParams = (alert.AlertParams) dialogBuilder.payload;
                    alertParams.message = "\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06cc\u0646 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f";
                    alertParams.iconId = 2131755008;

                    dialogBuilder.setPositiveButton("\u0628\u0644\u0647", new DialogClickHandler(11, this));

                    dialogBuilder.setNegativeButton("\u062a\u0645\u0627\u06cc\u0644\u06cc \u0646\u062f\u0627\u0631\u0645", new CancelDialogListener(16));

                    dialogBuilder.buildDialog().show();
                } catch (Exception ignored)
                {
                }
        }
    }
}
