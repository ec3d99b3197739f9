package app.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Messenger;
import android.os.RemoteException;
/* Imports of the library roles below, left out with them.
import android.support.v4.media.b_2;
import android.support.v4.media.d_2;
import android.support.v4.media.e_2;
*/
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galrolor.dorbedex.Activities.SingleProductActivity;
import com.galrolor.dorbedex.Fragment.FragmentHomeMain;
import com.galrolor.dorbedex.Model.TimerSpecialViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
import app.binder.BrowserServiceBinder;
import app.callback.ConnectionHandler;
import app.compat.ColorResources;
import app.graphics.ColorBlending;
import app.signin.SignInSettings;
*/
import app.slider.config.CountdownTask;
/*
import app.transport.EncodedPayload;
import app.transport.TransportEvent;
*/
import app.ui3.SearchTimerTask;
/*
import app.util.RuntimeHelpers;
import app.widget.DrawableResolver;
import app.widget.ThemeColors;
import app.widget.TintFilters;
*/

/**
 * One holder serves several unrelated roles selected by kind. The shared fields hold different
 * types in each role, so each method casts them to what its own role stores. A field read under
 * the wrong kind throws ClassCastException.
 */
public final class TimerCallbackHolder implements Callback {
    // selects which behaviour the shared fields and callback methods serve
    public final int kind;
    public Object target;
    public Object text1;
    public Object text2;
    public Object text3;
    public Object extra;
    public Object data;

