/*
 * Holds the views of one basket row so ProductAdapter2 can fill them without looking them up on
 * every bind. The constructor finds each view by id and gives the nested options list a two-column
 * vertical grid. It uses the adapter's context, so that context must be set before rows are
 * created.
 */
package app.shop;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrolor.dorbedex.R;


public final class ProductViewHolder3 extends RecyclerView.ViewHolder
{
	public ImageView image;

	public TextView nameText;

	public TextView priceText;
	public TextView oldPriceText;
	public TextView deleteButton;

	public TextView countText;

	public TextView badgeOne;
	public TextView addButton;

	public TextView sumText;
	public FrameLayout badgeFrame;

	public RecyclerView optionsList;

	public ProductViewHolder3(ProductAdapter2 adapter, View view)
	{
		super(view);

		// If a lookup or cast fails, the fields after it stay null and the holder is still built.
		try
		{
			//region ProductViewHolder3
			this.image = (ImageView)view.findViewById(R.id.img_product);
			this.nameText = (TextView)view.findViewById(R.id.basket_item_name);

			this.priceText = (TextView)view.findViewById(R.id.basket_item_price);
			this.oldPriceText = (TextView)view.findViewById(R.id.basket_item_lastprice);
			TextView labelView = (TextView)view.findViewById(R.id.basket_item_description);

			this.deleteButton = (TextView)view.findViewById(R.id.basket_item_delete);

			this.countText = (TextView)view.findViewById(R.id.basket_item_count);

			this.badgeOne = (TextView)view.findViewById(R.id.basket_item_sell1);
			this.addButton = (TextView)view.findViewById(R.id.basket_item_add);

			this.sumText = (TextView)view.findViewById(R.id.basket_item_sumprice);
			// badgeFrame and badgeOne are the two badges whose visibility onBindViewHolder
			// switches by priority.
			this.badgeFrame = (FrameLayout)view.findViewById(R.id.basket_item_sell2);

			this.optionsList = (RecyclerView)view.findViewById(R.id.optionpay_recycler_view);
			Context context = adapter.context;
			// GridLayoutManager extends LinearLayoutManager, so it fits this variable; span count
			// 2 puts options in two columns.
			LinearLayoutManager manager = new GridLayoutManager(context, 2);
			manager.setOrientation(RecyclerView.VERTICAL);
			this.optionsList.setLayoutManager(manager);
			//endregion
		}
		catch(Exception ignored) {}
	}
}
