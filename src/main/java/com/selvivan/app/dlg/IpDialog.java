/*
 * Shows the stored private IP text and a country flag in a dialog, using the right-to-left layout
 * when AppConfig.isRtl is true. Both ways of closing it set the shared AppConfig.isFromIP flag
 * before finishing.
 */
package com.selvivan.app.dlg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvivan.app.R;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;

import locale.LocaleBaseActivity;

public class IpDialog extends LocaleBaseActivity {
    public ImageView imgFlag;
    public TextView lblTitle,btnCancel;
    public LinearLayout relAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFinishOnTouchOutside(false);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (AppConfig.isRtl()){
            setContentView(R.layout.dlg_ip_rtl);
        }else{
            setContentView(R.layout.dlg_ip);
        }

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back sets RESULT_CANCELED and isFromIP. The cancel button sets only the flag, and an
     * activity that never calls setResult also returns RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent mainIntent = new Intent();
        setResult(RESULT_CANCELED, mainIntent);
        AppConfig.isFromIP=true;
        finish();
    }

    private void initView(){
        AppConfig.showLog("ip dialog shown");
        imgFlag=findViewById(R.id.ip_img_flag);

        relAds=findViewById(R.id.rel_rel_ads);
        // The ad row stays hidden in this dialog.
        relAds.setVisibility(View.GONE);

        lblTitle=findViewById(R.id.lbl_title);
        // Falls back to the welcome_to string when no privateIp value is stored.
        lblTitle.setText(AppConfig.getString(AppKeys.privateIp,getString(R.string.welcome_to)));

        btnCancel=findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.isFromIP=true;
                finish();
            }
        });

        // The flag code defaults to "fast" when none is stored; Glide loads the result of
        // AppConfig.getFlagByCode into imgFlag.
        Glide.with(this).load(AppConfig.getFlagByCode(AppConfig.getString(AppKeys.privateFlag,"fast"))).into(imgFlag);
    }
}
