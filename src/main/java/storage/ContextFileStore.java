package storage;

import android.content.Context;

import oblanex.extraction.FileStore;

/** The extraction file store kept in the context's storage. */
public final class ContextFileStore implements FileStore {
    public final Context context;

    public ContextFileStore(Context context) {
        // The context is kept as handed in, application or activity alike.
        this.context = context;
    }
}
