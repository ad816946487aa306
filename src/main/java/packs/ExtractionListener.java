package packs;

/** Marks what listens to pack extraction. */
public interface ExtractionListener {
}
