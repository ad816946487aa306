package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app store's task result, not its code: completes once, with a result or a
 * failure, and tells each listener when complete (at once if it already is).
 */
public class Task<T> {
    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }

    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Calls the listener inline; Play's Task posts it to the main thread.
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    void complete(T value, Exception failure) {
        complete = true;
        result = value;
        exception = failure;
        for (OnCompleteListener<T> listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }

    public static <T> Task<T> completed(T value, Exception failure) {
        Task<T> task = new Task<>();
        task.complete(value, failure);
        return task;
    }
}
