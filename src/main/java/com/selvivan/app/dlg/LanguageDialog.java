/*
 * Lets the user pick English ("en") or Persian ("fa") and records the choice in AppConfig, using
 * the right-to-left layout when AppConfig.isRtl is true. Opening resets isLangChangedNow to "0".
 * Picking a language sets isLangChanged, isLangChangedNow and lang, applies it through setLanguage
 * from LocaleBaseActivity, then closes. Cancel closes and leaves isLangChangedNow at "0".
 */
package com.selvivan.app.dlg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.selvivan.app.R;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;

import locale.LocaleBaseActivity;

public class LanguageDialog extends LocaleBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (AppConfig.isRtl()){
            setContentView(R.layout.dlg_language_rtl);
        }else{
            setContentView(R.layout.dlg_language);
        }

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initView(){
        // The reset on every opening means a "1" here reflects only a choice made during this
        // visit or a locale-change hook.
        AppConfig.putString(AppKeys.isLangChangedNow, "0");
        findViewById(R.id.lang_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.lang_rel_en).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes "1" to both change flags and "en" to lang before applying the language;
                // onBackPressed then closes the dialog.
                AppConfig.putString(AppKeys.isLangChanged,"1");
                AppConfig.putString(AppKeys.isLangChangedNow, "1");
                AppConfig.putString(AppKeys.lang,"en");
                setLanguage("en");
                onBackPressed();
            }
        });
        findViewById(R.id.lang_rel_fa).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as for English, with the code "fa".
                AppConfig.putString(AppKeys.isLangChanged,"1");
                AppConfig.putString(AppKeys.isLangChangedNow,"1");
                AppConfig.putString(AppKeys.lang,"fa");
                setLanguage("fa");
                onBackPressed();
            }
        });
    }

    /**
     * Hook from LocaleBaseActivity; whenever it is called it sets isLangChangedNow to "1", so a
     * locale change that goes through the base class is recorded as well.
     */
    @Override
    public void onBeforeLocaleChanged() {
        super.onBeforeLocaleChanged();
        AppConfig.putString(AppKeys.isLangChangedNow,"1");
    }

    @Override
    public void onAfterLocaleChanged() {
        super.onAfterLocaleChanged();
    }
}
