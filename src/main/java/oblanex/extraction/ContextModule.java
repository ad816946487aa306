package oblanex.extraction;

import android.content.Context;

/** Holds the context that ContextProvider hands out. */
public final class ContextModule {
    /**
     * Not final: the context can be replaced after the module is built.
     */
    public Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
