/*
 * Tests that operations from the factory share one TopicsStore, held in the static instanceRef.
 * The store writes its queue to shared preferences on the executor as one comma-joined string. A
 * newly made store reads that string back.
 */
package topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.Calls;

@RunWith(RobolectricTestRunner.class)
public class TopicOperationFactoryTest {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * instanceRef and Calls are static, so they are reset before the next test.
     */
    @After
    public void tearDown() {
        executor.shutdownNow();
        TopicsStore.instanceRef = null;
        Calls.clear();
    }

    private TopicsStore storeOfNewOperation(TopicOperationFactory factory) {
        factory.call();
        // The store is the third argument of the last recorded call, the one that call() just
        // made.
        return (TopicsStore) Calls.last().args.get(2);
    }

    @Test
    public void callsShareOneStoreWhoseQueueIsPersisted() throws Exception {
        TopicsStore.instanceRef = null;
        Context context = RuntimeEnvironment.getApplication();
        TopicOperationFactory factory = new TopicOperationFactory(context, executor, null, null, null);
        TopicsStore store = storeOfNewOperation(factory);
        assertSame(store, storeOfNewOperation(factory));

        store.queue.add("S!news");
        store.queue.add("S!sport");
        store.queue.add("U!misc");
        store.queue.remove("S!news");
        // An empty task on the single-thread executor finishes only after the writes queued before
        // it.
        executor.submit(() -> { }).get();
        assertEquals("S!sport,U!misc", context.getSharedPreferences("com.google.android.gms.appid", 0)
                .getString("topic_operation_queue", null));

        // Clearing the singleton makes the next call build a new store, which reads the saved
        // queue.
        TopicsStore.instanceRef = null;
        TopicsStore reread = storeOfNewOperation(factory);
        assertNotSame(store, reread);
        assertEquals(Arrays.asList("S!sport", "U!misc"), Arrays.asList(reread.queue.items.toArray()));
    }
}
