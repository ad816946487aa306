package packs;

/** One stored version of an asset pack. */
public final class PackEntry {
    public final Key key;
    public final int version;

    public PackEntry(String name, int version) {
        // Versions of one pack share a name; the key holds only the name.
        this.key = new Key(name);
        this.version = version;
    }

    /** What names the pack. */
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }
}
