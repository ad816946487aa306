package app.support;

import android.os.HandlerThread;

import java.lang.ref.WeakReference;

/**
 * A handler thread and a weak reference to whatever is using it.
 */
public final class HandlerHolder {
    public final HandlerThread thread;
    /**
     * Weak, so holding this does not keep the owner alive; get() returns null once it is
     * collected.
     */
    public WeakReference<Object> ref;

    public HandlerHolder(HandlerThread thread, Object owner) {
        this.thread = thread;
        this.ref = new WeakReference<>(owner);
    }
}
