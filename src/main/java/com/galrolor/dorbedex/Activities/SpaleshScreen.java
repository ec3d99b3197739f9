/*
 * Runs the launch screen. onCreate sets up the window and, after a 3-second delay on the main
 * thread, starts checkUpdate. If a request cannot be built or enqueued, checkUpdate falls back to
 * checkPopupNews, and that falls back to navigateNext, which opens Profile2Activity and finishes
 * this screen. Once the window gains focus, animateViews slides the logo and staggers the
 * button-row children. The handler field is shared: onCreate posts the delayed check on it and
 * onPause clears it, while onResume posts a ResumeTask on a handler of its own.
 */
package com.galrolor.dorbedex.Activities;

import androidx.core.view.WindowCompat;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import runnables.ResumeTask;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ActionClickListener;
import app.ui3.StartupCallback;

import listeners.OptionsAdapter;

public class SpaleshScreen extends Activity {

    /**
     * OR-ed into the system UI flags in onCreate; being 0, it adds no flag of its own.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Main-thread handler that carries the delayed checkUpdate; onPause removes its pending work.
     */
    public Handler handler;

    /**
     * Picks the next screen and finishes this one so Back does not return to the splash. Every
     * branch opens Profile2Activity; the branches differ only in whether the stored account is
     * cleared first and FLAG_ACTIVITY_CLEAR_TASK is added.
     */
    public final void navigateNext() {
        Intent intent;
        // A token that is neither null nor empty counts as logged in. "".equals(null) is false, so
        // a null token passes the first test, fails the null check and takes the else branch.
        if (!"".equals(PreferenceStore.getToken(getApplicationContext())) && PreferenceStore.getToken(getApplicationContext()) != null) {
            // بررسی وضعیت لاگین
            int lastLoginStatus = getSharedPreferences("lastlogin", MODE_PRIVATE).getInt("lastlogin", 0);
            // Both reads default to 0 when the key was never written, so a fresh install never
            // takes the logout path.
            int currentStatus = getSharedPreferences("Status", MODE_PRIVATE).getInt("Status", 0);

            // اگر وضعیت فعلی ۲ است و آخرین وضعیت لاگین ۰ است، کاربر را logout کن
            if (lastLoginStatus == 0 && currentStatus == 2) {
                // logout
                PreferenceStore.setStatusGroup(this, 1);
                PreferenceStore.setWalletExpiry(this, 0f);
                PreferenceStore.setGiftCredits(this, 0f);
                PreferenceStore.setWallet(this, 0f);
                PreferenceStore.setStatus(this, 0);
                PreferenceStore.resetSocial(this);
                PreferenceStore.setToken(this, "");
                PreferenceStore.setName(this, "");
                ParentActivity.resetBasketBadge(this);

                // Setting lastlogin to 1 makes this forced logout happen at most once, because the
                // condition above needs 0.
                getSharedPreferences("lastlogin",MODE_PRIVATE).edit().putInt("lastlogin",1).apply();
                // هدایت به Profile2Activity
                intent = new Intent(this, Profile2Activity.class);
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent = new Intent(getApplicationContext(), Profile2Activity.class);
            }
        } else {
            intent = new Intent(getApplicationContext(), Profile2Activity.class);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Asks the server for an update popup, sending the stored token, and hands the reply to a
     * StartupCallback built with 0. If building or enqueueing throws, it skips to checkPopupNews
     * so startup still moves on.
     */
    public final void checkUpdate() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerAndLoginInterface.PopUpUpdate(passViewModel).enqueue(new StartupCallback(this, 0));
        } catch (Exception e) {
            checkPopupNews();
        }
    }

