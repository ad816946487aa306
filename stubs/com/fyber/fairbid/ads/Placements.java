package com.fyber.fairbid.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import stubs.Calls;

/**
 * Stand-in for the FairBid ad SDK, not its code: the placements of one ad format. A request
 * answers on the main looper, after the caller has set its listener: onRequestStart, then
 * onAvailable (or onUnavailable when a test has called setFill(false)). A placement stays
 * available until it is shown.
 */
final class Placements {
    private final String format;
    private final Set<String> available = new HashSet<>();
    AdListener listener;
    boolean fill = true;
    private int requests;

    Placements(String format) {
        this.format = format;
    }

    void request(String placement) {
        Calls.record(format + ".request", placement);
        String requestId = format + "-" + (++requests);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onRequestStart(placement, requestId);
            if (fill) {
                available.add(placement);
                listener.onAvailable(placement);
            } else {
                listener.onUnavailable(placement);
            }
        });
    }

    boolean isAvailable(String placement) {
        return available.contains(placement);
    }

    /** Shows the ad; returns false when none was available, after onShowFailure. */
    boolean show(String placement) {
        Calls.record(format + ".show", placement);
        if (!available.remove(placement)) {
            if (listener != null) {
                listener.onShowFailure(placement, new ImpressionData());
            }
            return false;
        }
        if (listener != null) {
            listener.onShow(placement, new ImpressionData());
        }
        return true;
    }

    void hide(String placement) {
        if (listener != null) {
            listener.onHide(placement);
        }
    }
}
