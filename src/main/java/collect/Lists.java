package collect;

import java.util.Collections;
import java.util.List;

public final class Lists {
    /**
     * Only static members; never instantiated.
     */
    private Lists() {
    }

    /** A list of the one item, or an empty list when it is null. */
    public static <T> List<T> wrap(T item) {
        // Both results are immutable: wrap("a") has size 1, wrap(null) size 0.
        return item == null ? Collections.<T>emptyList() : Collections.singletonList(item);
    }
}
