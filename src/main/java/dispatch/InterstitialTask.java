/*
 * Defers a call to one of three static methods on a7_2 with the stored callback and interstitial,
 * choosing the method by the type given to the constructor.
 */
package dispatch;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.a7_2;

public final class InterstitialTask implements Runnable {
    public final InterstitialCallback callback;
    public final Interstitial interstitial;
    public final int type;

    public InterstitialTask(InterstitialCallback callback, Interstitial interstitial, int type) {
        this.type = type;
        this.callback = callback;
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        // Type 0 selects a and type 1 selects b; every other int falls through to c.
        switch (type) {
            case 0:
                a7_2.a(callback, interstitial);
                return;
            case 1:
                a7_2.b(callback, interstitial);
                return;
            default:
                a7_2.c(callback, interstitial);
                return;
        }
    }
}
