package oblanex.extraction;

import android.content.Context;

/** Gives the extraction components their directories in the context's storage. */
public final class ContextDirectoryProvider {
    public final Context context;

    public ContextDirectoryProvider(Context context) {
        // The context is kept as handed in, application or activity alike.
        this.context = context;
    }
}
