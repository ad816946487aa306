package locations;

/** Where a lookup comes from. */
public enum Location {
    /**
     * The only lookup source; classifier lookups pass it along.
     */
    FROM_JAVA_LOADER
}
