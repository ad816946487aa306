package adevents;

import android.view.View;

/**
 * Watches an ad's view and tells its callback when the view made an impression.
 */
public interface ViewTracker {
    /**
     * Told with the view that made the impression.
     */
    interface Callback {
        void onImpression(View view);
    }
}
