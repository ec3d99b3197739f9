/*
 * Reacts to the add button of a basket row. A user whose stored status is not 2 is sent to
 * GoToLoginActivity and nothing else happens. Otherwise the cached option array is replaced with
 * an empty one, so each sheet starts fresh, and the row's product opens the quantity sheet through
 * ProductAdapter2.showBasketDialog.
 */
package app.shop;

import android.content.Intent;
import android.view.View;

import com.galrolor.dorbedex.Activities.GoToLoginActivity;
import com.galrolor.dorbedex.Model.ProductModel;

import java.util.ArrayList;

import org.json.JSONArray;

import app.settings.PreferenceStore;

public final class BasketClickListener implements View.OnClickListener
{
	public final ProductAdapter2 adapter;
	public final int position;

	public final ProductViewHolder3 holder;

	public BasketClickListener(ProductAdapter2 adapter, int position, ProductViewHolder3 holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view)
	{
		int position = this.position;
		ProductAdapter2 adapter = this.adapter;

		try
		{
			//region listener
			if(PreferenceStore.getStatus(adapter.context) != 2)
			{
				Intent intent = new Intent(adapter.context, GoToLoginActivity.class);
				adapter.context.startActivity(intent);
				return;
			}

			// Reset before the sheet opens so AddToBasketListener later wraps only options chosen
			// for this product.
			PreferenceStore.cachedArray = new JSONArray(new ArrayList());
			float price2 = ((ProductModel) adapter.products.get(position)).getPrice2();

			ProductViewHolder3 holder = this.holder;

			// Both branches end in the same showBasketDialog call: product id, stock count as the
			// maximum, the row's count view and the current basket count.
			if(price2 > 0.0F)
			{
				String valueOf = String.valueOf(((ProductModel) adapter.products.get(position)).getId());
				((ProductModel) adapter.products.get(position)).getPrice2();
				// The id is passed twice, as productId and as position, and AddToBasketListener
				// parses the second back to an int.
				adapter.showBasketDialog(valueOf, ((ProductModel) adapter.products.get(position)).getTedad(), holder.countText, ((ProductModel) adapter.products.get(position)).getTedadBasket(), String.valueOf(((ProductModel) adapter.products.get(position)).getId()));
				return;
			}

			String valueOf = String.valueOf(((ProductModel) adapter.products.get(position)).getId());
			((ProductModel) adapter.products.get(position)).getPrice1();
			adapter.showBasketDialog(valueOf, ((ProductModel) adapter.products.get(position)).getTedad(), holder.countText, ((ProductModel) adapter.products.get(position)).getTedadBasket(), String.valueOf(((ProductModel) adapter.products.get(position)).getId()));
			//endregion
		}
		catch(Exception ignored) {}
	}
}
