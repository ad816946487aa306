/*
 * Holds a single ExecutorFactory, built with the argument 3 when the class is first initialized.
 */
package oblanex.extraction;

import concurrent.ExecutorFactory;

public final class ExecutorHolder {
    public static final ExecutorFactory executor = new ExecutorFactory(3);
}
