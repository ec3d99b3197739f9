/*
 * Builds the quick-menu tab once: it inflates the layout, gives six cards a QuickMenuClickListener
 * with codes 0 to 5 (each used once), and sets one bold typeface on six headings. The view is
 * cached in rootView and returned unchanged on later calls.
 */
package com.galrolor.dorbedex.Fragment;

import androidx.core.content.res.ResourcesCompat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.galrolor.dorbedex.R;

import app.ui4.QuickMenuClickListener;

public class FragmentQuicMenu extends Fragment {

    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and binding share one try block, so an exception at any step leaves the
        // remaining views unbound. If inflation itself throws, rootView stays null, null is
        // returned, and the next call tries again.
        if (rootView == null) {
            try {
                rootView = inflater.inflate(R.layout.fragment_quik_menu, container, false);

                CardView buyRequest = rootView.findViewById(R.id.ac_main_category_quik_Acess_btn);
                buyRequest.setOnClickListener(new QuickMenuClickListener(this, 0));
                CardView cart = rootView.findViewById(R.id.ac_main_category_basket_qye);
                cart.setOnClickListener(new QuickMenuClickListener(this, 1));
                CardView messenger = rootView.findViewById(R.id.ac_main_category_bot_text_5_btn);
                messenger.setOnClickListener(new QuickMenuClickListener(this, 2));
                CardView banners = rootView.findViewById(R.id.ac_main_category_BloG);
                banners.setOnClickListener(new QuickMenuClickListener(this, 3));
                CardView addresses = rootView.findViewById(R.id.ac_main_category_Prem);
                addresses.setOnClickListener(new QuickMenuClickListener(this, 4));
                CardView favorites = rootView.findViewById(R.id.ac_main_category_Fav);
                favorites.setOnClickListener(new QuickMenuClickListener(this, 5));

                TextView tvCH1 = rootView.findViewById(R.id.ac_main_category_quik_Acess_1);
                TextView tvCH2 = rootView.findViewById(R.id.ac_main_category_btn_box_1);
                TextView tvCH3 = rootView.findViewById(R.id.ac_main_category_btn_box_2);
                TextView tvCH4 = rootView.findViewById(R.id.acCategoryEatCF);
                TextView tvCH5 = rootView.findViewById(R.id.acCategoryEatCF1);
                TextView tvCH6 = rootView.findViewById(R.id.acCategoryEatCF2);


                //font
                Typeface typeHead = ResourcesCompat.getFont(getActivity(), R.font.sahelb);

                tvCH1.setTypeface(typeHead);
                tvCH2.setTypeface(typeHead);
                tvCH3.setTypeface(typeHead);
                tvCH4.setTypeface(typeHead);
                tvCH5.setTypeface(typeHead);
                tvCH6.setTypeface(typeHead);
            }catch (Exception ignored){

            }
        }
        return rootView;
    }
}
