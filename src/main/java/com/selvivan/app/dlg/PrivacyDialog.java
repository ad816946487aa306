/*
 * Shows a title, a text and an accept button from the four fields; a subclass swaps in its own
 * texts and key.
 */
package com.selvivan.app.dlg;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.selvivan.app.R;
import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;

import locale.LocaleBaseActivity;

/** The privacy policy; accepting it stores needShowPrivacy as false and returns RESULT_OK. */
public class PrivacyDialog extends LocaleBaseActivity {

    /**
     * TermsDialog replaces these in its constructor, which runs before onCreate reads them.
     */
    protected int title = R.string.privacy_title;
    protected int text = R.string.privacy_desc;
    protected int button = R.string.privacy_btn;
    protected String acceptedKey = AppKeys.needShowPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as window features cannot be requested once content is
        // set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_policy);
        ((TextView) findViewById(R.id.lbl_title)).setText(title);
        ((TextView) findViewById(R.id.lbl_desc)).setText(text);
        TextView accept = findViewById(R.id.btn_submit);
        accept.setText(button);
        accept.setOnClickListener(v -> {
            AppConfig.putBoolean(acceptedKey, false);
            setResult(RESULT_OK);
            finish();
        });
    }
}
