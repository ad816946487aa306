/*
 * Defers a call to one of three static methods on m9_2 with the stored callback and rewarded ad,
 * choosing the method by the type given to the constructor.
 */
package dispatch;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.m9_2;

public final class RewardedTask implements Runnable {
    public final RewardedCallback callback;
    public final Rewarded rewarded;
    public final int type;

    public RewardedTask(RewardedCallback callback, Rewarded rewarded, int type) {
        this.type = type;
        this.callback = callback;
        this.rewarded = rewarded;
    }

    @Override
    public final void run() {
        // Type 0 selects a and type 1 selects b; every other int falls through to c.
        switch (type) {
            case 0:
                m9_2.a(callback, rewarded);
                return;
            case 1:
                m9_2.b(callback, rewarded);
                return;
            default:
                m9_2.c(callback, rewarded);
                return;
        }
    }
}
