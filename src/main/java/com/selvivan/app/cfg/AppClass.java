package com.selvivan.app.cfg;

import android.app.Application;
import android.content.Context;

import com.dorralor.NGConst;
import com.dorralor.NGManager;
import com.selvivan.app.R;

/**
 * The application: prepares AppConfig and the VPN library when the app starts.
 */
public class AppClass extends Application {
    /** The application context. */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: every AppConfig preference read goes through it.
        context = getApplicationContext();
        // Only builds the API client; no request is made here.
        AppConfig.init(this);
        // Must come before registerReceiver, which relies on the library's settings; the app icon
        // serves both icon arguments.
        NGConst.initV2Lib(getString(R.string.app_name), getPackageName(), getApplicationInfo().icon, getApplicationInfo().icon);
        // From here the library answers the screens' broadcasts for the whole process.
        NGManager.INSTANCE.registerReceiver(this);
    }
}
