/*
 * Builds one of four context-based objects on each get() call, chosen by kind: 0 gives a
 * ChunkFileOpener, 1 a ContextDirectoryProvider, 2 a DataStore, and any other value a
 * ContextFileStore. For kind 0 the provider is handed on as a Lazy whose value ChunkFileOpener
 * casts to ExtractionService.
 */
package oblanex.extraction;

import android.content.Context;

import inject.Provider;
import inject.Providers;
import storage.ContextFileStore;

public final class ExtractorFactory implements Provider {
    /**
     * Every branch stores the same provider, so kind matters only in get().
     */
    public ExtractorFactory(Provider contextProvider, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.contextProvider = contextProvider;

                    return;
                }

                this.contextProvider = contextProvider;

                return;
            }

            this.contextProvider = contextProvider;

            return;
        }

        this.contextProvider = contextProvider;
    }

    public final int kind;
    public final Provider contextProvider;

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                return new ChunkFileOpener(
                        Providers.asLazy(this.contextProvider)
                );

            }
            case 1: {
                return new ContextDirectoryProvider(
                        ((ContextProvider)this.contextProvider).getContext()
                );
            }
            case 2: {
                return new DataStore(((ContextProvider)this.contextProvider).getContext());
            }
            // The value is cast to Context, so any provider yielding a Context works here, whereas
            // kinds 1 and 2 need a ContextProvider.
            default: {
                return new ContextFileStore((Context)this.contextProvider.get());
            }
        }
    }
}
