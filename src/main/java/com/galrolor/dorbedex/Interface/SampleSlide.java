/*
 * Fragment that shows one layout resource: newInstance stores the layout id in the arguments
 * bundle, onCreate copies it into layoutResId, and onCreateView inflates it without attaching.
 */
package com.galrolor.dorbedex.Interface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SampleSlide extends Fragment {

    public int layoutResId;

    public static SampleSlide newInstance(int layoutResId) {
        SampleSlide sampleSlide = new SampleSlide();

        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        sampleSlide.setArguments(args);

        return sampleSlide;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("layoutResId"))
            layoutResId = getArguments().getInt("layoutResId");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(layoutResId, container, false);
            return view;
        } catch (Exception e) {
            // Any inflation failure, including the id of 0 left when the argument was absent,
            // yields null, so the fragment shows no view.
            return null;

        }
    }
}
