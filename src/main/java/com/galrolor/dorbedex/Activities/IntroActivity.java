/*
 * Runs a four-slide introduction built on AppIntro and then hands off to LoginActivity. onCreate
 * adds the slides and styles the bar and buttons. The done callback and the skip callback both
 * start LoginActivity and finish this activity, so back navigation from login does not return to
 * the intro.
 */
package com.galrolor.dorbedex.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.galrolor.dorbedex.Interface.SampleSlide;
import com.galrolor.dorbedex.R;

public class IntroActivity extends AppIntro
{
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            setImmersiveMode(false);

            // Slides appear in the order they are added.
            addSlide(SampleSlide.newInstance(R.layout.fragment_intro_slide1));
            addSlide(SampleSlide.newInstance(R.layout.fragment_intro_slide2));
            addSlide(SampleSlide.newInstance(R.layout.fragment_intro_slide3));
            addSlide(SampleSlide.newInstance(R.layout.fragment_intro_slide4));

            setBarColor(Color.parseColor("#002f66"));
            setSeparatorColor(Color.parseColor("#ffffff"));
            setImmersiveMode(false);

            // Labels for the final done button and the skip button.
            setDoneText("عضویت");
            setSkipText("بی خیال");

            showSkipButton(true);
            setProgressButtonEnabled(true);
            setVibrate(true);
            setVibrateIntensity(20);

        } catch (Exception e) {
        }
    }

    @Override
    public final void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        try {

            // super.onDonePressed runs first. The login screen is then started, and finish removes
            // the intro from the back stack.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);

            finish();

        } catch (Exception e) {

        }
    }

    @Override
    public final void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

        try {


            // Skip leads to the same screen as done and also finishes the intro.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);

            finish();

        } catch (Exception e) {

        }
    }
}
