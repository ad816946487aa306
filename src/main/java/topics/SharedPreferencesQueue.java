/*
 * Keeps a first-in, first-out queue of strings in memory and mirrors it into a single preference
 * value, joined by the separator. create reads the saved value once and splits it into the deque.
 * add and remove change the deque under its monitor and, after a change, hand a write of the whole
 * joined snapshot to the executor. The stored value can lag behind the deque until the executor
 * runs that write.
 */
package topics;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * A queue of strings persisted in one preference, its entries joined by a separator. It is loaded
 * when created and written back on the executor after every change.
 */
public final class SharedPreferencesQueue {
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;
    public final Executor executor;
    public final ArrayDeque<String> items = new ArrayDeque<>();

    private SharedPreferencesQueue(SharedPreferences prefs, String key, String separator, Executor executor) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
    }

    public static SharedPreferencesQueue create(SharedPreferences prefs, String key, String separator, Executor executor) {
        SharedPreferencesQueue queue = new SharedPreferencesQueue(prefs, key, separator, executor);
        String saved = prefs.getString(key, "");
        // Pattern.quote makes the separator literal, so "|" or "." is not read as a regex. Empty
        // pieces are skipped: a saved "" loads as an empty queue, and "a,,b" with "," loads as a
        // then b.
        for (String item : saved.split(Pattern.quote(separator))) {
            if (!item.isEmpty()) {
                queue.items.add(item);
            }
        }
        return queue;
    }

    public boolean add(String item) {
        synchronized (items) {
            items.add(item);
            // save runs inside the lock, so each snapshot matches the change just made.
            save();
        }
        return true;
    }

    public boolean remove(String item) {
        synchronized (items) {
            // ArrayDeque.remove drops only the first equal entry. Nothing is written when the item
            // was not there.
            boolean removed = items.remove(item);
            if (removed) {
                save();
            }
            return removed;
        }
    }

    private void save() {
        // The join happens here, on the caller's thread, so the task gets a fixed string rather
        // than the live deque.
        String joined = TextUtils.join(separator, items);
        // commit blocks on the executor's thread. Writes are submitted in the order of the
        // changes, but the executor decides the order in which they run.
        executor.execute(() -> prefs.edit().putString(key, joined).commit());
    }
}
