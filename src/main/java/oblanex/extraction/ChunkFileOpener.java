/*
 * Opens one chunk file through the extraction service and hands it back as an InputStream. The
 * service is taken from a Lazy on each call, its task is resolved through a_2.a, and the
 * descriptor is wrapped so that closing the stream closes the descriptor. Each failure path
 * surfaces as a ChunkException carrying the session id.
 */
package oblanex.extraction;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import inject.Lazy;
import task.Task;

public final class ChunkFileOpener {
    public ChunkFileOpener(Lazy chunkFileServiceProvider) {
        this.serviceProvider = chunkFileServiceProvider;
    }
    public final Lazy serviceProvider;

    public final InputStream openChunkFile(int sessionId, String packName, String sliceId, int chunkNumber) {
        Task chunkTask = ((ExtractionService) this.serviceProvider.get()).getChunkFileTask(sessionId, packName, sliceId,
                chunkNumber);
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    (ParcelFileDescriptor) com.google.android.play.core.tasks.a_2.a(chunkTask);
            // A null descriptor, or one without an underlying FileDescriptor, is reported as
            // corruption rather than returned as an empty stream.
            if (parcelFileDescriptor != null && parcelFileDescriptor.getFileDescriptor() != null) {
                return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
            } else {
                throw new ChunkException(
                        String.format(
                                "Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s,"
                                        + " chunkNumber %s",
                                sessionId, packName, sliceId, chunkNumber),
                        sessionId);
            }
        } catch (ExecutionException e) {
            // The task's failure is kept as the cause, and all four identifiers go into the
            // message.
            throw new ChunkException(
                    String.format(
                            "Error opening chunk file, session %s packName %s sliceId %s,"
                                    + " chunkNumber %s",
                            sessionId, packName, sliceId, chunkNumber),
                    e,
                    sessionId);
        } catch (InterruptedException e) {
            throw new ChunkException(
                    "Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }
}
