package common;

/** Runs the extraction's tasks. */
public interface TaskExecutor {
}
