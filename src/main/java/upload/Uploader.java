package upload;

import android.content.Context;

import store.EventStore;
import sync.Guard;
import transport.TransportRequest;

/**
 * Uploads transport requests; MultiTask's upload shape reads its guard, event store, context and
 * scheduler.
 */
public abstract class Uploader {
    public final Context context;
    public final Guard guard;
    public final EventStore eventStore;
    public final Scheduler scheduler;

    /**
     * All four collaborators are kept as given.
     */
    protected Uploader(Context context, Guard guard, EventStore eventStore, Scheduler scheduler) {
        this.context = context;
        this.guard = guard;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    /** Uploads the request now, on the given attempt. */
    public abstract void upload(TransportRequest request, int attempt);

    /** Runs an upload later. */
    public interface Scheduler {
        /**
         * Takes the same request and attempt as upload, so a later run can repeat the call.
         */
        void schedule(TransportRequest request, int attempt);
    }
}
