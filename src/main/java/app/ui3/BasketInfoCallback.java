/*
 * Handles the address form of the basket checkout. One object is both the spinner's selection
 * listener and the Retrofit callback for three kinds of request, told apart by the int given at
 * construction. Code 1 handles a saved-address reply and fills the inputs and the spinner. Code 2
 * receives the list of states and builds the spinner adapter. Any other code handles the reply to
 * submitting the address. Selections and replies write state, categoryId and selectedIndex on the
 * activity, and the submit reply copies them into AppState. A saved address can only be matched to
 * a state once the code 2 reply has filled items.
 */
package app.ui3;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.isapanah.awesomespinner.AwesomeSpinner;
import com.galrolor.dorbedex.Activities.InfoBuyBasketActivity;
import com.galrolor.dorbedex.Activities.ModifyBasketBuyActivity;
import com.galrolor.dorbedex.Model.FaktorViewModel;
import com.galrolor.dorbedex.Model.InfoBuyViewModel;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.util.ArrayList;
import java.util.List;

import dialogs.LoadingDialog;
import com.isapanah.awesomespinner.AwesomeSpinner.onSpinnerItemClickListener;
import app.state.AppState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BasketInfoCallback implements onSpinnerItemClickListener<String>, Callback {
    /**
     * Picks which branch of onFailure and onResponse runs. Only 1 and 2 have their own branch;
     * every other value takes the default.
     */
    public final int i;
    public final InfoBuyBasketActivity activity;

    public BasketInfoCallback(InfoBuyBasketActivity activity, int n) {
        this.i = n;
        this.activity = activity;
    }

    private final void ignoreFailure(Call call, Throwable th) {
    }

    @Override // AwesomeSpinner.onSpinnerItemClickListener
    public void onItemSelected(int i, String str) {
        InfoBuyBasketActivity activity = this.activity;
        try {
            // The title and description of the picked FaktorViewModel are kept on the activity. An
            // index outside items throws, is swallowed, and leaves the earlier choice in place.
            activity.state = ((FaktorViewModel) activity.items.get(i)).getTitle();
            activity.categoryId = ((FaktorViewModel) activity.items.get(i)).getDescription();
            activity.selectedIndex = i;
        } catch (Exception ignored) {
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        int i = this.i;
        InfoBuyBasketActivity context = this.activity;
        switch (i) {
            // Loading the saved address failed, so the error is shown and then the loading dialog
            // is closed.
            case 1:
                try {
                    Toast.makeText(context.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) context.views.a).cancel();
                } catch (Exception unused2) {
                }
                return;
            // A failed state-list request is silent: the spinner stays empty and no dialog is
            // closed.
            case 2:
                break;
            // Submitting the address failed, so here the dialog is closed first and the error
            // shown after.
            default:
                try {
                    ((LoadingDialog) context.views.a).cancel();
                    Toast.makeText(context.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                } catch (Exception unused3) {
                }
                break;
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        int i = this.i;
        InfoBuyBasketActivity context = this.activity;
        switch (i) {
            case 1:
                if (response.isSuccessful()) {
                    try {
                        // Only a status of -1 fills the form. Any other status leaves the inputs
                        // untouched.
                        if (((InfoBuyViewModel) response.body()).getStatus() == -1) {
                            ((EditText) context.views.j).setText(((InfoBuyViewModel) response.body()).getPostcode());
                            ((EditText) context.views.k).setText(((InfoBuyViewModel) response.body()).getAddress_1());
                            ((EditText) context.views.i).setText(((InfoBuyViewModel) response.body()).getCity());
                            // Linear search for the state whose description equals the reply's
                            // code. The first match is selected in the spinner and mirrored into
                            // the activity fields; no match leaves the selection unchanged.
                            // Example: descriptions "7" and "12" with code "12" select index 1.
                            for (int index = 0; index < context.items.size(); index++) {
                                if (((FaktorViewModel) context.items.get(index)).getDescription()
                                        .equals(((InfoBuyViewModel) response.body()).getCode())) {
                                    ((AwesomeSpinner) context.views.g).setSelection(index);
                                    context.selectedIndex = index;
                                    context.state = ((FaktorViewModel) context.items.get(index)).getTitle();
                                    context.categoryId = ((FaktorViewModel) context.items.get(index)).getDescription();
                                    break;
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                // Closes the dialog whether or not the reply was successful or could be read.
                try {
                    ((LoadingDialog) context.views.a).cancel();
                } catch (Exception unused2) {
                }
                return;
            case 2:
                if (response.isSuccessful()) {
                    try {
                        // An empty list keeps the previous items and adapter.
                        if (((List) response.body()).size() != 0) {
                            context.items = (List) response.body();
                            // The spinner shows only the titles, in the same order as items, so a
                            // spinner position is also an index into items.
                            ArrayList arrayList = new ArrayList<>();
                            for (int index = 0; index < context.items.size(); index++) {
                                arrayList.add(((FaktorViewModel) context.items.get(index)).getTitle());
                            }
                            ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, 2131558789, arrayList);
                            ((AwesomeSpinner) context.views.g).setAdapter(arrayAdapter);
                            // With a nonzero addressId, the index remembered in AppState is
                            // restored; -1 there means none is stored. An index past the end of
                            // the new list throws after the adapter is already set, and no
                            // selection is made.
                            if (context.addressId != 0) {
                                int selectedIndex = AppState.selectedIndex;
                                if (selectedIndex != -1) {
                                    ((AwesomeSpinner) context.views.g).setSelection(selectedIndex);
                                    context.selectedIndex = AppState.selectedIndex;
                                    // The title is read from the response body and the description
                                    // from items. These are the same list after the assignment
                                    // above.
                                    context.state = ((FaktorViewModel) ((List) response.body()).get(AppState.selectedIndex)).getTitle();
                                    context.categoryId = ((FaktorViewModel) context.items.get(AppState.selectedIndex)).getDescription();
                                }
                            }
                        }
                    } catch (Exception unused5) {
                    }
                }
                return;
            default:
                if (response.isSuccessful()) {
                    try {
                        // A status of -1 is taken as success. The returned id becomes
                        // AppState.addressId, and the form values and the chosen state are copied
                        // into AppState before ModifyBasketBuyActivity opens.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            ((LoadingDialog) context.views.a).cancel();
                            // getId_cat must hold an integer string. Otherwise parseInt throws,
                            // the catch skips navigation, and the dialog is closed below.
                            AppState.addressId = Integer.parseInt(((PassViewModel) response.body()).getId_cat());
                            AppState.city = ((EditText) context.views.i).getText().toString();
                            AppState.state = context.state;
                            AppState.categoryId = context.categoryId;
                            AppState.selectedIndex = context.selectedIndex;
                            AppState.postalCode = ((EditText) context.views.j).getText().toString();
                            AppState.address = ((EditText) context.views.k).getText().toString();
                            Intent intent = new Intent(context.getApplicationContext(), ModifyBasketBuyActivity.class);
                            // If a ModifyBasketBuyActivity is already in the task, the activities
                            // above it are closed rather than stacked under the new one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        } else {
                            ((LoadingDialog) context.views.a).cancel();
                            Toast.makeText(context.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception unused8) {
                    }
                }
                // Closes the dialog on every path, including an unsuccessful response or an
                // exception above.
                try {
                    ((LoadingDialog) context.views.a).cancel();
                } catch (Exception unused9) {
                }
                return;
        }
    }
}
