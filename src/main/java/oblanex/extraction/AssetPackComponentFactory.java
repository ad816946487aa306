/*
 * Builds one of two objects on each get() call, chosen by the kind fixed at construction: kind 0
 * assembles an h_2 rooted at an extraction directory, and any other kind builds a ZipExtractor.
 * The seven provider slots are shared by position, so the same field feeds a different dependency
 * under each kind. Some providers are resolved at once, while others are passed on wrapped as
 * Lazy, which defers their get() until the built object asks.
 */
package oblanex.extraction;

import android.content.Context;

import java.io.File;

import common.TaskExecutor;
import inject.Lazy;
import inject.Provider;
import inject.Providers;

public final class AssetPackComponentFactory implements Provider {
    /**
     * Both branches store every provider as given, so kind changes only which object get() builds.
     */
    public AssetPackComponentFactory(Provider directoryNameProvider, Provider checkpointProvider, Provider storeProvider, Provider contextProvider, Provider dataProvider, Provider threadPoolProvider, Provider dispatcherProvider, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.directoryNameProvider = directoryNameProvider;
            this.checkpointProvider = checkpointProvider;
            this.storeProvider = storeProvider;
            this.contextProvider = contextProvider;
            this.dataProvider = dataProvider;
            this.threadPoolProvider = threadPoolProvider;
            this.dispatcherProvider = dispatcherProvider;
            return;
        }

        this.directoryNameProvider = directoryNameProvider;
        this.checkpointProvider = checkpointProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.threadPoolProvider = threadPoolProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public final int kind;
    public final Provider storeProvider;
    public final Provider checkpointProvider;
    public final Provider directoryNameProvider;
    public final Provider contextProvider;
    public final Provider dataProvider;
    public final Provider threadPoolProvider;
    public final Provider dispatcherProvider;

    @Override
    public final Object get() {
        // A new object is constructed on every call; nothing is cached here.
        switch(this.kind) {
            case 0: {
                String directoryName = (String) this.directoryNameProvider.get();
                Object checkpointStore = this.checkpointProvider.get();
                Object fileStore = this.storeProvider.get();
                // The context slot must hold a ContextProvider here, or the cast throws
                // ClassCastException.
                Context context = ((ContextProvider) this.contextProvider).getContext();
                Object dataStore = this.dataProvider.get();
                Lazy threadPool = Providers.asLazy(this.threadPoolProvider);
                Object config = this.dispatcherProvider.get();
                Object logger = com.google.android.play.core.oblanex.h_2.g;
                File extractionDir;
                // A null name uses the external files directory itself, while a name such as packs
                // gives a child directory packs beneath it. getExternalFilesDir can return null
                // when shared storage is unavailable, and new File then treats the name as a
                // relative path.
                if (directoryName != null) {
                    File externalFilesDir = context.getExternalFilesDir(null);
                    extractionDir = new File(externalFilesDir, directoryName);
                } else {
                    extractionDir = context.getExternalFilesDir(null);
                }
                return new com.google.android.play.core.oblanex.h_2(
                        extractionDir,
                        (CheckpointStore) checkpointStore,
                        (FileStore) fileStore,
                        context,
                        (DataStore) dataStore,
                        threadPool,
                        (com.google.android.play.core.oblanex.k_2) config
                );
            }
            default: {
                // In this branch the slots hold types that differ from their names: the directory
                // slot yields a c_2, the store slot a SliceStore and the data slot a FileStore,
                // while the checkpoint and context slots are passed as Lazy.
                return new ZipExtractor((com.google.android.play.core.oblanex.c_2) this.directoryNameProvider.get(),
                        Providers.asLazy(this.checkpointProvider),
                        (SliceStore)this.storeProvider.get(),
                        Providers.asLazy(this.contextProvider),
                        (FileStore)this.dataProvider.get(),
                        (TaskExecutor)this.threadPoolProvider.get(),
                        (com.google.android.play.core.oblanex.k_2)this.dispatcherProvider.get()
                );
            }
        }
    }
}
