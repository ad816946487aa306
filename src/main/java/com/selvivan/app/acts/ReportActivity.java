/*
 * Shows the screen after a connection with the chosen location, flag, an elapsed-time clock and
 * staggered like animations, and offers a rewarded ad and an app rating. onCreate builds the
 * views, starts the animations, requests review info and shows an interstitial at most once while
 * a static SDKUtils flag is set. Tapping the reward button opens a dialog, and Watch starts an ad
 * request plus a 60-second countdown that shows the ad from the fifth tick once it has loaded.
 * Lifecycle callbacks start and stop the clock and clear inAct, which ad callbacks check before
 * acting.
 */
package com.selvivan.app.acts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.selvivan.app.utl.SDKUtils;
import com.google.android.play.core.review.ReviewInfo;
import com.dorralor.NGParser;

import hooks.ActivityInitHook;
import hooks.RewardCompletionHook;

import review.ReviewManager;
import review.ReviewManagerImpl;
import review.ReviewService;

import com.selvivan.app.R;

import tasks.Task;

public class ReportActivity extends BaseActivity {

    public LottieAnimationView animLike1, animLike2, animLike3, animLike4, animLike5, animationView;
    public RelativeLayout relBtnReward;
    public RelativeLayout btnWatch;
    public ImageView imgFlag;
    /**
     * Main-thread handler that reposts the clock runnable every second until stopDuration or
     * teardown removes it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean isDestroy = false;
    /**
     * Set by onAvailable and cleared on each request; checkRewarded shows the ad only while it is
     * true.
     */
    public boolean isRewardedLoaded_dt = false;
    public long resumeCount = 0;
    public TextView lblTime, lblReward;
    public View dialogReward;
    public LinearLayout linRewardConfirm;
    public LinearLayout linRewardLoading;
    public RelativeLayout rootView;
    /**
     * Time of the latest touch or key event, compared in onUserLeaveHint.
     */
    public long userInteractionTime = 0;
    public LinearLayout relAds;
    /**
     * While true, tapping the reward button opens the dialog; changeRewardStatus(true) turns it
     * off after the ad is shown.
     */
    public boolean rewardStatus = true;
    public Runnable runnable;
    public boolean isDurationStarted = false;
    /**
     * Counts requests for one Watch tap: 1 on the first request, 2 on the single retry.
     */
    public long rewardTryCount = 1;
    public TextView lblLocation;
    public boolean canBack = false;
    public CountDownTimer countDownTimer;
    public boolean isCounterFinished = true;
    /**
     * Starts true so no ad shows until loadRewarded clears it; back press during a request sets it
     * again.
     */
    public boolean isCanceled = true;
    /**
     * False once the dialog opens and true once a request is sent; onBackPressed uses it to cancel
     * a request instead of just closing the dialog.
     */
    public boolean isRequested = true;
    public boolean rewardResult = false;
    public ReviewInfo reviewInfo;
    public ReviewManager manager;
    /**
     * Cleared when the screen is left or destroyed and set again on resume; ad callbacks ignore
     * results while it is false.
     */
    public boolean inAct=true;

    private void checkAc() {
        // The flag is static, so after one display no later instance of this screen shows the
        // interstitial; it shows only if one is already available, as no request is made here.
        if (!SDKUtils.isReportFullShown) {
            if (Interstitial.isAvailable(SDKUtils.place_ac)) {
                SDKUtils.isReportFullShown = true;
                AppConfig.showLog("my-Ads Dt2 Ac Loaded");
                AppConfig.showLog("my-Ads Dt2 Ac Shown");
                AppConfig.showToastShort(getApplicationContext(), "Dtr Ac loaded");
                Interstitial.show(SDKUtils.place_ac, this);
            }
        } else {
            AppConfig.showLog("my-Ads Ac Shown");
        }
    }

    private void checkRewarded() {
        // All three must hold: not already shown, not cancelled, and loaded; setting
        // isRewardedShow first keeps later ticks from showing it again.
        if (!AppConfig.isRewardedShow && !isCanceled && isRewardedLoaded_dt) {
            AppConfig.isRewardedShow = true;
            countDownTimer.cancel();
            dialogReward.setVisibility(View.GONE);
            changeRewardStatus(true);
            Rewarded.show(SDKUtils.place_reward, ReportActivity.this);
        }
    }

