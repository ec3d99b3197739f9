/*
 * Static wrappers that each forward one call to the Android platform or a widget: they look up or
 * build a notification channel under one fixed id, start a foreground service, and set autofill
 * and focus flags on views.
 */
package app.platform;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewStructure;

import androidx.compose.ui.platform.AndroidComposeView;

import com.shawnlin.numberpicker.NumberPicker;

public abstract class PlatformHelper {
    public static android.app.NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * The channel is only built here; it must be registered with NotificationManager before
     * getAvailabilityChannel can return it.
     */
    public static android.app.NotificationChannel createAvailabilityChannel(String channelName) {
        return new android.app.NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The started service must then call startForeground promptly.
     */
    public static void startForegroundCompat(Context context, Intent serviceIntent) {
        context.startForegroundService(serviceIntent);
    }

    public static void setPasswordInputType(ViewStructure node) {
        node.setInputType(129); // 0x81
    }

    public static void setImportantForAutofill(AndroidComposeView view) {
        view.setImportantForAutofill(1);
    }

    public static void enableFocus(NumberPicker picker) {
        picker.setFocusable(1);
    }
}
