/*
 * One class fills five roles, and kind decides which methods mean anything. The PtrHandler methods
 * serve kind 26, the Callback methods serve kind 29, and the holder kinds use none of them. No
 * method checks kind; each casts target to the activity its kind expects, so a holder or a wrong
 * target makes those methods fail.
 */
package login;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrolor.dorbedex.Activities.ChildCategoryActivity;
import com.galrolor.dorbedex.Activities.ImageZoomActivity;

import java.util.List;

import app.shop.MultiTypeAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind picks the role of this object. 0, 27 and 28 are plain view holders whose fields are filled
 * by the screen and cast at each use: 0 the login screen, 27 the customer-type description screen,
 * 28 the "please log in" prompt. 26 is the pull-to-refresh handler of ChildCategoryActivity, and
 * 29 the Retrofit callback of ImageZoomActivity's image list. target is the activity for 26 and 29.
 */
public final class LoginViews implements PtrHandler, Callback {
    public final int kind;
    /**
     * Unlike kind it is not final, and it stays null after the one-argument constructor.
     */
    public Object target;

    // kind 0 (LoginActivity)
    public Object loadingDialog;
    public Object container;
    public Object submitButton;
    public Object registerText;
    public Object mobileInput;

    // kind 27 (DescriptionCustomerType2Activity)
    public Object image;
    public Object button;

    // kind 28 (GoToLoginActivity)
    public Object loginLink;

    public LoginViews(int kind) {
        this.kind = kind;
    }

    public LoginViews(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the library's default test, which allows the pull only when the content is scrolled
        // to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // kind 26: reload the same category, then close the header.
        ChildCategoryActivity activity = (ChildCategoryActivity) target;
        try {
            activity.loadChildCategories(activity.categoryId);
            // refreshComplete runs right after loadChildCategories returns. If that call throws,
            // the exception is swallowed and the header is not closed here.
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // kind 29
        ImageZoomActivity activity = (ImageZoomActivity) target;
        try {
            // Shows one fixed message for every failure, whatever t holds; a failure to show the
            // toast is ignored.
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور \u060c لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // kind 29: the product's photos, one row each, in the horizontal list.
        ImageZoomActivity activity = (ImageZoomActivity) target;
        // A reply that is not successful leaves the list untouched and shows no message, unlike
        // onFailure.
        if (response.isSuccessful()) {
            try {
                // context and items are assigned directly before setAdapter, so the adapter is
                // complete when the list first binds it.
                MultiTypeAdapter adapter = new MultiTypeAdapter(3);
                adapter.context = activity;
                adapter.items = (List) response.body();
                ((RecyclerView) activity.viewHolder.owner).setAdapter(adapter);
            } catch (Exception ignored) {
            }
        }
    }
}
