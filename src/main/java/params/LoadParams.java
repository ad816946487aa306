package params;

/**
 * The parameters of a load; the project only passes them on.
 */
public interface LoadParams {
}
