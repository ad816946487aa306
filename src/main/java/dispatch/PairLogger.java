/*
 * Runs Checks.checkParameter on each of the three key and value pairs in turn, first to third;
 * this method logs and returns nothing itself.
 */
package dispatch;

import util.Checks;

public final class PairLogger {
    public static void logPairs(String key1, String value1, String key2, String value2, String key3, String value3) {
        Checks.checkParameter(key1, value1);
        Checks.checkParameter(key2, value2);
        Checks.checkParameter(key3, value3);
    }
}
