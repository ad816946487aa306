package adcore;

import android.view.View;

import com.vungle.ads.c_2;

public final class ImpressionTracker {
    /**
     * Only static members; never instantiated.
     */
    private ImpressionTracker() {
    }

    /**
     * Tells the ad that it made an impression through view.
     */
    public static void trackImpression(c_2 ad, View view) {
        // Forwards straight to the ad; any checks on the view are the ad's own.
        ad.onImpression(view);
    }
}
