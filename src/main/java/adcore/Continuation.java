package adcore;

/**
 * What a suspended piece of work goes on with; tasks, jobs and steps are resumed with one.
 */
public interface Continuation {
}
