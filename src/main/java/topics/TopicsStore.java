package topics;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The process-wide store of pending topic operations. TopicOperationFactory shares it through
 * {@link #instanceRef} and sets its {@link #queue}, which is read and written under the store's
 * monitor.
 */
public final class TopicsStore {
    /**
     * Weak, so the store can be collected once nothing else holds it; get() then gives null.
     */
    public static WeakReference<TopicsStore> instanceRef;

    public final SharedPreferences prefs;
    public final ScheduledExecutorService executor;
    public SharedPreferencesQueue queue;

    public TopicsStore(SharedPreferences prefs, ScheduledExecutorService executor) {
        this.prefs = prefs;
        // The queue is not made here; it stays null until it is set.
        this.executor = executor;
    }
}
