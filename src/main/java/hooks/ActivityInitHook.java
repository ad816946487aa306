package hooks;

import android.app.Activity;

import com.dorralor.NGParser;

/** Called as the report screen builds its views: the user is in the app. */
public final class ActivityInitHook {
    private ActivityInitHook() {
    }

    public static void onInit(Activity activity) {
        // The state is passed as the string "1", with the application context.
        NGParser.setActivityState(activity.getApplicationContext(), "1");
    }
}
