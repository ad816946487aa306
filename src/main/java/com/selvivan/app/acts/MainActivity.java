package com.selvivan.app.acts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.selvivan.app.R;
import com.selvivan.app.cfg.AppClass;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.selvivan.app.dlg.AdsDialog;
import com.selvivan.app.dlg.DisconnectDialog;
import com.selvivan.app.dlg.IpDialog;
import com.selvivan.app.dlg.LanguageDialog;
import com.selvivan.app.dlg.PrivacyDialog;
import com.selvivan.app.dlg.RateDialog;
import com.selvivan.app.dlg.TermsDialog;
import com.selvivan.app.dlg.UpdateDialog;
import com.selvivan.app.mdl.AppModel;
import com.selvivan.app.retf.ApiConfig;
import com.selvivan.app.utl.SDKUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorralor.NGConst;
import com.dorralor.NGManager;
import com.dorralor.NGParser;

import hooks.AdHideHook;
import hooks.AdShowHook;
import hooks.ConnectHook;
import hooks.StatusHook;
import hooks.WaitTime;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Random;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * All connection, retry and dialog state lives in the public mutable fields below, and the delayed
 * Handler posts, the receiver and the Retrofit callbacks (which Retrofit delivers on the Android
 * main thread) read and write them without any locking.
 */
