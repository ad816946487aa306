// Stand-in for an IronSource ad SDK type, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;
import stubs.Calls;

public class IronSourceThreadManager {
    public static void b(Runnable task, CountDownLatch latch) {
        Calls.record("IronSourceThreadManager.b", task, latch);
    }
}
