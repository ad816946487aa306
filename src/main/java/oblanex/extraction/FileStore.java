package oblanex.extraction;

/** Keeps the files of the extracted packs. */
public interface FileStore {
}
