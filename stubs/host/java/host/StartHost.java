// The start: Robolectric stands in for the Android device. It brings up the stand-in backend, launches the
// manifest's MAIN/LAUNCHER activity with the manifest's Application, runs the main looper through the
// splash's startup chain, and saves a PNG of each screen it reaches under target/screens/.
// Run it with the README's start command: mvn -B test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class StartHost {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            List<Activity> screens = run(8);
            StringBuilder names = new StringBuilder();
            for (Activity a : screens) names.append(names.length() == 0 ? "" : " -> ").append(a.getClass().getSimpleName());
            System.out.println("screens reached: " + names);
        } finally {
            server.stop();
        }
    }

    /** Launches the launcher activity and follows each activity the app starts, up to max screens. */
    public static List<Activity> run(int max) throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        List<Activity> screens = new ArrayList<>();
        Intent next = launch;
        while (next != null && screens.size() < max) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            Activity activity = controller.get();
            next = settle(activity);
            screens.add(activity);
            screenshot(activity, screens.size() + "-" + cls.getSimpleName() + ".png");
        }
        return screens;
    }

    /** Runs the main looper (3 s of startup timers, then the replies of the backend) until the app starts
     *  another activity or 20 s pass; returns that activity's intent, or null. */
    public static Intent settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null) return started;
            Thread.sleep(50);
        }
        return null;
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, name);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