    public TimerCallbackHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false.
     */
    public static boolean containsInt(int[] nums, int value) {
        for (int x : nums) {
            if (x == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList picks the first matching state set, so EMPTY_STATE_SET must stay last as the
     * fallback and disabled must stay ahead of pressed and focused. Pressed and focused both use
     * the base colour composited with min; the default state is min itself.
     */
    /* Library role (AppCompat ResourceManagerHooks, with createLayerDrawable, applyTint and resolveColorStateList
       below), left out of the build: it uses ThemeUtils' package-private state sets, ResourceManagerInternal's private
       DEFAULT_MODE and other library internals that the real library does not have.
    public static ColorStateList createColorStateList(Context context, int min) {
        int[] colors = new int[4];
        int baseColor = ThemeColors.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlHighlight);
        colors[0] = ThemeColors.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal);
        colors[1] = ColorBlending.compositeColors(baseColor, min);
        colors[2] = ColorBlending.compositeColors(baseColor, min);
        colors[3] = min;
        int[][] states = {ThemeColors.DISABLED_STATE_SET, ThemeColors.PRESSED_STATE_SET, ThemeColors.FOCUSED_STATE_SET, ThemeColors.EMPTY_STATE_SET};
        return new ColorStateList(states, colors);
    }
    */

    /**
     * Each of the two resources is used directly if it is already a bitmap of exactly dimen by
     * dimen pixels; otherwise it is rendered into a new square bitmap of that size.
     */
    /* Library role, left out (see createColorStateList).
    public static LayerDrawable createLayerDrawable(DrawableResolver tintManager, Context context, int size) {
        int dimen = context.getResources().getDimensionPixelSize(size);
        Drawable progressBg = tintManager.getDrawable(context, 2131230829);
        Drawable progressFg = tintManager.getDrawable(context, 2131230830);

        BitmapDrawable background;
        BitmapDrawable activeFg;
        if (progressBg instanceof BitmapDrawable && progressBg.getIntrinsicWidth() == dimen && progressBg.getIntrinsicHeight() == dimen) {
            background = (BitmapDrawable) progressBg;
            // Shares the background's bitmap but is a separate drawable, so its repeat tiling does
            // not change the background layer.
            activeFg = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888);
            Canvas temCanvas = new Canvas(bitmap);
            progressBg.setBounds(0, 0, dimen, dimen);
            progressBg.draw(temCanvas);
            background = new BitmapDrawable(bitmap);
            activeFg = new BitmapDrawable(bitmap);
        }
        // Repeats the image horizontally across the layer's bounds instead of stretching it.
        activeFg.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable inactiveBg;
        if (progressFg instanceof BitmapDrawable && progressFg.getIntrinsicWidth() == dimen && progressFg.getIntrinsicHeight() == dimen) {
            inactiveBg = (BitmapDrawable) progressFg;
        } else {
            Bitmap bitmap2 = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888);
            Canvas temCanvas2 = new Canvas(bitmap2);
            progressFg.setBounds(0, 0, dimen, dimen);
            progressFg.draw(temCanvas2);
            inactiveBg = new BitmapDrawable(bitmap2);
        }

        // Layers draw in array order, so progress paints on top. The indices passed to setId must
        // match this order.
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{background, inactiveBg, activeFg});
        drawable.setId(0, android.R.id.background);
        drawable.setId(1, android.R.id.secondaryProgress);
        drawable.setId(2, android.R.id.progress);
        return drawable;
    }
    */

    /**
     * mutate() keeps the filter from reaching other drawables that share the same constant state.
     * A null mode falls back to the default.
     */
    /* Library role, left out (see createColorStateList).
    public static void applyTint(Drawable drawable, int i, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(TintFilters.getPorterDuffColorFilter(i, mode == null ? TintFilters.DEFAULT_MODE : mode));
    }
    */

    /**
     * The metadata map must already be stored in data; this throws rather than creating one.
     */
    public void putMetadata(String property, String metadata) {
        HashMap hashMap = (HashMap) this.data;
        if (hashMap == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        hashMap.put(property, metadata);
    }

    /**
     * Fields map to target as transportName, text2 as encodedPayload, text3 as eventMillis, extra
     * as uptimeMillis and data as autoMetadata. Every missing name is collected so one exception
     * lists them all. text1 is optional and may pass through as null.
     */
    /* Library role (datatransport EventInternal builder), left out of the build: library internals that the real library does not have.
    public TransportEvent build() {
        String missingProperties = "";
        if (this.target == null) {
            missingProperties = " transportName";
        }
        if (this.text2 == null) {
            missingProperties = missingProperties.concat(" encodedPayload");
        }
        if (this.text3 == null) {
            missingProperties = RuntimeHelpers.append(missingProperties, " eventMillis");
        }
        if (this.extra == null) {
            missingProperties = RuntimeHelpers.append(missingProperties, " uptimeMillis");
        }
        if (this.data == null) {
            missingProperties = RuntimeHelpers.append(missingProperties, " autoMetadata");
        }
        if (missingProperties.isEmpty()) {
            return new TransportEvent((String) this.target, (Integer) this.text1, (EncodedPayload) this.text2, (Long) this.text3, (Long) this.extra, (HashMap) this.data);
        }
        throw new IllegalStateException("Missing required properties:".concat(missingProperties));
    }
    */

    /**
     * Unregisters with request code 7 only when both the binder and the messenger exist. A
     * RemoteException is only logged, so disconnect and finish still run.
     */
    /* Library role (androidx.media MediaBrowserCompat connection callback), left out of the build: library internals that the real library does not have.
    public void releaseBrowser() {
        Messenger messenger;
        b_2 browserImpl = ((d_2) this.data).a;
        BrowserServiceBinder serviceBinder = browserImpl.f;
        if (!(serviceBinder == null || (messenger = browserImpl.g) == null)) {
            try {
                serviceBinder.sendRequest(7, null, messenger);
            } catch (RemoteException e) {
                Log.i("MediaBrowserCompat", "Remote error unregistering client messenger.");
            }
        }
        browserImpl.b.disconnect();
        ((BroadcastReceiver.PendingResult) this.extra).finish();
    }
    */

    @Override
    public void onFailure(Call call, Throwable th) {
        // Every kind hides the timer layout. Kind 6 also shows a long toast through the activity's
        // application context. Exceptions are swallowed in both paths.
        switch (this.kind) {
            case 6:
                try {
                    ((LinearLayout) this.target).setVisibility(View.GONE);
                    Toast.makeText(((SingleProductActivity) this.data).getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    ((LinearLayout) this.target).setVisibility(View.GONE);
                    return;
                } catch (Exception ignored) {
                }
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int hours;
        int shownDays;
        int shownHours;
        switch (this.kind) {
            case 6:
                if (response.isSuccessful()) {
                    int status;
                    try {
                        // Any exception here, including a null body, ends the update without
                        // changing the views.
                        status = ((TimerSpecialViewModel) response.body()).getStatus();
                    } catch (Exception e2) {
                        return;
                    }
                    View timerView = (LinearLayout) this.target;
                    try {
                        // Status -2 hides the timer and skips everything else.
                        if (status == -2) {
                            timerView.setVisibility(View.GONE);
                            return;
                        }
                        timerView.setVisibility(View.VISIBLE);
                        // getH is a total hour count split into days and hours. For example, 50
                        // gives 2 days and 2 hours. 48 gives 2 days and 0 hours, which the next
                        // step shows as 1 day and 23 hours.
                        int totalHours = ((TimerSpecialViewModel) response.body()).getH();
                        int days = 0;
                        if (totalHours > 24) {
                            days = ((TimerSpecialViewModel) response.body()).getH() / 24;
                            totalHours -= days * 24;
                        }
                        if (totalHours == 0 && days > 0) {
                            days--;
                            totalHours = 23;
                        }
                        ((TextView) this.text1).setText(String.valueOf(days));
                        ((TextView) this.text2).setText(String.valueOf(totalHours));
                        // Negative values hide the timer after the day and hour text is already
                        // set, and no countdown starts. getD goes to text3 and getS goes to extra.
                        if (((TimerSpecialViewModel) response.body()).getH() < 0 || ((TimerSpecialViewModel) response.body()).getD() < 0 || ((TimerSpecialViewModel) response.body()).getS() < 0) {
                            timerView.setVisibility(View.GONE);
                            return;
                        }
                        ((TextView) this.text3).setText(String.valueOf(((TimerSpecialViewModel) response.body()).getD()));
                        ((TextView) this.extra).setText(String.valueOf(((TimerSpecialViewModel) response.body()).getS()));
                        // Ticks every 1000 ms, with the first tick 1000 ms from now. The task gets
                        // this holder and the timer it runs on.
                        Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new CountdownTask(this, timer, 2), 1000L, 1000L);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Unlike kind 6, nothing here is caught, so a failed cast throws out of onResponse;
                // a null body is skipped.
                if (response.isSuccessful() && response.body() != null) {
                    int status = ((TimerSpecialViewModel) response.body()).getStatus();
                    View timerView = (LinearLayout) this.target;
                    if (status == -2) {
                        timerView.setVisibility(View.GONE);
                        return;
                    }
                    timerView.setVisibility(View.VISIBLE);
                    int totalHours = ((TimerSpecialViewModel) response.body()).getH();
                    int days = 0;
                    if (totalHours > 24) {
                        days = ((TimerSpecialViewModel) response.body()).getH() / 24;
                        hours = totalHours - (days * 24);
                    } else {
                        hours = totalHours;
                    }
                    // Same borrow as kind 6: 0 hours with at least one day is shown as one day
                    // less and 23 hours.
                    if (hours == 0 && days > 0) {
                        shownDays = days - 1;
                        shownHours = 23;
                    } else {
                        shownDays = days;
                        shownHours = hours;
                    }
                    ((TextView) this.text1).setText(String.valueOf(shownDays));
                    ((TextView) this.text2).setText(String.valueOf(shownHours));
                    String minute = String.valueOf(((TimerSpecialViewModel) response.body()).getD());
                    ((TextView) this.text3).setText(minute);
                    String second = String.valueOf(((TimerSpecialViewModel) response.body()).getS());
                    ((TextView) this.extra).setText(second);
                    FragmentHomeMain fragmentHomeMain = (FragmentHomeMain) this.data;
                    // The previous timer is cancelled before it is replaced, so the fragment keeps
                    // only one running countdown. fragmentHomeMain.timer must not be null here.
                    fragmentHomeMain.timer.cancel();
                    fragmentHomeMain.timer = new Timer();
                    fragmentHomeMain.timer.scheduleAtFixedRate(new SearchTimerTask(1, this), 1000L, 1000L);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0. releaseBrowser reads extra as this PendingResult and data as a d_2.
     */
    /* Left out with releaseBrowser.
    public TimerCallbackHolder(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.kind = 0;
        this.target = new e_2(new ConnectionHandler(10, this));
        this.text2 = context;
        this.text3 = intent;
        this.extra = pendingResult;
    }
    */

    /**
     * The caller chooses kind, which selects the onResponse and onFailure branch. data holds the
     * activity or fragment.
     */
    public TimerCallbackHolder(Object obj, LinearLayout viewTimer, TextView textDayProductMain, TextView tx_hourProductMain, TextView txtMinuteProductMain, TextView txtMSec, int i) {
        this.kind = i;
        this.data = obj;
        this.target = viewTimer;
        this.text1 = textDayProductMain;
        this.text2 = tx_hourProductMain;
        this.text3 = txtMinuteProductMain;
        this.extra = txtMSec;
    }

    /* Library role (GMS ClientSettings, kind 1), left out of the build: library internals that the real library does not have.
    public TimerCallbackHolder(String backendName, Set set, String str) {
        this.kind = 1;
        SignInSettings category = SignInSettings.DEFAULT;
        // A null set becomes the empty set. text1 below is an independent unmodifiable copy, not
        // this view.
        this.target = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        Map map = Collections.EMPTY_MAP;
        this.text2 = backendName;
        this.text3 = str;
        this.extra = category;
        HashSet hashSet = new HashSet((Set) this.target);
        // The map is always empty here, so this branch never throws.
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            throw RuntimeHelpers.unexpectedEntry(iterator);
        }
        this.text1 = Collections.unmodifiableSet(hashSet);
    }
    */

    /**
     * Kind 2. These id tables are read by resolveColorStateList through containsInt; target and
     * text2 are not read there.
     */
    public TimerCallbackHolder() {
        this.kind = 2;
        this.target = new int[]{2131230842, 2131230840, 2131230766};
        this.text1 = new int[]{2131230790, 2131230825, 2131230797, 2131230792, 2131230793, 2131230796, 2131230795};
        this.text2 = new int[]{2131230839, 2131230841, 2131230783, 2131230835, 2131230836, 2131230837, 2131230838};
        this.text3 = new int[]{2131230815, 2131230781, 2131230814};
        this.extra = new int[]{2131230833, 2131230843};
        this.data = new int[]{2131230769, 2131230775, 2131230770, 2131230776};
    }

    /**
     * Single ids are tested before the tables, so an id listed in both takes the earlier branch.
     * Returns null when nothing matches.
     */
    /* Library role, left out (see createColorStateList).
    public ColorStateList resolveColorStateList(Context context, int i) {
        if (i == 2131230786) {
            return ColorResources.getColorStateList(context, 2131099670);
        }
        if (i == 2131230832) {
            return ColorResources.getColorStateList(context, 2131099673);
        }
        if (i == 2131230831) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList controlColors = ThemeColors.getThemeAttrColorStateList(context, androidx.appcompat.R.attr.colorSwitchThumbNormal);
            // Without a stateful control colour list, the disabled and default colours come from
            // the theme attribute. Otherwise they come from the list. The checked colour always
            // comes from a separate attribute.
            if (controlColors == null || !controlColors.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeColors.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = ThemeColors.getThemeAttrColor(context, androidx.appcompat.R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = controlColors.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = controlColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (i == 2131230774) {
            return createColorStateList(context, ThemeColors.getThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal));
        } else {
            if (i == 2131230768) {
                return createColorStateList(context, 0);
            }
            if (i == 2131230773) {
                return createColorStateList(context, ThemeColors.getThemeAttrColor(context, androidx.appcompat.R.attr.colorAccent));
            }
            // Both ids that fall through here share one colour resource.
            if (i != 2131230827) {
                if (i != 2131230828) {
                    if (containsInt((int[]) this.text1, i)) {
                        return ThemeColors.getThemeAttrColorStateList(context, androidx.appcompat.R.attr.colorControlNormal);
                    }
                    if (containsInt((int[]) this.extra, i)) {
                        return ColorResources.getColorStateList(context, 2131099669);
                    }
                    if (containsInt((int[]) this.data, i)) {
                        return ColorResources.getColorStateList(context, 2131099668);
                    }
                    if (i == 2131230824) {
                        return ColorResources.getColorStateList(context, 2131099671);
                    }
                    return null;
                }
            }
            return ColorResources.getColorStateList(context, 2131099672);
        }
    }
    */
}
