package com.selvivan.app.cfg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.dorralor.NGConst;
import com.google.gson.GsonBuilder;
import com.selvivan.app.R;
import com.selvivan.app.mdl.AppData;
import com.selvivan.app.mdl.AppModel;
import com.selvivan.app.retf.ApiConfig;
import com.selvivan.app.retf.ApiInterface;

import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

import retrofit2.Retrofit;

/**
 * The app's shared state: the flags the screens set and read, the server config, the API client,
 * and the preferences (one SharedPreferences, keys in AppKeys).
 */
public class AppConfig {
    /** Within this time of leaving the app, a new start is a fast back. */
    private static final long FAST_BACK_MILLIS = 30000;

    public static AppModel appModel;
    /** The last response stored from the server, as AppKeys.appCache holds it. */
    public static String currentResponse;
    public static String currentApi;
    public static ApiInterface apiInterface;
    public static Activity activity;
    public static String code = "";
    public static String country = "";
    public static int versionCode = 1;
    public static long splashDcTime = 10000;

    public static boolean hasAction;
    public static boolean rateShown;
    public static boolean isActivityStarted;
    public static boolean isAdRequested;
    public static boolean isAfterConnectShown;
    public static boolean isBackToMain;
    public static boolean isBannerLoaded;
    public static boolean isBeforeConnectLoaded;
    public static boolean isBeforeConnectShown;
    public static boolean isClicked;
    public static boolean isDcCallBacked;
    public static boolean isDcShown;
    public static boolean isDisconnect;
    public static boolean isFromIP;
    public static boolean isLayoutShown;
    public static boolean isNativeLoaded;
    public static boolean isNavigatedToConnected;
    public static boolean isRewardedShow;
    public static boolean isShowConnected;
    public static boolean isWaitingStarted;

    /**
     * 0 until leftApp runs in this process; it resets whenever the process restarts.
     */
    private static long leftAt;

    /** Builds the API client once, on the base URL setting, answering on the main looper. */
    public static void init(Context ctx) {
        // Retrofit requires the base URL to end in "/"; the calls pass full URLs, which replace
        // it.
        apiInterface = new Retrofit.Builder()
                .baseUrl(ctx.getString(R.string.api_base_url))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }

    private static SharedPreferences prefs() {
        // A file of its own, separate from the VPN library's preferences.
        return AppClass.context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * A key must be read with the type it was written with; a mismatch throws ClassCastException.
     */
    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The current config; rebuilt from the cached response when there is none. */
    public static AppData getData(Context ctx) {
        // Needs a readable response in AppKeys.appCache when nothing has been loaded yet.
        if (appModel == null) {
            reloadDataNoRand(ctx);
        }
        return appModel.getData();
    }

    public static void reloadData(Context ctx) {
        reloadDataNoRand(ctx);
        // Shuffled after the rebuild, so each reload gives a new server order; reloadDataNoRand
        // keeps the server's order.
        makeRandom();
    }

    /** Rebuilds appModel from the cached response; an unreadable cache leaves it as it was. */
    public static void reloadDataNoRand(Context ctx) {
        try {
            // A missing cache reads as "", which fails to parse and is logged below.
            JSONObject json = new JSONObject(getString(AppKeys.appCache, ""));
            // The cache holds either the server's envelope, whose "data" is encoded, or the
            // response that the screens rebuilt around the decoded data.
            Object data = json.get("data");
            if (data instanceof String) {
                // Stored back as an object, so Gson sees one shape either way.
                json.put("data", new JSONObject(ApiConfig.decodeResponse((String) data)));
            }
            appModel = new GsonBuilder().create().fromJson(json.toString(), AppModel.class);
        } catch (Exception e) {
            // appModel keeps its previous value, which may still be null.
            showLog("config cache: " + e.getMessage());
        }
    }

    /** Puts the server list in a random order. */
    public static void makeRandom() {
        // Shuffles in place, so every reader of the list sees the new order until the next reload.
        Collections.shuffle(appModel.getData().getConfigsApp());
    }

    public static boolean needUpdate(Context ctx) {
        // Example: a config update of 2 against versionCode 1 asks for an update.
        return getData(ctx).getUpdate() > versionCode;
    }

    public static boolean isRtl() {
        // Only "fa" is right-to-left; any other stored language, or none, is not.
        return getString(AppKeys.lang, "en").equals("fa");
    }

    public static boolean isLangChanged() {
        // Stored as the text "1", not as a boolean.
        return getString(AppKeys.isLangChangedNow, "0").equals("1");
    }

    /** Marks when the user left the app, for isFastBack. */
    public static void leftApp() {
        // elapsedRealtime ignores wall-clock changes and keeps counting in deep sleep.
        leftAt = SystemClock.elapsedRealtime();
    }

    public static boolean isFastBack() {
        // Example: left at 100000 ms, back at 125000 ms: 25000 < 30000, so a fast back.
        return leftAt != 0 && SystemClock.elapsedRealtime() - leftAt < FAST_BACK_MILLIS;
    }

    public static void freeMemory() {
        // Only a hint; the runtime may skip the collection.
        Runtime.getRuntime().gc();
    }

    public static boolean isRooted(Context ctx) {
        // Only the existence of these four paths is checked.
        for (String su : new String[]{"/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/su/bin/su"}) {
            if (new File(su).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context ctx) {
        // getActiveNetworkInfo is null with no default network, which counts as unavailable.
        NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The drawable flag_<code> of that country ("fast", the callers' default, is the app's own;
     * a country without its own drawable gets flag_none), 0 when no country is named.
     */
    public static int getFlagByCode(String code) {
        // code must not be null; empty means no country named.
        if (code.isEmpty()) {
            return 0;
        }
        // Locale.ROOT keeps "IT" as "flag_it" under any device language; getIdentifier gives 0
        // when no drawable exists.
        int flag = code.equals("fast") ? R.drawable.fast : AppClass.context.getResources().getIdentifier("flag_" + code.toLowerCase(Locale.ROOT), "drawable", AppClass.context.getPackageName());
        return flag == 0 ? R.drawable.flag_none : flag;
    }

    /** Tells the VPN library to stop the tunnel (with its disconnected notification). */
    public static void stopV2(Context ctx) {
        sendToV2(ctx, NGConst.MSG_STATE_STOP);
    }

    /** Tells the VPN library to stop the tunnel without the notification. */
    public static void stopV2Cycle(Context ctx) {
        sendToV2(ctx, NGConst.MSG_STATE_STOP_CYCLE);
    }

    private static void sendToV2(Context ctx, int message) {
        Intent intent = new Intent(NGConst.BROADCAST_ACTION_SERVICE);
        // Own package only, matching the library's not-exported receiver.
        intent.setPackage(ctx.getPackageName());
        intent.putExtra(NGConst.BC_ACTION, message);
        ctx.sendBroadcast(intent);
    }

    public static void showLog(String message) {
        Log.d("AppConfig", message);
    }

    public static void showToast(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }
}