    /**
     * Same request shape as checkUpdate but for popup news, with a StartupCallback built with 1. A
     * throw here skips straight to navigateNext.
     */
    public final void checkPopupNews() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerAndLoginInterface.popupnews(passViewModel).enqueue(new StartupCallback(this, 1));
        } catch (Exception e) {
            navigateNext();
        }
    }

    /**
     * Starts the entry animations. Any exception, such as a view id not found in the layout, is
     * swallowed so the screen still shows.
     */
    public final void animateViews() {
        try {
            ImageView mGepyImageView = findViewById(R.id.i_gepy);
            ViewGroup linearLayout = findViewById(R.id.ll_buttons);

            ViewPropertyAnimatorCompat logoAnimator = ViewCompat.animate(mGepyImageView);
            // translationY sets an absolute offset, so the logo ends 350 px below its layout
            // position. It starts 300 ms after start and runs for 1000 ms.
            logoAnimator.translationY(350f);
            logoAnimator.setStartDelay(300L);
            logoAnimator.setDuration(1000L);
            DecelerateInterpolator logoInterpolator = new DecelerateInterpolator(1.2f);

            // the animator only holds a weak reference to its view
            Reference<View> logoRef = new WeakReference<>(mGepyImageView);
            View logoView = logoRef.get();
            if (logoView != null) {
                // View.animate() returns the same animator that ViewCompat.animate wraps, so the
                // interpolator and start here apply to the translation set above.
                logoView.animate().setInterpolator(logoInterpolator);
            }
            View logoStartView = logoRef.get();
            if (logoStartView != null) {
                logoStartView.animate().start();
            }

            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);

                // Non-button children slide to a 50 px offset and fade to full opacity over 1000
                // ms; buttons instead grow to full scale in 500 ms.
                if (!(view instanceof Button)) {
                    animator.translationY(50f);
                    animator.alpha(1f);
                    // Staggered start: child 0 waits 500 ms, child 1 waits 800 ms and child 2
                    // waits 1100 ms.
                    animator.setStartDelay((i * 300) + 500);
                    animator.setDuration(1000L);
                } else {
                    Reference<View> buttonRef = new WeakReference<>(view);
                    View scaleYView = buttonRef.get();
                    if (scaleYView != null) {
                        scaleYView.animate().scaleY(1f);
                    }
                    View scaleXView = buttonRef.get();
                    if (scaleXView != null) {
                        scaleXView.animate().scaleX(1f);
                    }
                    animator.setStartDelay((i * 300) + 500);
                    animator.setDuration(500L);
                }

                Reference<View> childRef = new WeakReference<>(view);
                DecelerateInterpolator childInterpolator = new DecelerateInterpolator();
                View interpolatedView = childRef.get();
                if (interpolatedView != null) {
                    interpolatedView.animate().setInterpolator(childInterpolator);
                }
                View startView = childRef.get();
                if (startView != null) {
                    startView.animate().start();
                }
            }
        } catch (Exception c) {
            // ignore
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This handler is replaced inside the try block below; the later one is the one onPause
        // clears.
        handler = new Handler(Looper.getMainLooper());
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // Applied before super.onCreate so the content is laid out behind the status and
            // navigation bars.
            getWindow().getDecorView().setSystemUiVisibility(DEFAULT_FLAG | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.a_spalesh);

            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getColor(R.color.product_back));

            // register a completion listener for the messaging token on the main thread
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OptionsAdapter());

            handler = new Handler();
            // After 3000 ms the update check starts the request chain; onPause cancels it if the
            // screen is left first.
            handler.postDelayed(() -> {
                checkUpdate();
            }, 3000);

            TextView mAppversionTextView = findViewById(R.id.t_appversion);
            mAppversionTextView.setOnClickListener(new ActionClickListener(0, this));
        } catch (Exception c) {
            // ignore
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Posted runnables carry message code 0, so this drops the delayed checkUpdate if it
            // has not run yet. The ResumeTask from onResume sits on a separate handler and is not
            // affected.
            handler.removeMessages(0);
        } catch (Exception f) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        Handler handler = new Handler(Looper.getMainLooper());
        // Each resume posts a fresh ResumeTask after 3000 ms on a new main-thread handler, and
        // that handler is passed to the task as well.
        handler.postDelayed(new ResumeTask(9, this, handler, false), 3000);
    }

    @Override
    public final void onTrimMemory(int level) {
        // Running-level signals clear Glide's whole memory cache. Every other level, including
        // UI_HIDDEN by fall-through, lets Glide trim according to that level.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // Release memory related to UI elements, such as bitmap caches.
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                // اپلیکشن توی پس زمینه اجرا میشه
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
            default:
                // Release any non-critical data structures.
                Glide.get(this).trimMemory(level);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // The animations rerun each time the window regains focus. When focus is lost nothing is
        // done, not even the super call.
        if (hasFocus) {
            try {
                animateViews();

                super.onWindowFocusChanged(hasFocus);
            } catch (Exception e) {
            }
        }
    }
}
