package oblanex.extraction;

import java.util.Arrays;

/**
 * State machine to parse the headers of a zip file based on the bytes fed via the method {@link
 * #readHeader(byte[], int, int)}. Parsing is completed when {@link #buildZipEntry}
 * is called with a complete header. This then resets the state machine: it removes all the
 * consumed data, and leaves the states on the initial state (WITHOUT destroying the buffer).
 * NOTE: {@link #readHeader(byte[], int, int)} returns the number of bytes read from the byte
 * array, or -1 if more data is needed to complete the header.
 */
public final class ZipHeaderParser {
  public byte[] buffer; // a buffer to read the header bytes
  public int bufferPos;
  public String name; // name of the entry being read
  public long compressedSize; // compressed size of the entry being read
  public int compressionMethod; // compression method of the entry being read
  public int nameLength; // length of the name of the entry being read
  public int headerLength; // header length of the entry being read
  public long signature; // signature of the header being read
  public boolean invalid; // true if the bytes read are not a local file header

  public ZipHeaderParser() {
    this.buffer = new byte[4096];
    this.reset();
  }

  public final int readHeader(byte[] data, int offset, int count) {
    // The 30-byte fixed part of the local header must be complete before any field is parsed;
    // until then -1 is returned and the bytes stay buffered.
    int partialBytesRead = this.fillBuffer(30, data, offset, count);
    if (partialBytesRead == -1) {
      return -1;
    }

    int totalBytesRead = partialBytesRead;
    // The fields are parsed only once per header, so later calls for the same header skip straight
    // to filling the rest.
    if (this.signature == -1L) {
      this.signature = ZipBytes.readUnsignedInt(this.buffer, 0);

      // local file header signature
      if (this.signature != 67324752L) {
        this.invalid = true;
      } else {
        this.invalid = false;

        this.compressedSize  = ZipBytes.readUnsignedInt(this.buffer, 18);
        this.compressionMethod = ZipBytes.readUnsignedShort(this.buffer, 8);
        this.nameLength = ZipBytes.readUnsignedShort(this.buffer, 26);

        int extraFieldLength = ZipBytes.readUnsignedShort(this.buffer, 28);

        // Full header size is the fixed 30 bytes plus name and extra field, for example 30 + 10 +
        // 4 = 44.
        this.headerLength = (30 + this.nameLength) + extraFieldLength;
        int requiredLength = this.headerLength;
        int bufferLength = this.buffer.length;
        if (bufferLength < requiredLength) {
          // The buffer doubles until the header fits, for example 4096 becomes 8192 for a
          // 5000-byte header, and the bytes already read are kept.
          int newLength = bufferLength;
          do {
            newLength += newLength;
          } while (newLength < requiredLength);
          this.buffer = Arrays.copyOf(this.buffer, newLength);
        }
      }
    }

    // For an invalid signature headerLength stays 30, so nothing more is read beyond the fixed
    // part.
    partialBytesRead = this.fillBuffer(this.headerLength, data, partialBytesRead + offset, count - partialBytesRead);
    if (partialBytesRead == -1) {
      return -1;
    }

    totalBytesRead += partialBytesRead;
    if (!this.invalid) {
      if (this.name == null) {
        this.name = new String(this.buffer, 30, this.nameLength);
      }
    }

    // Counts only the bytes taken from data in this call, so the caller can advance its offset by
    // this amount.
    return totalBytesRead;
  }

  public final ZipEntryBase buildZipEntry() {
    // When the header is incomplete, a partial entry is returned and the state is kept, so later
    // calls continue filling the same header.
    if (this.bufferPos < this.headerLength) {
      return new ZipEntry(this.name, this.compressedSize, this.compressionMethod, true,
          this.invalid, Arrays.copyOf(this.buffer, this.bufferPos));
    } else {
      ZipEntry entry =
          new ZipEntry(this.name, this.compressedSize, this.compressionMethod,
              false, this.invalid,
              Arrays.copyOf(this.buffer, this.headerLength));
      // Reset happens only after a complete header, leaving the grown buffer in place for reuse.
      this.reset();

      return entry;
    }
  }

  /**
   * Append up to {@code updateLen} bytes from the byte array {@code data}.
   * The {@code maxBytesExpected} determines the maximum number of bytes expected to fill the
   * buffer.
   *
   * @return the number of bytes read if the buffer was filled, 0 if it was already full, -1
   *     otherwise
   */
  public final int fillBuffer(int maxBytesExpected, byte[] data, int offset, int updateLen) {
    if (this.bufferPos < maxBytesExpected) {
      // number of bytes needed to complete the buffer
      int delta = maxBytesExpected - this.bufferPos;
      // Never copies more than the header still needs, so bytes after the header stay in the
      // caller's array.
      int realBytesUpdated = Math.min(updateLen, delta);

      System.arraycopy(data, offset, this.buffer, this.bufferPos, realBytesUpdated);
      this.bufferPos += realBytesUpdated;

      return this.bufferPos < maxBytesExpected ? -1 : realBytesUpdated;
    } else {
      return 0;
    }
  }

  public final void reset() {
    this.bufferPos = 0;
    this.signature = -1L;
    this.name = null;
    this.compressedSize = -1L;
    this.compressionMethod = -1;
    this.nameLength = -1;
    // Starts at the fixed header size so that buildZipEntry compares against 30 before the real
    // length is known.
    this.headerLength = 30;
    this.invalid = false;
  }
}
