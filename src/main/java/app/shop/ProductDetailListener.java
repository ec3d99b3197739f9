/*
 * Handles clicks on a ProductGridAdapter row. Type 0 opens SingleProductActivity with the product
 * id in the "IdProduct" extra, and any other type starts adding the product to the basket. It
 * mirrors ProductActionListener but has no confirmation branch, and it calls the grid adapter's
 * showAddToBasketDialog. Exceptions are swallowed, so a failed click does nothing visible.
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

import app.settings.PreferenceStore;

/*
 * Click listener for a product row in ProductGridAdapter
 */

public final class ProductDetailListener implements View.OnClickListener
{
    public final ProductGridAdapter adapter;
    public final int position;
    public final int type;

    public ProductDetailListener(ProductGridAdapter productGridAdapter, int position, int type)
    {
        this.type = type;
        adapter = productGridAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch (type)
        {
            case 0:
            {
                ProductGridAdapter adapter = this.adapter;
                try
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdProduct", ((ProductModel) adapter.products.get(position)).getId());
                    Intent intent = new Intent(adapter.context, SingleProductActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                    return;
                } catch (Exception ignored)
                {
                }
                return;
            }

            default:
            {
                int position = this.position;
                ProductGridAdapter adapter = this.adapter;
                try
                {
                    // Only a stored status of 2 continues; any other status opens
                    // GoToLoginActivity.
                    if (PreferenceStore.getStatus(adapter.context) == 2)
                    {
                        // Empties the shared cached array before the basket dialog is opened.
                        PreferenceStore.cachedArray = new JSONArray(new ArrayList());
                        // The price passed is price2 when it is above 0, otherwise price1: price1
                        // 50 with price2 45 passes 45, and with price2 0 it passes 50. The stock
                        // count is passed unchanged.
                        if (((ProductModel) adapter.products.get(position)).getPrice2() <= 0.0f)
                        {
                            adapter.showAddToBasketDialog(String.valueOf(((ProductModel) adapter.products.get(position)).getId()), ((ProductModel) adapter.products.get(position)).getPrice1(), ((ProductModel) adapter.products.get(position)).getTedad());
                            return;
                        }
                        adapter.showAddToBasketDialog(String.valueOf(((ProductModel) adapter.products.get(position)).getId()), ((ProductModel) adapter.products.get(position)).getPrice2(), ((ProductModel) adapter.products.get(position)).getTedad());
                        return;
                    }
                    Intent intent = new Intent(adapter.context, GoToLoginActivity.class);
                    adapter.context.startActivity(intent);
                    return;
                } catch (Exception e)
                {
                    return;
                }
            }

        }

    }
}
