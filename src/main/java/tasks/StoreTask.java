package tasks;

import store.EventStore;

/**
 * The event store's clean-up as one piece of work, so that a guard can run it.
 */
public final class StoreTask implements Runnable {
    private final EventStore store;

    public StoreTask(EventStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        // Anything cleanUp throws passes out of run unchanged.
        store.cleanUp();
    }
}
