/*
 * A Runnable base class that orders tasks by an int priority, higher first, so that sorted
 * collections and priority queues take the most urgent task first. Each new task starts at
 * priority 5, and a subclass or caller may change that.
 */
package task;

import java.util.UUID;

public abstract class PriorityTask implements Runnable, Comparable {
    public int priority = 0;

    public PriorityTask() {
        // The constructor overwrites the field's initial 0, so every new task starts at priority
        // 5.
        this.priority = 5;
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    // Higher priority sorts first.
    @Override
    public int compareTo(Object o) {
        // Example: for priorities 8 and 5, compareTo returns -1, so the 8 comes first; a
        // non-PriorityTask argument throws ClassCastException.
        PriorityTask other = (PriorityTask) o;
        if (this.priority < other.priority) {
            return 1;
        } else if (this.priority > other.priority) {
            return -1;
        }
        return 0;
    }
}
