/*
 * Static helpers that format prices and times for display, and read or write single values in
 * SharedPreferences. Each value lives in its own private preferences file named like its key.
 * Every setter writes with apply, which updates memory at once and queues the disk write without
 * blocking.
 */
package app.settings;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public abstract class PreferenceStore {
    public static JSONArray cachedArray = null;
    public static final ArrayList listeners = new ArrayList<>();

    /**
     * Groups the integer part by thousands with no decimals, using the default locale's symbols,
     * then appends a fixed currency label; e.g. 1234567.8 becomes 1,234,568. A null price makes
     * format throw, so the fixed error text is returned.
     */
    public static String formatPrice(Float f) {
        try {
            return new DecimalFormat("#,###").format(f) + "   تومان   ";
        } catch (Exception unused) {
            return "خطا ذر بارگذاری قیمت";
        }
    }

    /**
     * Returns the time in 24-hour form after a dash, e.g. 14:05:09 gives  - 14:05:09;
     * Locale.ENGLISH keeps the digits ASCII.
     */
    public static String formatTime(Date date) {
        Calendar.getInstance().setTime(date);
        return " - " + new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(date);
    }

    public static String getName(Context context) {
        return context.getSharedPreferences("Name", 0).getString("Name", "");
    }

    public static int getStatus(Context context) {
        return context.getSharedPreferences("Status", 0).getInt("Status", 0);
    }

    /**
     * Unlike getStatus, which defaults to 0, the status group defaults to 1 when never set.
     */
    public static int getStatusGroup(Context context) {
        return context.getSharedPreferences("status_group", 0).getInt("status_group", 1);
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences("Token", 0).getString("Token", "");
    }

    public static void resetSocial(Context context) {
        context.getSharedPreferences("Social", 0).edit().putInt("Social", 0).apply();
    }

    public static void setGiftCredits(Context context, float value) {
        context.getSharedPreferences("GiftCredits", 0).edit().putFloat("GiftCredits", value).apply();
    }

    public static void setName(Context context, String str) {
        context.getSharedPreferences("Name", 0).edit().putString("Name", str).apply();
    }

    public static void setSepan(Context context, int value) {
        context.getSharedPreferences("sepan", 0).edit().putInt("sepan", value).apply();
    }

    public static void setStatus(Context context, int value) {
        context.getSharedPreferences("Status", 0).edit().putInt("Status", value).apply();
    }

    public static void setStatusGroup(Context context, int value) {
        context.getSharedPreferences("status_group", 0).edit().putInt("status_group", value).apply();
    }

    public static void setToken(Context context, String str) {
        context.getSharedPreferences("Token", 0).edit().putString("Token", str).apply();
    }

    public static void setWallet(Context context, float value) {
        context.getSharedPreferences("Wallet", 0).edit().putFloat("Wallet", value).apply();
    }

    /**
     * Stored under the WalletExpier file and key exactly as spelled here, so any reader must use
     * that same name.
     */
    public static void setWalletExpiry(Context context, float value) {
        context.getSharedPreferences("WalletExpier", 0).edit().putFloat("WalletExpier", value).apply();
    }
}
