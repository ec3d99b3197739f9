/*
 * Builds a screen for adding a customer. It inflates its layout into a shared frame container,
 * styles three spinners (zone, customer group and status) and fills the status spinner with two
 * fixed entries. Zones and customer groups are fetched asynchronously over Retrofit; each request
 * carries a fixed pass and the stored token and hands its response to AddCustomerCallback. Spinner
 * picks and clicks go to AddCustomerCallback and AddCustomerClickListener, which receive this
 * activity and an integer code, so the public fields are state those classes can read and write.
 * requestLocation reads the last known device location and passes it to LocationCallback.
 */
package com.galrolor.dorbedex.Activities;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import androidx.core.content.PermissionChecker;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.settings.PreferenceStore;
import app.ui3.AddCustomerCallback;
import app.ui3.AddCustomerClickListener;
import app.ui3.AddCustomerViews;
import app.ui3.LocationCallback;
import app.ui3.ResponseCallback;

import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import app.state.AppState;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dialogs.LoadingDialog;

public class addcustomerBazaryabiActivity extends ParentActivity {

    /**
     * Value addressId keeps when no address id arrives; any other value makes onCreate prefill the
     * address input from AppState.address.
     */
    public static final int DEFAULT_ID = 0;

    public AddCustomerViews views;
    public int addressId = DEFAULT_ID;
    public List zones;
    public String zoneName;
    /**
     * zoneIndex, groupIndex and statusIndex start at -1, a value no list position can equal.
     */
    public int zoneIndex = -1;
    public List customerGroups;
    public String groupName;
    public int groupIndex = -1;
    public int statusIndex = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup sits in one try block, so an exception at any step ends setup silently and
        // leaves the later views unbound and their listeners unset.
        try {
            getLayoutInflater().inflate(R.layout.activity_addcustomer_bazaryabi, ResponseCallback.frameContainer);

            views = new AddCustomerViews();

            Bundle intent = getIntent().getExtras();
            if (intent != null) {
                try {
                    // Bundle.getInt returns 0 for a missing key, so an intent without IdAddress
                    // leaves addressId at DEFAULT_ID. For example, IdAddress=12 makes addressId 12
                    // and triggers the address prefill below.
                    addressId = intent.getInt("IdAddress");
                } catch (Exception ignored) {
                    addressId = DEFAULT_ID;
                }
            }

            findViewById(R.id.mainContainer);
            views.titleSpinner = findViewById(R.id.zoneSpinner);
            views.titleSpinner.setSelectedItemHintColor(getApplicationContext().getColor(R.color.white));
            views.titleSpinner.setHintTextColor(getApplicationContext().getColor(R.color.white));
            views.titleSpinner.setSelectedItemHintColor(getApplicationContext().getColor(R.color.white));
            views.titleSpinner.setDownArrowTintColor(getApplicationContext().getColor(R.color.white));
            views.groupSpinner = findViewById(R.id.groupSpinner);
            views.groupSpinner.setSelectedItemHintColor(getApplicationContext().getColor(R.color.white));
            views.groupSpinner.setHintTextColor(getApplicationContext().getColor(R.color.white));
            views.groupSpinner.setSelectedItemHintColor(getApplicationContext().getColor(R.color.white));
            views.groupSpinner.setDownArrowTintColor(getApplicationContext().getColor(R.color.white));
            views.typeSpinner = findViewById(R.id.statusSpinner);
            views.typeSpinner.setSelectedItemHintColor(getApplicationContext().getColor(R.color.white));
            views.typeSpinner.setHintTextColor(getApplicationContext().getColor(R.color.white));
            views.typeSpinner.setSelectedItemHintColor(getApplicationContext().getColor(R.color.white));
            views.typeSpinner.setDownArrowTintColor(getApplicationContext().getColor(R.color.white));
            views.loadingDialog = new LoadingDialog(this);

            // zones is non-null before loadZones enqueues its request, so the list exists by the
            // time the response is handled.
            zones = new ArrayList();
            loadZones();

            final List statusList = new ArrayList();
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_list_item, statusList);
            // Two fixed entries, at positions 0 and 1, fill the status spinner; the adapter is
            // backed by statusList, so add() appends to that list.
            arrayAdapter.add("فعال");
            arrayAdapter.add("غیرفعال");
            views.typeSpinner.setAdapter(arrayAdapter);

