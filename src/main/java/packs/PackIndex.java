package packs;

import java.util.LinkedHashMap;
import java.util.Map;

/** The stored asset packs, each version of a pack under its own id, in the order they were added. */
public final class PackIndex {
    /**
     * Keys are ids, not pack names, so one name may appear under several ids.
     */
    public final Map<String, PackEntry> entries = new LinkedHashMap<>();
}
