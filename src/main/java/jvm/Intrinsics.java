package jvm;

public final class Intrinsics {
    private Intrinsics() {
    }

    /** Throws IllegalStateException naming the expression when its value is null. */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            // Example: ("user.name", null) throws "user.name must not be null".
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
