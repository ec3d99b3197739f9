/*
 * Base class for Robolectric screen tests: a fresh backend is started before each test and stopped
 * after it. Helpers drive the main looper so that asynchronous replies get delivered. open builds
 * an activity through its full setup and then idles. idle and waitUntil advance simulated time in
 * fixed steps with short real sleeps, and signIn writes the same preferences a finished
 * verification would.
 */
package com.galrolor.dorbedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.settings.PreferenceStore;
import backend.BackendServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against a fresh backend stand-in; screens are opened with the Intent the app sends. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Replaced before every test, so backend data never carries over between tests.
     */
    protected BackendServer server;

    @Before public void startBackend() {
        server = BackendServer.start();
        // a device creates the manifest's providers at start (Picasso's gives Picasso.get() its context); Robolectric on first use
        context().getContentResolver().acquireContentProviderClient("com.galrolor.dorbedex.com.squareup.picasso").close();
    }
    @After public void stopBackend() { server.stop(); }

    protected static Context context() { return RuntimeEnvironment.getApplication(); }

    /** Creates, starts and resumes the activity, then lets its first requests come back. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent becomes a plain Intent for cls, so the screen sees no extras; setup runs
        // create, start, resume and visible.
        T activity = Robolectric.buildActivity(cls, intent == null ? new Intent(context(), cls) : intent).setup().get();
        idle(1500);
        return activity;
    }

    /** Runs the main looper through ms milliseconds of its clock, in 100 ms steps with a short real pause after
     *  each, so that backend replies arriving on other threads are delivered. (Under Robolectric the clock of
     *  System.currentTimeMillis is the looper's, so the steps are counted.) */
    protected static void idle(long ms) {
        // Math.max gives any ms below 200 one step. For example, idle(250) runs 250/100 = 2 steps,
        // which is 200 ms of looper time.
        for (long step = 0; step < Math.max(1, ms / 100); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Keeps the interrupt flag set instead of dropping it.
            try { Thread.sleep(25); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    /** Runs the main looper until the condition holds (at most 600 steps, about 15 s of real time). */
    protected static boolean waitUntil(BooleanSupplier condition) {
        // A condition that is already true skips all idling; the final re-check reports whether it
        // holds after the last step.
        for (int step = 0; step < 600 && !condition.getAsBoolean(); step++) idle(100);
        return condition.getAsBoolean();
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) { return shadowOf(activity).getNextStartedActivity(); }

    /** Stores what a finished verify step stores, for a session the backend has signed in as mobile. */
    protected void signIn(String mobile, String name) {
        // The backend creates the session token for mobile; status 2 matches a user with a
        // finished profile.
        PreferenceStore.setToken(context(), server.shop().signIn(mobile));
        PreferenceStore.setName(context(), name);
        PreferenceStore.setStatus(context(), 2);
    }
}
