package hooks;

import android.app.Activity;

import com.selvivan.app.cfg.AppConfig;
import com.selvivan.app.cfg.AppKeys;

/** Called when the main screen shows a new connection state. */
public final class StatusHook {
    private StatusHook() {
    }

    public static void onStatusChanged(Activity activity) {
        // The status is read from the config at call time and logged as "0" when none is stored.
        AppConfig.showLog("status: " + AppConfig.getString(AppKeys.vpnStatus, "0"));
    }
}
