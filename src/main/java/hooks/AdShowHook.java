package hooks;

import android.app.Activity;

import com.selvivan.app.cfg.AppConfig;

/** Called when the after-connect ad shows. */
public final class AdShowHook {
    private AdShowHook() {
    }

    public static void onAdShown(Activity activity) {
        // Static flag shared by every activity; nothing in this class clears it.
        AppConfig.isAfterConnectShown = true;
    }
}
