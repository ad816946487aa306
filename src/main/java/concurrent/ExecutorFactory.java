package concurrent;

/** Makes the executors of the extraction, each with the given number of threads. */
public final class ExecutorFactory {
    /**
     * Kept as given; zero or negative counts are not checked here.
     */
    public final int threads;

    public ExecutorFactory(int threads) {
        this.threads = threads;
    }
}
