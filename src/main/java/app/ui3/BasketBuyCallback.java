/*
 * Serves a basket screen as its pull-to-refresh handler and as the Retrofit callback for several
 * of its requests. The constructor's mode decides which request an instance answers. Refresh
 * reloads data through the activity, which picks the loader from its own mode field. Modes 1 and 2
 * render a product list with a linear or a grid adapter. Mode 3 renders the basket with a running
 * total. Any other mode reads a status code from a PassViewModel body and redirects on it. Most
 * paths end by cancelling the activity's loading dialog. UI exceptions are swallowed, so a bad
 * body or a missing view does not throw out of the callback.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import dialogs.LoadingDialog;
import in.srain.cube.views.ptr.PtrHandler;
import app.settings.PreferenceStore;
import app.shop.EmptyStateAdapter;
import app.shop.ProductAdapter;
import app.shop.ProductAdapter2;
import app.shop.ProductGridAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.BasketBuyActivity;
import com.galrolor.dorbedex.Activities.ModifyBasketBuyActivity;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.Model.ProductModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BasketBuyCallback implements PtrHandler, Callback {

    /**
     * Picks the branch taken in onFailure and onResponse. It is fixed per instance, so each
     * request type needs its own callback. onRefreshBegin does not read it.
     */
    public final int mode;
    /**
     * Screen whose views, loaders and index field every branch reads or writes.
     */
    public final com.galrolor.dorbedex.Activities.BasketBuyActivity activity;

    public BasketBuyCallback(com.galrolor.dorbedex.Activities.BasketBuyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // RefreshHandler
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only when the library's default check finds the content at its top,
        // so pulling a scrolled list scrolls it instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        BasketBuyActivity activity = this.activity;
        try {
            // Reads the activity's mode, not this callback's. Mode 0 and any unknown value load
            // the basket, 1 loads related products and 2 loads favorites.
            int mode = activity.mode;
            if (mode == 0) {
                activity.loadProductBasket();
            } else if (mode == 1) {
                activity.loadRelatedProducts();
            } else if (mode == 2) {
                activity.loadFavorites();
            } else {
                activity.loadProductBasket();
            }
            // refreshComplete runs as soon as the loader call returns, without waiting for
            // onResponse, so the header closes separately from the request result.
            PtrClassicFrameLayout ptrFrame = (PtrClassicFrameLayout)activity.views.refreshLayout;
            ptrFrame.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    // Callback, handled per mode
    @Override
    public void onFailure(Call call, Throwable t) {
        // Modes 1 to 3 show the same toast, and only the default mode uses a different message
        // text. Each branch then cancels the loading dialog so the screen is not left blocked.
        switch (mode) {
            case 1: {
                BasketBuyActivity activity = this.activity;

                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                    loadingDialog.cancel();
                } catch (Exception ignored) {
                }

                return;
            }
            case 2: {
                BasketBuyActivity activity = this.activity;

                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                    loadingDialog.cancel();
                } catch (Exception ignored) {
                }

                return;
            }
            case 3: {
                BasketBuyActivity activity = this.activity;

                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                    loadingDialog.cancel();
                } catch (Exception ignored) {
                }

                return;
            }
            default: {
                BasketBuyActivity activity = this.activity;

                try {
                    // This is the same message text that onResponse shows for status -3.
                    Toast.makeText(activity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();
                    LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                    loadingDialog.cancel();
                } catch (Exception ignored) {
                }

                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 1: {
                if (response.isSuccessful()) {
                    BasketBuyActivity activity = this.activity;

                    try {
                        // The body is cast to List. A null or non-list body throws, the exception
                        // is swallowed, and whatever adapter was set before stays in place.
                        if (((List) response.body()).size() == 0) {
                            // With zero items an EmptyStateAdapter replaces the list. emptyLayout
                            // is only hidden in the non-empty case and is never shown here.
                            EmptyStateAdapter adapter = new EmptyStateAdapter(activity, 0);
                            RecyclerView recyclerView = (RecyclerView)activity.views.recyclerView;
                            recyclerView.setAdapter(adapter);
                        } else {
                            ((LinearLayout)activity.views.emptyLayout).setVisibility(View.GONE);
                            ProductAdapter adapter = new ProductAdapter(activity, (List) response.body());
                            RecyclerView recyclerView = (RecyclerView)activity.views.recyclerView;
                            recyclerView.setAdapter(adapter);
                        }
                    } catch (Exception ignored) {
                    }
                }

                // This sits outside the isSuccessful check, so it runs for error statuses too. It
                // uses the field, because the local activity is scoped to the if block.
                try {
                    LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                    loadingDialog.cancel();
                } catch (Exception ignored) {
                }

                return;
            }
            case 2: {
                if (response.isSuccessful()) {
                    BasketBuyActivity activity = this.activity;

                    try {
                        if (((List) response.body()).size() == 0) {
                            // Mode 2 builds the empty state from the application context, while
                            // modes 1 and 3 pass the activity itself.
                            EmptyStateAdapter adapter = new EmptyStateAdapter(activity.getApplicationContext(), 0);
                            RecyclerView recyclerView = (RecyclerView)activity.views.recyclerView;
                            recyclerView.setAdapter(adapter);
                        } else {
                            ((LinearLayout) activity.views.emptyLayout).setVisibility(View.GONE);
                            ProductGridAdapter adapter =  new ProductGridAdapter(activity, (List) response.body());
                            RecyclerView recyclerView = (RecyclerView)activity.views.recyclerView;
                            recyclerView.setAdapter(adapter);
                        }

                        LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                        loadingDialog.cancel();
                    } catch (Exception ignored) {
                    }
                }

                return;
            }
            case 3: {
                if (response.isSuccessful()) {
                    BasketBuyActivity activity = this.activity;

                    try {
                        // Stores the item count on the activity before rendering, including zero
                        // for an empty basket.
                        activity.index = ((List) response.body()).size();
                        if (((List) response.body()).size() == 0) {
                            EmptyStateAdapter adapter = new EmptyStateAdapter(activity, 0);
                            RecyclerView recyclerView = (RecyclerView)activity.views.recyclerView;
                            recyclerView.setAdapter(adapter);
                        } else {
                            // Keeps a running total of each item's getSum() and updates the label
                            // on every pass, so the label ends on the full sum. For items of 10.5
                            // and 4.5 it shows the formatted 10.5, then 15.0. An item whose getSum
                            // throws is skipped and the loop goes on.
                            float sum = 0.0F;

                            Iterator<ProductModel> iterator = ((List) response.body()).iterator();
                            while (iterator.hasNext()) {
                                ProductModel model = iterator.next();

                                try {
                                    sum = sum + model.getSum();
                                    TextView textView = (TextView)activity.views.totalPriceText;
                                    textView.setText(PreferenceStore.formatPrice(Float.valueOf(sum)));
                                } catch (Exception ignored) {
                                }
                            }

                            // Besides the items, the adapter receives the total label, the list
                            // view and the loading dialog of the same activity.
                            ProductAdapter2 adapter = new ProductAdapter2(this.activity, (List) response.body(), (TextView)activity.views.totalPriceText, (RecyclerView)activity.views.recyclerView, (LoadingDialog)activity.views.loadingDialog);
                            RecyclerView recyclerView = (RecyclerView)activity.views.recyclerView;
                            recyclerView.setAdapter(adapter);
                        }
                    } catch (Exception ignored) {
                    }
                }

                try {
                    LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                    loadingDialog.cancel();
                } catch (Exception ignored) {
                }

                return;
            }
            default: {
                if (response.isSuccessful()) {
                    BasketBuyActivity activity = this.activity;

                    try {
                        // Here the body is a PassViewModel, not a list. Status -1 opens
                        // ModifyBasketBuyActivity on top of this screen. Status -3 shows a
                        // message, then starts a new BasketBuyActivity and finishes this one. Any
                        // other status only reaches the dialog cancel below.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            Intent intent = new Intent(activity, ModifyBasketBuyActivity.class);
                            activity.startActivity(intent);
                            LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                            loadingDialog.cancel();
                        } else if (((PassViewModel) response.body()).getStatus() == -3) {
                            Toast.makeText(activity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();
                            LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                            loadingDialog.cancel();
                            Intent intent = new Intent(activity, BasketBuyActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } catch (Exception ignored) {
                    }
                }

                // Runs for every status and for unsuccessful responses, after the branches above
                // may already have cancelled the dialog.
                try {
                    LoadingDialog loadingDialog = (LoadingDialog) activity.views.loadingDialog;
                    loadingDialog.cancel();
                } catch (Exception ignored) {
                }

                return;
            }
        }
    }
}
