// Stand-in for a FairBid mediation adapter, not the vendor's code: only the members the project
// calls, each recording its call and arguments in stubs.Calls.
package com.fyber.fairbid.sdk.mediation.adapter.gam;

import android.app.Activity;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import stubs.Calls;

public class GAMAdapter {
    public static void a(String location, Activity activity, FetchOptions options, GAMAdapter adapter, SettableFuture future) {
        Calls.record("GAMAdapter.a", location, activity, options, adapter, future);
    }
}
