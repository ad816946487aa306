/*
 * Validates tag and message with Checks.checkValue, then hands category and the prefix joined with
 * the exception's toString text to d7_2.a.
 */
package dispatch;

import com.chartboost.sdk.impl.d7_2;

import util.Checks;

public final class ExceptionLogger {
    public static void logException(String tag, String message, String prefix, Exception exception, String category) {
        Checks.checkValue(tag, message);
        d7_2.a(category, prefix + exception);
    }
}
