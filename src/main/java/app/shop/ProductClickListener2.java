/*
 * Handles two row actions of ProductAdapter2, chosen by mode. Mode 0, set on the whole row, opens
 * SingleProductActivity for the row's product id. Any other mode, set on the delete button, shows
 * a confirmation dialog. Its positive button goes to DialogClickHandler with code 10 and this
 * listener, which carries the adapter and position.
 */
package app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Model.ProductModel;

import alert.AlertParams;
import app.dialog.CallbackHolder;
import app.ui3.CancelDialogListener;
import app.ui3.DialogClickHandler;

public final class ProductClickListener2 implements View.OnClickListener
{
	public final int mode;

	public final ProductAdapter2 adapter;
	public final int position;

	public ProductClickListener2(ProductAdapter2 adapter, int position, int mode)
	{
		this.mode = mode;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		switch(mode)
		{
			case 0:
			{
				//region listener
				ProductAdapter2 adapter = this.adapter;

				try
				{
					Bundle bundle = new Bundle();
					bundle.putInt("IdProduct", ((ProductModel) adapter.products.get(position)).getId());
					Intent intent = new Intent(adapter.context, SingleProductActivity.class);

					// If SingleProductActivity is already in the task, the activities above it are
					// closed instead of another instance being stacked on top.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(bundle);

					adapter.context.startActivity(intent);
				}
				catch(Exception ignored) {}
				//endregion

				return;
			}

			default:
			{
				try
				{
					//region listener
					CallbackHolder holder = new CallbackHolder(adapter.context, 2132017173);

					// payload is cast to AlertParams so the message and icon are set before the
					// buttons are added and the dialog is built.
					AlertParams params = (AlertParams) holder.payload;
					params.message = "آیا می خواهید این محصول  را از سبد خرید  حذف کنید؟";
					params.iconId = 2131755008;
					holder.setPositiveButton("بله", new DialogClickHandler(10, this));
					// This listener deletes nothing itself; removal is left to the positive
					// button's handler.
					holder.setNegativeButton("تمایلی ندارم", new CancelDialogListener(15));
					holder.buildDialog().show();
					//endregion
				}
				catch(Exception ignored) {}
			}
		}
	}
}
