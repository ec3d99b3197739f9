/*
 * Handles the confirm button of the quantity sheet opened by ProductAdapter2.showBasketDialog. It
 * reads the chosen count and stores it in the adapter's selectedCount. It then builds a
 * PassViewModel with the product id, the count and a JSON wrapper around
 * PreferenceStore.cachedArray, and enqueues an AddBasketProduct call through Retrofit. The
 * response goes to ResponseCallback with code 14 and this listener, whose public fields expose the
 * sheet and total text.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;
import app.sheet.Sheet;
import app.ui3.ResponseCallback;

public final class AddToBasketListener implements View.OnClickListener
{
	public final ProductAdapter2 owner;

	public final HorizontalCounter counter;
	public final TextView quantityText;

	public final String productId;
	public final String position;

	public final Sheet dialog;
	public final TextView totalText;

	public AddToBasketListener(ProductAdapter2 owner, HorizontalCounter counter, TextView quantityText, String productId, String position, Sheet dialog, TextView totalText)
	{
		this.owner = owner;
		this.counter = counter;
		this.quantityText = quantityText;
		this.productId = productId;
		this.position = position;
		this.dialog = dialog;
		this.totalText = totalText;
	}

	@Override
	public final void onClick(View v)
	{
		ProductAdapter2 owner = this.owner;

		try
		{
			//region listener
			owner.selectedCount = 0;

			// showBasketDialog set quantity and showed the counter only when stock is above 1,
			// otherwise the text input, so the count is read from whichever view was visible.
			if(owner.quantity > 1)
			{
				owner.selectedCount = this.counter.getCurrentValue().intValue();
			}
			else
			{
				// Non-numeric text throws NumberFormatException; the outer catch swallows it and
				// no request is sent.
				owner.selectedCount = Integer.parseInt(this.quantityText.getText().toString());
			}

			Retrofit.Builder builder = new Retrofit.Builder();
			Retrofit retrofit = builder.baseUrl("https://api.shop.example/api/")
					.addConverterFactory(GsonConverterFactory.create()).build();
			PassViewModel viewModel = new PassViewModel();
			viewModel.setPass("YOUR_API_PASS");
			viewModel.setTedad(owner.selectedCount);
			viewModel.setId_cat(productId);
			viewModel.setIdProductBasketoptionpay(0);
			viewModel.setIdgarabtyBasketoptionpay(0);
			viewModel.setIdgarabtyBasketoptionpay(0);
			viewModel.setColor(0);
			// position carries the product id as text (BasketClickListener passes
			// String.valueOf(getId())), so a non-numeric value also aborts the click silently.
			int parsedId = Integer.parseInt(this.position);
			String address = "";

			try
			{
				JSONObject jsonObject = new JSONObject();
				// The payload maps the parsed id to the cached array. For example, id 42 with an
				// empty array gives {"42":[]}. If this fails, address stays empty and the request
				// still goes out.
				jsonObject.put(String.valueOf(parsedId), PreferenceStore.cachedArray);
				address = jsonObject.toString();
			}
			catch (Exception ignored)
			{
			}
			viewModel.setAddress(address);
			viewModel.setToken(PreferenceStore.getToken(owner.context));
			// The call runs asynchronously, so onClick returns before any response arrives.
			retrofit.create(RegisterAndLoginInterface.class).AddBasketProduct(viewModel).enqueue(new ResponseCallback(14, this));
			//endregion
		}
		catch(Exception ignored) {}
	}
}
