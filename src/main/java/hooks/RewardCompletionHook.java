package hooks;

import android.app.Activity;

import com.selvivan.app.cfg.AppConfig;

/** Called when a rewarded ad has been watched to its end. */
public final class RewardCompletionHook {
    private RewardCompletionHook() {
    }

    public static void onCompletion(Activity activity) {
        // Only logs the completion; the activity is not read.
        AppConfig.showLog("reward completed");
    }
}
