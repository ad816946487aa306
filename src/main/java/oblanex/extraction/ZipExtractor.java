/*
 * Holds what slice extraction works with: the pack data, a checkpoint value and a context behind
 * Lazy, slice and file stores, a task executor and a config object. The constructor only stores
 * them, and nothing here starts an extraction.
 */
package oblanex.extraction;

import common.TaskExecutor;
import inject.Lazy;

/** Extracts the zipped slices of a pack; AssetPackComponentFactory builds it from its providers. */
public final class ZipExtractor {
    public final com.google.android.play.core.oblanex.c_2 packs;
    /**
     * A Lazy makes its value on the first get and returns that value on later calls, so work
     * behind it waits until first use.
     */
    public final Lazy checkpoints;
    public final SliceStore sliceStore;
    public final Lazy context;
    public final FileStore fileStore;
    public final TaskExecutor executor;
    public final com.google.android.play.core.oblanex.k_2 config;

    public ZipExtractor(com.google.android.play.core.oblanex.c_2 packs, Lazy checkpoints,
            SliceStore sliceStore, Lazy context, FileStore fileStore, TaskExecutor executor,
            com.google.android.play.core.oblanex.k_2 config) {
        this.packs = packs;
        this.checkpoints = checkpoints;
        this.sliceStore = sliceStore;
        this.context = context;
        this.fileStore = fileStore;
        this.executor = executor;
        this.config = config;
    }
}
