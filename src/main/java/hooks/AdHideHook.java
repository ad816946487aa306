package hooks;

import android.app.Activity;

import com.selvivan.app.utl.SDKUtils;

/** Called when the after-connect ad is closed: the ad it showed is used up. */
public final class AdHideHook {
    private AdHideHook() {
    }

    public static void onAdHidden(Activity activity) {
        // Static flag shared by every activity; the activity is not read.
        SDKUtils.isAcLoaded_dt = false;
    }
}
