package functions;

/**
 * A comparison handed to a SortComparator; the project only passes it on.
 */
public interface Comparison {
}
