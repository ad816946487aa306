package net.pubnative.lite.sdk;

import stubs.Calls;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class DeviceInfo {
    public static void a(DeviceInfo instance, String string, Boolean bool) {
        Calls.record("DeviceInfo.a", instance, string, bool);
    }
}
