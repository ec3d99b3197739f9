/*
 * Implements a Retrofit callback whose success and failure handlers are both empty, so a request
 * using it finishes without touching any state. The index is stored but never read here.
 */
package callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the slider requests (27 EtebarHedieActivity's Slider2, 28 and 29
 * FragmentTabPage's Slider and Slider4). The callers hand it only the index, no screen, so the
 * reply reaches no view and is dropped.
 */
public final class IndexedCallback implements Callback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }
}
