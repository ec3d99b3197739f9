/*
 * Turns the replies of Retrofit calls into updates of a SingleProductActivity, with the action
 * code given at construction deciding how a reply is read. Actions 0, 1 and 2 fill the top,
 * related and user product lists, 3 fills the product detail views, 4 turns a PassViewModel status
 * into a toast, 5 fills the category list, and every other code handles the reply to a sent
 * comment. onFailure and onResponse switch on the same code, so each request must be paired with
 * the callback built for it. Both write into the activity's viewHolder, several branches cancel
 * its shared loading dialog, and most view updates sit in try blocks whose exceptions are dropped.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.settings.PreferenceStore;

import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter;
import app.shop.MultiTypeAdapter2;
import app.shop.ProductListAdapter;

import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.Model.ProductModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Callback type, so each branch casts response.body() to the type it expects; a
 * body of another type, or a null body, throws inside that branch's try and the update is skipped.
 */
public final class ProductCallback implements Callback {
    /**
     * Values 0 to 5 have their own cases in both methods; any other value, negatives included,
     * falls through to the code after the switch.
     */
    public final int action;
    public final SingleProductActivity activity;

    public ProductCallback(SingleProductActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // A failure means no HTTP reply arrived, so list actions hide their list rather than leave
        // an empty row, and the other actions show a connection-error toast.
        switch (this.action) {
            case 0: {
                SingleProductActivity instance = this.activity;
                try {
                    instance.viewHolder.top_list.setVisibility(View.GONE);
                    return;
                }
                catch (Exception exception) {
                    instance.viewHolder.top_list.setVisibility(View.GONE);
                    return;
                }
            }
            case 1: {
                SingleProductActivity instance = this.activity;
                try {
                    instance.viewHolder.related_list.setVisibility(View.GONE);
                    return;
                }
                catch (Exception exception) {
                    instance.viewHolder.related_list.setVisibility(View.GONE);
                    return;
                }
            }
            // Besides the toast this also cancels the loading dialog, which the successful path
            // for action 2 cancels as well; actions 3 to 5 only show the toast.
            case 2: {
                SingleProductActivity instance = this.activity;
                try {
                    Toast.makeText(instance.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    instance.viewHolder.loadingDialog.cancel();
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 3: {
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 4: {
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 5: {
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
        }
        // Reached for any action outside 0 to 5, such as the comment submission; like action 2 it
        // shows the toast and closes the loading dialog.
        SingleProductActivity instance = this.activity;
        try {
            Toast.makeText(instance.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            instance.viewHolder.loadingDialog.cancel();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.action) {
            case 0: {
                // isSuccessful is read outside the try, so only the body handling is guarded; an
                // HTTP error reply skips the list update but still reaches the dialog cancel
                // below.
                boolean successful = response.isSuccessful();
                SingleProductActivity instance = this.activity;
                if (successful) {
                    try {
                        // An empty list hides the row and installs an EmptyStateAdapter, so an
                        // adapter from an earlier load is replaced as well; a non-empty list goes
                        // to a MultiTypeAdapter2 with the constant 12, the same value the related
                        // list passes.
                        if (((List) response.body()).size() == 0) {
                            instance.viewHolder.top_list.setVisibility(View.GONE);
                            instance.viewHolder.top_list.setAdapter(new EmptyStateAdapter(instance.getApplicationContext(), 0));
                        } else {
                            instance.viewHolder.top_list.setVisibility(View.VISIBLE);
                            MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(instance, (List) response.body(), 12);
                            instance.viewHolder.top_list.setAdapter(multiTypeAdapter2);
                        }
                    }
                    catch (Exception exception) {
                    }
                }
                // Runs whether the reply succeeded or not, so the dialog opened for this request
                // is closed; if cancel throws, the catch hides top_list instead.
                try {
                    instance.viewHolder.loadingDialog.cancel();
                    return;
                }
                catch (Exception exception) {
                    instance.viewHolder.top_list.setVisibility(View.GONE);
                    return;
                }
            }
            case 1: {
                boolean successful = response.isSuccessful();
                SingleProductActivity instance = this.activity;
                if (successful) {
                    try {
                        // Same steps as action 0 for related_list, except the adapter is set
                        // before the list is hidden and an exception while reading the body also
                        // hides the list.
                        if (((List) response.body()).size() == 0) {
                            instance.viewHolder.related_list.setAdapter(new EmptyStateAdapter(instance.getApplicationContext(), 0));
                            instance.viewHolder.related_list.setVisibility(View.GONE);
                        } else {
                            instance.viewHolder.related_list.setVisibility(View.VISIBLE);
                            MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(instance, (List) response.body(), 12);
                            instance.viewHolder.related_list.setAdapter(multiTypeAdapter2);
                        }
                    }
                    catch (Exception exception) {
                        instance.viewHolder.related_list.setVisibility(View.GONE);
                    }
                }
                try {
                    instance.viewHolder.loadingDialog.cancel();
                    return;
                }
                catch (Exception exception) {
                    instance.viewHolder.related_list.setVisibility(View.GONE);
                    return;
                }
            }
            case 2: {
                boolean successful = response.isSuccessful();
                SingleProductActivity instance = this.activity;
                if (successful) {
                    try {
                        // User products use ProductListAdapter rather than MultiTypeAdapter2; an
                        // exception here leaves the list as it was and the dialog is still
                        // cancelled below.
                        if (((List) response.body()).size() == 0) {
                            instance.viewHolder.user_list.setVisibility(View.GONE);
                            instance.viewHolder.user_list.setAdapter(new EmptyStateAdapter(instance.getApplicationContext(), 0));
                        } else {
                            instance.viewHolder.user_list.setVisibility(View.VISIBLE);
                            ProductListAdapter productListAdapter = new ProductListAdapter(instance, (List) response.body());
                            instance.viewHolder.user_list.setAdapter(productListAdapter);
                        }
                    }
                    catch (Exception exception) {
                    }
                }
                try {
                    instance.viewHolder.loadingDialog.cancel();
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            case 3: {
                SingleProductActivity instance = this.activity;
                // Fills the detail views from one ProductModel; an exception stops all later
                // updates while keeping the views already set, and this branch never touches the
                // loading dialog.
                if (response.isSuccessful()) {
                    try {
                        ((ProductModel) response.body()).getDescription();
                        instance.getClass();
                        instance.viewHolder.txt_details.setText(((ProductModel) response.body()).getDescription());
                        // Purchase controls only for a priced product that is in stock
                        if (!(((ProductModel) response.body()).getPrice1() <= 0.0f) && ((ProductModel) response.body()).getTedad() > 0) {
                            instance.viewHolder.ly_btn_cart.setVisibility(View.VISIBLE);
                            instance.viewHolder.txt_count.setVisibility(View.VISIBLE);
                        } else {
                            instance.viewHolder.tv_Producttag.setText("ناموجود");
                            instance.viewHolder.ly_btn_cart.setVisibility(View.GONE);
                            instance.viewHolder.txt_count.setVisibility(View.GONE);
                            // This placeholder does not last, because the sepan block right below
                            // always writes tv_ProductColor again, with the value or with "0".
                            instance.viewHolder.tv_ProductColor.setText("--");
                        }
                        try {
                            // A null getSepan makes equals throw, and the catch shows the same "0"
                            // as the empty case.
                            if (!((ProductModel) response.body()).getSepan().equals("")) {
                                instance.viewHolder.tv_ProductColor.setText(String.valueOf(((ProductModel) response.body()).getSepan()));
                            } else {
                                instance.viewHolder.tv_ProductColor.setText("0");
                            }
                        }
                        catch (Exception exception) {
                            instance.viewHolder.tv_ProductColor.setText("0");
                        }
                        try {
                            // A non-empty getGaranty value is shown in txt_size; an empty or null
                            // value clears the view and hides it.
                            if (!((ProductModel) response.body()).getGaranty().equals("")) {
                                instance.viewHolder.txt_size.setText(String.valueOf(((ProductModel) response.body()).getGaranty()));
                                instance.viewHolder.txt_size.setVisibility(View.VISIBLE);
                            } else {
                                instance.viewHolder.txt_size.setText("");
                                instance.viewHolder.txt_size.setVisibility(View.GONE);
                            }
                        }
                        catch (Exception exception) {
                            instance.viewHolder.txt_size.setText("");
                            instance.viewHolder.txt_size.setVisibility(View.GONE);
                        }
                        try {
                            // getMoshavere fills txt_weight; on an empty or null value the text is
                            // cleared but the view's visibility is left as it was.
                            if (!((ProductModel) response.body()).getMoshavere().equals("")) {
                                instance.viewHolder.txt_weight.setText(String.valueOf(((ProductModel) response.body()).getMoshavere()));
                            } else {
                                instance.viewHolder.txt_weight.setText("");
                            }
                        }
                        catch (Exception exception) {
                            instance.viewHolder.txt_weight.setText("");
                        }
                        // A second price strikes through the first one
                        if (((ProductModel) response.body()).getPrice2() > 0.0f) {
                            TextView priceView = instance.viewHolder.tv_ProductPrice;
                            // 16 is Paint.STRIKE_THRU_TEXT_FLAG; ORing it in keeps any flags
                            // already set on the view.
                            priceView.setPaintFlags(priceView.getPaintFlags() | 16);
                            instance.viewHolder.tv_ProductPrice.setTextColor(instance.getApplicationContext().getResources().getColorStateList(2131100735));
                            instance.viewHolder.tv_percent.setTextColor(Color.parseColor("#ffcc0000"));
                        }
                        // price holds price1 even when a second price exists and is shown in
                        // tv_percent.
                        instance.price = ((ProductModel) response.body()).getPrice1();
                        instance.viewHolder.tv_ProductPrice.setText(PreferenceStore.formatPrice(Float.valueOf(((ProductModel) response.body()).getPrice1())));
                        // Tests != 0 where the strike above tests > 0, so a price2 of -5, for
                        // example, shows ly_discount without striking the main price.
                        if (((ProductModel) response.body()).getPrice2() != 0.0f) {
                            instance.viewHolder.tv_percent.setText(PreferenceStore.formatPrice(Float.valueOf(((ProductModel) response.body()).getPrice2())));
                            instance.viewHolder.ly_discount.setVisibility(View.VISIBLE);
                        } else {
                            instance.viewHolder.ly_discount.setVisibility(View.GONE);
                        }
                        // The wallet layout is shown only for status groups other than 0 and 1,
                        // for example 2; getStatusGroup is read twice.
                        if (PreferenceStore.getStatusGroup(instance.getApplicationContext()) != 1 && PreferenceStore.getStatusGroup(instance.getApplicationContext()) != 0) {
                            instance.viewHolder.lv_wallet_insert_layout.setVisibility(View.VISIBLE);
                        } else {
                            instance.viewHolder.lv_wallet_insert_layout.setVisibility(View.GONE);
                        }
                        instance.viewHolder.tv_ProductCount.setText(String.valueOf(((ProductModel) response.body()).getTedad()));
                        // stock mirrors the count just written to tv_ProductCount.
                        instance.stock = ((ProductModel) response.body()).getTedad();
                        // The title goes on a static toolbar held by ResponseCallback; if that
                        // throws, the name and model fields below keep their old text.
                        ResponseCallback.toolbar.setTitle(((ProductModel) response.body()).getName());
                        instance.viewHolder.tv_ProductName.setText(((ProductModel) response.body()).getName());
                        instance.viewHolder.tv_ProductCod.setText(((ProductModel) response.body()).getModel());
                    }
                    catch (Exception exception) {
                        return;
                    }
                }
                return;
            }
            case 4: {
                // Status -1 and -2 each get their own success toast and any other status an error
                // toast; an unsuccessful reply shows nothing, and no dialog is cancelled in this
                // branch.
                if (response.isSuccessful()) {
                    Context context = this.activity;
                    try {
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            Toast.makeText(context.getApplicationContext(), "با موفقیت اضافه شد", Toast.LENGTH_LONG).show();
                        } else {
                            if (((PassViewModel) response.body()).getStatus() == -2) {
                                Toast.makeText(context.getApplicationContext(), "با موفقیت تغیر کرد", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context.getApplicationContext(), "خطا در اضافه کردن محصول", Toast.LENGTH_LONG).show();
                            }
                        }
                        return;
                    }
                    catch (Exception exception) {
                        return;
                    }
                }
                return;
            }
            case 5: {
                if (response.isSuccessful()) {
                    SingleProductActivity instance = this.activity;
                    try {
                        // The category list keeps its visibility either way and the dialog is left
                        // open; an empty reply only swaps in an EmptyStateAdapter, and a non-empty
                        // one goes to a MultiTypeAdapter built with the activity as Context.
                        if (((List) response.body()).size() == 0) {
                            instance.viewHolder.cat_list.setAdapter(new EmptyStateAdapter(instance.getApplicationContext(), 0));
                        } else {
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter((Context) instance, (List) response.body());
                            instance.viewHolder.cat_list.setAdapter(multiTypeAdapter);
                        }
                        return;
                    }
                    catch (Exception exception) {
                        return;
                    }
                }
                return;
            }
        }
        // Only status -1 counts as accepted: it shows the pending-approval toast and clears the
        // text field and rating so the form starts over; any other status changes nothing.
        SingleProductActivity instance = this.activity;
        if (response.isSuccessful()) {
            try {
                if (((PassViewModel) response.body()).getStatus() == -1) {
                    Toast.makeText(instance.getApplicationContext(), "نظر شما برای  تأیید به مدیریت ارسال شد.", Toast.LENGTH_LONG).show();
                    instance.viewHolder.edt_phone_reg.setText("");
                    instance.viewHolder.ratingbar.setRating(0.0f);
                } else {
                    ((PassViewModel) response.body()).getStatus();
                }
            }
            catch (Exception exception) {
            }
        }
        // Closes the dialog for every outcome of the comment reply, including HTTP errors and
        // bodies that fail to parse.
        try {
            instance.viewHolder.loadingDialog.cancel();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
