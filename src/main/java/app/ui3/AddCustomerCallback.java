/*
 * Serves the add-customer screen as both a spinner listener and a Retrofit callback, with kind
 * choosing what each call does. Selections write the chosen position into public fields of
 * addcustomerBazaryabiActivity, and for zones also the zone's title and description. Successful
 * non-empty FaktorViewModel list responses replace either the zone list or the customer-group list
 * and fill the matching spinner with the items' titles. Failures and exceptions are ignored,
 * leaving earlier activity state in place.
 */
package app.ui3;

import android.widget.ArrayAdapter;

import com.galrolor.dorbedex.Activities.addcustomerBazaryabiActivity;
import com.galrolor.dorbedex.Model.FaktorViewModel;

import java.util.ArrayList;
import java.util.List;

import com.isapanah.awesomespinner.AwesomeSpinner.onSpinnerItemClickListener;
import app.state.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddCustomerCallback implements onSpinnerItemClickListener<String>, Callback {
    /**
     * For selections, 0 means zone, 1 means group and anything else means status; for responses, 3
     * means zones and anything else means customer groups.
     */
    public final int kind;
    public final addcustomerBazaryabiActivity activity;

    public AddCustomerCallback(addcustomerBazaryabiActivity activity0, int i) {
        kind = i;
        activity = activity0;
    }

    @Override
    public void onItemSelected(int position, String text) {
        switch (kind) {
            case 0: {
                try {
                    // If zones is null or has no item at position, the catch leaves zoneName,
                    // groupName and zoneIndex unchanged; groupName takes the zone's description,
                    // which LocationCallback sends as id_cat.
                    activity.zoneName = ((FaktorViewModel) activity.zones.get(position)).getTitle();
                    activity.groupName = ((FaktorViewModel) activity.zones.get(position)).getDescription();
                    activity.zoneIndex = position;
                } catch (Exception er) {
                }
                return;
            }
            case 1: {
                try {
                    activity.groupIndex = position;
                } catch (Exception er) {
                }
                return;
            }
            default: {
                try {
                    activity.statusIndex = position;
                } catch (Exception er) {
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures are ignored.
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 3:
                if (response.isSuccessful()) {
                    try {

                        // An empty list changes nothing, so the spinner keeps its earlier adapter;
                        // a null body throws and is ignored the same way.
                        if (((List<FaktorViewModel>) response.body()).size() != 0) {


                            activity.zones = (List<FaktorViewModel>) response.body();

                            // Titles follow list order, so spinner position n maps back to
                            // zones.get(n), which onItemSelected relies on.
                            List<String> Mytitles = new ArrayList<>();
                            for (int r = 0; r < activity.zones.size(); r++) {
                                Mytitles.add(((FaktorViewModel) activity.zones.get(r)).getTitle());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                                    2131558789,
                                    Mytitles);

                            activity.views.titleSpinner.setAdapter(adapter);

                            // Preselection needs a non-zero addressId and a stored
                            // AppState.selectedIndex: selectedIndex 2 selects the third title and
                            // copies that zone's title and description, while -1 skips it.
                            if (activity.addressId != 0) {
                                if (AppState.selectedIndex != -1) {
                                    activity.views.titleSpinner.setSelection(AppState.selectedIndex);
                                    activity.zoneIndex = AppState.selectedIndex;
                                    activity.zoneName = ((List<FaktorViewModel>) response.body()).get(AppState.selectedIndex).getTitle();
                                    activity.groupName = ((FaktorViewModel) activity.zones.get(AppState.selectedIndex)).getDescription();

                                }
                            }
                        }
                    } catch (Exception err2) {

                    }
                }
                break;
            // Any kind other than 3, including the selection kinds 0 and 1, treats the body as
            // customer groups.
            default:
                if (response.isSuccessful()) {
                    try {
                        if (((List<FaktorViewModel>) response.body()).size() != 0) {

                            activity.customerGroups =
                                    ((List<FaktorViewModel>) response.body());

                            List<String> Mytitles = new ArrayList<>();

                            for (int r = 0; r < activity.customerGroups.size(); r++) {
                                Mytitles.add(((FaktorViewModel) activity.customerGroups.get(r)).getTitle());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                                    2131558789, Mytitles);

                            activity.views.groupSpinner.setAdapter(adapter);
                        }
                    } catch (Exception err) {
                    }
                }
        }
    }
}
