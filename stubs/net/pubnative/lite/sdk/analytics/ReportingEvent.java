package net.pubnative.lite.sdk.analytics;

/**
 * Stand-in for an event class of the PubNative HyBid ad SDK, not the vendor's code: a type
 * dispatch2/ only passes on; it has no members here.
 */
public class ReportingEvent {
}
