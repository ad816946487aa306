/*
 * A Callable that, when run, obtains the TopicsStore shared across calls and returns a new j_2.
 * The j_2 is built from that store plus the messaging instance, topic helper, task helper, context
 * and executor given to the constructor. The store is looked up, and created if needed, under a
 * lock on the TopicsStore class. Concurrent calls therefore share one instance for as long as
 * something keeps it reachable.
 */
package topics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public final class TopicOperationFactory implements Callable {
    public final Context context;
    public final com.google.firebase.messaging.f_2 taskHelper;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final TopicHelper topicHelper;

    public TopicOperationFactory(Context context, ScheduledExecutorService executorService, FirebaseMessaging firebaseMessaging, TopicHelper topicHelper, com.google.firebase.messaging.f_2 taskHelper) {
        this.context = context;
        this.executor = executorService;
        this.messaging = firebaseMessaging;
        this.topicHelper = topicHelper;
        this.taskHelper = taskHelper;
    }

    @Override
    public Object call() {
        Context context = this.context;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        TopicHelper topicHelper = this.topicHelper;
        com.google.firebase.messaging.f_2 taskHelper = this.taskHelper;
        TopicsStore topicsStore;
        // The store is shared through a weak reference and only rebuilt once it has been collected.
        synchronized (TopicsStore.class) {
            topicsStore = null;
            WeakReference<TopicsStore> storeRef = TopicsStore.instanceRef;
            if (storeRef != null) {
                topicsStore = storeRef.get();
            }
            // Reached on the first call or after the previous store was collected. The preferences
            // file name is fixed, so a rebuilt store opens the same file as before.
            if (topicsStore == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                topicsStore = new TopicsStore(sharedPreferences, scheduledExecutorService);
                // Locks are taken in this order: first the TopicsStore class, then the new
                // instance, whose monitor guards the write of its queue field.
                synchronized (topicsStore) {
                    // The queue is created over the same preferences, under the key
                    // topic_operation_queue with a comma passed as separator, and runs on the
                    // shared executor.
                    topicsStore.queue = SharedPreferencesQueue.create(sharedPreferences, "topic_operation_queue", ",", scheduledExecutorService);
                }
                // Only a weak reference is published. Once nothing else holds the store it can be
                // collected, and the branch above then builds a new one.
                TopicsStore.instanceRef = new WeakReference<>(topicsStore);
            }
        }
        // A fresh j_2 is built on every call, even when the store is reused.
        return new com.google.firebase.messaging.j_2(firebaseMessaging, topicHelper, topicsStore, taskHelper, context, scheduledExecutorService);
    }
}
