package oblanex.extraction;

/** Where the extraction of a slice stands. */
public abstract class SliceCheckpointBase {
    public abstract int getStatus();

    public abstract String getFilePath();

    /**
     * Both byte counts refer to the file at getFilePath.
     */
    public abstract long getFileOffset();

    public abstract long getRemainingBytes();

    public abstract int getPreviousChunk();
}
