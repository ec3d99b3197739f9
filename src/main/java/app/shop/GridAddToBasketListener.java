/*
 * Sends the add-to-basket request from the quantity sheet that
 * ProductGridAdapter.showAddToBasketDialog opens. A click reads the chosen quantity and stores it
 * in adapter.quantity, then fills a PassViewModel and sends it through a Retrofit client. The
 * response goes to ResponseCallback along with the code 17 and this listener. The quantity source
 * depends on adapter.maxQuantity, which the dialog sets before it creates this listener, so the
 * dialog must run first.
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

public final class GridAddToBasketListener implements View.OnClickListener {
    public final ProductGridAdapter adapter;
    public final HorizontalCounter counter;
    public final TextView quantityView;
    public final String productId;
    public final Sheet sheet;

    public GridAddToBasketListener(ProductGridAdapter adapter, HorizontalCounter counter, TextView quantityView, String productId, Sheet sheet) {
        this.adapter = adapter;
        this.counter = counter;
        this.quantityView = quantityView;
        this.productId = productId;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        try {
            int orderCount = 0;
            // Reset before reading, so that if the parse below throws, quantity stays 0 and does
            // not keep the previous click's value.
            adapter.quantity = 0;
            // This follows the dialog's branch. With maxQuantity 5 the visible counter is read.
            // With maxQuantity 1 the counter was hidden, so the order_count text is parsed
            // instead.
            if (adapter.maxQuantity > 1) {
                adapter.quantity = counter.getCurrentValue().intValue();
            } else {
                // Empty or non-numeric text throws NumberFormatException. The outer catch swallows
                // it, so no request is sent and nothing is shown.
                orderCount = Integer.parseInt(quantityView.getText().toString());
                adapter.quantity = orderCount;
            }
            // A new Retrofit instance is built on every click. Retrofit requires the base URL to
            // end in a slash so that relative endpoint paths resolve under it.
            Retrofit retro = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
            try {
                String jsonString;
                PassViewModel vm = new PassViewModel();
                vm.setPass("API_PASSWORD_PLACEHOLDER");
                vm.setTedad(adapter.quantity);
                vm.setId_cat(this.productId);
                vm.setIdProductBasketoptionpay(0);
                vm.setIdgarabtyBasketoptionpay(0);
                vm.setColor(0);
                // productId must parse as an int. If it does not, the inner catch ends the click
                // before any request is made.
                int id_cat = Integer.parseInt(productId);
                try {
                    JSONObject obj = new JSONObject();
                    // Builds a one-key object mapping the product id, as text, to
                    // PreferenceStore.cachedArray. For example, id "42" gives {"42":[...]}. If
                    // building it fails, an empty string is sent in the address field instead.
                    obj.put(String.valueOf(id_cat), PreferenceStore.cachedArray);
                    jsonString = obj.toString();
                } catch (Exception ex) {
                    jsonString = "";
                }
                vm.setAddress(jsonString);
                vm.setToken(PreferenceStore.getToken(adapter.context));
                com.galrolor.dorbedex.Interface.RegisterAndLoginInterface client = 
                retro.create(RegisterAndLoginInterface.class);
                // Retrofit's enqueue runs the call asynchronously, so onClick returns at once. The
                // outcome reaches ResponseCallback, which receives the code 17 and this listener.
                client.AddBasketProduct(vm).enqueue(new ResponseCallback(17,this));
            } catch (Exception e) {}
        } catch (Exception e) {}
    }
}
