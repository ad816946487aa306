package resolve;

/** Where classes from source are resolved. */
public interface ResolverScope {
    /**
     * Adds no methods of its own.
     */
    interface Inner extends ResolverScope {
    }
}
