package hooks;

import com.selvivan.app.cfg.AppClass;
import com.selvivan.app.cfg.AppConfig;

/** How long the main screen's please-wait layout runs: the config's AdWatingMillis. */
public final class WaitTime {
    private WaitTime() {
    }

    public static long getMillis() {
        // The config is read on every call, so a changed config shows at once.
        return AppConfig.getData(AppClass.context).getAdWatingMillis();
    }
}
