/*
 * Sends a customer record to the server once a location lookup succeeds. The fix's latitude and
 * longitude are combined with the stored token, the activity's zone, group and status choices and
 * its text fields into a PassViewModel, a loading dialog is shown, and the request is queued. A
 * null location sends nothing and shows no dialog.
 */
package app.ui3;

import android.location.Location;

import com.galrolor.dorbedex.Activities.addcustomerBazaryabiActivity;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.OnSuccessListener;
import okhttp3.OkHttpClient;


import app.settings.PreferenceStore;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LocationCallback implements OnSuccessListener {
    public final addcustomerBazaryabiActivity activity;

    public LocationCallback(addcustomerBazaryabiActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onSuccess(Object object) {
        Location loc = (Location) object;
        if (loc != null) {
            // A new client is built per call, with one minute to connect, 30 seconds to read and
            // 15 seconds to write.
            OkHttpClient.Builder okBuilder = new okhttp3.OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            var mClient = okBuilder.readTimeout(30, timeUnit).writeTimeout(15, timeUnit).build();
            var retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.example/api/").client(mClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();


            var userDataViewModel = new PassViewModel();
            userDataViewModel.setPass("API_PASS_PLACEHOLDER");

            userDataViewModel.setToken(PreferenceStore.getToken(activity.getApplicationContext()));

            // zoneName and groupName come from the zone selection in AddCustomerCallback; the two
            // indexes are raw spinner positions sent as text, so position 2 becomes "2".
            userDataViewModel.setState(activity.zoneName);
            userDataViewModel.setCheck(String.valueOf(activity.statusIndex));
            userDataViewModel.setCustomergroup(String.valueOf(activity.groupIndex));


            userDataViewModel.setTozihat(activity.views.descriptionInput.getText().toString());
            String.valueOf(loc.getLatitude());

            userDataViewModel.setLat(loc.getLatitude());
            userDataViewModel.setLang(loc.getLongitude());
            String.valueOf(loc.getLongitude());
            userDataViewModel.setAddress(activity.views.addressInput.getText().toString());
            userDataViewModel.setMobile(activity.views.mobileInput.getText().toString());
            userDataViewModel.setFamily(activity.views.familyInput.getText().toString());
            userDataViewModel.setName(activity.views.nameInput.getText().toString());
            // The dialog is made non-cancelable before the request is queued, so the user cannot
            // dismiss it while the request runs; nothing in this class dismisses it.
            activity.views.loadingDialog.show();
            activity.views.loadingDialog.setCancelable(false);
            userDataViewModel.setId_cat(activity.groupName);
            // AddCustomerCallback treats a non-zero addressId as an existing address when
            // preselecting a zone.
            userDataViewModel.setIdAddress(activity.addressId);


            var call = retrofit.create(RegisterAndLoginInterface.class)
                    .AddCustomer(userDataViewModel);

            // enqueue returns at once; the result goes to a ResponseCallback built with kind 13
            // and this listener.
            call.enqueue(new ResponseCallback(13, this));
        }

    }

}
