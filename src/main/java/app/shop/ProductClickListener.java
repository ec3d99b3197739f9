/*
 * Handles clicks on a ProductListAdapter row. eventId 0 opens SingleProductActivity for the
 * product at position. Any other eventId either opens the adapter's quantity sheet or, when the
 * user's status is not 2, starts GoToLoginActivity. Products and context are read from the adapter
 * when the click happens, so position must still index that list.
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

public final class ProductClickListener implements View.OnClickListener {
    public final int eventId;
    public final ProductListAdapter adapter;
    public final int position;

    public ProductClickListener(ProductListAdapter adapter, int position, int eventId) {
        this.eventId = eventId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (eventId) {
            case 0:
                try {
                    Bundle args = new Bundle();
                    // The product id is passed as the int extra "IdProduct".
                    args.putInt("IdProduct", ((ProductModel) adapter.products.get(position)).getId());
                    Intent intent = new Intent(adapter.context, SingleProductActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP means that if SingleProductActivity is already in
                    // the task, the activities above it are finished instead of a second copy
                    // being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(args);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {}
                break;
            default:
                try {
                    // Only status 2 from PreferenceStore leads to the quantity sheet. Every other
                    // value opens the login screen.
                    if (PreferenceStore.getStatus(adapter.context) == 2) {
                        // Resets the shared array to empty before the sheet opens. The add
                        // listeners later put this array into the request's address JSON.
                        PreferenceStore.cachedArray = new JSONArray(new ArrayList());
                        // A second price of 0 or less means price1 is passed. For example, price1
                        // 1200 with price2 0 passes 1200, and price2 900 passes 900. The
                        // getTedad() value becomes the dialog's quantity limit.
                        if (((ProductModel) adapter.products.get(position)).getPrice2() <= 0.0f) {
                            adapter.showAddToBasketDialog(String.valueOf(((ProductModel) adapter.products.get(position)).getId()), ((ProductModel) adapter.products.get(position)).getPrice1(), ((ProductModel) adapter.products.get(position)).getTedad());
                        } else {
                            adapter.showAddToBasketDialog(String.valueOf(((ProductModel) adapter.products.get(position)).getId()), ((ProductModel) adapter.products.get(position)).getPrice2(), ((ProductModel) adapter.products.get(position)).getTedad());
                        }
                    } else {
                        adapter.context.startActivity(new Intent(adapter.context, GoToLoginActivity.class));
                    }
                } catch (Exception e) {}
                break;
        }
    }
}
