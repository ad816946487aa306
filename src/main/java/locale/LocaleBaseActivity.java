package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;

import java.util.Locale;

/**
 * Shows each activity in the language stored under AppKeys.lang ("en" or "fa"). setLanguage
 * applies a new one; onBeforeLocaleChanged and onAfterLocaleChanged are called around a change,
 * in the activity that changes it and in any other open activity when it comes back to the front.
 */
public class LocaleBaseActivity extends AppCompatActivity {

    private static final String KEY_LOCALE_CHANGED = "locale_changed";

    private String language;

    private static String storedLanguage() {
        return AppConfig.getString(AppKeys.lang, "en");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Read before onCreate, so onResume can compare it with the stored value.
        language = storedLanguage();
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        // The base context now carries the stored locale, so resources load in that language.
        super.attachBaseContext(base.createConfigurationContext(config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context of attachBaseContext does not reach AppCompat's resources on every version.
        Configuration config = getResources().getConfiguration();
        // Sets the locale again on the activity's own resources.
        config.setLocale(new Locale(language));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored language changed while this activity was in the background, so it recreates.
        if (!language.equals(storedLanguage())) {
            changeLocale();
        } else if (getIntent().getBooleanExtra(KEY_LOCALE_CHANGED, false)) {
            // Removed so that later resumes of the recreated activity do not call
            // onAfterLocaleChanged again.
            getIntent().removeExtra(KEY_LOCALE_CHANGED);
            onAfterLocaleChanged();
        }
    }

    public void setLanguage(String lang) {
        // Stored first, so that the recreated activity's attachBaseContext reads the new language;
        // the same language is only stored.
        AppConfig.putString(AppKeys.lang, lang);
        if (!lang.equals(language)) {
            changeLocale();
        }
    }

    private void changeLocale() {
        onBeforeLocaleChanged();
        // recreate keeps the intent, so the recreated instance sees this flag in onResume.
        getIntent().putExtra(KEY_LOCALE_CHANGED, true);
        recreate();
    }

    public void onBeforeLocaleChanged() {
    }

    public void onAfterLocaleChanged() {
    }
}
