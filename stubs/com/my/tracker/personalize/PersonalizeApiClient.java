// Stand-in for a myTracker SDK type, not the vendor's code: only the members the project calls,
// each recording its call and arguments in stubs.Calls.
package com.my.tracker.personalize;

import android.os.Handler;
import stubs.Calls;

public class PersonalizeApiClient {
    public interface OnCompleteListener {
    }

    public static void a(PersonalizeApiClient client, String url, PersonalizeRequest request, Handler handler, OnCompleteListener listener) {
        Calls.record("PersonalizeApiClient.a", client, url, request, handler, listener);
    }
}
