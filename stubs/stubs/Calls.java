package stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in support, not the vendors' code: the one place where the ad SDK and Google service
 * stand-ins in stubs/ record that a member was called, and with what, so that a caller can see
 * which target a dispatch reached.
 */
public final class Calls {
    /** One recorded call: the member's name ("Class.method") and its arguments. */
    public static final class Call {
        public final String name;
        public final List<Object> args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = Arrays.asList(args);
        }

        @Override
        public String toString() {
            return name + args;
        }
    }

    private static final List<Call> CALLS = new ArrayList<>();

    private Calls() {
    }

    public static synchronized void record(String name, Object... args) {
        CALLS.add(new Call(name, args));
    }

    public static synchronized List<Call> all() {
        return new ArrayList<>(CALLS);
    }

    /** The last call recorded, or null when there is none. */
    public static synchronized Call last() {
        return CALLS.isEmpty() ? null : CALLS.get(CALLS.size() - 1);
    }

    public static synchronized void clear() {
        CALLS.clear();
    }
}
