/*
 * Declares the service calls the extractor makes: per-chunk fetch and status, download start,
 * cancellation, and slice, failure and keep-alive notices.
 */
package oblanex.extraction;

import java.util.List;
import java.util.Map;

import task.Task;

/** Service calls made by the extractor. */
public interface ExtractionService {
  /**
   * ChunkFileOpener expects this task's result to be a ParcelFileDescriptor.
   */
  Task getChunkFileTask(
      int sessionId, String packName, String sliceId, int chunkNumber);

  void reportChunkStatus(
      int sessionId, String packName, String sliceId, int chunkNumber);

  Task startDownloadTask(Map extensionFiles);

  void cancelSession(int sessionId, String packName);

  void notifySliceDownloads(List modules);

  void notifyDownloadFailed(int sessionId);

  void keepAlive();
}
