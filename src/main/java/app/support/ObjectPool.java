package app.support;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A pool of reusable objects: a caller takes a free one from queue, or null when there is none.
 */
public final class ObjectPool {
    public final BlockingQueue queue;

    /** A null queue gets a new one, bounded by capacity, or unbounded when capacity is 0 or less. */
    public ObjectPool(int capacity, BlockingQueue queue) {
        // ArrayBlockingQueue rejects a capacity below 1, hence the unbounded queue then; a given
        // queue keeps its own bound.
        if (queue == null) {
            queue = capacity > 0 ? new ArrayBlockingQueue(capacity) : new LinkedBlockingQueue();
        }
        this.queue = queue;
    }
}
