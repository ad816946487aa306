/*
 * Defers a call to one of five static methods on o1_2 with the stored callback and banner,
 * choosing the method by the type given to the constructor.
 */
package dispatch;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.o1_2;

public final class BannerTask implements Runnable {
    public final BannerCallback callback;
    public final Banner banner;
    public final int type;

    public BannerTask(BannerCallback callback, Banner banner, int type) {
        this.type = type;
        this.callback = callback;
        this.banner = banner;
    }

    @Override
    public final void run() {
        // Types 0 to 3 select a through d in order; any other int, negative or above 3, runs e.
        switch (type) {
            case 0:
                o1_2.a(callback, banner);
                return;
            case 1:
                o1_2.b(callback, banner);
                return;
            case 2:
                o1_2.c(callback, banner);
                return;
            case 3:
                o1_2.d(callback, banner);
                return;
            default:
                o1_2.e(callback, banner);
        }
    }
}
