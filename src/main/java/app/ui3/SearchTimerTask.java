/*
 * Runs on a java.util.Timer thread, either as the search step behind the search screen or as a
 * periodic tick for the home fragment. For kind 0 it reads the search bar text and starts two
 * asynchronous requests, a product search and a category search, each reporting to its own
 * SearchCallback; the timer thread only queues them and returns. For any other kind it hands work
 * to the fragment activity's UI thread and cancels the fragment's timer once that hand-off throws.
 */
package app.ui3;

import com.galrolor.dorbedex.Activities.SearchViewActivity;
import com.galrolor.dorbedex.Fragment.FragmentHomeMain;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.util.TimerTask;


import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.platform.TimerCallbackHolder;
import app.settings.PreferenceStore;
import handlers.SearchTextWatcher;
import handlers.UiRunnable;

public final class SearchTimerTask extends TimerTask {
    public final int kind;
    /**
     * A SearchTextWatcher for kind 0; otherwise a TimerCallbackHolder whose data is a
     * FragmentHomeMain.
     */
    public final Object target;

    public SearchTimerTask(int kind, Object target) { super(); this.kind = kind; this.target = target; }

    @Override
    public final void run() {
        Object target = this.target;
        // 0: searches products and categories for the typed text; otherwise the home fragment's periodic task
        switch (kind) {
            case 0: {
                SearchViewActivity activity = (SearchViewActivity) ((SearchTextWatcher) target).activity;
                final String[] productText = {""};
                // The text is read when the task fires, so it reflects what is typed at that
                // moment, not when the task was scheduled.
                productText[0] = activity.searchBar.getText().toString();
                try {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    PassViewModel request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setName(productText[0]);
                    // The product search sends the stored token; the category request below sends
                    // only the pass and the text.
                    request.setToken(PreferenceStore.getToken(activity.getApplicationContext()));
                    RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    Call call = Reg.GetProductSearch(request);
                    // Product results go to SearchCallback kind 0, which fills the activity's
                    // second list.
                    call.enqueue(new SearchCallback(activity, 0));
                } catch (Exception ignored) {
                }
                // The bar is read a second time, so the two requests can carry different text if
                // it changes in between; each request has its own try, so a failure building one
                // does not stop the other.
                final String[] categoryText = {""};
                categoryText[0] = activity.searchBar.getText().toString();
                try {
                    PassViewModel request = new PassViewModel();
                    request.setPass("API_PASS_PLACEHOLDER");
                    request.setName(categoryText[0]);
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Retrofit retrofit = builder.baseUrl("https://api.shop.example/ShopApi/").addConverterFactory(GsonConverterFactory.create()).build();
                    RegisterAndLoginInterface Reg = retrofit.create(RegisterAndLoginInterface.class);
                    Call call = Reg.SearchCategory(request);
                    call.enqueue(new SearchCallback(activity, 1));
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                FragmentHomeMain fragment = (FragmentHomeMain) ((TimerCallbackHolder) target).data;
                try {
                    // UiRunnable code 12 is handed this task; getActivity returns null once the
                    // fragment is detached, which throws and reaches the catch below.
                    fragment.getActivity().runOnUiThread(new UiRunnable(12, this));
                } catch (Exception e) {
                    // stop the timer when the fragment can no longer be reached
                    fragment.timer.cancel();
                }
                break;
            }
        }
    }
}
