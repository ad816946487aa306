/*
 * Packs one of four call shapes into three object slots, an int index and a type, all set by the
 * constructors. run either forwards them to a static method, for types 0 to 2, or, for type 3,
 * performs an upload step inline. That step runs a store task under the uploader's guard and
 * checks the network. It then uploads right away, defers to the guard, or reschedules with the
 * attempt count raised by one, and it runs the completion callback in a finally block.
 */
package dispatch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.fyber.fairbid.hj_2;
import com.fyber.fairbid.u1_2;
import com.fyber.fairbid.w6_2;
import com.fyber.fairbid.x5_2;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import store.EventStore;
import sync.Guard;
import sync.GuardException;
import tasks.StoreTask;
import transport.TransportRequest;
import upload.Uploader;

public final class MultiTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * index carries the int argument of every shape: an index for types 0 to 2, and the attempt
     * count for type 3.
     */
    public final int index;
    public final int type;

    public MultiTask(AdCallback callback, Ad ad, String location, int index) {
        this.type = 0;
        this.first = callback;
        this.second = ad;
        this.third = location;
        this.index = index;
    }

    /**
     * The int is the third parameter here but is stored in index, while thirdArg goes into the
     * third slot.
     */
    public MultiTask(u1_2 firstArg, hj_2 secondArg, int idx, String thirdArg) {
        this.type = 1;
        this.first = firstArg;
        this.second = secondArg;
        this.index = idx;
        this.third = thirdArg;
    }

    public MultiTask(ScheduledExecutorService firstArg, JSONObject secondArg, w6_2 thirdArg, int idx) {
        this.type = 2;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.index = idx;
    }

    /**
     * Type 3 does an upload; onComplete always runs when the work ends, whether it succeeded or
     * failed.
     */
    public MultiTask(Uploader uploader, TransportRequest request, int attempt, Runnable onComplete) {
        this.type = 3;
        this.first = uploader;
        this.second = request;
        this.index = attempt;
        this.third = onComplete;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                com.chartboost.sdk.impl.d_2.a((AdCallback) first, (Ad) second, (String) third, index);
                return;
            case 1:
                hj_2.a((u1_2) first, (hj_2) second, index, (String) third);
                return;
            case 2:
                x5_2.a((ScheduledExecutorService) first, (JSONObject) second, (w6_2) third, index);
                return;
            default:
                // Only type 3 reaches this branch, since the constructors set type only to 0
                // through 3.
                Uploader uploader = (Uploader) first;
                TransportRequest request = (TransportRequest) second;
                int attempt = index;
                Runnable onComplete = (Runnable) third;
                // This check runs before the try, so a null uploader throws NullPointerException
                // without reaching the finally block.
                Objects.requireNonNull(uploader);
                try {
                    Guard guard = uploader.guard;
                    EventStore store = uploader.eventStore;
                    // A null store throws inside the try, so onComplete still runs before the
                    // exception propagates.
                    Objects.requireNonNull(store);
                    guard.run(new StoreTask(store));
                    // getActiveNetworkInfo may return null when no network is active, which the
                    // check below treats the same as being disconnected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // Without a connection the work is handed back to the guard instead of run now.
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                        // The deferred work keeps the same attempt count; only the GuardException
                        // path below raises it.
                        uploader.guard.run(new com.applovin.exoplayer2.a.h_2(uploader, request, attempt));
                        return;
                    }
                    uploader.upload(request, attempt);
                    return;
                } catch (GuardException e) {
                    // A GuardException from either guard.run call lands here, and the request is
                    // rescheduled with one more attempt, for example attempt 2 becomes 3.
                    uploader.scheduler.schedule(request, attempt + 1);
                    return;
                } finally {
                    // This runs after each return above and after the catch; any exception other
                    // than GuardException still propagates once onComplete has finished.
                    onComplete.run();
                }
        }
    }
}
