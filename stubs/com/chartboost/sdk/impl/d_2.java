// Stand-in for a Chartboost ad SDK internal, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;
import stubs.Calls;

public class d_2 {
    public static void a(Ad ad, AdCallback callback, String location, d_2 listener) {
        Calls.record("d_2.a", ad, callback, location, listener);
    }

    public static void b(Ad ad, AdCallback callback, String location, d_2 listener) {
        Calls.record("d_2.b", ad, callback, location, listener);
    }

    public static void a(Ad ad, AdCallback callback, String location, ClickError error, d_2 listener) {
        Calls.record("d_2.a", ad, callback, location, error, listener);
    }

    public static void a(Ad ad, AdCallback callback, String location, CacheError error, d_2 listener) {
        Calls.record("d_2.a", ad, callback, location, error, listener);
    }

    public static void a(Ad ad, AdCallback callback, String location, ShowError error, d_2 listener) {
        Calls.record("d_2.a", ad, callback, location, error, listener);
    }

    public static void a(AdCallback callback, Ad ad, String location, int index) {
        Calls.record("d_2.a", callback, ad, location, index);
    }
}
