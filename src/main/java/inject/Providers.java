package inject;

public final class Providers {
    private Providers() {
    }

    /** Wraps the provider so that it is asked once, on the first get. */
    public static Lazy asLazy(final Provider provider) {
        return new Lazy() {
            // A flag, not a null check, so a null value is also kept and the provider is not asked
            // again.
            private boolean asked;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!asked) {
                    value = provider.get();
                    asked = true;
                }
                return value;
            }
        };
    }
}
