// Stand-in for a FairBid mediation adapter, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid.sdk.mediation.adapter.admob;

import android.app.Activity;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import stubs.Calls;

public class AdMobAdapter {
    public static void a(String location, Activity activity, FetchOptions options, AdMobAdapter adapter, SettableFuture future) {
        Calls.record("AdMobAdapter.a", location, activity, options, adapter, future);
    }
}
