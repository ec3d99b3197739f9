/*
 * Serves Profile2Activity both as its bottom navigation listener and as a Retrofit callback for a
 * PassViewModel status response. Navigation swaps the fragment in R.id.frame_Container. A
 * successful response is routed by its status code. Status -1 copies account values into
 * PreferenceStore and two SharedPreferences files, and -4 resets the stored account values and
 * restarts at SpaleshScreen. Other codes change nothing.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.settings.PreferenceStore;

import com.galrolor.dorbedex.Activities.Profile2Activity;
import com.galrolor.dorbedex.Activities.ProfileActivity;
import com.galrolor.dorbedex.Activities.SpaleshScreen;
import com.galrolor.dorbedex.Fragment.FragmentCategoryBrandMain;
import com.galrolor.dorbedex.Fragment.FragmentCategoryMain;
import com.galrolor.dorbedex.Fragment.FragmentHome2Main;
import com.galrolor.dorbedex.Fragment.FragmentHomeMain;
import com.galrolor.dorbedex.Fragment.FragmentProfileMain;
import com.galrolor.dorbedex.R;
import com.galrolor.dorbedex.Model.PassViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the profile status response.
 * Status -1 stores the returned account values; status -4 clears the stored
 * account and restarts at the splash screen. Failures are ignored.
 */
public final class Profile2Callback implements BottomNavigationView.OnNavigationItemSelectedListener, Callback {

    /**
     * Used for the fragment manager, the application context of every preference write, and the
     * restart.
     */
    public final Profile2Activity activity;

    public Profile2Callback(Profile2Activity activity) {
        this.activity = activity;
    }

    /**
     * Bottom navigation: the picked item's fragment replaces the one in R.id.frame_Container, as
     * the IdPage extra does at start; any other item shows home.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment selected;
        if (id == R.id.navigation_profile) {
            selected = new FragmentProfileMain();
        } else if (id == R.id.navigation_category) {
            selected = new FragmentCategoryMain();
        } else if (id == R.id.navigation_brand) {
            selected = new FragmentCategoryBrandMain();
        } else if (id == R.id.navigation_home2) {
            selected = new FragmentHome2Main();
        } else {
            selected = FragmentHomeMain.newInstance();
        }
        // replace() removes whatever fragment the container holds, and commit() schedules the
        // change rather than running it at once; returning true marks the item as selected.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_Container, selected).commit();
        return true;
    }

    /**
     * Network failures change nothing and show no message.
     */
    @Override public void onFailure(Call call, Throwable t) {}

    @Override
    public void onResponse(Call call, Response response) {
        int restartCode;
        if (!response.isSuccessful()) return;
        try {
            // The status is read in its own try, so a null body or a body of another type ends the
            // method before any preference is written.
            restartCode = ((PassViewModel) response.body()).getStatus();
        } catch (Exception ignored) {
            return;
        }
        try {
            if (restartCode == -1) {
                // Each value is written straight from the body; if one getter throws, the writes
                // before it stay and those after it are skipped.
                PreferenceStore.setGiftCredits(activity.getApplicationContext(),
                        ((PassViewModel) response.body()).getGiftCredits());
                PreferenceStore.setStatusGroup(activity.getApplicationContext(),
                        ((PassViewModel) response.body()).getStatus_group());
                PreferenceStore.setWallet(activity.getApplicationContext(),
                        ((PassViewModel) response.body()).getWallet());
                PreferenceStore.setWalletExpiry(activity.getApplicationContext(),
                        ((PassViewModel) response.body()).getGetWalletExpier());
                PreferenceStore.setSepan(activity.getApplicationContext(),
                        ((PassViewModel) response.body()).getSepan());

                Context appContext = activity.getApplicationContext();
                int status2 = ((PassViewModel) response.body()).getStatus2();
                // Mode 0 is MODE_PRIVATE; the file and its key are both "status_group2", the same
                // pair the -4 branch resets to 0.
                SharedPreferences sp = appContext.getSharedPreferences("status_group2", 0);
                sp.edit().putInt("status_group2", status2).apply();

                Context appContext2 = activity.getApplicationContext();
                String mobile = ((PassViewModel) response.body()).getMobile();
                // Same pattern for the mobile number, with file and key both named "Mobile";
                // apply() writes to disk in the background.
                SharedPreferences sp2 = appContext2.getSharedPreferences("Mobile", 0);
                sp2.edit().putString("Mobile", mobile).apply();

            } else if (((PassViewModel) response.body()).getStatus() == -4) {
                // The group status resets to 1 here, while status_group2 below resets to 0.
                PreferenceStore.setStatusGroup(activity.getApplicationContext(), 1);
                PreferenceStore.setWalletExpiry(activity.getApplicationContext(), 0.0f);
                PreferenceStore.setGiftCredits(activity.getApplicationContext(), 0.0f);
                PreferenceStore.setWallet(activity.getApplicationContext(), 0.0f);
                PreferenceStore.setStatus(activity.getApplicationContext(), 0);
                PreferenceStore.resetSocial(activity.getApplicationContext());
                PreferenceStore.setToken(activity.getApplicationContext(), "");
                PreferenceStore.setName(activity.getApplicationContext(), "");

                SharedPreferences sp = activity.getApplicationContext()
                        .getSharedPreferences("Mobile", 0);
                sp.edit().putString("Mobile", "").apply();

                SharedPreferences sp2 = activity.getApplicationContext()
                        .getSharedPreferences("status_group2", 0);
                sp2.edit().putInt("status_group2", 0).apply();

                // finish() removes this activity, so back navigation from the splash screen
                // doesn't return to it.
                activity.startActivity(
                        new Intent(activity, SpaleshScreen.class));
                activity.finish();
            }
        } catch (Exception ignored) {}
    }
}
