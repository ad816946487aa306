package net.pubnative.lite.sdk.analytics;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

import stubs.Calls;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class ReportingController {
    public static void a(ReportingController instance, ReportingTracker tracker) {
        Calls.record("ReportingController.a", instance, tracker);
    }

    public static void b(ReportingController instance, ReportingEvent event) {
        Calls.record("ReportingController.b", instance, event);
    }
}
