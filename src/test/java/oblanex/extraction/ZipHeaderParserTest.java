/*
 * Tests ZipHeaderParser reading one zip header, whole or over several readHeader calls. While more
 * bytes are needed a call returns -1; once the header is complete it returns the bytes it used
 * from that call. buildZipEntry then gives the entry. That entry marks the end of the archive when
 * the bytes are not a local file header, or is partial mid-header. After a complete header the
 * parser is reset for the next one.
 */
package oblanex.extraction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.ZipOutputStream;
import org.junit.Test;

public class ZipHeaderParserTest {
    private static final byte[] DATA = "hello zip".getBytes();

    /** One stored entry, so that its local header holds the sizes. */
    private static byte[] zip(String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(name);
            // ZipOutputStream needs the size and CRC up front for a stored entry.
            entry.setMethod(java.util.zip.ZipEntry.STORED);
            entry.setSize(DATA.length);
            CRC32 crc = new CRC32();
            crc.update(DATA);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(DATA);
        }
        return out.toByteArray();
    }

    @Test
    public void wholeHeaderAtOnceOrInPieces() throws Exception {
        byte[] zip = zip("dir/a.txt");
        // The header is 30 fixed bytes plus the name, with no extra field, so 39 here.
        int headerLength = 30 + "dir/a.txt".length();
        ZipHeaderParser parser = new ZipHeaderParser();
        assertEquals(headerLength, parser.readHeader(zip, 0, zip.length));
        ZipEntry whole = (ZipEntry) parser.buildZipEntry();
        assertEquals(new ZipEntry("dir/a.txt", DATA.length, 0, false, false,
                Arrays.copyOf(zip, headerLength)), whole);

        int offset = 0;
        int taken;
        // Feeds 7 bytes at a time. With a 39-byte header the pieces at offsets 0 to 28 give -1,
        // and the one at 35 completes it, using 4 bytes.
        while ((taken = parser.readHeader(zip, offset, Math.min(7, zip.length - offset))) == -1) {
            offset += 7;
        }
        assertEquals(headerLength - offset, taken);
        // Reading again with the same parser gives an equal entry, so the first build left no
        // state behind.
        assertEquals(whole, parser.buildZipEntry());
    }

    @Test
    public void longHeaderGrowsTheBuffer() throws Exception {
        char[] name = new char[5000];
        Arrays.fill(name, 'n');
        byte[] zip = zip(new String(name));
        ZipHeaderParser parser = new ZipHeaderParser();
        // 5030 is the 30 fixed bytes plus the 5000-byte name.
        assertEquals(5030, parser.readHeader(zip, 0, zip.length));
        assertEquals(8192, parser.buffer.length);
        assertEquals(5000, parser.buildZipEntry().getName().length());
    }

    @Test
    public void otherBytesMarkTheEndOfTheArchive() throws Exception {
        byte[] zip = zip("a");
        // The central directory follows the 31-byte local header and the 9 data bytes, at 40. No
        // data descriptor comes between, since the sizes were known.
        int centralDirectory = 31 + DATA.length;
        ZipHeaderParser parser = new ZipHeaderParser();
        // A central directory header does not begin with the local header signature. The parser
        // takes its 30 fixed bytes as an end-of-archive entry with no name.
        assertEquals(30, parser.readHeader(zip, centralDirectory, zip.length - centralDirectory));
        ZipEntryBase entry = parser.buildZipEntry();
        assertTrue(entry.isEndOfArchive());
        assertNull(entry.getName());
        assertArrayEquals(Arrays.copyOfRange(zip, centralDirectory, centralDirectory + 30),
                entry.getHeaderBytes());
    }

    @Test
    public void incompleteHeaderBuildsPartialEntryAndKeepsState() throws Exception {
        byte[] zip = zip("a.txt");
        ZipHeaderParser parser = new ZipHeaderParser();
        assertEquals(0, parser.buildZipEntry().getHeaderBytes().length);
        // 32 of the 35 header bytes (30 plus "a.txt") are not enough, so the call gives -1.
        assertEquals(-1, parser.readHeader(zip, 0, 32));
        ZipEntryBase partial = parser.buildZipEntry();
        assertTrue(partial.isPartial());
        assertArrayEquals(Arrays.copyOf(zip, 32), partial.getHeaderBytes());

        // The last 3 bytes complete the header, and the call returns just those 3.
        assertEquals(3, parser.readHeader(zip, 32, zip.length - 32));
        assertFalse(parser.buildZipEntry().isPartial());
        // Building a complete entry resets the position and the name, and sets the length back to
        // the fixed part's 30.
        assertEquals(0, parser.bufferPos);
        assertEquals(30, parser.headerLength);
        assertNull(parser.name);
    }
}
