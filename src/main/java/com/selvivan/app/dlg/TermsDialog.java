package com.selvivan.app.dlg;

import com.selvivan.app.R;
import com.selvivan.app.cfg.AppKeys;

/** The terms of use; accepting them stores needShowTerms as false and returns RESULT_OK. */
public class TermsDialog extends PrivacyDialog {

    /**
     * Runs after PrivacyDialog's field initializers and before onCreate, so these values are the
     * ones shown.
     */
    public TermsDialog() {
        title = R.string.terms_title;
        text = R.string.terms_desc;
        button = R.string.terms_btn;
        acceptedKey = AppKeys.needShowTerms;
    }
}
