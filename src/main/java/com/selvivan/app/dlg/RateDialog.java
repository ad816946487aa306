/*
 * Asks the user for a rating with five animated icons and sends the two highest choices toward a
 * review. Opening marks the prompt as shown and resets the stored rate count. The icons play in
 * turn; taps on the first three just close the dialog, and the last two go to startRate.
 * initReview fetches review info in the background for startReview's in-app review. Once that
 * review has been tried, isGoogleRated is true, and later high taps open the store page through
 * rateUs instead.
 */
package com.selvivan.app.dlg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivan.app.R;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;
import com.google.android.play.core.review.ReviewInfo;

import locale.LocaleBaseActivity;
import review.ReviewManager;
import review.ReviewManagerImpl;
import review.ReviewService;
import tasks.Task;

public class RateDialog extends LocaleBaseActivity {
    public TextView btnCancel;
    public LottieAnimationView animLike1,animLike2,animLike3,animLike4,animLike5;
    public ReviewManager manager;
    public ReviewInfo reviewInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFinishOnTouchOutside(false);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_rate);
        initView();
        initReview();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent mainIntent = new Intent();
        setResult(RESULT_CANCELED, mainIntent);
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(){
        // rateShown is a shared static; rateCount is stored as 0 each time the dialog opens.
        AppConfig.rateShown=true;
        AppConfig.putInt(AppKeys.rateCount,0);

        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRates();
    }

    private void initRates(){
        animLike1 = findViewById(R.id.rate_anim_1);
        animLike2 = findViewById(R.id.rate_anim_2);
        animLike3 = findViewById(R.id.rate_anim_3);
        animLike4 = findViewById(R.id.rate_anim_4);
        animLike5 = findViewById(R.id.rate_anim_5);

        // setRepeatCount(0) plays each animation once. The first starts now and the others follow
        // in 500 ms steps, so the fifth starts at 2000 ms.
        animLike1.setRepeatCount(0);
        animLike1.playAnimation();

        // Taps on the first three icons close the dialog with no result and nothing stored.
        animLike1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        animLike2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        animLike3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fourth and fifth icons both lead to startRate.
        animLike4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startRate();
            }
        });

        animLike5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startRate();
            }
        });

        // Play the remaining animations one after another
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

    /**
     * Uses the application context when available and this activity otherwise. The request
     * completes asynchronously; reviewInfo stays null until it succeeds, and a failure is only
     * logged.
     */
    private void initReview(){
        Context context=getApplicationContext();
        if (context==null)
            context=this;
        manager = new ReviewManagerImpl(new ReviewService(context));
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            } else {
                Log.e("in-app-review", task.getException().getMessage());
            }
        });
    }

    /**
     * Stores rateStatus false and finishes first, then chooses the path from isGoogleRated: false
     * leads to the in-app review and true to the store page. For example, on the first tap of icon
     * 4 or 5, isGoogleRated is false, so startReview runs and sets it true, and the next such tap
     * calls rateUs.
     */
    private void startRate(){
        AppConfig.putBoolean(AppKeys.rateStatus, false);
        finish();

        if (AppConfig.getBoolean(AppKeys.isGoogleRated, false)){
            rateUs();
        }else{
            startReview();
        }
    }

    /**
     * Limiting the intent to the Play Store app package makes startActivity throw when that app is
     * missing; the catch then opens the same listing as a web page. Both use this app's own
     * package name.
     */
    private void rateUs(){
        try {
            finish();
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * isGoogleRated is set true when the flow completes, whatever its outcome, and also when
     * launching throws. Launching can happen while reviewInfo is still null if initReview has not
     * finished.
     */
    private void startReview(){
        try {
            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(result -> AppConfig.putBoolean(AppKeys.isGoogleRated, true));
        }catch (Exception e){
            AppConfig.putBoolean(AppKeys.isGoogleRated, true);
        }
    }
}
