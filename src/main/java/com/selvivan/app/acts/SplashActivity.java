/*
 * Runs the launch screen: it shows a progress bar, listens for VPN connection-state broadcasts,
 * looks up the device's country, then fetches the app configuration from two endpoints at once and
 * applies whichever valid answer arrives first. After the config is applied it may request an
 * interstitial placement, and runApp() finally opens the activity chosen by ActivityResolver. A
 * one-second timer loop (startRunAppHandler with checkProgress) drives the progress bar and
 * decides when to open the app or show the retry panel. Lifecycle callbacks, network callbacks,
 * the receiver and the timer all share the boolean fields below. isExit stops any second
 * navigation, and isNote marks a launch from a notification intent, which skips most lifecycle
 * handling.
 */
package com.selvivan.app.acts;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.selvivan.app.R;
import com.selvivan.app.cfg.AppClass;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.selvivan.app.dlg.RootDialog;
import com.selvivan.app.mdl.AppModel;
import com.selvivan.app.retf.ApiConfig;
import com.selvivan.app.utl.SDKUtils;
import com.google.gson.GsonBuilder;
import com.dorralor.NGConst;
import com.dorralor.NGManager;
import com.dorralor.NGParser;

import dispatch.ActivityResolver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import base.BaseActivity;

public class SplashActivity extends BaseActivity {
    public TextView lblVersion;
    public LottieAnimationView animationView;
    public ProgressBar progressBar;
    public RelativeLayout relTry;
    /**
     * Owns the splash timer; runAppRunnable is rebuilt on each tick and removed from this handler
     * whenever the loop must stop (exit, screen off, retry panel).
     */
    public Handler runAppHandler = new Handler();
    public Runnable runAppRunnable;
    //Booleans
    public boolean isFirstFired = false;
    public boolean isSecondFired = false;
    /**
     * Set by fire() for the first accepted config response, so a later response from the other
     * endpoint is ignored.
     */
    public boolean isInited = false;
    /**
     * True only when the country lookup returned the code IR; it skips ad initialization in
     * initApp() and the rate extra in runApp().
     */
    public boolean isIran = false;
    /**
     * Set by the VPN receiver on a running or start-success state; a true value makes
     * checkProgress() open the app on the next tick once ads were requested.
     */
    public boolean isConnected = false;
    public boolean isNativeRequest = false;
    public boolean isFullRequest = false;
    public boolean isBannerRequest = false;
    public boolean isAdmobRequested = false;
    /**
     * Marks a connection reported as made on the splash; dcSplash() later clears it and stops that
     * connection.
     */
    public boolean isSplashConnected = false;
    /**
     * Guards the cleanup paths (stopForCycle, detachSplash, screenOff and the receiver's stop
     * states), which act only while it is true.
     */
    public boolean connectFromSplash = false;
    /**
     * Set when AppConfig reports a fast return; the splash then skips its UI and runApp() takes
     * the initFast() branch.
     */
    public boolean isFastBack = false;
    public boolean isRegistered = false;
    /**
     * Once true, runApp() and the timer do nothing more; startTry() is the only place that clears
     * it.
     */
    public boolean isExit = false;
    public boolean isScreenOff = false;
    public boolean isConnecting = false;
    public boolean isFirstFinished = false;
    public boolean isSecondFinished = false;
    /**
     * True while a notification intent is being handled; most lifecycle callbacks check it and do
     * nothing, and startOnCreate() clears it.
     */
    public boolean isNote = false;
    /**
     * Set by startOnCreate(); lifecycle callbacks and the receiver registration act only after it
     * is true.
     */
    public boolean isAppStarted = false;
    public boolean workStopped = false;
    /**
     * Keeps runApp() from starting the destination twice and tells onStop() that leaving the
     * screen was a planned navigation.
     */
    public boolean navigateToMain = false;
    /**
     * Makes startSync() run once per attempt; startTry() clears it and screenOn() uses it to
     * choose between restarting the timer and a full sync.
     */
    public boolean syncStarted = false;
    public boolean splashRequested = false;
    //xray
    public BroadcastReceiver xrayReceiver;
    public PowerManager powerManager;
    //api ad sdk
    public boolean isBcAvailable = false;
    public Thread dtBcThread;
    //ALL Splash Counters
    public long cycleCount = 0; //Progressbar Purpose
    /**
     * Counts config progress: syncFirst() adds 1 when it finishes either way, and fire() sets it
     * to 2; the timer needs at least 2 after the 8 s mark to avoid the retry panel.
     */
    public long reqStatus = 0;
    /**
     * Time of the last touch recorded while the splash runs, used by onUserLeaveHint() to treat a
     * leave within 100 ms as a back press.
     */
    public long userInteractionTime = 0;
    public int admobLoads = 0;
    /**
     * Measured in the same milliseconds as splashCycle, which grows 1000 per tick, so 18000 is
     * reached on the 19th tick, about 19 s in.
     */
    public int splashTime = 18 * 1000; //default splash time
    public int splashCycle = 0; //Splash cycle counter

