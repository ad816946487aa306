package oblanex.extraction;

import android.content.Context;

/** The extraction data kept in the context's storage. */
public final class DataStore {
    public final Context context;

    public DataStore(Context context) {
        // The context is kept as handed in, application or activity alike.
        this.context = context;
    }
}
