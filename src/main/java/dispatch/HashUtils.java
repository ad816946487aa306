/*
 * Integer.hashCode(v) is v itself, so the result is (value1 + value2) * value3; for example,
 * hash(2, 3, 4) is 20.
 */
package dispatch;

public final class HashUtils {
    public static int hash(int value1, int value2, int value3) {
        return (Integer.hashCode(value1) + value2) * value3;
    }
}
