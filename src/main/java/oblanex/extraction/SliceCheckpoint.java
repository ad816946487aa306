/*
 * Value holding one slice's extraction position: a status, a file path, a byte offset, the bytes
 * remaining and the previous chunk number, all in final fields. equals and hashCode use the same
 * five fields, so equal checkpoints hash alike.
 */
package oblanex.extraction;

/**
 * Checkpoint of a slice being extracted.
 */
public final class SliceCheckpoint extends SliceCheckpointBase {
  public final int status;
  public final String filePath;
  public final long fileOffset;
  public final long remainingBytes;
  public final int previousChunk;

  public SliceCheckpoint(int status, String filePath, long fileOffset, long remainingBytes,
      int previousChunk) {
    this.status = status;
    this.filePath = filePath;
    this.fileOffset = fileOffset;
    this.remainingBytes = remainingBytes;
    this.previousChunk = previousChunk;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SliceCheckpointBase can compare equal, since it is read through its getters; a null
    // filePath matches only a null path.
    if (o instanceof SliceCheckpointBase) {
      SliceCheckpointBase that = (SliceCheckpointBase) o;
      if (status == that.getStatus()) {
        if ((filePath == null ? that.getFilePath() == null : filePath.equals(that.getFilePath()))
            && fileOffset == that.getFileOffset()
            && remainingBytes == that.getRemainingBytes()
            && previousChunk == that.getPreviousChunk()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is XORed in and multiplied by 1000003 in turn. A long is folded by XORing its two
    // halves, so a fileOffset of 0x100000002 contributes 1 ^ 2 = 3.
    int h = (status ^ 1000003) * 1000003;
    int pathHash = filePath == null ? 0 : filePath.hashCode();
    return (((h ^ pathHash) * 1000003 ^ (int) (fileOffset ^ fileOffset >>> 32)) * 1000003
        ^ (int) (remainingBytes >>> 32 ^ remainingBytes)) * 1000003 ^ previousChunk;
  }

  @Override
  public final String toString() {
    int length = String.valueOf(filePath).length();
    // The capacity is a size hint: the path length plus 157 for the fixed text and numbers, with a
    // null path counted as the four characters of null.
    StringBuilder builder = new StringBuilder(length + 157);
    builder.append("SliceCheckpoint{fileExtractionStatus=");
    builder.append(status);
    builder.append(", filePath=");
    builder.append(filePath);
    builder.append(", fileOffset=").append(fileOffset).append(", remainingBytes=");
    return builder.append(remainingBytes).append(", previousChunk=").append(previousChunk)
        .append("}").toString();
  }

  @Override
  public final int getStatus() {
    return status;
  }

  @Override
  public final int getPreviousChunk() {
    return previousChunk;
  }

  @Override
  public final long getFileOffset() {
    return fileOffset;
  }

  @Override
  public final long getRemainingBytes() {
    return remainingBytes;
  }

  @Override
  public final String getFilePath() {
    return filePath;
  }
}
