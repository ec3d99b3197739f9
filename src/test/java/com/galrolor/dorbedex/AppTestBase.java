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
    protected BackendServer server;

    @Before public void startBackend() { server = BackendServer.start(); }
    @After public void stopBackend() { server.stop(); }

    protected static Context context() { return RuntimeEnvironment.getApplication(); }

    /** Creates, starts and resumes the activity, then lets its first requests come back. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent == null ? new Intent(context(), cls) : intent).setup().get();
        idle(1500);
        return activity;
    }

    /** Runs the main looper for about ms milliseconds of wall time, so that backend replies are delivered. */
    protected static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(25); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds (or 15 s pass); returns whether it holds. */
    protected static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) idle(100);
        return condition.getAsBoolean();
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) { return shadowOf(activity).getNextStartedActivity(); }

    /** Stores what a finished verify step stores, for a session the backend has signed in as mobile. */
    protected void signIn(String mobile, String name) {
        PreferenceStore.setToken(context(), server.shop().signIn(mobile));
        PreferenceStore.setName(context(), name);
        PreferenceStore.setStatus(context(), 2);
    }
}
