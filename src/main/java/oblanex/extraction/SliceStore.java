package oblanex.extraction;

/** Keeps the slices of the packs being extracted. */
public interface SliceStore {
}
