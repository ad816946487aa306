package oblanex.extraction;

/** Unsigned little-endian reads of the 2- and 4-byte fields that zip headers store. */
public final class ZipBytes {
    private ZipBytes() {
    }

    public static int readUnsignedShort(byte[] bytes, int offset) {
        // Example: bytes 0x34, 0x12 give 0x1234; the masks keep bytes above 0x7F positive.
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }

    public static long readUnsignedInt(byte[] bytes, int offset) {
        // A long holds all 32 bits unsigned: FF FF FF FF gives 4294967295.
        return readUnsignedShort(bytes, offset) | (long) readUnsignedShort(bytes, offset + 2) << 16;
    }
}
