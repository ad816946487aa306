/*
 * Supplies the Context held by a ContextModule, typed through getContext() and untyped through
 * get(), which delegates to it.
 */
package oblanex.extraction;

import android.content.Context;

import java.util.Objects;

import inject.Provider;

public final class ContextProvider implements Provider {
    public ContextProvider(ContextModule module) {
        this.module = module;
    }

    public final ContextModule module;

    /**
     * Reads the module field on each call instead of caching it, and throws NullPointerException
     * if that field is null.
     */
    public final Context getContext() {
        Context context = module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    @Override
    public final Object get() {
        Context context = this.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
