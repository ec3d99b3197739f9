/*
 * Serves the option screen in three flows chosen by kind and also acts as its pull-to-refresh
 * handler, which reloads the product basket. Kind 1 receives the basket list and kind 2 receives a
 * PassViewModel status for the basket check. Other kinds receive a product list that is shown with
 * ProductListAdapter. Kinds 1 and 2 close the loading dialog after every reply and failure. The
 * remaining kind never closes it, and on failure only shows the toast.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.OptionActivity;
import com.galrolor.dorbedex.Activities.ReportBasketActivity;
import com.galrolor.dorbedex.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.ProductListAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OptionCallback implements PtrHandler, Callback {
    /**
     * 1 is the basket list, 2 is the basket status check, and any other value is the product list.
     */
    public final int kind;
    public final OptionActivity activity;

    public OptionCallback(OptionActivity optionActivity, int kind) {
        this.kind = kind;
        this.activity = optionActivity;
    }

    @Override // app.refresh.RefreshHandler
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override // app.refresh.RefreshHandler
    public final void onRefreshBegin(PtrFrameLayout frame) {
        OptionActivity optionActivity = this.activity;
        try {
            optionActivity.loadProductBasket();
            // The refresh is marked complete as soon as loadProductBasket returns.
            optionActivity.listViews.ptrLayout.refreshComplete();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // Kinds 1 and 2 have identical bodies, a toast and then a dialog close; the default branch
        // shows the toast and leaves the dialog open.
        switch (this.kind) {
            case 1: {
                OptionActivity optionActivity = this.activity;
                try {
                    Toast.makeText(optionActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    optionActivity.listViews.adapter.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                OptionActivity optionActivity = this.activity;
                try {
                    Toast.makeText(optionActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    optionActivity.listViews.adapter.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                OptionActivity optionActivity = this.activity;
                try {
                    Toast.makeText(optionActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 1: {
                if (response.isSuccessful()) {
                    OptionActivity optionActivity = this.activity;
                    try {
                        // The list size is stored in index on every successful reply, so an empty
                        // basket records 0.
                        optionActivity.index = ((List) response.body()).size();
                        // Only an empty basket changes the screen here, by loading best categories
                        // and showing the empty state. A non-empty list leaves the adapter as it
                        // was, with only index updated.
                        if (((List) response.body()).size() == 0) {
                            optionActivity.loadBestCategories();
                            optionActivity.listViews.recyclerView.setAdapter(new EmptyStateAdapter(optionActivity, 0));
                        }
                    } catch (Exception e) {
                    }
                }
                try {
                    this.activity.listViews.adapter.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                if (response.isSuccessful()) {
                    OptionActivity optionActivity = this.activity;
                    try {
                        // On -1, ReportBasketActivity opens. On -3, a toast is shown, then a fresh
                        // OptionActivity is started and this one finishes. Other statuses reach
                        // only the dialog close below.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            optionActivity.startActivity(new Intent(optionActivity.getApplicationContext(), ReportBasketActivity.class));
                            optionActivity.listViews.adapter.cancel();
                        } else if (((PassViewModel) response.body()).getStatus() == -3) {
                            Toast.makeText(optionActivity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();
                            optionActivity.listViews.adapter.cancel();
                            optionActivity.startActivity(new Intent(optionActivity, OptionActivity.class));
                            optionActivity.finish();
                        }
                    } catch (Exception e) {
                    }
                }
                try {
                    // This cancel runs again for -1 and -3; it is the only close for other
                    // statuses and for unsuccessful replies.
                    this.activity.listViews.adapter.cancel();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                if (response.isSuccessful()) {
                    int size;
                    try {
                        // A null or non-list body throws and ends the handler; this flow uses no
                        // loading dialog.
                        size = ((List) response.body()).size();
                    } catch (Exception e) {
                        return;
                    }
                    OptionActivity optionActivity = this.activity;
                    try {
                        if (size == 0) {
                            // An empty result hides container before the handler ends.
                            optionActivity.listViews.container.setVisibility(View.GONE);
                            optionActivity.listViews.recyclerView.setAdapter(new EmptyStateAdapter(optionActivity, 0));
                            return;
                        }
                        // A non-empty list goes to ProductListAdapter with the activity as
                        // context, and container keeps its current visibility.
                        optionActivity.listViews.recyclerView.setAdapter(new ProductListAdapter(optionActivity, (List) response.body()));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