    private void checkRewarded_New() {
        // A 60-second countdown ticking each second; onFinish hides the dialog and removes the
        // reward button if no ad was shown in time.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            int counter = 1;

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    AppConfig.showLog("my-Ads onTick " + counter);
                    // Skips the first four ticks, so from the fifth tick on every tick checks
                    // whether the ad can be shown.
                    if (counter > 4) {
                        checkRewarded();
                    }
                    counter++;
                } catch (Exception ex) {
                    // An exception in a tick ends the flow as if time ran out.
                    onFinish();
                }

            }

            @Override
            public void onFinish() {
                AppConfig.showLog("onFinish");
                isCounterFinished = true;
                dialogReward.setVisibility(View.GONE);
                changeRewardStatus(false);
            }
        };
        countDownTimer.start();
    }

    /**
     * True marks the reward as used and keeps the disabled button with the cant_reward text; false
     * hides the button entirely. Both paths close the dialog.
     */
    private void changeRewardStatus(boolean state) {
        isCounterFinished = true;
        dialogReward.setVisibility(View.GONE);
        if (state) {
            rewardStatus = false;
            lblReward.setTextColor(getColor(R.color.white));
            lblReward.setText(getString(R.string.cant_reward));
            relBtnReward.setBackgroundResource(R.drawable.re_dis_b);
        } else {
            lblReward.setTextColor(getColor(R.color.black));
            lblReward.setText(getString(R.string.back_home));
            relBtnReward.setBackgroundResource(R.drawable.re_dis_b);
            findViewById(R.id.relBtnReward).setVisibility(View.GONE);
        }


    }

    private void initReview() {
        Context context = getApplicationContext();
        // Falls back to the activity itself if there is no application context.
        if (context == null) {
            context = ReportActivity.this;
        }

        ReviewManagerImpl reviewManager = new ReviewManagerImpl(new ReviewService(context));
        manager = reviewManager;
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // The result arrives later in onReviewInfoRequested; until then reviewInfo stays null.
        request.addOnCompleteListener(this::onReviewInfoRequested);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {

        // Runs before any views are looked up or shared flags are reset.
        ActivityInitHook.onInit(this);

        inAct=true;
        rewardStatus = true;
        AppConfig.reloadData(getApplicationContext());
        // Resets the shared flags this screen depends on each time it is created.
        AppConfig.putBoolean(AppKeys.vpnSplashState,false);
        NGParser.setUserDC(getApplicationContext(), "0");
        userInteractionTime = 0;
        AppConfig.isBackToMain = false;
        AppConfig.isDisconnect = false;
        AppConfig.isShowConnected=true;
        rootView = findViewById(R.id.rootView);
        lblTime = findViewById(R.id.lblTime);
        relBtnReward = findViewById(R.id.relBtnReward);
        lblReward = findViewById(R.id.lblReward);
        lblLocation = findViewById(R.id.lblLocation);
        lblLocation.setText(AppConfig.getString(AppKeys.prefsConnectedCountryName, "Fast Location"));
        relAds = findViewById(R.id.relAds);
        relAds.setVisibility(View.GONE);
        imgFlag = findViewById(R.id.imgFlag);

        Glide.with(this).load(AppConfig.getFlagByCode(AppConfig.getString(AppKeys.prefsConnectedCountryCode, "fast"))).placeholder(R.drawable.fast).into(imgFlag);

        // Back stays hidden here and onCreate shows it again after the rest of setup.
        findViewById(R.id.btnBack).setVisibility(View.GONE);
        findViewById(R.id.btnBack).setOnClickListener(view -> {
            AppConfig.isBackToMain = true;
            onBackPressed();
        });

        dialogReward = findViewById(R.id.dialogReward);
        dialogReward.setVisibility(View.GONE);
        linRewardConfirm = dialogReward.findViewById(R.id.linRewardConfirm);
        linRewardConfirm.setVisibility(View.VISIBLE);
        linRewardLoading = dialogReward.findViewById(R.id.linRewardLoading);
        linRewardLoading.setVisibility(View.GONE);

        btnWatch = dialogReward.findViewById(R.id.btnWatch);

        // Each Watch tap restarts the retry count and the countdown state before loading.
        btnWatch.setOnClickListener(view -> {
            linRewardConfirm.setVisibility(View.GONE);
            linRewardLoading.setVisibility(View.VISIBLE);
            rewardTryCount = 1;
            rewardResult=false;
            isCounterFinished=false;
            loadRewarded();
        });

        // Fades the dialog over 500 ms for layout changes under rootView.
        Transition transition = new Fade();
        transition.setDuration(500L);
        transition.addTarget(dialogReward);
        TransitionManager.beginDelayedTransition(rootView, transition);
        findViewById(R.id.relBtnReward).setOnClickListener(view -> {
            // Ignored once the reward has been used, since rewardStatus is then false.
            if (rewardStatus) {
                isRequested=false;
                Transition openTransition = new Fade();
                openTransition.setDuration(250L);
                openTransition.addTarget(dialogReward);
                TransitionManager.beginDelayedTransition(rootView, openTransition);
                linRewardConfirm.setVisibility(View.VISIBLE);
                linRewardLoading.setVisibility(View.GONE);
                dialogReward.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Picks the mirrored layout for right-to-left languages; both must contain the same view
        // ids.
        if (AppConfig.isRtl()) {
            setContentView(R.layout.activity_report_rtl);
        } else {
            setContentView(R.layout.activity_report);
        }
        AppConfig.activity = ReportActivity.this;
        canBack = true;

        initView();
        startAnimation();
        initReview();
        findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        checkAc();
    }

    /**
     * Clears the loaded flag and marks a request as sent before asking for the rewarded ad, so
     * back press now cancels the flow.
     */
    private void request_dt() {
        isRewardedLoaded_dt = false;
        isRequested=true;
        SDKUtils.initSDK();
        if (rewardTryCount == 1) {
            AppConfig.showToastShort(getApplicationContext(), "Dtr Reward requested");
        }
        Rewarded.request(SDKUtils.place_reward);
        Rewarded.setRewardedListener(new RewardedListener() {

            @Override
            public void onAvailable(String placementId) {
                // rewardResult is set on every availability, while the loaded flag and toast apply
                // only once and only while inAct is true.
                rewardResult = true;
                if (!isRewardedLoaded_dt && inAct) {
                    isRewardedLoaded_dt = true;
                    AppConfig.showToastShort(getApplicationContext(), "Dtr Reward loaded");
                }
            }

            @Override
            public void onShow(String placementId, ImpressionData impressionData) {
                AppConfig.isRewardedShow = true;
            }

            @Override
            public void onShowFailure(String placementId, ImpressionData impressionData) {

            }

            @Override
            public void onClick(String placementId) {

            }

            @Override
            public void onHide(String placementId) {

            }

            @Override
            public void onCompletion(String placementId, boolean completed) {
                RewardCompletionHook.onCompletion(ReportActivity.this);
            }

            @Override
            public void onUnavailable(String placementId) {
                // On the first failure, while the countdown runs, retries once after 2 seconds
                // with the count at 2; a second failure only shows a toast. So one Watch tap sends
                // at most two requests.
                if (!isRewardedLoaded_dt && inAct) {
                    if(rewardTryCount>1) {
                        AppConfig.showToastShort(getApplicationContext(), "Dtr Reward failed");
                    }else{
                        if(!isCounterFinished) {
                            Handler handler = new Handler(getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rewardTryCount++;
                                    AppConfig.showLog("my-Ads reward retry");
                                    request_dt();
                                }
                            }, 2000);
                        }
                    }
                }
            }

            @Override
            public void onRequestStart(String placementId, String requestId) {

            }

        });

    }

    private void loadRewarded() {
        AppConfig.isRewardedShow = false;
        isCanceled = false;
        // The countdown starts even when SDKUtils.dtRewarded returns false and no request is sent;
        // the dialog then closes when the countdown ends.
        if (SDKUtils.dtRewarded(getApplicationContext())) {
            request_dt();
        }
        checkRewarded_New();
    }

    private void startDuration() {
        try {
            // The guard keeps repeated onResume calls from posting a second runnable chain.
            if (!isDurationStarted) {
                isDurationStarted = true;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Elapsed time since the stored timestamp, shown as two-digit
                                // fields with hours taken modulo 24; e.g. 3,725,000 ms gives 1 h,
                                // 62 % 60 = 2 min, 3725 % 60 = 5 s, shown as "01:02:05".
                                long serviceStart = Long.parseLong(AppConfig.getString(AppKeys.timeStamp, "0"));
                                long elapsed = System.currentTimeMillis() - serviceStart;
                                int hours = (int) ((elapsed / (1000 * 60 * 60)) % 24);
                                int minutes = (int) ((elapsed / (1000 * 60)) % 60);
                                int seconds = (int) (elapsed / 1000) % 60;
                                String sHour = String.valueOf(hours).length() == 1 ? ("0" + String.valueOf(hours)) : String.valueOf(hours);
                                String sMin = String.valueOf(minutes).length() == 1 ? ("0" + String.valueOf(minutes)) : String.valueOf(minutes);
                                String sSec = String.valueOf(seconds).length() == 1 ? ("0" + String.valueOf(seconds)) : String.valueOf(seconds);
                                lblTime.setText(sHour + ":" + sMin + ":" + sSec);
                                // Reposts itself so the clock keeps ticking every second.
                                handler.postDelayed(runnable, 1000);
                            }
                        });
                    }
                };
                handler.postDelayed(runnable, 1000);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void stopDuration() {
        if (isDurationStarted) {
            isDurationStarted = false;
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onUserInteraction() {
        userInteractionTime = System.currentTimeMillis();
        super.onUserInteraction();
    }

    @Override
    public void onUserLeaveHint() {
        // The system calls onUserInteraction just before this when the user leaves by their own
        // action, so a gap under 100 ms counts as leaving; other cases are only logged.
        long diff = System.currentTimeMillis() - userInteractionTime;
        super.onUserLeaveHint();

        if (diff < 100) {
            // Leaving reports leftApp only when not returning to the main screen on purpose.
            if (!AppConfig.isBackToMain) {
                inAct=false;
                AppConfig.leftApp();
            }
            isDestroy = true;
            handler.removeCallbacks(runnable);
            AppConfig.hasAction = false;
        } else {
            AppConfig.showLog("Bullshit");
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears inAct and stops the clock and countdown so late ad callbacks and timer ticks no
        // longer act on this screen.
        inAct=false;
        if (!AppConfig.isBackToMain) {
            AppConfig.leftApp();
        }
        handler.removeCallbacks(runnable);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isDestroy = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopDuration();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return marks inAct again and restarts the clock.
        AppConfig.putBoolean(AppKeys.wholeState,false);
        inAct=true;
        startDuration();
        // First resume only raises the count to 1; every later resume, with the count kept at 1,
        // replays the animations after 700 ms.
        if (resumeCount == 1) {
            Handler replayHandler = new Handler();
            replayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startAnimation();
                        }
                    });
                }
            }, 700);

        } else {
            resumeCount++;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports leftApp on every stop, whether or not the user is going back to the main screen.
        AppConfig.leftApp();
    }

    @Override
    public void onBackPressed() {
        // With the dialog open, back never leaves the screen: after a request it cancels the
        // countdown and removes the reward button, before one it only hides the dialog.
        if (dialogReward.getVisibility() == View.VISIBLE) {
            if(isRequested) {
                isCanceled = true;
                countDownTimer.cancel();
                changeRewardStatus(false);
            }else{
                dialogReward.setVisibility(View.GONE);
            }
        } else {
            // Marks the return as intended so onDestroy does not report leftApp, and stops the
            // clock.
            super.onBackPressed();
            inAct=false;
            AppConfig.isBackToMain = true;
            isDestroy = true;
            AppConfig.hasAction = false;
            stopDuration();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private void startRate() {
        // Once the rated flag is set, taps open the store page instead of the in-app review.
        if (AppConfig.getBoolean(AppKeys.isGoogleRated, false)) {
            rateUs();
        } else {
            startReview();
        }
    }

    private void startReview() {
        try {
            // Any exception while launching also sets the rated flag, so the next tap goes to the
            // store page.
            Task<Void> flow = manager.launchReviewFlow(ReportActivity.this,reviewInfo);
            flow.addOnCompleteListener(ReportActivity::onReviewFlowFinished);
        } catch (Exception ex) {
            AppConfig.putBoolean(AppKeys.isGoogleRated, true);
        }
    }

    /**
     * Sets the rated flag whatever the flow's outcome.
     */
    private static void onReviewFlowFinished(Task<Void> task) {
        AppConfig.putBoolean(AppKeys.isGoogleRated, true);
    }

    private void onReviewInfoRequested(Task<ReviewInfo> task) {
        // On failure reviewInfo stays null.
        if (task.isSuccessful()) {
            this.reviewInfo = task.getResult();
        } else {
            task.getException().getMessage();
        }
    }

    private void startAnimation() {
        // Views are looked up again each time because this runs from onCreate and on later
        // resumes.
        animLike1 = findViewById(R.id.anim1);
        animLike2 = findViewById(R.id.anim2);
        animLike3 = findViewById(R.id.anim3);
        animLike4 = findViewById(R.id.anim4);
        animLike5 = findViewById(R.id.anim5);
        animationView = findViewById(R.id.report_anim);
        animationView.setRepeatCount(0);
        animationView.playAnimation();

        animLike1.setRepeatCount(0);
        animLike1.playAnimation();

        // Only the fourth and fifth icons start the rating flow.
        animLike4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startRate();
            }
        });

        animLike5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRate();

            }
        });

        // Icons two to five start 500, 1000, 1500 and 2000 ms after the first, giving a staggered
        // sequence.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animLike2.setRepeatCount(0);
                animLike2.playAnimation();
            }
        }, 500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animLike3.setRepeatCount(0);
                animLike3.playAnimation();
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animLike4.setRepeatCount(0);
                animLike4.playAnimation();
            }
        }, 1500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animLike5.setRepeatCount(0);
                animLike5.playAnimation();
            }
        }, 2000);
    }

    private void rateUs() {
        try {
            // Tries the Play Store app first; if starting it throws, the same listing opens as a
            // web page.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            myAppLinkToMarket.setPackage("com.android.vending");
            startActivity(myAppLinkToMarket);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
