/*
 * Shows the profile tab in one of two layouts, chosen by the stored login status: a prompt with a
 * login button, or an account page filled from stored preferences with its action views wired to
 * ProfileClickListener. The choice and the displayed values are read once, when the view is first
 * built, and the cached view is reused after that.
 */
package com.galrolor.dorbedex.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.galrolor.dorbedex.R;

import app.settings.PreferenceStore;
import app.ui4.ProfileClickListener;

public class FragmentProfileMain extends Fragment {

    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            try {
                // A status of 0 picks the not-logged-in layout, and any other value picks the
                // account page. Because the view is cached, a later login does not switch this
                // instance's layout.
                if (PreferenceStore.getStatus(getContext()) == 0) {
                    rootView = inflater.inflate(R.layout.fragment_profile_not_login, container, false);
                    LinearLayout loginButton = rootView.findViewById(R.id.ac_main_owner_login_1);
                    loginButton.setOnClickListener(new ProfileClickListener(this, 0));

                } else {
                    rootView = inflater.inflate(R.layout.fragment_main_owner, container, false);
                    final TextView nameTv = rootView.findViewById(R.id.ac_main_owner_customer_type_1);
                    TextView editProfile = rootView.findViewById(R.id.ac_main_owner_user_info_edit_1);
                    TextView phoneNumber = rootView.findViewById(R.id.ac_main_owner_user_mob_1);
                    TextView nationalCode = rootView.findViewById(R.id.ac_main_owner_user_name_1);
                    TextView points = rootView.findViewById(R.id.ac_main_owner_customer_credits_count_1);
                    TextView walletCredit = rootView.findViewById(R.id.ac_main_owner_Wallet_txt_price);
                    TextView barCodeCredit = rootView.findViewById(R.id.ac_main_owner_barCode_txt_price);

                    // Group 1 gets one fixed label, and every other value gets the other.
                    if (PreferenceStore.getStatusGroup(getContext()) == 1)
                        nameTv.setText("مشتری تکی");
                    else
                        nameTv.setText("مشتری عمده");

                    editProfile.setOnClickListener(new ProfileClickListener(this, 1));
                    // The view bound as nationalCode is filled with the stored name.
                    nationalCode.setText(PreferenceStore.getName(getContext()));
                    // Each value lives in its own SharedPreferences file named after its key. A
                    // missing key shows an empty phone, 0 points and a formatted 0 for both
                    // credits. A value stored under another type throws, and the catch leaves the
                    // rest of the page unbound.
                    phoneNumber.setText(getContext().getSharedPreferences("Mobile", Context.MODE_PRIVATE).getString("Mobile", ""));
                    points.setText(String.valueOf(getContext().getSharedPreferences("sepan", Context.MODE_PRIVATE).getInt("sepan", 0)));

                    walletCredit.setText(PreferenceStore.formatPrice(getContext().getSharedPreferences("Wallet", Context.MODE_PRIVATE).getFloat("Wallet",0f)));
                    barCodeCredit.setText(PreferenceStore.formatPrice(getContext().getSharedPreferences("GiftCredits", Context.MODE_PRIVATE).getFloat("GiftCredits",0f)));

                    CardView artistsCard = rootView.findViewById(R.id.user_main_header_artistics_btn);
                    CardView teamCard = rootView.findViewById(R.id.ac_main_owner_users_cm_ox);
                    // The team card is hidden, so the listener attached to it with code 3 cannot
                    // fire while the card stays gone.
                    teamCard.setVisibility(View.GONE);
                    TextView orderItemsCard = rootView.findViewById(R.id.user_main_header_panel_btn);
                    TextView orderDisplayCard = rootView.findViewById(R.id.ac_main_owner_user_bill);
                    CardView supportCard = rootView.findViewById(R.id.ac_main_owner_background_call_support);
                    artistsCard.setOnClickListener(new ProfileClickListener(this, 2));
                    teamCard.setOnClickListener(new ProfileClickListener(this, 3));
                    orderItemsCard.setOnClickListener(new ProfileClickListener(this, 4));
                    orderDisplayCard.setOnClickListener(new ProfileClickListener(this, 5));
                    supportCard.setOnClickListener(new ProfileClickListener(this, 6));


                }
            }catch (Exception ignored){

            }



        }
        // Returns null only if inflation failed, in which case the next call tries again. A
        // failure after inflation still caches and returns the partly filled view.
        return rootView;
    }
}
