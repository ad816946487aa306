package oblanex.extraction;

/** Keeps the checkpoints of the slices being extracted. */
public interface CheckpointStore {
}
