// Stand-in for an InMobi ad SDK internal, not the vendor's code: it wraps an exception and keeps it,
// so that the controller it is handed to can be seen to receive it.
package com.inmobi.media;

public class z1_2 {
    public final Exception exception;

    public z1_2(Exception exception) {
        this.exception = exception;
    }
}
