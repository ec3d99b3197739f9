/*
 * Adds the shown product to the basket when clicked. It reads the quantity from the screen and
 * stores it on the activity. It then posts that quantity with the category id and the saved token
 * through a Retrofit client that uses Gson conversion. The reply goes to a ResponseCallback built
 * with code 9 and this listener, so the reply handling lives there.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import app.sheet.Sheet;
import app.settings.PreferenceStore;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AddBasketProductClickListener implements View.OnClickListener {
    public final SingleProductActivity activity;
    public final HorizontalCounter counter;
    public final TextView priceView;
    public final String categoryId;
    public final Sheet views;

    public AddBasketProductClickListener(SingleProductActivity activity, HorizontalCounter counter, TextView priceView, String categoryId, Sheet views) {
        this.activity = activity;
        this.counter = counter;
        this.priceView = priceView;
        this.categoryId = categoryId;
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        SingleProductActivity activity = this.activity;
        try {
            // count is reset first, so a parse failure below leaves 0 rather than an old quantity.
            // The exception is then swallowed and no request is sent.
            activity.count = 0;
            // With more than one item in stock, the counter widget supplies the quantity.
            // Otherwise the number is parsed from the text of priceView, which must then hold a
            // plain integer such as "1".
            if (activity.stock > 1) {
                activity.count = counter.getCurrentValue().intValue();
            } else {
                activity.count = Integer.parseInt(priceView.getText().toString());
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            // A new Retrofit instance is built on every click. Any exception from building or
            // enqueuing is caught below, and the click then does nothing.
            Retrofit retrofit = builder.baseUrl("https://api.store.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setTedad(activity.count);
            passViewModel.setId_cat(categoryId);
            passViewModel.setToken(PreferenceStore.getToken(activity.getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class).AddBasketProduct(passViewModel).enqueue(new ResponseCallback(9, this));
        } catch (Exception unused) {
        }
    }
}