            loadCustomerGroups();

            views.addressInput = findViewById(R.id.addressInput);
            views.descriptionInput = findViewById(R.id.descriptionInput);
            views.mobileInput = findViewById(R.id.mobileInput);
            views.familyInput = findViewById(R.id.familyInput);
            views.nameInput = findViewById(R.id.nameInput);

            try {
                // Prefills the address only when an address id came in; a failure here is
                // swallowed so the remaining setup still runs.
                if (addressId != DEFAULT_ID) {
                    views.addressInput.setText(AppState.address);
                }
            } catch (Exception ignored) {
            }

            views.titleText = findViewById(R.id.addressChange);
            findViewById(R.id.tv_address_changes_bazaryabi_title);
            findViewById(2131362712);
            views.subtitleText = findViewById(R.id.changestatetv);
            views.hintText = findViewById(R.id.titleAddress);

            // Listeners share this activity and differ by code: 0 for the address-title click and
            // the zone spinner, 1 and 2 for the group and status spinners, while the two network
            // requests use 3 and 4.
            views.titleText.setOnClickListener(new AddCustomerClickListener(this, 0));
            views.titleSpinner.setOnSpinnerItemClickListener(new AddCustomerCallback(this, 0));
            views.groupSpinner.setOnSpinnerItemClickListener(new AddCustomerCallback(this, 1));
            views.typeSpinner.setOnSpinnerItemClickListener(new AddCustomerCallback(this, 2));

            views.container = findViewById(2131362885);
            // The container click uses AddCustomerClickListener code 1, distinct from the code 0
            // given to the address-title click.
            views.container.setOnClickListener(new AddCustomerClickListener(this, 1));

        } catch (Exception ignored) {
        }
    }

    public final void loadZones() {
        try {
            // Each call builds its own Retrofit client against the fixed base URL with Gson
            // conversion. enqueue runs the request asynchronously and delivers the outcome to
            // AddCustomerCallback code 3. Exceptions while building or enqueuing are dropped.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/").addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            registerAndLoginInterface.GetZone(passViewModel).enqueue(new AddCustomerCallback(this, 3));
        } catch (Exception ignored) {
        }
    }

    /**
     * Same request shape as loadZones, but for customer groups, with the outcome delivered through
     * AddCustomerCallback code 4.
     */
    public final void loadCustomerGroups() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/").addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            registerAndLoginInterface.GetCustomergroup(passViewModel).enqueue(new AddCustomerCallback(this, 4));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {
            // The menu and its items are stored in static fields on ResponseCallback so other
            // classes can toggle them. Here cart and favorite are shown and filter, share and
            // search are hidden. Returning false after an exception tells Android not to display
            // the menu.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(true);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception ignored) {
            return false;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.action_cart) {
                // The cart action works as back navigation here; the item is still passed to the
                // parent handler afterwards.
                addcustomerBazaryabiActivity.super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {
            return false;
        }
    }

    public final void requestLocation() {
        FusedLocationProviderClient locationServices = LocationServices.getFusedLocationProviderClient(this);
        // PermissionChecker returns 0 (PERMISSION_GRANTED) for a granted permission, so either
        // fine or coarse access is enough to proceed. The last known location can be null when no
        // fix is cached, and LocationCallback receives it as is. The success listener is bound to
        // this activity and is removed when it stops.
        int locationStatus = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int networkStatus = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Only when neither location permission is granted is the user asked to enable them
        if (locationStatus != 0 && networkStatus != 0) {
            Toast.makeText(getApplicationContext(), "دسترسی های لوکیشن را فعال کنید ", Toast.LENGTH_LONG).show();
            return;
        } else {
            // Builds the location call and delivers its result to LocationCallback
            locationServices.getLastLocation().addOnSuccessListener(this, new LocationCallback(this));
        }
    }

}
