/*
 * Tests three extraction pieces under Robolectric. ChunkFileOpener gets a chunk's descriptor from
 * a service through a task and opens it as a stream. A failed task, or a descriptor without a
 * file, becomes a ChunkException carrying the session id. AssetPackComponentFactory builds an h_2
 * or a ZipExtractor, chosen by its last argument. NotifyModuleCompletedTask calls h_2.f and logs a
 * failure rather than throwing it. The calls are read back with stubs.Calls.last().
 */
package oblanex.extraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import com.google.android.play.core.oblanex.h_2;
import com.google.android.play.core.oblanex.k_2;
import common.ExtractionException;
import common.TaskExecutor;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.ContextFileStore;
import stubs.Calls;
import task.Task;

@RunWith(RobolectricTestRunner.class)
public class ExtractionComponentsTest {
    /**
     * The provider's context is the application, and both factory kinds pass it on.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContextProvider contextProvider = new ContextProvider(new ContextModule(context));

    /** An opener whose service answers every chunk with a task done with result or failure. */
    private static ChunkFileOpener opener(Object result, Exception failure) {
        // This task is already done: a listener runs as soon as it is added, so openChunkFile sees
        // the result or failure without waiting.
        Task task = new Task() {
            public void addOnCompleteListener(Runnable listener) {
                listener.run();
            }

            public Object getResult() {
                return result;
            }

            public Exception getException() {
                return failure;
            }
        };
        Class<?>[] service = {ExtractionService.class};
        // Whatever its arguments, the proxy answers every method of the service with that same
        // task.
        return new ChunkFileOpener(() -> Proxy.newProxyInstance(service[0].getClassLoader(),
                service, (proxy, method, args) -> task));
    }

    /**
     * Writes the text to a temp file and opens it read-only, to stand as the chunk the service
     * hands back.
     */
    private static ParcelFileDescriptor open(String text) throws IOException {
        File chunk = File.createTempFile("chunk", ".bin");
        Files.write(chunk.toPath(), text.getBytes());
        return ParcelFileDescriptor.open(chunk, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Test
    public void opensTheChunkFileTheServiceGives() throws Exception {
        // Not closed: closing a descriptor under Robolectric needs java.io opened to it.
        InputStream in = opener(open("chunk bytes"), null).openChunkFile(3, "pack", "slice", 0);
        assertEquals("chunk bytes", new String(in.readAllBytes()));
    }

    @Test
    public void failedTaskOrDescriptorWithoutFileGivesChunkException() throws Exception {
        IOException failure = new IOException("gone");
        ChunkException e = assertThrows(ChunkException.class,
                () -> opener(null, failure).openChunkFile(3, "pack", "slice", 1));
        assertEquals(3, e.sessionId);
        // The task's exception sits two causes below the ChunkException.
        assertEquals(failure, e.getCause().getCause());

        // This wraps a real descriptor but returns null from getFileDescriptor, to reach the
        // corrupted-descriptor path, whose message names the session, pack, slice and chunk.
        ParcelFileDescriptor noFile = new ParcelFileDescriptor(open("")) {
            @Override
            public FileDescriptor getFileDescriptor() {
                return null;
            }
        };
        e = assertThrows(ChunkException.class,
                () -> opener(noFile, null).openChunkFile(4, "pack", "slice", 2));
        assertEquals(4, e.sessionId);
        assertEquals("Corrupted ParcelFileDescriptor, session 4 packName pack sliceId slice,"
                + " chunkNumber 2", e.getMessage());
    }

    @Test
    public void assetPackComponentFactoryKinds() {
        CheckpointStore checkpoints = new CheckpointStore() {};
        FileStore files = new ContextFileStore(context);
        DataStore data = new DataStore(context);
        k_2 config = new k_2();
        File root = context.getExternalFilesDir(null);
        // Kind 0 runs once with a folder name and once with null. With null the external files dir
        // itself is passed; with a name, a folder of that name under it.
        for (String name : new String[] {"packs", null}) {
            new AssetPackComponentFactory(() -> name, () -> checkpoints, () -> files,
                    contextProvider, () -> data, () -> {
                        // The sixth provider fails the test if called, so building kind 0 must not
                        // ask it.
                        throw new AssertionError("the thread pool is made lazily");
                    }, () -> config, 0).get();
            assertEquals("h_2.<init>", Calls.last().name);
            // Arguments 0 to 4 and 6 of the recorded constructor call are checked; argument 5 is
            // not compared.
            assertEquals(Arrays.asList(name == null ? root : new File(root, name), checkpoints,
                    files, context, data), Calls.last().args.subList(0, 5));
            assertSame(config, Calls.last().args.get(6));
        }

        // c_2 is passed on as it comes, null here.
        Object packs = null;
        SliceStore slices = new SliceStore() {};
        TaskExecutor executor = new TaskExecutor() {};
        // Kind 1 gives a ZipExtractor. It keeps checkpoints and context as providers, read here
        // with get(), and holds the other values as given.
        ZipExtractor x = (ZipExtractor) new AssetPackComponentFactory(() -> packs,
                () -> checkpoints, () -> slices, contextProvider, () -> files, () -> executor,
                () -> config, 1).get();
        assertEquals(Arrays.asList(packs, checkpoints, slices, context, files, executor, config),
                Arrays.asList(x.packs, x.checkpoints.get(), x.sliceStore, x.context.get(),
                        x.fileStore, x.executor, x.config));
    }

    @Test
    public void notifiesTheExtractorAndLogsItsFailure() {
        // The task passes its module id and session name to f, with status 4.
        new NotifyModuleCompletedTask(new h_2(null, null, null, null, null, null, null), 7, "s1")
                .run();
        assertEquals("h_2.f", Calls.last().name);
        assertEquals(Arrays.asList(7, "s1", 4), Calls.last().args);

        ExtractionException failure = new ExtractionException("no module");
        h_2 failing = new h_2(null, null, null, null, null, null, null) {
            @Override
            public void f(int moduleId, String sessionName, int status) {
                throw failure;
            }
        };
        // run() returns normally; the thrown ExtractionException is logged through h_2.g.e with a
        // message.
        new NotifyModuleCompletedTask(failing, 7, "s1").run();
        assertEquals("h_2.g.e", Calls.last().name);
        assertEquals(Arrays.asList("notifyModuleCompleted failed", failure), Calls.last().args);
    }
}
