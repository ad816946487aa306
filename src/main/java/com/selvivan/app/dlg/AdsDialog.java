/*
 * Shows a dialog-styled promotion whose title, description and banner come from
 * AppConfig.getData(...).getAds(), and routes taps to the promotion's action. The title,
 * description, banner image and submit button all lead to openAd. openAd records the tap in the
 * shared AppConfig.isClicked flag, then closes the dialog, opens a web page or opens a store
 * listing, depending on getAction(). onCreate clears that flag and onResume checks it, so
 * returning to this screen after a tap closes the dialog instead of showing it again.
 */
package com.selvivan.app.dlg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvivan.app.R;
import com.selvivan.app.cfg.AppConfig;

import locale.LocaleBaseActivity;

public class AdsDialog extends LocaleBaseActivity {
    public ImageView imgAds;
    public TextView lblTitle,lblDesc,btnSubmit,btnCancel;

    /**
     * Window features are requested before setContentView because the platform requires them
     * before content is added. Clearing isClicked here means the first onResume after creation
     * leaves the dialog open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.isClicked=false;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFinishOnTouchOutside(false);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_ads);

        initView();
    }

    /**
     * Runs on first display and again on return from another app. The dialog closes only if openAd
     * has run since onCreate, and it closes through onBackPressed so the canceled result is still
     * set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.isClicked){
            onBackPressed();
        }
    }

    /**
     * Each label reads its text through its own AppConfig.getData call.
     */
    private void initView(){
        lblTitle=findViewById(R.id.lbl_title);
        lblTitle.setText(AppConfig.getData(getApplicationContext()).getAds().getTitle());
        lblTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAd();
            }
        });

        lblDesc=findViewById(R.id.ads_lbl_desc);
        lblDesc.setText(AppConfig.getData(getApplicationContext()).getAds().getDesc());
        lblDesc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAd();
            }
        });

        imgAds=findViewById(R.id.ads_img);
        imgAds.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAd();
            }
        });
        // Glide loads the banner asynchronously into imgAds, tied to this activity's lifecycle.
        Glide.with(this).load(AppConfig.getData(getApplicationContext()).getAds().getBanner()).into(imgAds);

        btnSubmit=findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAd();
            }
        });

        // Cancel closes with RESULT_CANCELED and leaves isClicked unchanged.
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

    private void openAd(){
        AppConfig.isClicked=true;
        switch (AppConfig.getData(getApplicationContext()).getAds().getAction()){
            case "open_app":
                Intent mainIntent = new Intent();
                setResult(RESULT_CANCELED, mainIntent);
                finish();
                break;
            case "open_website":
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getData(getApplicationContext()).getAds().getTarget()));
                finish();
                startActivity(browserIntent);
                break;
            case "open_market":
                String target= AppConfig.getData(getApplicationContext()).getAds().getTarget();
                // Prefer the Play Store app, fall back to the store's web page
                try {
                    Uri uri = Uri.parse("market://details?id=" + target);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Limiting the intent to the Play Store app package makes startActivity throw
                    // when that app is missing, which sends control to the web fallback.
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (Exception e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + target);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reached both from the back key and from onResume after a tap; it sets RESULT_CANCELED and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent mainIntent = new Intent();
        setResult(RESULT_CANCELED, mainIntent);
        finish();
    }
}
