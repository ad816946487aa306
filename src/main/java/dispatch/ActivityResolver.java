package dispatch;

import android.app.Activity;

import com.selvivan.app.acts.MainActivity;

/** The activity that the splash opens. */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    /**
     * The splash is not consulted; the result is always MainActivity.
     */
    public static Class<? extends Activity> resolve(Activity splash) {
        return MainActivity.class;
    }
}
