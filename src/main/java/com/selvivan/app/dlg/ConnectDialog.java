/*
 * Shows a connecting dialog for five seconds, then closes it and opens ReportActivity with an exit
 * animation. While open, the dialog is stored in the shared AppConfig.activity field.
 */
package com.selvivan.app.dlg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.selvivan.app.R;
import com.selvivan.app.acts.ReportActivity;
import com.selvivan.app.cfg.AppConfig;

import locale.LocaleBaseActivity;

public class ConnectDialog extends LocaleBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFinishOnTouchOutside(false);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_connect);
        AppConfig.activity=this;
        // onCreate runs on the main thread, so this Handler posts to the main looper; the 5000 ms
        // timer is the only way this dialog closes itself.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                Intent i = new Intent(ConnectDialog.this, ReportActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing ReportActivity in the task forward by
                // clearing the activities above it, instead of stacking another copy.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.no_anim, R.anim.exit_anim);
            }
        }, 5000);
    }
}
