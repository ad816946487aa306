/*
 * Defers a call to one of two static methods on d_2, passing the stored ad, callback, location and
 * listener, and picks the method by type when the task runs.
 */
package dispatch;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;

public final class AdTask implements Runnable {
    public final Ad ad;
    public final AdCallback callback;
    public final String location;
    public final com.chartboost.sdk.impl.d_2 listener;
    public final int type;

    public AdTask(Ad ad, AdCallback callback, String location, com.chartboost.sdk.impl.d_2 listener, int type) {
        this.type = type;
        this.ad = ad;
        this.callback = callback;
        this.location = location;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Type 0 calls d_2.a; every other value, including negative ones, calls d_2.b.
        switch (type) {
            case 0:
                com.chartboost.sdk.impl.d_2.a(ad, callback, location, listener);
                return;
            default:
                com.chartboost.sdk.impl.d_2.b(ad, callback, location, listener);
                return;
        }
    }
}
