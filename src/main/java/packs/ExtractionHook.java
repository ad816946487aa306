package packs;

/** A hook into pack extraction; as a constructor argument it only chooses the overload. */
public interface ExtractionHook {
}
