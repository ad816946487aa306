/*
 * Appends the throwable's message to the caller's builder, which changes the builder, then passes
 * the whole text to ca_2.a.
 */
package dispatch2;

import com.my.target.ca_2;

public final class ErrorLogger {
    public static void logThrowable(Throwable throwable, StringBuilder builder) {
        builder.append(throwable.getMessage());
        ca_2.a(builder.toString());
    }
}