    /**
     * The NewApi suppression covers the animated setProgress(int, boolean) calls, which need API
     * 24.
     */
    @SuppressLint("NewApi")
    private void initView() {
        AppConfig.isAdRequested = false;
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        lblVersion = findViewById(R.id.lblVersion);
        animationView = findViewById(R.id.animationView);
        animationView.setAnimation(R.raw.anim_placeholder); //Apply Animation
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        progressBar.setProgress(0);
        // The app_version string holds a *vrs* placeholder that is replaced with the fixed text
        // "9.0".
        lblVersion.setText(getString(R.string.app_version).replace("*vrs*", "9.0"));
        if (AppConfig.isRtl()) {
            // Rotating by 180 degrees makes the bar fill from the right in right-to-left layouts.
            progressBar.setRotation(180);
        } else {
            progressBar.setRotation(0);
        }
        relTry = findViewById(R.id.relTry);
        relTry.setVisibility(View.GONE);
        relTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTry();
            }
        });
    }

    private void initThreads() {
        // Created fresh on every non-fast startOnCreate() because a Java Thread can be started
        // only once; its only work is to post requestDtBc() back to the UI thread.
        dtBcThread = new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestDtBc();
                    }
                });
            }
        });
    }

    private void applyIds() {
        // Reloads config data and copies the ad ids into SDKUtils and into the package's metadata
        // Bundle; a missing package or a null metaData Bundle is caught and ignored, leaving the
        // earlier ids in place.
        AppConfig.reloadDataNoRand(getApplicationContext());
        SDKUtils.appId_dt = AppConfig.getData(getApplicationContext()).getDtId();
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            bundle.putString("com.google.android.gms.ads.APPLICATION_ID", AppConfig.getData(getApplicationContext()).getAdmobId());
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
    }

    /**
     * Runs once per timer tick. Example: ticks 1 to 18 raise the bar 5, 10 ... 90 and cycleCount 1
     * to 18; on tick 19 it would reach 95 but is set to 100, the same tick on which splashCycle
     * reaches splashTime.
     */
    private void checkProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int progressStatus = progressBar.getProgress();
                progressStatus = progressStatus + 5;
                progressBar.setProgress(progressStatus, true);
                if (cycleCount < 18) {
                    //Update counter
                    cycleCount = cycleCount + 1;
                } else {
                    progressBar.setProgress(100, true);//this is end of progressbar
                }
                // Once ads were requested and no in-app connection exists, the app opens 1 s after
                // the interstitial placement reports availability (isBcAvailable). Both branches
                // currently do the same thing. A connected state opens the app at once.
                if ((isAdmobRequested) && (!isConnected)) {
                    if ((!isSplashConnected) && (isIran)) {
                        if (isBcAvailable) {
                            // Each tick while the placement is available posts another delayed
                            // runApp(); the isExit check inside runApp() lets only the first one
                            // navigate.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isExit) {
                                        runApp();
                                    }
                                }
                            }, (1 * 1000));
                        }
                    } else {
                        if (isBcAvailable) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isExit) {
                                        runApp();
                                    }
                                }
                            }, (1 * 1000));
                        }
                    }
                } else if (isAdmobRequested && isConnected) {
                    // An existing full connection needs no ad, so the app opens on this tick.
                    runApp();
                }
            }
        });
    }

    /**
     * Called on the UI thread through dtBcThread; the toast and log only report the request.
     */
    private void requestDtBc() {
        AppConfig.showLog("DT BC request");
        AppConfig.showToastShort(AppClass.context, "DTr BC request");
        Interstitial.request(SDKUtils.place_bc);
        // The listener is set after the request is issued. Only availability sets isBcAvailable,
        // which lets checkProgress() open the app.
        Interstitial.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onRequestStart(@NonNull String placementId, @NonNull String requestId) {
                AppConfig.showLog("req bc : " + placementId + " : " + requestId);
            }

            @Override
            public void onAvailable(@NonNull String placementId) {
                AppConfig.showToastShort(getApplicationContext(), "Dtr bc loaded");
                if (!SDKUtils.isBcLoaded_dt)
                    SDKUtils.isBcLoaded_dt = true;
                isBcAvailable = true;
            }

            @Override
            public void onUnavailable(@NonNull String placementId) {
                AppConfig.showToastShort(getApplicationContext(), "Dtr bc failed");
                // This assignment changes nothing, since the flag is already false when the
                // condition holds; a failed placement leaves isBcAvailable false, so the timer
                // alone decides when to open.
                if (!SDKUtils.isBcLoaded_dt)
                    SDKUtils.isBcLoaded_dt = false;
            }

            @Override
            public void onShow(@NonNull String placementId, @NonNull ImpressionData impressionData) {

            }

            @Override
            public void onShowFailure(@NonNull String placementId, @NonNull ImpressionData impressionData) {

            }

            @Override
            public void onHide(@NonNull String placementId) {

            }

            @Override
            public void onClick(@NonNull String placementId) {

            }
        });
    }

    /**
     * Decides the show_rate extra. The first launch ever only clears isFirstOpen and returns
     * false. Later launches return true once rateCount is at least 3, or add 1 otherwise, while
     * rateStatus (default true) stays set. Example: startOnCreate() raises rateCount from the
     * default 1 to 2 on the first launch, and to 3 on the second, so the second launch returns
     * true.
     */
    private boolean checkRate() {
        if (!AppConfig.getBoolean(AppKeys.isFirstOpen, true)) {
            if (AppConfig.getBoolean(AppKeys.rateStatus, true)) {
                if (AppConfig.getInt(AppKeys.rateCount, 1) >= 3) {
                    return true;
                } else {
                    AppConfig.putInt(AppKeys.rateCount, AppConfig.getInt(AppKeys.rateCount, 1) + 1);
                }
            }
        } else {
            AppConfig.putBoolean(AppKeys.isFirstOpen, false);
        }
        return false;
    }

    /**
     * The destination is resolved before the isExit guard, but only the first call past the guard
     * stops the timer, unregisters the receiver and navigates.
     */
    private void runApp() {
        Class<?> dest = ActivityResolver.resolve(SplashActivity.this);
        if (!isExit) {
            isExit = true;
            runAppHandler.removeCallbacks(runAppRunnable);
            try {
                // Unregistering before finish() keeps the receiver from acting on states that
                // arrive while the next activity starts.
                unregister();
            } catch (Exception e) {
            }
            if (isFastBack) {
                if (!navigateToMain) {
                    navigateToMain = true;
                    // The fast path skipped the config requests, so initFast() rebuilds the model
                    // from the stored response before the destination starts.
                    initFast();
                    AppConfig.isShowConnected = false;
                    AppConfig.isDisconnect = false;
                    // finish() runs before startActivity(), so the splash is not kept behind the
                    // destination; CLEAR_TOP also clears any older copy of the destination above
                    // it.
                    this.finish();
                    Intent intent = new Intent(SplashActivity.this, dest);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("is_connected", isConnected);
                    intent.putExtra("is_splash_connected", isSplashConnected);
                    intent.putExtra("show_rate", false);
                    if (isFastBack) {
                        intent.putExtra("isFastBack", true);
                    } else {
                        intent.putExtra("isFastBack", false);
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            } else {
                if (!navigateToMain) {
                    navigateToMain = true;
                    AppConfig.isShowConnected = false;
                    AppConfig.isDisconnect = false;
                    finish();
                    Intent intent = new Intent(SplashActivity.this, dest);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("is_connected", isConnected);
                    intent.putExtra("is_splash_connected", isSplashConnected);
                    // In the IR case show_rate is not put at all, so the destination sees the
                    // extra as absent instead of false.
                    if (!isIran)
                        intent.putExtra("show_rate", checkRate());
                    if (isFastBack) {
                        intent.putExtra("isFastBack", true);
                    } else {
                        intent.putExtra("isFastBack", false);
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        }
    }

    /**
     * Handles a launch that carries a data extra. A null action makes the switch throw, and the
     * outer catch then falls back to startOnCreate(). Other action values match no case, and
     * nothing further runs.
     */
    private void handleIntent() {
        try {
            if (isExit)
                return;
            // Set before the isAppStarted check, so lifecycle callbacks ignore the screen until
            // startOnCreate() clears it.
            isNote = true;
            if (isAppStarted)
                return;
            String action = getIntent().getStringExtra("action");
            String data = getIntent().getStringExtra("data");
            switch (action) {
                case "open_app":
                // The literal text "null" is treated like open_app and starts the normal splash.
                case "null":
                    startOnCreate();
                    break;
                case "open_web":
                    Intent intentWeb = new Intent();
                    // Sent to a fixed browser package with NEW_TASK because it starts from the
                    // Application context; the task is then removed so the splash does not stay
                    // behind.
                    intentWeb.setPackage("com.android.chrome");
                    intentWeb.setAction(Intent.ACTION_VIEW);
                    intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentWeb.setData(Uri.parse(data));
                    getApplication().startActivity(intentWeb);
                    finishAndRemoveTask();
                    break;
                case "open_market":
                    // Tries the market URI with the store package first, then any handler from
                    // this activity; if both fail the normal splash starts and the break skips
                    // removing the task.
                    try {
                        Uri uri = Uri.parse("market://details?id=" + data);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.setPackage("com.android.vending");
                        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplication().startActivity(goToMarket);
                    } catch (Exception e) {
                        try {
                            Uri uri = Uri.parse("market://details?id=" + data);
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        } catch (Exception ex) {
                            startOnCreate();
                            break;
                        }
                    }
                    try {
                        finishAndRemoveTask();
                    } catch (Exception e) {
                        startOnCreate();
                    }
                    break;
            }
        } catch (Exception e) {
            startOnCreate();
        }
    }

    /**
     * Marks both endpoints as fired so nothing re-applies a config, then decodes
     * AppConfig.currentResponse into the shared AppModel and reapplies the ids. Any parse failure
     * is swallowed, so navigation still goes ahead with whatever model was already loaded.
     */
    private void initFast() {
        try {
            AppConfig.showLog("isFired");
            isFirstFired = true;
            isSecondFired = true;
            String dec = ApiConfig.decodeResponse(AppConfig.currentResponse);
            JSONObject jsonObject = new JSONObject(dec);
            AppConfig.appModel = new GsonBuilder().create().fromJson(jsonObject.toString(), AppModel.class);
            AppConfig.makeRandom();
            applyIds();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the stored SDK-initialized marker on every creation; onResume() does the same.
        AppConfig.putInt(AppKeys.sdkInitialized, 0);
        AppConfig.activity = this;
        Bundle bundle = getIntent().getExtras();
        // Only a non-null data extra routes through handleIntent(); an action extra alone starts
        // the normal splash.
        if (bundle != null && bundle.get("data") != null) {
            isAppStarted = false;
            handleIntent();
        } else {
            startOnCreate();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 404 is the request code used for RootDialog in startOnCreate(); any result from it ends
        // the task.
        if (requestCode == 404) {
            finishAndRemoveTask();
        }
    }

    @Override
    public void onUserInteraction() {
        // Interaction times are recorded only during a normal splash, never while a notification
        // intent is being handled.
        if (!isNote) {
            if (isAppStarted) {
                userInteractionTime = System.currentTimeMillis();
                super.onUserInteraction();
            }
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!isNote) {
            if (isAppStarted) {
                long current = System.currentTimeMillis();
                // Example: a touch recorded at time t followed by a leave hint at t+60 ms counts
                // as a back press; at t+150 ms it does not.
                if ((current - userInteractionTime) < 100) {
                    onBackPressed();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity; the rest cleans up the
        // splash-started connection and the timer, then removes the whole task.
        super.onBackPressed();
        if (!isNote) {
            if (isAppStarted) {
                if ((connectFromSplash) && (!isConnected)) {
                    AppConfig.showLog("splash onBackPressed");
                    // Stops a connection the splash began but that never fully connected, so it
                    // does not keep running after the splash closes.
                    stopForCycle("onBackPressed");
                }
                workStopped = true;
                isExit = true;
                stopTimer();
                finishAndRemoveTask();
            }
        }
    }

    /**
     * Cancels the VPN notification and stops the connection through AppConfig.stopV2, only for a
     * splash-started connection that has not connected; callers may pass any label, used only in
     * the log.
     */
    private void stopForCycle(String from) {
        AppConfig.showLog("splash Clear Notifications stopForCycle from " + from);
        if (!isNote) {
            if (connectFromSplash) {
                if (!isConnected) {
                    NGManager.INSTANCE.cancelNotification();
                    AppConfig.stopV2(getApplicationContext());
                }
            }
        }
    }

    /**
     * Removing the timer first means the loop stops here; only the retry panel's click (startTry)
     * restarts the flow.
     */
    private void showTry() {
        try {
            runAppHandler.removeCallbacks(runAppRunnable);
            relTry.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Clears every per-attempt flag and counter, including isExit, which would otherwise stop the
     * new timer at once. It stops any running connection and, after 1 s, restarts through
     * startOnCreate() if the network is up, or shows the panel again.
     */
    private void startTry() {
        relTry.setVisibility(View.GONE);
        splashCycle = 0;
        cycleCount = 0;
        admobLoads = 0;
        reqStatus = 0;
        isFirstFired = false;
        isSecondFired = false;
        syncStarted = false;
        isFirstFinished = false;
        isSecondFinished = false;
        splashRequested = false;
        isExit = false;
        isBcAvailable = false;
        isConnected = false;
        connectFromSplash = false;
        isAdmobRequested = false;
        AppConfig.isNativeLoaded = false;
        AppConfig.isBannerLoaded = false;
        SDKUtils.isBcLoaded_appodeal = false;
        animationView.setVisibility(View.VISIBLE);
        AppConfig.showLog("splash startTry");
        AppConfig.stopV2(getApplicationContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                    startOnCreate();
                } else {
                    relTry.setVisibility(View.VISIBLE);
                }
            }
        }, 1 * 1000);
    }

    /**
     * The loop stops because its runnable is removed; screenOn() restarts it. A splash-started
     * connection is stopped only when the stored vpnStatus is "0".
     */
    private void screenOff() {
        AppConfig.showLog("screen Off");
        isScreenOff = true;
        runAppHandler.removeCallbacks(runAppRunnable);
        if (connectFromSplash) {
            if (!isConnected) {
                if (AppConfig.getString(AppKeys.vpnStatus, "1").equals("0")) {
                    stopForCycle("screenOff");
                }
            }
        }
    }

    private void screenOn() {
        isScreenOff = false;
        AppConfig.showLog("screen On ");
        AppConfig.showLog("Splash startSync from screenOn");
        if (syncStarted) {
            // This attempt's sync already ran: only the timer that screenOff removed starts again.
            stopTimer();
            startRunAppHandler();
        } else {
            startSync();
        }
    }

    private void register() {
        // The isRegistered flag keeps the receiver from being registered twice and lets
        // unregister() skip a receiver that is not registered, since unregisterReceiver throws for
        // one that is not.
        if (!isRegistered) {
            isRegistered = true;
            registerXrayReceiver();
        }
    }

    private void unregister() {
        try {
            if (isRegistered) {
                isRegistered = false;
                AppConfig.showLog("Splash UnRegistered");
                unregisterReceiver(xrayReceiver);
            }
        } catch (Exception e) {
        }
    }

    private void stopTimer() {
        try {
            runAppHandler.removeCallbacks(runAppRunnable);
        } catch (Exception e) {
        }
    }

    /**
     * Runs on every pause: the receiver is always dropped, and the notification of an unfinished
     * splash-started connection is cancelled except on the fast path.
     */
    private void detachSplash() {
        try {
            if (!isNote) {
                unregister();
                if ((!isFastBack)) {
                    if (connectFromSplash) {
                        if (!isConnected) {
                            AppConfig.showLog("splash Clear Notifications detachSplash");
                            NGManager.INSTANCE.cancelNotification();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called from fire() once a config is applied. Ads are initialized only when the country code
     * is not IR; otherwise the app opens at once.
     */
    private void initApp() {
        applyIds();
        if (!isIran) {
            initAds();
        } else {
            runApp();
        }
    }

    /**
     * Initializes the SDK when the config enables it, or opens the app at once when it does not.
     * After the first successful pass isAdmobRequested makes repeat calls (such as the one 2 s
     * after a splash connection) return early. The placement is requested in every case except an
     * existing full connection, where checkProgress() opens the app instead.
     */
    private void initAds() {
        if (!isExit) {
            if (AppConfig.getData(getApplicationContext()).getDt().getStatus()) {
                SDKUtils.initSDK();
                if (isAdmobRequested) return;
                if (workStopped) return;
                if (isExit) return;
                AppConfig.isAdRequested = true;
                isAdmobRequested = true;
                if (isConnected || isSplashConnected) {
                    if (isConnected) {
                        return;
                    }
                    if (isSplashConnected) {
                        startThreads();
                        return;
                    }
                    if (isIran) {
                        return;
                    }
                }
                startThreads();
            } else {
                runApp();
            }
        }
    }

    /**
     * Without a network the retry panel appears and nothing else starts; its click goes through
     * startTry().
     */
    private void startApp() {
        if (AppConfig.isNetworkAvailable(getApplicationContext())) {
            connectFromSplash = false;
            AppConfig.showLog("Splash startSync from startApp");
            startSync();
        } else {
            AppConfig.showLog("Splash try from startApp");
            relTry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * SDKUtils.dtBc decides whether the placement is wanted; when it returns false no request is
     * made and the timer alone opens the app.
     */
    private void startThreads() {
        if (!isExit) {
            if (SDKUtils.dtBc(getApplicationContext())) {
                dtBcThread.start();
            }
        }
    }

    /**
     * After AppConfig.splashDcTime it stops a connection made on the splash, but only if it is
     * still marked as splash-connected, no full connection came in, and the stored vpnSplashState
     * is still true.
     */
    private void dcSplash() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSplashConnected) {
                    if (!isConnected) {
                        if (AppConfig.getBoolean(AppKeys.vpnSplashState, true)) {
                            isSplashConnected = false;
                            AppConfig.showLog("splash dc from splash-CNN");
                            //Stop Connection
                            AppConfig.stopV2Cycle(getApplicationContext());
                        }
                    }
                }
            }
        }, AppConfig.splashDcTime);
    }

    /**
     * Starts one attempt: it resets the splash counters, fires the country lookup that leads to
     * the config requests, shows the bar and starts the one-second timer. Repeat calls within an
     * attempt do nothing because of syncStarted.
     */
    @SuppressLint("NewApi")
    private void startSync() {
        if (!syncStarted) {
            splashCycle = 0; //Set Splash Counter to original value
            cycleCount = 0;
            syncStarted = true;
            connectFromSplash = false;
            isAdmobRequested = false;
            syncIP();
            progressBar.setProgress(0, true);
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            startRunAppHandler();
        }
    }

    /**
     * isIran is reset before every lookup so a previous result never carries over. A failed lookup,
     * an error status or a malformed body still continues with startRequest(), and isIran stays
     * false.
     */
    private void syncIP() {
        isIran = false;
        AppConfig.showLog("splash ip : start");
        // Reads the country lookup result from its JSON fields query and countryCode and stores
        // both before deciding isIran.
        String url = ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.ip);
        AppConfig.apiInterface.getIp(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws here and goes to the catch, which still continues with
                    // startRequest().
                    String raw = response.body().string();
                    JSONObject jsonObject = new JSONObject(raw);
                    AppConfig.putString(AppKeys.privateIp, jsonObject.optString("query"));
                    AppConfig.putString(AppKeys.privateFlag, jsonObject.optString("countryCode"));
                    isIran = jsonObject.optString("countryCode").equals("IR");
                    AppConfig.showLog("splash ip : country code : " + jsonObject.optString("countryCode"));
                    startRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppConfig.showLog("splash ip : err : " + e.getMessage());
                    startRequest();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                AppConfig.showLog("splash ip : err : " + t.getMessage());
                startRequest();
            }
        });
    }

    /**
     * Posts both config requests to the main looper as separate tasks so the two endpoints run at
     * the same time; fire() then keeps whichever valid answer arrives first.
     */
    private void startRequest() {
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                syncFirst();
            }
        });
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                syncSecond();
            }
        });
    }

    /**
     * Either outcome adds 1 to reqStatus, so a failed first endpoint still leaves reqStatus at 1,
     * which shows the retry panel after the 8 s mark unless the second endpoint fires.
     */
    private void syncFirst() {
        String url = ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.first);
        AppConfig.apiInterface.getFirst(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                isFirstFinished = true;
                reqStatus = reqStatus + 1;
                try {
                    String raw = response.body().string();
                    // The raw response is cached before decoding; if the decoded data is accepted,
                    // fire() overwrites both with the wrapped envelope.
                    AppConfig.currentResponse = raw;
                    AppConfig.putString(AppKeys.appCache, raw);
                    JSONObject jsonObject = new JSONObject(raw);
                    // The response's data field is decoded by ApiConfig and must parse as JSON; a
                    // missing field or a failed decode throws into the catch and nothing fires.
                    final String dec = ApiConfig.decodeResponse(jsonObject.getString("data"));
                    if (isJSONValid(dec)) {
                        // wrap the decoded data in a standard response envelope
                        JSONObject fixedJson = new JSONObject();
                        fixedJson.put("status", 200);
                        fixedJson.put("data", new JSONObject(dec));
                        fixedJson.put("message", "");
                        fire(fixedJson.toString(), ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.first), 1);
                    }
                } catch (Exception e) {
                    AppConfig.showLog("Splash First Error : " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isFirstFinished = true;
                reqStatus = reqStatus + 1;
            }
        });
    }

    /**
     * Works like syncFirst() but never changes reqStatus, so only a successful fire() from this
     * endpoint can lift reqStatus to 2.
     */
    private void syncSecond() {
        String url = ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.second);
        AppConfig.apiInterface.getSecond(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isSecondFinished = true;
                try {
                    String raw = response.body().string();
                    AppConfig.currentResponse = raw;
                    AppConfig.putString(AppKeys.appCache, raw);
                    JSONObject jsonObject = new JSONObject(raw);
                    final String dec = ApiConfig.decodeResponse(jsonObject.getString("data"));
                    if (isJSONValid(dec)) {
                        // wrap the decoded data in a standard response envelope
                        JSONObject fixedJson = new JSONObject();
                        fixedJson.put("status", 200);
                        fixedJson.put("data", new JSONObject(dec));
                        fixedJson.put("message", "");
                        fire(fixedJson.toString(), ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.second), 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isSecondFinished = true;
                isSecondFired = false;
            }
        });
    }

    /**
     * Returns true when the text parses as either a JSON object or a JSON array, and false when it
     * is neither.
     */
    private boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies a config answer from endpoint 1 or 2. The first call to get here sets isInited,
     * reqStatus 2 and the matching fired flag, then parses the envelope into the shared AppModel,
     * records the endpoint URL and stores the envelope as the current and cached response before
     * initApp(). A parse error is printed and leaves isInited already set.
     */
    private void fire(String res, String url, int mode) {
        try {
            //README [1] : extract DATA from API response
            if (mode == 1) {
                if (!isInited) {
                    isFirstFired = true;
                    isInited = true;
                    reqStatus = 2;
                    //README [2] : Parse All DATA
                    AppConfig.showLog("splash isFired 1");
                    JSONObject jsonObject = new JSONObject(res);
                    AppConfig.appModel = new GsonBuilder().create().fromJson(jsonObject.toString(), AppModel.class);
                    AppConfig.currentApi = url;
                    //regulate config objects
                    AppConfig.showLog("splash make random configs");
                    AppConfig.makeRandom();
                    AppConfig.currentResponse = res;
                    AppConfig.putString(AppKeys.appCache, res);
                    initApp();
                }
            } else if (mode == 2) {
                if (!isInited) {
                    isSecondFired = true;
                    isInited = true;
                    reqStatus = 2;
                    //README [2] : Parse All DATA
                    AppConfig.showLog("splash isFired 2");
                    JSONObject jsonObject = new JSONObject(res);
                    AppConfig.appModel = new GsonBuilder().create().fromJson(jsonObject.toString(), AppModel.class);
                    AppConfig.currentApi = url;
                    //regulate config objects
                    AppConfig.showLog("splash make random configs");
                    AppConfig.makeRandom();
                    AppConfig.currentResponse = res;
                    AppConfig.putString(AppKeys.appCache, res);
                    initApp();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each run schedules one tick 1 s later; the tick reschedules itself, so the loop runs until
     * runApp(), the retry panel, a screen-off tick or isExit stops it.
     */
    private void startRunAppHandler() {
        if (!isExit) {
            runAppRunnable = new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppConfig.showLog("runAppRunnable " + splashCycle + " | req state " + reqStatus);
                            if (isExit) {
                                stopTimer();
                            } else {
                                // While the screen is off a tick neither updates nor reschedules,
                                // so the loop ends until screenOn() starts it again.
                                if (!isScreenOff) {
                                    //Progressbar update
                                    checkProgress();
                                    //Splash timeout reached: open the app
                                    if (splashCycle >= splashTime) {
                                        runApp();
                                    } else if (splashCycle > 8000) {
                                        if (!isConnected) {
                                            if (reqStatus >= 2) {
                                                splashCycle = splashCycle + 1000;
                                                startRunAppHandler();
                                            } else {
                                                showTry();
                                            }
                                        } else {
                                            splashCycle = splashCycle + 1000;
                                            startRunAppHandler();
                                        }
                                    } else {
                                        splashCycle = splashCycle + 1000;
                                        startRunAppHandler();
                                    }
                                }
                            }
                        }
                    });
                }
            };
            runAppHandler.postDelayed(runAppRunnable, (1 * 1000));
        } else {
            stopTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.putInt(AppKeys.sdkInitialized, 0);
        if (!isNote) {
            if (isAppStarted) {
                admobLoads = 0;
                splashCycle = 0;
                AppConfig.isActivityStarted = false;
                if (isScreenOff) {
                    if (powerManager.isInteractive()) {
                        screenOn();
                    }
                }
                // workStopped is set by onStop() or onBackPressed(); coming back re-registers the
                // receiver and resumes the sync or timer.
                if (workStopped) {
                    workStopped = false;
                    isConnecting = false;
                    register();
                    screenOn();
                }
                startOnCreate();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isNote) {
            if (isAppStarted) {
                detachSplash();
                // A pause with the screen no longer interactive is handled as screen off, which
                // stops the timer.
                if (!powerManager.isInteractive()) {
                    screenOff();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!isNote) {
            if (isAppStarted) {
                unregister();
            }
        }
        try {
            // The timer is always removed, so no tick runs against a destroyed activity.
            runAppHandler.removeCallbacks(runAppRunnable);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (!isNote) {
            if (isAppStarted) {
                unregister();
                // Leaving the screen without a planned navigation stops the splash, and with no
                // full connection it also ends the task through onBackPressed().
                if (!navigateToMain) {
                    workStopped = true;
                    if (!isConnected) {
                        onBackPressed();
                    }
                }
            }
        }
        super.onStop();
    }

    //xray Listener
    private void registerXrayReceiver() {
        if (!isNote && isAppStarted) {
            xrayReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // After navigation has begun every state is ignored.
                    if (!isExit) {
                        int response = intent.getIntExtra(NGConst.BC_ACTION, 0);
                        AppConfig.showLog("Splash listener : " + response);
                        switch (response) {
                            // Running and start success mark a full connection, and the splash
                            // no longer owns the VPN.
                            case NGConst.MSG_STATE_RUNNING:
                            case NGConst.MSG_STATE_START_SUCCESS:
                                isConnected = true;
                                isSplashConnected = false;
                                connectFromSplash = false;
                                AppConfig.putBoolean(AppKeys.vpnState, true);
                                AppConfig.putString(AppKeys.vpnStatus, "1");
                                AppConfig.showLog("Splash handleConnected: connected on app");
                                break;
                            // Splash connected marks a connection made on the splash. Its notification is
                            // cleared, a disconnect is scheduled, and ads are initialized 2 s
                            // later once the ids are refreshed.
                            case NGConst.MSG_STATE_SPLASH_CONNECTED:
                                isConnected = false;
                                isSplashConnected = true;
                                dcSplash();
                                AppConfig.showLog("splash Clear Notifications STATE_SPLASH");
                                NGManager.INSTANCE.cancelNotification();
                                AppConfig.putBoolean(AppKeys.vpnSplashState, true);
                                AppConfig.showLog("Splash handleConnected: connected on splash");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        applyIds();
                                        initAds();
                                    }
                                }, 2 * 1000);
                                break;
                            case NGConst.MSG_STATE_STOP:
                            case NGConst.MSG_STATE_STOP_SUCCESS:
                            case NGConst.MSG_STATE_NOT_RUNNING:
                            case NGConst.MSG_STATE_START_FAILURE:
                            case NGConst.MSG_STATE_TRY:
                            case NGConst.MSG_STATE_NO_DATA:
                            case NGConst.MSG_STATE_NO_DATA_SPLASH:
                                // Any stop, failure or no-data state clears the connection flags
                                // in memory and in storage; a splash-started connection is also
                                // stopped and the app opens.
                                isConnected = false;
                                AppConfig.putString(AppKeys.vpnStatus, "0");
                                AppConfig.putBoolean(AppKeys.vpnState, false);
                                if (connectFromSplash) {
                                    stopForCycle("STATE_NO_NETWORK");
                                    if (!isExit) {
                                        runApp();
                                    }
                                }
                                break;
                        }
                    }
                }
            };
            registerReceiver(xrayReceiver, new IntentFilter(NGConst.BROADCAST_ACTION_ACTIVITY));
            Intent intent = new Intent(NGConst.BROADCAST_ACTION_SERVICE);
            intent.putExtra(NGConst.BC_ACTION, NGConst.MSG_REGISTER_CLIENT_SPLASH);
            sendBroadcast(intent);
        }
    }

    /**
     * Starts or restarts a normal splash, clearing the per-launch ad and load flags and dropping
     * any earlier receiver before a new one is registered. A fast return opens the app at once
     * without inflating a layout. Otherwise it builds the views, the placement thread and the
     * receiver, and then either shows the root dialog or starts the flow 1 s later.
     */
    private void startOnCreate() {
        AppConfig.freeMemory();
        isBcAvailable = false;
        isNote = false;
        isAppStarted = true;
        isAdmobRequested = false;
        connectFromSplash = false;
        isBannerRequest = false;
        isNativeRequest = false;
        isFullRequest = false;
        unregister();
        isScreenOff = false;
        workStopped = false;
        AppConfig.isBannerLoaded = false;
        AppConfig.isNativeLoaded = false;
        AppConfig.isBeforeConnectLoaded = false;
        AppConfig.isNavigatedToConnected = false;
        AppConfig.putString(AppKeys.isLangChangedNow, "0");
        AppConfig.putString(AppKeys.isLangChanged, "0");
        // Stores the activity state "1" through NGParser before either branch runs.
        NGParser.setActivityState(getApplicationContext(), "1");
        if (AppConfig.isFastBack()) {
            isFastBack = true;
            AppConfig.reloadData(getApplicationContext());
            runApp();
        } else {
            if (AppConfig.isRtl()) {
                setContentView(R.layout.activity_splash_rtl);
            } else {
                setContentView(R.layout.activity_splash);
            }
            initView();
            initThreads();
            register();
            if (AppConfig.isRooted(getApplicationContext())) {
                // The 404 request code is matched in onActivityResult(), which ends the task when
                // the dialog returns, so a rooted device never reaches startApp().
                startActivityForResult(new Intent(this, RootDialog.class), 404);
            } else {
                AppConfig.putBoolean(AppKeys.wholeState, true);
                new Handler(getMainLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // rateCount is raised on each normal launch before
                                        // startApp(), and checkRate() later reads it when the app
                                        // opens.
                                        int count = AppConfig.getInt(AppKeys.rateCount, 1) + 1;
                                        AppConfig.putInt(AppKeys.rateCount, count);
                                        startApp();
                                    }
                                });
                            }
                        }, 1000);
            }
        }
    }
}
