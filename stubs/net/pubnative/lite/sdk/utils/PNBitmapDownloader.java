package net.pubnative.lite.sdk.utils;

import android.graphics.Bitmap;

import stubs.Calls;

/**
 * Stand-in for a class of the PubNative HyBid ad SDK, not the vendor's code: only the members
 * dispatch2/ calls, each recording its call in stubs.Calls.
 */
public class PNBitmapDownloader {
    public static void a(PNBitmapDownloader instance, Bitmap bitmap) {
        Calls.record("PNBitmapDownloader.a", instance, bitmap);
    }

    public static void b(PNBitmapDownloader instance, Exception error) {
        Calls.record("PNBitmapDownloader.b", instance, error);
    }
}
