/*
 * Handles the confirm button of the quantity sheet that ProductAdapter.addToCart opens. It reads
 * the chosen quantity into the adapter, fills a PassViewModel for the product and sends it
 * asynchronously through a Retrofit service that uses Gson conversion. The quantity source follows
 * the same maxQuantity > 1 test that addToCart used to show either the counter or the text view,
 * so the value is read from whichever one is visible. The response goes to ResponseCallback
 * together with this listener.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;
import app.sheet.Sheet;
import app.ui3.ResponseCallback;

public final class AddBasketClickListener implements View.OnClickListener
{
    public final ProductAdapter adapter;
    public final HorizontalCounter counter;
    public final TextView priceView;
    public final String categoryId;
    public final Sheet dialog;

    public AddBasketClickListener(ProductAdapter productAdapter, HorizontalCounter horizontalCounter, TextView textView, String categoryId, Sheet sheet)
    {
        adapter = productAdapter;
        counter = horizontalCounter;
        priceView = textView;
        this.categoryId = categoryId;
        dialog = sheet;
    }

    @Override
    public final void onClick(View view)
    {
        String categoryId = this.categoryId;
        ProductAdapter adapter = this.adapter;
        try
        {
            // Reset first, so a failed read below leaves quantity at 0 instead of the previous
            // click's value.
            adapter.quantity = 0;
            if (adapter.maxQuantity > 1)
            {
                adapter.quantity = counter.getCurrentValue().intValue();
            } else
            {
                // With a stock count of 1 or less, the text view's content must parse as an
                // integer; otherwise NumberFormatException reaches the outer catch and nothing is
                // sent.
                adapter.quantity = Integer.parseInt(priceView.getText().toString());
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder.baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setTedad(adapter.quantity);
            passViewModel.setId_cat(categoryId);
            passViewModel.setIdProductBasketoptionpay(0);
            passViewModel.setIdgarabtyBasketoptionpay(0);
            passViewModel.setColor(0);

            String address = "";
            // Parsed outside the inner try, so a non-numeric id also ends the click without a
            // request.
            int parseInt = Integer.parseInt(categoryId);
            try
            {
                JSONObject jsonObject = new JSONObject();
                // Example: id "42" with an empty cached array gives the address {"42":[]}; a JSON
                // failure leaves the address empty.
                jsonObject.put(String.valueOf(parseInt), PreferenceStore.cachedArray);
                address = jsonObject.toString();
            } catch (Exception ignored)
            {

            }
            passViewModel.setAddress(address);
            passViewModel.setToken(PreferenceStore.getToken(adapter.context));
            Call call = retrofit.create(RegisterAndLoginInterface.class).AddBasketProduct(passViewModel);
            call.enqueue(new ResponseCallback(16, this));
        } catch (Exception ignored)
        {
        }
    }
}
