/*
 * Joins message and suffix by plain string concatenation and passes the result to ca_2.a.
 */
package dispatch2;

import com.my.target.ca_2;

public final class MessageLogger {
    public static void logMessage(String message, String suffix) {
        ca_2.a(message + suffix);
    }
}
