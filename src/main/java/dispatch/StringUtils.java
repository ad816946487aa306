package dispatch;

public final class StringUtils {
    // Returns text from index3 up to (excluding) index1 + index2.
    public static String substring(int index1, int index2, String text, int index3) {
        // Example: index1 2, index2 3, index3 1 on "abcdef" gives "bcde". The end index must not
        // be less than index3.
        return text.subSequence(index3, index1 + index2).toString();
    }
}
