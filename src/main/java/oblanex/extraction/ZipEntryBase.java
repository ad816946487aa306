package oblanex.extraction;

/** Meta-data and header bytes of a zip file entry, as ZipHeaderParser builds them. */
public abstract class ZipEntryBase {
    public abstract String getName();

    public abstract long getSize();

    public abstract int getCompressionMethod();

    public abstract boolean isPartial();

    public abstract boolean isEndOfArchive();

    /**
     * The header as stored, its fields little-endian, readable with ZipBytes.
     */
    public abstract byte[] getHeaderBytes();
}
