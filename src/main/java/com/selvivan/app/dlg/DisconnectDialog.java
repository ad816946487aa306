/*
 * Asks the user to confirm a disconnect and, once confirmed, stops the connection-related work,
 * may show an interstitial ad, and returns RESULT_OK with extra "result" 200 through callBack.
 * Confirming switches to a loading layout and requests the ad when SDKUtils.dtDc allows it. It
 * then starts checkCallbacks, which polls once a second until the ad is loaded (then showFull) or
 * the wait runs out (then callBack). The ad listener set in request_dt handles the rest: hiding
 * the ad or failing to show it calls callBack, and showing or clicking it schedules a timed stop
 * of the connection. State is shared through the instance flags and through AppConfig statics such
 * as isDcCallBacked and vpnStatus.
 */
package com.selvivan.app.dlg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.selvivan.app.R;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.selvivan.app.utl.SDKUtils;
import com.dorralor.NGManager;
import com.dorralor.NGParser;

import locale.LocaleBaseActivity;

public class DisconnectDialog extends LocaleBaseActivity {

    public TextView btnSubmit,btnCancel;
    public LinearLayout relAds;
    /**
     * isClicked marks a confirmed disconnect, shown marks an ad that was shown or asked to show,
     * and userExit marks that the user left the app, which stops polling.
     */
    public boolean isCalledBack=false,isClicked=false,userExit=false,shown=false;
    /**
     * All values are milliseconds. countDown is the polling time counted so far and waitingTime
     * the limit before giving up on the ad; automaticDc and automaticDcDelayed are the delays of
     * the two timed stops.
     */
    public int countDown=0,waitingTime = 15000,automaticDc=7000,automaticDcDelayed=10000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFinishOnTouchOutside(false);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_disconnect);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called when the user sends the app to the background, for instance with Home. This only acts
     * after a confirm and before any ad was shown. It then stops polling through userExit,
     * schedules a stop after automaticDc ms, calls AppConfig.leftApp and removes the whole task.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (isClicked && !shown){
            userExit=true;
            dcAutomatically();
            AppConfig.leftApp();
            finishAndRemoveTask();
        }
    }

    /**
     * While a confirmed disconnect is in progress, back does not close the dialog; it goes to
     * callBack, which finishes with RESULT_OK after its delay.
     */
    @Override
    public void onBackPressed() {
        if (isClicked){
            callBack();
        }else{
            super.onBackPressed();
            Intent mainIntent = new Intent();
            setResult(RESULT_CANCELED, mainIntent);
            finish();
        }
    }

    private void initView(){
        AppConfig.isDcShown=false;

        isClicked=false;
        userExit=false;
        shown=false;
        // The dialog starts in the ask layout, with the loading layout and the ad row hidden.
        findViewById(R.id.dlg_disconnect_lyt_ask).setVisibility(View.VISIBLE);
        findViewById(R.id.dlg_disconnect_lyt_loading).setVisibility(View.GONE);

        relAds = findViewById(R.id.rel_rel_ads);
        relAds.setVisibility(View.GONE);

        isCalledBack=false;

        btnSubmit=findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isDcCallBacked lets a later callBack run, since callBack does nothing
                // while that shared flag is true.
                AppConfig.isDcCallBacked=false;
                isClicked=true;
                NGParser.setVpnDNN(getApplicationContext());
                NGParser.setUserDC(getApplicationContext(), "1");
                NGManager.INSTANCE.stopJob();

                // The ad request starts before polling so checkCallbacks can see
                // SDKUtils.isDcLoaded_dt turn true.
                loadAfterDisconnect();

                findViewById(R.id.dlg_disconnect_lyt_ask).setVisibility(View.GONE);
                findViewById(R.id.dlg_disconnect_lyt_loading).setVisibility(View.VISIBLE);
                checkCallbacks();
            }
        });

        btnCancel=findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent();
                setResult(RESULT_CANCELED, mainIntent);
                finish();
            }
        });
    }

    /**
     * The ad is requested only when SDKUtils.dtDc returns true. Any exception from the check or
     * the request is swallowed; then no ad loads, and polling ends in callBack at the time limit.
     */
    private void loadAfterDisconnect(){
        try {
            if (SDKUtils.dtDc(getApplicationContext())){
                request_dt();
            }
        }catch (Exception ignore){}
    }

    /**
     * Does nothing if isDcCallBacked is already true. Otherwise, after 2000 ms it marks the
     * callback done and the disconnect made, and writes vpnStatus "0" and taskStatus false. It
     * then stops the connection through AppConfig.stopV2 and finishes with RESULT_OK plus extra
     * "result" 200. The flag is set inside the delayed task, not at call time.
     */
    private void callBack(){
        if (!AppConfig.isDcCallBacked){
            Handler handler=new Handler(getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppConfig.isDcCallBacked=true;
                    AppConfig.isDisconnect=true;
                    AppConfig.putString(AppKeys.vpnStatus, "0");
                    AppConfig.putBoolean(AppKeys.taskStatus, false);
                    try {
                        AppConfig.stopV2(getApplicationContext());
                        AppConfig.putString(AppKeys.vpnStatus, "0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent mainIntent = new Intent();
                    mainIntent.putExtra("result", 200);
                    setResult(RESULT_OK, mainIntent);
                    finish();
                }
            }, 2000);
        }
    }

    // Polls every second; after 4s shows the ad once loaded, giving up at waitingTime
    private void checkCallbacks(){
        // Trace with the defaults: the ticks at about 1 to 5 s only raise countDown to 5000. From
        // the tick at about 6 s, checkingAd runs each second, and countDown first reaches
        // waitingTime (15000) at about 16 s, when checkingAd(true) gives up. Once userExit is set,
        // no new tick is scheduled.
        try {
            if (!userExit){
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (countDown > 4000) {
                            if (countDown >= waitingTime) {
                                checkingAd(true);
                            } else {
                                checkingAd(false);
                            }
                        } else {
                            countDown += 1000;
                            checkCallbacks();
                        }
                    }
                }, 1000);
            }
        }catch (Exception ignore){}
    }

    /**
     * Shows the ad as soon as it is loaded, whatever the count. Otherwise it either gives up
     * through callBack or adds a second and polls again, unless the user has left.
     */
    private void checkingAd(boolean callBackNow) {
        if (SDKUtils.isDcLoaded_dt) {
            showFull();
        }else{
            if (callBackNow){
                callBack();
            }else{
                if (!userExit){
                    countDown += 1000;
                    checkCallbacks();
                }
            }
        }
    }

    /**
     * After automaticDc ms (7000 by default), stops the connection and writes vpnStatus "0",
     * unless callBack's delayed work has already run. It is scheduled when the user leaves after
     * confirming and when the ad is tapped.
     */
    private void dcAutomatically(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!AppConfig.isDcCallBacked){
                    try {
                        AppConfig.showToastShort(getApplicationContext(), "Dc from action 7s");
                        AppConfig.stopV2(getApplicationContext());
                        AppConfig.putString(AppKeys.vpnStatus, "0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, automaticDc);
    }

    /**
     * After automaticDcDelayed ms (10000 by default), stops the connection only if vpnStatus still
     * reads "1". It therefore does nothing when callBack or dcAutomatically has already written
     * "0".
     */
    private void dcAutomaticallyDelayed(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (AppConfig.getString(AppKeys.vpnStatus, "0").equals("1")){
                    try {
                        AppConfig.showToastShort(getApplicationContext(), "Dc from nothing 8s");
                        AppConfig.stopV2(getApplicationContext());
                        AppConfig.putString(AppKeys.vpnStatus, "0");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, automaticDcDelayed);
    }


    private void showFull() {
        // Checked again so a load flag left over from a request that is now switched off does not
        // show an ad; the result then goes back without one.
        if (SDKUtils.dtDc(getApplicationContext()) && SDKUtils.isDcLoaded_dt){
            // Once shown is set, onUserLeaveHint no longer exits the task.
            shown=true;
            Interstitial.show(SDKUtils.place_dc, this);
        } else {
            callBack();
        }
    }


    /**
     * The load flag is reset before the request so a value from an earlier request is not taken as
     * this one's result. The callbacks below ignore placementId.
     */
    private void request_dt(){
        SDKUtils.initSDK();
        SDKUtils.isDcLoaded_dt=false;
        AppConfig.showToastShort(getApplicationContext(), "Dtr Dc requested");
        Interstitial.request(SDKUtils.place_dc);
        Interstitial.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onRequestStart(@NonNull String placementId, @Nullable String requestId) {}

            @Override
            public void onAvailable(@NonNull String placementId) {
                SDKUtils.isDcLoaded_dt=true;
                AppConfig.showToastShort(getApplicationContext(), "Dtr Dc loaded");
            }

            @Override
            public void onUnavailable(@NonNull String placementId) {
                if (!SDKUtils.isDcLoaded_dt){
                    SDKUtils.isDcLoaded_dt=false;
                    AppConfig.showToastShort(getApplicationContext(), "Dtr Dc failed");
                }
            }

            // Marks the ad as shown and schedules the delayed stop, which acts only if vpnStatus
            // is still "1" by then.
            @Override
            public void onShow(@NonNull String placementId, @NonNull ImpressionData impressionData) {
                shown=true;
                dcAutomaticallyDelayed();
            }

            @Override
            public void onShowFailure(@NonNull String placementId, @NonNull ImpressionData impressionData) {
                AppConfig.showToastShort(getApplicationContext(), "Dtr Dc onShowFailure");
                callBack();
            }

            // Tapping the ad schedules the 7 s stop, which is skipped if callBack has already
            // completed.
            @Override
            public void onClick(@NonNull String placementId) {
                dcAutomatically();
            }

            // Closing the ad leads to callBack, which finishes this dialog with RESULT_OK after 2
            // s.
            @Override
            public void onHide(@NonNull String placementId) {
                callBack();
            }
        });
    }
}
