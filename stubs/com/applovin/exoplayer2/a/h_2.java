// Stand-in for an AppLovin SDK internal, not the vendor's code: the work an upload hands back to
// its guard when offline; run records it, with the uploader, request and attempt, in stubs.Calls,
// and asks the uploader's scheduler to run the request again on the next attempt.
package com.applovin.exoplayer2.a;

import stubs.Calls;
import transport.TransportRequest;
import upload.Uploader;

public class h_2 implements Runnable {
    private final Uploader uploader;
    private final TransportRequest request;
    private final int attempt;

    public h_2(Uploader uploader, TransportRequest request, int attempt) {
        this.uploader = uploader;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        Calls.record("h_2.run", uploader, request, attempt);
        uploader.scheduler.schedule(request, attempt + 1);
    }
}
