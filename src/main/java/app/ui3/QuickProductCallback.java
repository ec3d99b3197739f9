/*
 * Serves the quick-product list screen as the Retrofit callback for its product list requests and
 * as the pull-to-refresh handler of its refresh layout. kind selects a switch branch, yet every
 * onResponse branch does the same work: a successful body is read as a List, an empty one shows
 * EmptyStateAdapter and a non-empty one shows ProductGridAdapter on the activity's recyclerView. A
 * refresh calls loadTab, which starts the load that matches the activity's tabIndex. Failures only
 * show a toast and leave the current adapter in place.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.ProductGridAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.QickproductActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuickProductCallback implements Callback, PtrHandler {

    /**
     * Selects a branch in both Retrofit callbacks. The handled values are 0 and 2 to 7, and any
     * other value, including 1, takes the default branch.
     */
    public final int kind;
    public final QickproductActivity activity;

    public QuickProductCallback(QickproductActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(
  PtrFrameLayout ptrFrameLayout,
   View view,
   View view2) {
        // Delegates to the library's default test of whether the content can be pulled down, and
        // that result decides whether a pull may start a refresh.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Every branch shows the same long toast with a fixed connection error text and nothing
        // else, so the list keeps whatever adapter it had. Only kinds 5 and 6 catch an exception
        // thrown while showing it.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                return;
            case 5:
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                } catch (Exception unused) {
                }
                return;
            case 6:
                try {
                    Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                } catch (Exception unused2) {
                }
                return;
            case 7:
                Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public void onResponse(
            Call call,
            Response response) {
        switch (this.kind) {
            case 0:
                // An unsuccessful HTTP code changes nothing on screen. A null body makes size()
                // throw, and the catch swallows it, so the old adapter stays.
                if (response.isSuccessful()) {
                    try {
                        int size = ((List) response.body()).size();
                        QickproductActivity quickProduct1Activity = this.activity;
                        // The choice depends only on the size. With 0 items the list shows
                        // EmptyStateAdapter built with 0, and with, say, 3 items it shows
                        // ProductGridAdapter over the whole list.
                        if (size == 0) {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new EmptyStateAdapter(quickProduct1Activity, 0));
                        } else {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new ProductGridAdapter(quickProduct1Activity, (List) response.body()));
                        }
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            // Gives the same outcome as kind 0, written with early returns instead of an else.
            case 2:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            RecyclerView recyclerView = (RecyclerView) this.activity.viewHolder.recyclerView;
                            QickproductActivity quickProduct1Activity2 = this.activity;
                            recyclerView.setAdapter(new EmptyStateAdapter(quickProduct1Activity2, 0));
                            return;
                        }
                        RecyclerView recyclerView2 = (RecyclerView) this.activity.viewHolder.recyclerView;
                        QickproductActivity quickProduct1Activity3 = this.activity;
                        recyclerView2.setAdapter(new ProductGridAdapter(quickProduct1Activity3, (List) response.body()));
                        return;
                    } catch (Exception unused2) {
                        return;
                    }
                }
                return;
            // Kinds 3 to 7 and the default repeat the kind-0 logic unchanged, so a change to how
            // the list renders has to be made in each branch.
            case 3:
                if (response.isSuccessful()) {
                    try {
                        int size2 = ((List) response.body()).size();
                        QickproductActivity quickProduct1Activity4 = this.activity;
                        if (size2 == 0) {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new EmptyStateAdapter(quickProduct1Activity4, 0));
                        } else {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new ProductGridAdapter(quickProduct1Activity4, (List) response.body()));
                        }
                    } catch (Exception unused3) {
                        return;
                    }
                }
                return;
            case 4:
                if (response.isSuccessful()) {
                    try {
                        int size3 = ((List) response.body()).size();
                        QickproductActivity quickProduct1Activity5 = this.activity;
                        if (size3 == 0) {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new EmptyStateAdapter(quickProduct1Activity5, 0));
                        } else {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new ProductGridAdapter(quickProduct1Activity5, (List) response.body()));
                        }
                    } catch (Exception unused4) {
                        return;
                    }
                }
                return;
            case 5:
                if (response.isSuccessful()) {
                    try {
                        int size4 = ((List) response.body()).size();
                        QickproductActivity quickProduct1Activity6 = this.activity;
                        if (size4 == 0) {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new EmptyStateAdapter(quickProduct1Activity6, 0));
                        } else {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new ProductGridAdapter(quickProduct1Activity6, (List) response.body()));
                        }
                    } catch (Exception unused5) {
                        return;
                    }
                }
                return;
            case 6:
                if (response.isSuccessful()) {
                    try {
                        int size5 = ((List) response.body()).size();
                        QickproductActivity quickProduct1Activity7 = this.activity;
                        if (size5 == 0) {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new EmptyStateAdapter(quickProduct1Activity7, 0));
                        } else {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new ProductGridAdapter(quickProduct1Activity7, (List) response.body()));
                        }
                    } catch (Exception unused6) {
                        return;
                    }
                }
                return;
            case 7:
                if (response.isSuccessful()) {
                    try {
                        int size6 = ((List) response.body()).size();
                        QickproductActivity quickProduct1Activity8 = this.activity;
                        if (size6 == 0) {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new EmptyStateAdapter(quickProduct1Activity8, 0));
                        } else {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new ProductGridAdapter(quickProduct1Activity8, (List) response.body()));
                        }
                    } catch (Exception unused7) {
                        return;
                    }
                }
                return;
            // Also reached by kind 1 and by any value outside 0 to 7.
            default:
                if (response.isSuccessful()) {
                    try {
                        int size7 = ((List) response.body()).size();
                        QickproductActivity quickProduct1Activity9 = this.activity;
                        if (size7 == 0) {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new EmptyStateAdapter(quickProduct1Activity9, 0));
                        } else {
                            ((RecyclerView) this.activity.viewHolder.recyclerView).setAdapter(new ProductGridAdapter(quickProduct1Activity9, (List) response.body()));
                        }
                    } catch (Exception unused8) {
                        return;
                    }
                }
                return;
        }
    }

    // Reloads the list of the currently selected tab, then ends the pull-to-refresh.
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        QickproductActivity activity = this.activity;
        // refreshComplete runs as soon as loadTab returns, not from onResponse. An exception from
        // either call is swallowed, and the refresh indicator is then not completed.
        try {
            loadTab(activity);
            ((PtrClassicFrameLayout) activity.viewHolder.refreshLayout).refreshComplete();
        } catch (Exception unused) {
        }
    }

    /** Loads the list of the activity's selected tab (tabIndex); the tab bar and the refresh both use it. */
    public static void loadTab(QickproductActivity activity) {
        // Each index from 0 to 7 starts a different load. Any other value, such as -1 or 8, falls
        // back to loadNewProducts, the same load as index 2.
        int i = activity.tabIndex;
        if (i == 0) {
            activity.loadSpecialProducts();
        } else if (i == 1) {
            activity.loadOffProducts();
        } else if (i == 2) {
            activity.loadNewProducts();
        } else if (i == 3) {
            activity.loadHomeLastEdit();
        } else if (i == 4) {
            activity.loadSubstituteProducts();
        } else if (i == 5) {
            activity.loadTahDig();
        } else if (i == 6) {
            activity.loadVisitProducts();
        } else if (i == 7) {
            activity.loadBestCategories();
        } else {
            activity.loadNewProducts();
        }
    }
}
