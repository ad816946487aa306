package utils;

import java.util.List;

import holders.ClassHolder;

public final class DescriptorUtils {
    private DescriptorUtils() {
    }

    /** The first holder, or null when there is none. */
    public static ClassHolder findClassHolder(List<ClassHolder> holders) {
        // Only the first holder is used; later ones are ignored.
        return holders.isEmpty() ? null : holders.get(0);
    }
}
