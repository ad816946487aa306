package files;

import java.io.File;

/** Says where the file of a given name lives. */
public interface FileLocator {
    /**
     * The returned file, and even its directory, need not exist yet.
     */
    File locate(String name);
}