public class MainActivity extends BaseActivity {
    public TextView lblPower;
    public RelativeLayout relAction, relCircle;
    public TextView lblLocation, lblStatus, lblMessage, lblTime;
    public ImageView imgFlag, imgPower, imgClose;
    /**
     * True only during the two seconds after a first back press; a second press inside that window
     * really exits.
     */
    public boolean doubleBackToExitPressedOnce = false;
    /**
     * Becomes true only in the receiver on a start-success state; cancel, stopVPN, the disconnect
     * dialog result, onStop and onDestroy clear it.
     */
    public boolean isConnected = false;
    public boolean isWaiting = false;
    public boolean serverNotResponding = false;
    /**
     * True from a connect tap until the tunnel reports success or an attempt is abandoned; while
     * it is true the receiver ignores stop states, so a server switch does not flip the screen to
     * disconnected.
     */
    public boolean isConnecting = false;
    public boolean isShowConnected = false;
    public boolean isDurationStarted = false;
    /**
     * Set on a fresh tap and by connecting(); connected() writes a new connection timestamp only
     * while this is true, so a redraw of an already running connection keeps its original start
     * time.
     */
    public boolean isClicked = false;
    /**
     * Set by the close button and cancel(), cleared by startVPN; pending posts and the receiver
     * check it so work from an abandoned attempt stops.
     */
    public boolean isCanceled = false;
    public boolean showRate = false;
    /**
     * Guards the receiver so register() and unregister() each act only once per resume or pause.
     */
    public boolean isRegistered = false;
    public boolean isFastBack = false;
    /**
     * Limits the ads dialog to one launch per activity instance, however often checkAds is
     * reached.
     */
    public boolean isAdsShown = false;
    /**
     * Limits the startup update dialog to one launch per activity instance; the connect path sets
     * it as well.
     */
    public boolean isUpdateShown = false;
    public boolean isAppConnected = false;
    /**
     * Set when the user leaves while still connecting; the watchdog in startChecking then cancels
     * instead of retrying.
     */
    public boolean userLeft=false;
    public View layout;
    public ProgressBar progressBar;
    public Runnable runnable;
    public BroadcastReceiver xrayReceiver;
    public LottieAnimationView animationView, animLayout;
    public CountDownTimer countDownTimer;
    public ViewGroup parentRoot;
    public NotificationManager mNotificationManager;
    public int nativeTry = 0;
    public int cycleCount = 0;
    /**
     * Starts at 171 but checkNotificationPermission replaces it with a random value from 200 to
     * 499 before each permission request, and both result callbacks compare against the current
     * value.
     */
    public int notificationRequestCode = 171;
    /**
     * Attempt number within the current round of servers, starting at 1; startChecking abandons
     * the round once it has grown past 2.
     */
    public int tryCount = 1;
    /**
     * Index into the config list from AppConfig.getData(...).getConfigsApp(); cancel and
     * getConfigs reset it to 0.
     */
    public int serverIndex = 0;
    /**
     * Counts startVPN calls since the last config download; checkVpnProfile fetches fresh configs
     * instead of starting once it is above 5.
     */
    public int vpnStartCount=0;
    public int checkAcCounter = 1;
    /**
     * Created while the activity is constructed, so it is bound to that thread's looper; it only
     * carries the once-a-second duration ticks.
     */
    public Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right-to-left layout is chosen before any view lookup, and both layouts need the
        // same view ids because initView binds them by id.
        if (AppConfig.isRtl()) {setContentView(R.layout.activity_main2);} else { setContentView(R.layout.activity_main); }
        // Config data is reloaded before initView so that setFlag can read the server list.
        AppConfig.reloadData(getApplicationContext());
        initView();
        // Resetting these static flags lets a new activity instance show the waiting overlay and
        // the after-connect ad again.
        AppConfig.isLayoutShown=false;
        SDKUtils.isReportFullShown=false;
        AppConfig.isShowConnected = false;
        isFastBack = getIntent().getBooleanExtra("isFastBack", false);
        isAppConnected = getIntent().getBooleanExtra("is_connected", false);
        showRate = getIntent().getBooleanExtra("show_rate", false);
        // connected() and startDuration() both re-check isConnected, which only the receiver sets,
        // so on this launch path they mostly clear isConnecting; onResume later redraws the screen
        // from the flags.
        if (isAppConnected) {  connected();  startDuration();  }
        // Must run after initView because the dialog chain it starts may report back through
        // onActivityResult, which touches the bound views.
        startMyCreate();
        if (isFastBack) { isFastBack = false; }
    }
    /**
     * Shows the flag and country name for AppConfig.code; when the code has no known flag it takes
     * the first server config's country, stores it in preferences and calls itself again to draw
     * it.
     */
    private void setFlag() {
        imgFlag = findViewById(R.id.imgFlag);
        lblLocation = findViewById(R.id.lblLocation);
        try {
            // getFlagByCode returns 0 for a code it does not know, which sends the method into the
            // fallback branch.
            int flag = AppConfig.getFlagByCode(AppConfig.code);
            if (flag == 0) {
                AppConfig.country = "";
                // Codes are trimmed and lower-cased before storage, so a config code " DE " is
                // saved and looked up as "de".
                String countryCode = AppConfig.getData(getApplicationContext()).getConfigsApp().get(0).getCountryCode().trim().toLowerCase();
                String countryName = AppConfig.getData(getApplicationContext()).getConfigsApp().get(0).getCountryName();
                AppConfig.putString(AppKeys.flag, countryCode);
                AppConfig.putString(AppKeys.country, countryName);
                AppConfig.showLog(countryName);
                AppConfig.code = countryCode;
                AppConfig.country = countryName;
                // The second call normally finds a flag for the new code and takes the drawing
                // branch.
                setFlag();
            } else {
                Glide.with(this).load(flag).placeholder(R.drawable.flag_none).into(imgFlag);
                lblLocation.setText(AppConfig.country);
            }
        } catch (Exception e) {
            try {
                AppConfig.country = "";
                AppClass.context = getApplicationContext();
                imgFlag = findViewById(R.id.imgFlag);
                // With no configs at all nothing is stored and no flag is drawn on this path.
                if (AppConfig.getData(getApplicationContext()).getConfigsApp().size() > 0) {
                    String countryCode = AppConfig.getData(getApplicationContext()).getConfigsApp().get(0).getCountryCode().trim().toLowerCase();
                    String countryName = AppConfig.getData(getApplicationContext()).getConfigsApp().get(0).getCountryName();
                    AppConfig.putString(AppKeys.flag, countryCode);
                    AppConfig.putString(AppKeys.country, countryName);
                    AppConfig.code = countryCode;
                    AppConfig.country = countryName;
                    AppConfig.showLog(countryName);
                    setFlag();
                }
            } catch (Exception exception) {
                AppConfig.showLog("setflag error " + exception.getMessage());
                lblLocation.setText(AppConfig.country);
                Glide.with(this).load(R.drawable.flag_none).placeholder(R.drawable.flag_none).into(imgFlag);
            }
        }
    }
    /**
     * Binds every view, wires the click listeners, then draws the flag and reports the initial
     * status through StatusHook.
     */
    private void initView() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        parentRoot = findViewById(R.id.main);
        animationView = findViewById(R.id.animationView);
        imgFlag = findViewById(R.id.imgFlag);
        relCircle = findViewById(R.id.relCircle);
        lblPower = findViewById(R.id.lblPower);
        imgPower = findViewById(R.id.imgPower);
        lblLocation = findViewById(R.id.lblLocation);
        lblStatus = findViewById(R.id.lblStatus);
        lblTime = findViewById(R.id.lblTime);
        layout = findViewById(R.id.layout);
        // The waiting overlay starts hidden; showLayout makes it visible only after a confirmed
        // connection.
        layout.setVisibility(View.GONE);
        progressBar = layout.findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        animLayout = layout.findViewById(R.id.animLayout);
        lblMessage = layout.findViewById(R.id.lblMessage);
        imgClose = layout.findViewById(R.id.imgClose);

        // The overlay's close button abandons the connection; isCanceled is set first so pending
        // posts and receiver events see it.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCanceled = true;
                cancel();
            }
        });
        relAction = findViewById(R.id.relAction);
        relAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action();
            }
        });
        findViewById(R.id.lIp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before opening the IP dialog so that dialog sees this launch as coming
                // from the main screen.
                AppConfig.isFromIP=false;
                Intent intent = new Intent(MainActivity.this, IpDialog.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.lShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the sharing template by replacing the *appName* and *packageName*
                // placeholders with the app name and this package name.
                String content = getString(R.string.sharing_params).replace("*appName*", getResources().getString(R.string.app_name)).replace("*packageName*", getPackageName());
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });
        findViewById(R.id.lLang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the language-change marker to "0" before the language dialog opens;
                // onBefore and onAfterLocaleChanged set it to "1" again.
                AppConfig.putString(AppKeys.isLangChangedNow, "0");
                Intent intent = new Intent(MainActivity.this, LanguageDialog.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.lPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 80 differs from the startup privacy code 50, so the result goes to
                // the terms dialog with code 71 instead of continuing into the update check.
                startActivityForResult(new Intent(MainActivity.this, PrivacyDialog.class), 80);
            }
        });
        // setFlag runs after the label fields are bound, because its fallback paths write to them.
        setFlag();
        StatusHook.onStatusChanged(this);

    }
    /**
     * Starts the startup dialog chain unless a language change is in progress or the activity was
     * reopened by a fast back, and records this activity in AppConfig.activity.
     */
    private void startMyCreate() {
        if(AppConfig.isLangChanged()) return;
        AppConfig.activity=this;
        if (!AppConfig.isFastBack() && !AppConfig.isLangChanged()) {
            checkDialogs();
        }
    }
    /**
     * Entry point of a connect attempt once the before-connect ad and update checks are done; it
     * clears the static connection flags and hands over to the permission check.
     */
    private void initVpn() {
        AppConfig.reloadData(getApplicationContext());
        AppConfig.isShowConnected=false;
        AppConfig.isNavigatedToConnected=false;
        AppConfig.isDisconnect=false;
        isConnecting=true;
        checkNotificationPermission();
    }
    /**
     * needShowPrivacy defaults to true, so a fresh install sees the privacy dialog (code 50), then
     * terms (60), then checkUpdate; otherwise it goes to checkUpdate directly.
     */
    private void checkDialogs() {
        boolean showPrivacy = AppConfig.getBoolean(AppKeys.needShowPrivacy, true);
        if (showPrivacy) {
            startActivityForResult(new Intent(MainActivity.this, PrivacyDialog.class), 50);
        } else {
            checkUpdate();
        }
    }
    /**
     * On API levels above S_V2, that is Android 13 and later, posting notifications is a runtime
     * permission, so it is requested before the VPN is prepared; older versions go straight to
     * checkVpnProfile.
     */
    @SuppressLint("NewApi")
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // nextInt(300) yields 0 to 299, so the code lands between 200 and 499 and cannot
                // clash with the fixed request codes below 200 used in onActivityResult.
                notificationRequestCode = new Random().nextInt((500 - 200) + 0) + 200;
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, notificationRequestCode);
            } else {
                checkVpnProfile();
            }
        } else {
            checkVpnProfile();
        }
    }
    /**
     * Shows the ads dialog (code 70) when the downloaded config enables ads and no connection is
     * up; otherwise it may open the rate dialog if the launch asked for it and it has not been
     * shown yet.
     */
    private void checkAds() {
        if(AppConfig.isLangChanged()) return;

        boolean adsEnabled = AppConfig.getData(getApplicationContext()).getAds().isStatus();
        if (adsEnabled && !isConnected && !isAppConnected) {
            if (!isAdsShown) {
                isAdsShown=true;
                startActivityForResult(new Intent(MainActivity.this, AdsDialog.class), 70);
            }
        } else {
            if (showRate && !AppConfig.rateShown) {
                startActivity(new Intent(MainActivity.this, RateDialog.class));
            }
        }
    }
    /**
     * Compares the server's update code with the app's version code; for example 42 against 41
     * opens the update dialog with code 100, whose result calls checkAds, while equal or lower
     * codes go straight to checkAds.
     */
    private void checkUpdate() {
        if(AppConfig.isLangChanged()) return;
        try {
            int updateCode = AppConfig.getData(getApplicationContext()).getUpdate();
            if (updateCode > AppConfig.versionCode) {
                if (!isUpdateShown && !isConnected && !isAppConnected) {
                    isUpdateShown=true;
                    startActivityForResult(new Intent(MainActivity.this, UpdateDialog.class), 100);
                }
            } else {
                checkAds();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Paints the connecting state, asks Android for VPN consent, and once consent exists chooses
     * between starting the current server and downloading a fresh config list.
     */
    private void checkVpnProfile() {
        connecting();
        AppConfig.showLog("main checkVpnProfile");
        // VpnService.prepare returns an Intent while the user still has to approve this app as a
        // VPN and null once approval exists; the approval screen reports back under code 131.
        Intent intent = VpnService.prepare(AppClass.context);
        if (intent != null) {
            startActivityForResult(intent, 131);
        } else {
            AppConfig.putString(AppKeys.VpnPermission, "1");
            connecting();
            // The one-second delay gives the connecting state time to appear before the choice
            // below starts work.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (AppConfig.appModel == null) {
                            getConfigs();
                        } else {
                            // After a round failed, the next server is tried: with three configs
                            // and serverIndex 1 it moves to 2 and starts; from serverIndex 2 it
                            // moves to 3, which is out of range, so configs are fetched again.
                            if(serverNotResponding) { serverNotResponding = false; tryCount = 1; serverIndex++;
                                AppConfig.showLog(serverIndex+"");
                                if(serverIndex<AppConfig.getData(getApplicationContext()).getConfigsApp().size()){ if(vpnStartCount<=5){ startVPN(); } else { getConfigs();  } } else {getConfigs();} }
                            else{ if(tryCount==1) { if(serverIndex<AppConfig.getData(getApplicationContext()).getConfigsApp().size()){ startVPN(); } else { getConfigs(); }} else {
                                if(serverIndex<AppConfig.getData(getApplicationContext()).getConfigsApp().size()){ if(vpnStartCount<=5){ startVPN(); } else { getConfigs();  } } else {getConfigs();}
                            } }
                        }
                    } catch (Exception e) {
                        // Any failure while choosing, such as missing config data, falls back to a
                        // fresh download, which restarts from index 0.
                        e.printStackTrace();
                        getConfigs();
                    }
                }
            },1000);
        }
    }
    /**
     * Fetches configs only when no model has been parsed yet, so an existing list is not
     * downloaded again before a connect.
     */
    private void reloadModel() {
        if (AppConfig.appModel == null) {
            getConfigs();
        }
    }
    /**
     * Watchdog armed by every startV2ray: ten seconds later, if still connecting and not
     * connected, it either moves to the next config or gives up and shows the
     * server-not-responding state.
     */
    private void startChecking() {
        AppConfig.showLog("main startChecking");
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() { try {
                    // A cancel or the user leaving wins over retrying: the else branch further
                    // down cancels if no connection came up in the meantime.
                    if(!isCanceled && !userLeft) { if (isConnecting) { if (!isConnected) {
                                // tryCount starts at 1 and grows by one per timeout, so three
                                // timeouts in a row (1, 2, 3) end the round on the third, after at
                                // most three configs.
                                if(tryCount>2) { stopVPN(); serverNotResponding = true; isConnecting=false; disconnected(); } else {
                                    // serverIndex+1 is checked against the list size before moving
                                    // on, so with two configs a timeout on index 1 ends the round
                                    // instead of reading past the list.
                                    if(serverIndex+1<AppConfig.getData(getApplicationContext()).getConfigsApp().size()) { tryCount++; serverIndex++;
                                        // The running tunnel is stopped before the next config
                                        // starts, and the 1.5-second delay gives that stop time to
                                        // take effect before startVPN.
                                        AppConfig.stopV2(getApplicationContext());
                                        AppConfig.showLog("stop for try");
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startVPN();
                                            }
                                        }, 1500);
                                    } else { stopVPN(); serverNotResponding = true; isConnecting=false; disconnected();  } }
                            }
                        }
                    } else { if(!isConnected) {
                            cancel();
                        } }
                } catch (Exception e) { stopVPN(); serverNotResponding = true; isConnecting=false; disconnected();  }
            }
        }, 10000);
    }
    /**
     * The power button has three meanings: when connected it asks for confirmation through the
     * disconnect dialog (code 141), while connecting it cancels, and when idle it begins the
     * connect flow.
     */
    private void action() {
        if (isConnected) {
            startActivityForResult(new Intent(this, DisconnectDialog.class), 141);
        } else {
            isClicked = true;
            if (isConnecting) {
                cancel();
            } else {
                // Cleared so the after-connect interstitial may be shown again for this new
                // connection.
                SDKUtils.isReportFullShown=false;
                showBeforeConnect();
            }
        }
    }
    /**
     * Shows the before-connect interstitial once if SDKUtils reports it loaded; when it is hidden
     * or fails, onShow or onShowFailure has already set isBeforeConnectShown, so the re-entry
     * takes the else branch and continues with the update check and initVpn.
     */
    private void showBeforeConnect() {
        if (!AppConfig.isBeforeConnectShown) {
            if (SDKUtils.isBcLoaded_dt) {
                Interstitial.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onRequestStart(@androidx.annotation.NonNull String placementId, @androidx.annotation.NonNull String requestId) {}
                    @Override
                    public void onAvailable(@androidx.annotation.NonNull String placementId) { AppConfig.showToastShort(getApplicationContext(), ""); }
                    @Override
                    public void onUnavailable(@androidx.annotation.NonNull String placementId) { AppConfig.showToastShort(getApplicationContext(), "Dtr bc onUnavailable"); }
                    @Override
                    public void onClick(@androidx.annotation.NonNull String placementId) { }
                    @Override
                    public void onShow(@androidx.annotation.NonNull String placementId, @androidx.annotation.NonNull ImpressionData impressionData) {
                        AppConfig.isBeforeConnectShown = true;
                        AppConfig.showToastShort(getApplicationContext(), "");
                    }
                    @Override
                    public void onHide(@androidx.annotation.NonNull String placementId) { showBeforeConnect(); }
                    @Override
                    public void onShowFailure(@androidx.annotation.NonNull String placementId, @androidx.annotation.NonNull ImpressionData impressionData) {
                        AppConfig.isBeforeConnectShown = true;
                        AppConfig.showToastShort(getApplicationContext(), "Dtr bc onShowFailure");
                        // A failed show is also marked as shown so the re-entry does not retry the
                        // ad and connecting goes on.
                        showBeforeConnect();
                    }
                });
                Interstitial.show(SDKUtils.place_bc, MainActivity.this);
            } else {
                // Without a loaded ad the config is reloaded and, if no model exists yet, fetched
                // before the update check.
                AppConfig.reloadData(getApplicationContext());
                reloadModel();
                // A required update blocks connecting: the update dialog opens with code 100 and
                // initVpn is not called on this tap.
                if (AppConfig.needUpdate(getApplicationContext())) {
                    isUpdateShown=true;
                    startActivityForResult(new Intent(MainActivity.this, UpdateDialog.class), 100);
                } else {
                    initVpn();
                }
            }
        } else {
            AppConfig.reloadData(getApplicationContext());
            if (AppConfig.needUpdate(getApplicationContext())) {
                isUpdateShown=true;
                startActivityForResult(new Intent(this, UpdateDialog.class), 100);
            } else {
                initVpn();
            }
        }
    }
    /**
     * Returns everything to idle: marks the disconnect in AppConfig, clears the connection flags,
     * resets the server round to index 0 with tryCount 1, stops the tunnel and timer, removes the
     * notification and redraws the disconnected state.
     */
    private void cancel() {
        AppConfig.isDisconnect = true;
        isCanceled = true;
        isConnecting = false;
        isConnected = false;
        isShowConnected = false;
        tryCount = 1;
        serverIndex = 0;
        serverNotResponding = false;
        try {
            // Failures while stopping are ignored so that the rest of the reset still runs.
            AppConfig.stopV2(getApplicationContext());
        } catch (Exception e) {
        }
        stopDuration();
        clearAllNotifications();
        disconnected();
    }
    /**
     * Begins one attempt on the config at serverIndex: it counts the start, clears cancel and
     * leave markers and the per-connection static flags, then runs initServer one second later
     * unless canceled in the meantime.
     */
    private void startVPN() {
        AppConfig.showLog("main startVPN");
        isConnecting = true;
        vpnStartCount++;
        isCanceled = false;
        userLeft=false;
        AppConfig.isWaitingStarted=false;
        SDKUtils.isReportFullShown=false;
        AppConfig.isLayoutShown=false;
        AppConfig.isDisconnect=false;
        clearAllNotifications();
        new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isCanceled) {
                            initServer();
                        }
                    }
                },
                1000);
    }
    /**
     * Downloads the config list, decodes its data field, parses it into AppConfig.appModel and
     * starts a new round from index 0; any parse error or network failure cancels the attempt.
     */
    private void getConfigs() {
        AppConfig.showToastShort(getApplicationContext(),"main getConfigs");
        AppConfig.showLog("main getConfigs");
        Call<ResponseBody> call = AppConfig.apiInterface.getFirst(ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.first));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The raw body is kept both in memory and in the appCache preference before
                    // decoding.
                    String result = response.body().string();
                    AppConfig.currentResponse = result;
                    AppConfig.putString(AppKeys.appCache, result);
                    JSONObject jsonObject = new JSONObject(result);
                    String encrypted = jsonObject.getString("data");
                    String decryptedData = ApiConfig.decodeResponse(encrypted);
                    // The decoded payload is wrapped with status 200 and an empty message so that
                    // Gson can map it onto AppModel like a full response.
                    JSONObject jsonDecrypted = new JSONObject();
                    jsonDecrypted.put("status", 200);
                    jsonDecrypted.put("data", new JSONObject(decryptedData));
                    jsonDecrypted.put("message", "");
                    Gson gson = new GsonBuilder().create();
                    AppConfig.appModel = gson.fromJson(jsonDecrypted.toString(), AppModel.class);
                    // makeRandom runs before setFlag and the round reset, so the first server
                    // started is read from the model as it stands after this call.
                    AppConfig.makeRandom();
                    setFlag();
                    serverIndex=0;
                    tryCount=1;
                    // Resetting vpnStartCount here is what lets checkVpnProfile start servers
                    // again after it forced this download.
                    vpnStartCount=0;
                    startVPN();
                } catch (Exception e) {
                    e.printStackTrace();
                    cancel();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cancel();
            }
        });
    }
    /**
     * Reads the config at serverIndex, validates it, writes it and its country data to
     * preferences, prepares the notification texts and tunnel settings, then starts the tunnel; an
     * invalid config cancels.
     */
    private void initServer() {
        try {
            AppConfig.showLog("main initServer");
            // Clearing the language marker here means a connect started after a language change
            // runs with normal, not language-change, behaviour.
            AppConfig.putString(AppKeys.isLangChangedNow, "0");
            AppConfig.isDisconnect=false;
            AppConfig.isShowConnected = false;
            AppConfig.isAfterConnectShown=false;
            AppConfig.putBoolean(AppKeys.vpnSplashState, false);
            cycleCount = 0;
            // An out-of-range serverIndex throws here, and the catch below turns that into a fresh
            // config download.
            String config = AppConfig.getData(getApplicationContext()).getConfigsApp().get(serverIndex).getConfigContent().trim();
            if (NGParser.isValidConfig(config)) {
                String connectedIp = AppConfig.getData(getApplicationContext()).getConfigsApp().get(serverIndex).getCountryIp();
                String countryName = AppConfig.getData(getApplicationContext()).getConfigsApp().get(serverIndex).getCountryName();
                String countryCode = AppConfig.getData(getApplicationContext()).getConfigsApp().get(serverIndex).getCountryCode().trim().toLowerCase();

                // The same config and country data go under several keys that other screens read;
                // privateIp and privateFlag hold the server's values until syncIP overwrites them
                // after a stop.
                AppConfig.putString(AppKeys.proto,"");
                AppConfig.putString(AppKeys.configV2,config);
                AppConfig.putString(AppKeys.connectedIp,connectedIp);
                AppConfig.putString(AppKeys.privateIp,connectedIp);
                AppConfig.putString(AppKeys.prefsConnectedConfig,config);
                AppConfig.putString(AppKeys.prefsConnectedCountryName,countryName);
                AppConfig.putString(AppKeys.prefsConnectedCountryCode,countryCode);
                AppConfig.putString(AppKeys.prefsConnectedCountryIp,connectedIp);
                AppConfig.putString(AppKeys.privateFlag,countryCode);
                AppConfig.putString(AppKeys.prefsShowCity,countryCode);
                // Notification texts are set before the tunnel starts so that its first
                // notification shows the chosen country.
                checkNotifyLocale(countryName);
                NGParser.setVpnDNN(getApplicationContext());
                NGParser.setSplashState(getApplicationContext(), "0");
                NGParser.initConfig(getApplicationContext(), config, "1");
                NGParser.setConfigCountry(getApplicationContext(), countryName);
                startV2ray();
            } else {
                cancel();
            }
        } catch (Exception e) {
            getConfigs();
        }
    }
    /**
     * Starts the tunnel with the config that initServer has just written to the configV2
     * preference, and arms a fresh watchdog for this attempt.
     */
    private void startV2ray() {
        AppConfig.showLog("");
        isConnected = false;
        isConnecting = true;
        NGManager.INSTANCE.startV2Ray(AppClass.context, AppConfig.getString(AppKeys.configV2, ""));
        startChecking();
    }
    /**
     * Failures while removing the tunnel notification are ignored; this also runs when no
     * notification exists.
     */
    private void clearAllNotifications() {
        try {
            NGManager.INSTANCE.cancelNotification();
        } catch (Exception e) {
        }
    }
    /**
     * Stops the tunnel and the timer, clears every connection flag including serverNotResponding,
     * marks both status preferences as "0" and then refreshes the public IP, since the device's
     * address changes once the tunnel is down.
     */
    private void stopVPN() {
        isWaiting = false;
        isConnecting = false;
        isConnected = false;
        serverNotResponding = false;
        stopDuration();
        AppConfig.stopV2(getApplicationContext());
        clearAllNotifications();

        AppConfig.putString(AppKeys.vpnStatus, "0");
        AppConfig.putString(AppKeys.v2Status, "0");
        syncIP();
    }
    /**
     * Asks the IP endpoint for the current address and stores its query and countryCode fields as
     * privateIp and privateFlag; failures leave the stored values as they were.
     */
    private void syncIP() {
        Call<ResponseBody> call = AppConfig.apiInterface.getIp(ApiConfig.endpointUrl(ApiConfig.ApiEndpoint.ip));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    AppConfig.putString(AppKeys.privateIp, jsonObject.optString("query"));
                    AppConfig.putString(AppKeys.privateFlag, jsonObject.optString("countryCode"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * Runs a once-a-second tick on the main thread that shows the time since the stored timeStamp
     * as HH:MM:SS while connected, re-posting itself each time and removing itself once
     * isConnected turns false.
     */
    private void startDuration() {
        try {
            if (isConnected && !isDurationStarted) {
                AppConfig.showLog("startDuration : started");
                lblTime.setTextColor(getResources().getColor(R.color.white));
                runnable = new Runnable() {
                    public void run() {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    if (isConnected) {
                                        isDurationStarted = true;
                                        // The start time comes from preferences, not from this
                                        // instance, so a recreated activity keeps counting from
                                        // the original connect.
                                        String timeStamp = AppConfig.getString(AppKeys.timeStamp, "0");
                                        long connectedTime = Long.parseLong(timeStamp);
                                        long currentTime = System.currentTimeMillis();
                                        long elapsed = currentTime - connectedTime;

                                        // For an elapsed 3,725,000 ms this gives 1 hour, 2 minutes
                                        // and 5 seconds, shown as "01:02:05"; hours wrap at 24, so
                                        // 25 hours shows "01".
                                        int hours = (int) (elapsed / (1000 * 60 * 60) % 24);
                                        int minutes = (int) (elapsed / (1000 * 60) % 60);
                                        int seconds = (int) (elapsed / 1000) % 60;

                                        String hr = String.valueOf(hours);
                                        if (hr.length() == 1) {
                                            hr = "0" + hr;
                                        }

                                        String min = String.valueOf(minutes);
                                        if (min.length() == 1) {
                                            min = "0" + min;
                                        }

                                        String sec = String.valueOf(seconds);
                                        if (sec.length() == 1) {
                                            sec = "0" + sec;
                                        }

                                        String duration = hr + ":" + min + ":" + sec;
                                        lblTime.setText(duration);

                                        // Re-posting inside the tick is what keeps the timer
                                        // running; removing callbacks for runnable stops the
                                        // chain.
                                        handler.postDelayed(runnable, 1000);

                                        lblTime.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        handler.removeCallbacks(runnable);
                                    }
                                } catch (Exception e) {
                                    AppConfig.showLog("duration ex : " + e.getMessage());
                                }
                            }
                        });
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppConfig.showLog("duration ex : " + e.getMessage());
        }
    }
    /**
     * Stops the ticks only if one has run, since isDurationStarted is set inside the first tick.
     */
    private void stopDuration() {
        try {
            if (isDurationStarted) {
                isDurationStarted = false;
                handler.removeCallbacks(runnable);
            }
        } catch (Exception e) {}
    }
    /**
     * Paints the connected state, writes the connection timestamp on a fresh tap and opens the
     * waiting overlay, but only while the tunnel status preference is "1" and the attempt was not
     * canceled; a disconnect marked in AppConfig wins and paints disconnected instead.
     */
    private void connected() {
        isConnecting = false;
        if (AppConfig.isDisconnect) {
            disconnected();
        } else {
            if (isConnected && !isCanceled && AppConfig.getString(AppKeys.vpnStatus, "0").equals("1")) {
                AppConfig.showLog("main show state connected");
                AppConfig.isNavigatedToConnected=true;
                if(!AppConfig.isLangChanged()) {
                    // Skipped during a language change so the recreated screen does not run the
                    // after-connect overlay and ad flow again.
                    showLayout(R.string.please_wait);
                    if (isClicked) {
                        // The timestamp must be written before startDuration below reads it,
                        // otherwise the timer would count from an older connection.
                        AppConfig.putString(AppKeys.timeStamp, String.valueOf(System.currentTimeMillis()));
                        isClicked = false;
                    }
                }

                lblTime.setTextColor(getResources().getColor(R.color.white));
                lblPower.setText(getString(R.string.disconnect));
                lblTime.setTextColor(getResources().getColor(R.color.black));

                relCircle.setBackgroundResource(R.drawable.circle_on);
                imgPower.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
                lblStatus.setTextColor(getResources().getColor(R.color.green));
                lblStatus.setText(getString(R.string.connected));
                startDuration();
                StatusHook.onStatusChanged(this);
            }
        }
    }
    /**
     * Paints the connecting state and also sets isClicked, so the connection reached from here
     * will record a new start time.
     */
    private void connecting() {
        isClicked = true;
        isConnecting = true;
        relCircle.setBackgroundResource(R.drawable.circle_ing);
        lblStatus.setTextColor(getResources().getColor(R.color.orange));
        lblStatus.setText(getString(R.string.connecting));
    }
    /**
     * Paints the idle state, stops the duration ticks and marks the tunnel status "0"; when the
     * last round ended without an answer the status label is then replaced with the
     * server-not-responding text.
     */
    private void disconnected() {
        NGParser.setIntervalPingState(getApplicationContext(),"0");
        AppConfig.putString(AppKeys.vpnStatus,"0");
        isDurationStarted = false;
        isShowConnected = false;
        isClicked = false;
        handler.removeCallbacks(runnable);

        lblTime.setText("");
        lblStatus.setText(getString(R.string.not_connected));

        relCircle.setBackgroundResource(R.drawable.circle_ing);
        lblPower.setText(getString(R.string.connect));
        lblTime.setTextColor(getResources().getColor(R.color.bg));
        lblStatus.setTextColor(getResources().getColor(R.color.orange));
        imgPower.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.bg), android.graphics.PorterDuff.Mode.SRC_IN);

        StatusHook.onStatusChanged(this);


        if (serverNotResponding) {
            lblStatus.setText(getString(R.string.server_not_responding));
        }
    }
    /**
     * Listens for tunnel state broadcasts, limited to this app by RECEIVER_NOT_EXPORTED, then
     * broadcasts a register-client message so the service knows to report to this screen.
     */
    private void registerXrayReceiver() {
        xrayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isCanceled) {
                    int cmd = intent.getIntExtra(NGConst.BC_ACTION, 0);
                    AppConfig.showLog("main cnn onReceive: " + cmd);
                    // Start success marks the tunnel as up; the other listed states mark it as down
                    switch (cmd) {
                        case NGConst.MSG_STATE_START_SUCCESS:
                            // The status preference is set to "1" before connected() runs, since
                            // connected() and showLayout both require it.
                            AppConfig.putString(AppKeys.vpnStatus, "1");
                            ConnectHook.onVpnRunning(MainActivity.this);
                            NGParser.setUserDC(getApplicationContext(), "0");
                            startDuration();

                            // The isConnected check makes a repeated start-success broadcast
                            // update the status only once.
                            if (!isConnected && !isCanceled) {
                                isConnected = true;
                                isConnecting = false;
                                connected();
                            }
                            break;
                        case NGConst.MSG_STATE_STOP:
                        case NGConst.MSG_STATE_NOT_RUNNING:
                        case NGConst.MSG_STATE_STOP_SUCCESS:
                        case NGConst.MSG_STATE_START_FAILURE:
                        case NGConst.MSG_STATE_TRY:
                        case NGConst.MSG_STATE_NO_DATA:
                            AppConfig.putString(AppKeys.vpnStatus, "0");
                            NGParser.setUserDC(getApplicationContext(), "0");
                            try {
                                // Stop states are ignored while an attempt is running, because a
                                // server switch stops the old tunnel on purpose and the screen
                                // should stay connecting.
                                if (!isConnecting) {
                                    isConnected = false;
                                    isShowConnected=false;
                                    disconnected();
                                }
                            } catch (Exception e) {}

                            break;
                        default:
                            break;
                    }
                }
            }
        };
        ContextCompat.registerReceiver(this, xrayReceiver,
                new IntentFilter(NGConst.BROADCAST_ACTION_ACTIVITY),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        Intent registerIntent = new Intent(NGConst.BROADCAST_ACTION_SERVICE);
        registerIntent.putExtra(NGConst.BC_ACTION, NGConst.MSG_REGISTER_CLIENT);
        sendBroadcast(registerIntent);
    }
    /**
     * Shows the waiting overlay at most once per connection, and only while the tunnel status is
     * "1", then requests the after-connect ad and starts the countdown; during a language change
     * it only restarts the timer.
     */
    private void showLayout(int message) {
        AppConfig.showLog("showLayout lang : "+AppConfig.isLangChanged());
        if(AppConfig.isLangChanged()) {
            startDuration();
            return;
        }
        if(!AppConfig.isLayoutShown && AppConfig.getString(AppKeys.vpnStatus, "0").equals("1")) {
            AppConfig.isLayoutShown = true;
            AppConfig.showLog("main show please wait dialog");
            Transition transition = new Fade();
            transition.setDuration(500);
            transition.addTarget(layout);
            TransitionManager.beginDelayedTransition(parentRoot, transition);
            progressBar.setProgress(0);
            lblMessage.setTextColor(getResources().getColor(R.color.white));
            lblMessage.setText(getString(message));
            layout.setVisibility(View.VISIBLE);
            AppConfig.isWaitingStarted=true;
            // The ad request is posted 1.5 seconds ahead, while startWaiting runs at once, so
            // countDownTimer already exists when any ad callback reaches navigateToReport.
            requestAfterConnect();
            startWaiting();
        }
    }
    private void hideLayout() {
        layout.setVisibility(View.GONE);
    }
    /**
     * Counts down WaitTime.getMillis() in one-second ticks, adding 5 to the progress bar per tick;
     * from the sixth tick on it tries to show the after-connect ad each second while connected,
     * and on finish opens the report screen if no ad was shown or ready.
     */
    private void startWaiting() {
        progressBar.setProgress(0);
        countDownTimer = new CountDownTimer(WaitTime.getMillis(), 1000) {
            public int counter = 1;
            @Override
            public void onTick(long millisUntilFinished) {
                // A language change in the middle of the countdown stops it and leaves the overlay
                // as it is.
                if(AppConfig.isLangChanged()) { countDownTimer.cancel();  layout.setVisibility(5); return; }
                try {
                    AppConfig.showLog(counter+"");
                    int progress= progressBar.getProgress() + 5;
                    progressBar.setProgress(progress, true);
                    if (counter>5) {
                        if (isConnected ) {
                            checkAc(false);
                        }
                    }
                    counter++;
                } catch (Exception e) {
                    // If a tick throws, the ad is tried at once as a fallback.
                    checkAc(true);
                }
            }
            @Override
            public void onFinish() {
                AppConfig.showLog("onFinish");
                // When an ad is ready the report screen is left to the ad's hide callback in
                // requestAc_dt, so it is not opened twice.
                if(!SDKUtils.isReportFullShown && !Interstitial.isAvailable(SDKUtils.place_ac)) {
                    navigateToReport();
                }
            }
        }.start();
    }

    /**
     * Shows the after-connect interstitial if one is ready and none was shown for this connection,
     * cancelling the countdown first so onFinish cannot open the report screen as well.
     */
    private void checkAc(boolean isFromCatch) {
        if(isFromCatch) AppConfig.showLog("my-Ads From Catch");
        if (!SDKUtils.isReportFullShown && Interstitial.isAvailable(SDKUtils.place_ac)) {
            countDownTimer.cancel();
            SDKUtils.isReportFullShown = true;
            AppConfig.showLog("");
            AppConfig.showLog("");
            AppConfig.showToastShort(getApplicationContext(), ""); Interstitial.show(SDKUtils.place_ac, this);
        }
    }

    /**
     * Hides the overlay, stops the countdown and opens ReportActivity unless AppConfig already
     * records that it was shown.
     */
    private void navigateToReport() {
        hideLayout();
        countDownTimer.cancel();
        if (!AppConfig.isShowConnected) {
            progressBar.setProgress(0);
            startActivity(new Intent(this, ReportActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Initialises the ad SDK and requests the after-connect placement; its listener opens the
     * report screen when the ad is unavailable, fails to show or is closed, and each callback does
     * nothing during a language change.
     */
    private void requestAc_dt() {
        if(!AppConfig.isLangChanged()) {
            SDKUtils.initSDK();
            checkAcCounter = 1;
            AppConfig.showToastShort(getApplicationContext(), "Dtr AC requested");
            Interstitial.request(SDKUtils.place_ac);
            Interstitial.setInterstitialListener(new InterstitialListener() {
                                                     @Override
                                                     public void onRequestStart(@androidx.annotation.NonNull String placementId, @androidx.annotation.NonNull String requestId) {
                                                     }

                                                     @Override
                                                     public void onAvailable(@androidx.annotation.NonNull String placementId) {
                                                         if (!AppConfig.isLangChanged()) {
                                                             SDKUtils.isAcLoaded_dt = true;
                                                             AppConfig.showLog("");
                                                             AppConfig.showToastShort(getApplicationContext(), "");
                                                         }
                                                     }

                                                     @Override
                                                     public void onUnavailable(@androidx.annotation.NonNull String placementId) {
                                                         if (!AppConfig.isLangChanged()) {
                                                             SDKUtils.isAcLoaded_dt = false;
                                                             AppConfig.showLog("my-Ads Dt onUnavailable");
                                                             AppConfig.showToastShort(getApplicationContext(), "");
                                                             navigateToReport();
                                                         }
                                                     }

                                                     @Override
                                                     public void onClick(@androidx.annotation.NonNull String placementId) {
                                                         if (!AppConfig.isLangChanged()) {
                                                             AppConfig.showLog("");
                                                             AppConfig.showToastShort(getApplicationContext(), "");
                                                         }
                                                     }

                                                     @Override
                                                     public void onShow(@androidx.annotation.NonNull String placementId, @androidx.annotation.NonNull ImpressionData impressionData) {
                                                         if (!AppConfig.isLangChanged()) {
                                                             // Marking the ad as shown here stops checkAc and
                                                             // onFinish from acting again for this connection.
                                                             SDKUtils.isReportFullShown = true;
                                                             AdShowHook.onAdShown(MainActivity.this);
                                                             AppConfig.showToastShort(getApplicationContext(), "");
                                                         }
                                                     }

                                                     @Override
                                                     public void onHide(@androidx.annotation.NonNull String placementId) {
                                                         if (!AppConfig.isLangChanged()) {
                                                             AppConfig.showLog("");
                                                             AppConfig.showToastShort(getApplicationContext(), "");
                                                             navigateToReport();
                                                             AdHideHook.onAdHidden(MainActivity.this);
                                                         }
                                                     }

                                                     @Override
                                                     public void onShowFailure(@androidx.annotation.NonNull String placementId, @androidx.annotation.NonNull ImpressionData impressionData) {
                                                         if (!AppConfig.isLangChanged()) {
                                                             // The shown flag is cleared on failure so that the
                                                             // report screen is reached through navigateToReport
                                                             // instead.
                                                             SDKUtils.isReportFullShown = false;
                                                             AppConfig.showLog("my-Ads Dt onShowFailure");
                                                             AppConfig.showToastShort(getApplicationContext(), "Dtr Ac onShowFailure");
                                                             navigateToReport();
                                                         }
                                                     }
                                                 }

            );
        }

    }

    /**
     * After 1.5 seconds, reloads config data and requests the after-connect ad if SDKUtils.dtAc
     * allows it; during a language change it only keeps the overlay visible.
     */
    private void requestAfterConnect() {
        new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!AppConfig.isLangChanged()) {
                                SDKUtils.isAcLoaded_dt=false;
                                try
                                {
                                    AppConfig.reloadData(getApplicationContext());
                                    if(SDKUtils.dtAc(getApplicationContext())) {
                                        requestAc_dt();
                                    }
                                } catch (Exception ex) {}
                            }
                            else
                            {
                                layout.setVisibility(View.VISIBLE);
                            }
                        }
                    },
                1500);
    }

    /**
     * Redraws the status from the flags alone, with connected taking priority over connecting,
     * which covers broadcasts missed while the receiver was unregistered.
     */
    private void checkState() {
        if (isConnected) {
            connected();
        } else {
            if (isConnecting) {
                connecting();
            } else {
                disconnected();
            }
        }
    }

    /**
     * Removes the receiver and stops the timer at most once per registration; an error from
     * unregisterReceiver is ignored.
     */
    private void unregister() {
        if (isRegistered) {
            isRegistered = false;
            try {
                AppConfig.showLog("main Unregistered");
                unregisterReceiver(xrayReceiver);
                stopDuration();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registers the receiver at most once, so repeated onResume or locale callbacks do not add
     * duplicate receivers.
     */
    private void register() {
        if (!isRegistered) {
            isRegistered = true;
            AppConfig.showLog("main registered");
            registerXrayReceiver();
        }
    }
    /**
     * Sets the app name and the notification descriptions in the tunnel library, choosing the
     * right-to-left strings or the default ones; the connected-to text includes the country name,
     * and nothing changes while a connection is up.
     */
    private void checkNotifyLocale(String countryName) {
        if (!isConnected) {
            if (AppConfig.isRtl()) {
                NGConst.APP_NAME = getString(R.string.app_name_fa);
                NGParser.setDisconnectedDesc(getApplicationContext(), getString(R.string.disconnected_desc_fa));
                NGParser.setConnectingDesc(getApplicationContext(), getString(R.string.connecting_desc_fa));
                NGParser.setConnectedDesc(getApplicationContext(), "وی پی ان متصل شد");
                NGParser.setConnectedToDesc(getApplicationContext(), "به کشور "+countryName+" متصل شد");
            } else {
                NGConst.APP_NAME = getString(R.string.app_name);
                NGParser.setDisconnectedDesc(getApplicationContext(), getString(R.string.disconnected_desc));
                NGParser.setConnectingDesc(getApplicationContext(), getString(R.string.connecting_desc));
                NGParser.setConnectedDesc(getApplicationContext(), "Vpn Connected");
                NGParser.setConnectedToDesc(getApplicationContext(), "Connected To "+countryName);
            }
        }
    }
    /**
     * Routes each dialog or system result to its next step: privacy 50 to terms 60 to the update
     * check, update 100 to the ads check, ads 70 to terms or rating, VPN consent 131 to the
     * profile check, and a confirmed disconnect dialog 141 to the idle state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 50) {
            startActivityForResult(new Intent(MainActivity.this, TermsDialog.class), 60);
        }

        if (requestCode == 60) {
            checkUpdate();
        }

        if (requestCode == 70) {
            boolean showTerms = AppConfig.getBoolean(AppKeys.needShowTerms, false);
            if (showTerms) {
                startActivityForResult(new Intent(MainActivity.this, TermsDialog.class), 71);
            } else {
                if (showRate && !AppConfig.rateShown) {
                    startActivity(new Intent(MainActivity.this, RateDialog.class));
                }
            }
        }
        if (requestCode == 80) {
            // The privacy dialog opened from the menu leads to terms with code 71, the same code
            // the ads path uses.
            startActivityForResult(new Intent(MainActivity.this, TermsDialog.class), 71);
        }

        if (requestCode == 100) {
            checkAds();
        }

        if (requestCode == 131) {
            // Approval stores the permission flag and re-enters checkVpnProfile, where prepare now
            // returns null and the server choice runs.
            if (resultCode == RESULT_OK) {
                AppConfig.putString(AppKeys.VpnPermission, "1");
                connecting();
                checkVpnProfile();
            } else {
                // A refused VPN consent ends the attempt and redraws the idle state.
                isConnecting = false;
                isConnected = false;
                disconnected();
            }
        }

        if (requestCode == 141) {
            // Only a positive result from the disconnect dialog changes state here; this branch
            // itself does not stop the tunnel.
            if (resultCode == RESULT_OK) {
                isConnected = false;
                 disconnected();
            }
        }

        // Compared against the random code chosen when the permission was requested.
        if (requestCode == notificationRequestCode) {
            if (resultCode == RESULT_OK) {
                checkVpnProfile();
            }
        }
    }
    /**
     * The first press only shows a hint and arms a two-second window; a second press inside it
     * exits, records the exit through AppConfig.leftApp and stops the duration ticks.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            AppConfig.leftApp();
            if (isDurationStarted) {
                handler.removeCallbacks(runnable);
            }
            return;
        }
        AppConfig.hasAction= false;
        this.doubleBackToExitPressedOnce = true;
        AppConfig.showToast(getApplicationContext(), getString(R.string.press_back));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
    /**
     * Clears connection flags, the receiver, the timer and the countdown before the activity goes,
     * then records the exit through AppConfig.leftApp.
     */
    @Override
    public void onDestroy() {
        AppConfig.hasAction=false;
        isConnected = false;
        unregister();
        stopDuration();
        if (countDownTimer != null) countDownTimer.cancel();
        AppConfig.leftApp();
        super.onDestroy();
    }
    /**
     * The receiver is removed on pause, so state changes while the screen is hidden are only
     * picked up by checkState in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregister();
        stopDuration();
    }
    /**
     * Hides the overlay, re-registers the receiver and redraws the screen from the flags and the
     * tunnel status preference, so a status other than "1" always shows disconnected, and a
     * running attempt is repainted as connecting last.
     */
    @Override
    public void onResume() {
        super.onResume();
        nativeTry=0;
        SDKUtils.isMainNativeShown=false;
        hideLayout();
        AppConfig.reloadData(getApplicationContext());
        // Marks the activity as visible for the tunnel library before the receiver is registered.
        NGParser.setActivityState(getApplicationContext(), "1");
        AppConfig.putBoolean(AppKeys.wholeState, false);
        register();
        checkState();
        setFlag();
        if(!AppConfig.getString(AppKeys.vpnStatus, "0").equals("1")) {
            disconnected();
        }
        if(isConnecting) {
            connecting();
        }
    }
    /**
     * When the screen stops in the middle of an attempt that has not navigated on, userLeft makes
     * the pending watchdog cancel instead of retrying.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(!AppConfig.isNavigatedToConnected && !AppConfig.isBackToMain && isConnecting) {
            isConnected=false;
            userLeft=true;
            stopDuration();
            AppConfig.leftApp();

        }
    }
    /**
     * Leaving through Home while still connecting ends the attempt at once: it cancels, stops the
     * tunnel, drops the receiver and removes the notification.
     */
    @Override
    public void onUserLeaveHint() { super.onUserLeaveHint();
        if(!AppConfig.isNavigatedToConnected && !AppConfig.isBackToMain && isConnecting && !isConnected) { userLeft = true; cancel(); stopVPN(); unregister(); AppConfig.leftApp(); clearAllNotifications(); }
    }
    /**
     * Marks the language change before the activity is recreated, and drops the receiver and the
     * timer so they are not left behind.
     */
    @Override
    public void onBeforeLocaleChanged() {
        super.onBeforeLocaleChanged();
        AppConfig.showLog("onBeforeLocaleChanged");
        AppConfig.putString(AppKeys.isLangChangedNow, "1");
        AppConfig.showLog("lang : "+AppConfig.isLangChanged());
        unregister();
        stopDuration();
    }
    /**
     * Re-registers the receiver and, after one second, restarts the timer if the connection is
     * still up, by which time the new views are in place.
     */
    @Override
    public void onAfterLocaleChanged() {
        super.onAfterLocaleChanged();
        AppConfig.showLog("onAfterLocaleChanged");
        AppConfig.putString(AppKeys.isLangChangedNow, "1");
        AppConfig.showLog("lang : "+AppConfig.isLangChanged());
        register();
        stopDuration();
        new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isConnected) {
                            AppConfig.showLog("onAfterLocaleChanged : startDuration");
                            startDuration();
                        }
                    }
                },
                1000);
    }

    /**
     * A granted notification permission continues with the VPN profile check; a refusal only
     * clears isConnecting and leaves the rest of the screen as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == notificationRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkVpnProfile();
            } else {
                isConnecting = false;
            }
        }
        // Handles code 131 in the same way as the activity result path: approval goes on to the
        // profile check, refusal shows the idle state.
        if (requestCode == 131) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppConfig.putString(AppKeys.VpnPermission, "1");
                connecting();
                checkVpnProfile();
            } else {
                isConnected = false;
                disconnected();
            }
        }
    }
}
