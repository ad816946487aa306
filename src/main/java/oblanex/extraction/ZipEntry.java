/*
 * Value describing one zip entry header as the parser saw it: the name, size and compression
 * method, a flag for a partial header, a flag for bytes that are not a local file header, and the
 * raw header bytes. equals and hashCode cover all six fields and compare the header bytes by
 * content, so entries built from separate copies of the same bytes are equal.
 */
package oblanex.extraction;

import java.util.Arrays;

/**
 * Meta-data and header bytes of a Zip file entry. The header bytes may be complete or only a
 * part of them may be available.
 */
public final class ZipEntry extends ZipEntryBase {
    public final String name;
    /**
     * ZipHeaderParser passes the compressed size here. This size and the compression method are
     * -1, and the name is null, when the entry is built before the first 30 header bytes have
     * arrived.
     */
    public final long size;
    public final int compressionMethod;
    // true if not all header bytes were available
    public final boolean partial;
    // true if the bytes read are not a local file header
    public final boolean endOfArchive;
    // headerBytes could be an empty array, if the parser does not have available data to read
    public final byte[] headerBytes;

    public ZipEntry(String name, long size, int compressionMethod, boolean partial,
            boolean endOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.partial = partial;
        this.endOfArchive = endOfArchive;
        // The array is kept by reference, and getHeaderBytes returns that same array.
        this.headerBytes = headerBytes;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ZipEntryBase) {
            ZipEntryBase that = (ZipEntryBase) o;
            // Another ZipEntry's array is read straight from its field, and the getter is used for
            // other bases. Arrays.equals counts two null arrays as equal.
            if ((name == null ? that.getName() == null : name.equals(that.getName()))
                    && size == that.getSize()
                    && compressionMethod == that.getCompressionMethod()
                    && partial == that.isPartial()
                    && endOfArchive == that.isEndOfArchive()
                    && Arrays.equals(headerBytes,
                            that instanceof ZipEntry ? ((ZipEntry) that).headerBytes : that.getHeaderBytes())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int nameHash = name == null ? 0 : name.hashCode();
        // Booleans hash as 1231 or 1237, the values Boolean.hashCode uses, and the array hashes by
        // content so the result agrees with equals.
        return (((((nameHash ^ 1000003) * 1000003 ^ (int) (size ^ size >>> 32)) * 1000003 ^ compressionMethod)
                * 1000003 ^ (partial ? 1231 : 1237)) * 1000003 ^ (endOfArchive ? 1231 : 1237)) * 1000003
                ^ Arrays.hashCode(headerBytes);
    }

    @Override
    public final String toString() {
        String headerString = Arrays.toString(headerBytes);
        int nameLength = String.valueOf(name).length();
        int headerStringLength = String.valueOf(headerString).length();
        // The capacity is a size hint: the name and header text lengths plus 126 for the fixed
        // labels and numbers.
        StringBuilder builder = new StringBuilder(nameLength + 126 + headerStringLength);
        builder.append("ZipEntry{name=").append(name).append(", size=");
        return builder.append(size).append(", compressionMethod=").append(compressionMethod)
                .append(", isPartial=").append(partial)
                .append(", isEndOfArchive=").append(endOfArchive)
                .append(", headerBytes=").append(headerString).append("}").toString();
    }

    @Override
    public final int getCompressionMethod() {
        return compressionMethod;
    }

    @Override
    public final long getSize() {
        return size;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean isEndOfArchive() {
        return endOfArchive;
    }

    @Override
    public final boolean isPartial() {
        return partial;
    }

    @Override
    public final byte[] getHeaderBytes() {
        return headerBytes;
    }
}
