package oblanex.extraction;

import android.content.Context;

/** Holds the context that ContextProvider hands out; it is set before the first call. */
public final class ContextModule {
    public Context context;
}
